package co.classplus.app.data.model.hms

import com.google.gson.annotations.SerializedName

/** A student's hand-raise state as kept in the peer's metadata (HR_REQ, HR_ACC, HR_REQ_REJ…). */
data class HmsStudentMetaData(@SerializedName("hr") val handRaise: String?) {
    val handraiseStatus: String? get() = handRaise
}

/** The room's metadata: the poll in progress (as JSON text) and the session's flags. */
data class HMSMetaData(val poll: String?, val values: HMSMetaDataValues? = null)

/** The session's flags: pinned message, private chat, chat on, hand raise on, blocked users. */
data class HMSMetaDataValues(
    val pin: PinnedMessage? = null,
    val pc: Boolean = false,
    val chat: Boolean = true,
    val hr: Boolean = true,
    val blocked: ArrayList<String> = arrayListOf()
)

/** A pinned chat message: text m, time t, sender name n. */
data class PinnedMessage(val m: String = "", val t: String = "", val n: String? = null)

/** The playback stats that the stats dialog shows (WebRTC or HLS), as text. */
data class HMSStudentStats(
    val bitrateV: String? = null,
    val bitrateA: String? = null,
    val bitrate: String? = null,
    val packetsLost: String? = null,
    val packetsLostA: String? = null,
    val packetsLostV: String? = null,
    val jitterV: String? = null,
    val jitterA: String? = null,
    val video_width: String? = null,
    val video_height: String? = null,
    val frame_rate: String? = null,
    val dropped_frames: String? = null
)

/** A live class's room token (role host, student or demostudent) and whether its chat is locked for this user (1). */
class HmsTokenResponse : co.classplus.app.data.model.base.BaseResponseModel() {
    var data: HmsToken? = null
}

class HmsToken(val token: String, val chatLocked: Int = 0)
