package co.classplus.app.data.model.antmedia

import co.classplus.app.data.model.hms.HmsStudentMetaData
import live.hms.video.sdk.models.HMSPeer

/**
 * A participant of an HMS (100ms) class as the tutor's people panel lists it: like RoomParticipants,
 * with the room's own peer. requestStatus holds a MessageType ordinal of the hand raise.
 */
class HMSRoomParticipants(
    val name: String?,
    val connectionID: String,
    val image: Int,
    muted: Boolean,
    var isHandRaiseRequested: Boolean,
    var requestStatus: Int,
    val userType: Int,
    val uniqueID: Int,
    val hmsUniqueID: String,
    val guest: Boolean,
    val peer: HMSPeer?,
    val hmsStudentMetaData: HmsStudentMetaData?,
    val imageUrl: String? = null,
) {
    @set:JvmName("assignMuted")
    var muted: Boolean = muted
    var isMuted: Boolean
        get() = muted
        set(value) { muted = value }
    /** A tutor joined twice counts 2, once 1 (socket classes only). */
    var countDuplicateTutorSpecific = 0
    /** null: no answer yet; true: accepted; false: rejected. */
    var isHandRaiseStatusAccepted: Boolean? = null
    var studentMetaData: HmsStudentMetaData? = hmsStudentMetaData

    val hmsPeer: HMSPeer? get() = peer
    val participantImage: String? get() = imageUrl
    val peerImageUrl: String? get() = imageUrl
}
