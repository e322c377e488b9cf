package co.classplus.app.data.model.antmedia.createSessionRM

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A batch's live session as the server gives it when a tutor starts it or a student looks it up. */
class LiveSessionResponseModel : BaseResponseModel() {
    @SerializedName("data") var data: LiveSessionData? = null
}

class LiveSessionData(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("batchId") val batchId: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("streamKey") val streamKey: String?,
    @SerializedName("tutorId") val tutorId: Int,
    @SerializedName("chatEnabled") val chatEnabled: Int,
    /** 1: the class is shared with demo (not purchased) students too. */
    @SerializedName("shareMode") val shareMode: Int? = null
) {
    // --- hms ---
    /** 1: the class runs on HMS (100ms), in HMSLiveClassActivity. */
    @SerializedName("isHms") var isHms: Int = 0
}
