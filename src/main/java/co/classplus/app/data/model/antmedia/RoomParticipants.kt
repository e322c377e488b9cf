package co.classplus.app.data.model.antmedia

import co.classplus.app.data.model.hms.HmsStudentMetaData
import hms.HmsParticipantInfo

/**
 * A participant of a live session as the tutor's people panel lists it. requestStatus holds a
 * MessageType ordinal (ACCEPTED or REJECTED) of the participant's hand raise.
 */
class RoomParticipants(
    val name: String?,
    val connectionID: String,
    val imageUrl: Int,
    muted: Boolean,
    handRaiseRequested: Boolean,
    requestStatus: Int,
    val userType: Int,
    val uniqueID: Int,
    val hmsUniqueID: String,
    val guest: Boolean,
    val hmsParticipant: HmsParticipantInfo?,
    val hmsMetaData: HmsStudentMetaData?,
    val imageUri: String? = null
) {
    var isMuted: Boolean = muted
        @JvmName("assignMuted") set
    var isHandRaiseRequested: Boolean = handRaiseRequested
        @JvmName("assignHandRaiseRequested") set
    var requestStatus: Int = requestStatus
        @JvmName("assignRequestStatus") set
    /** A tutor joined twice counts 2, once 1. */
    var countDuplicateTutorSpecific: Int = 0
        private set
    /** null: no answer yet; true: accepted; false: rejected. */
    var isHandRaiseStatusAccepted: Boolean? = null
    var studentMetaData: HmsStudentMetaData? = hmsMetaData

    /** The participant's video-room peer (null in a class over the socket only). */
    val hmsPeer: HmsParticipantInfo? get() = hmsParticipant
    /** The participant's picture (URL), shown in place of the initials. */
    val participantImage: String? get() = imageUri
    val peerImageUrl: String? get() = imageUri

    fun setMuted(muted: Boolean) { isMuted = muted }
    fun setHandRaiseRequested(requested: Boolean) { isHandRaiseRequested = requested }
    fun setRequestStatus(status: Int) { requestStatus = status }
    fun setCountDuplicateTutorSpecific(count: Int) { countDuplicateTutorSpecific = count }
}
