package app.hms

import android.content.Context
import app.common.utils.DateTimeUtils
import app.core.LiveClassHelper
import app.livesession.MessageType
import co.classplus.app.data.model.antmedia.Events
import co.classplus.app.data.model.antmedia.JoinSession
import co.classplus.app.data.model.antmedia.Messages
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate

/**
 * An HMS class's room: joins it with the server's token and hands what the room tells to the class
 * manager (LiveClassHelper): peers joining and leaving become participants, chat messages of the
 * others become incoming chat rows (the user's own traffic is skipped).
 */
object HmsClassRoom {
    const val HOST = "host"
    const val CHAT = "chat"
    /** The tutor's switches of the class (HMSMetaDataValues as JSON), told to everyone. */
    const val METADATA = "metadata"
    /** The tutor's answer to a student's hand raise (HandRaiseMessage as JSON), sent to that student alone. */
    const val HAND_RAISE = "handraise"

    fun join(context: Context, token: String, userName: String, onJoined: (HMSRoom) -> Unit, onMetaData: (String) -> Unit, onError: (String) -> Unit,
             onHandRaiseAnswer: (String) -> Unit = {}, onPeerChanged: (HMSPeerUpdate, HMSPeer, Boolean) -> Unit = { _, _, _ -> }) {
        val sdk = HMSSDK.Builder(context).build()
        ChatPreferenceStore.setHmsSdk(sdk)
        val helper = LiveClassHelper.getInstance()
        sdk.join(HMSConfig(userName, token, null), object : HMSUpdateListener {
            override fun onJoin(room: HMSRoom) = onJoined(room)

            override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
                // A hand raise (a peer's metadata) or its answer (a role change), the user's own too.
                if (type == HMSPeerUpdate.METADATA_CHANGED || type == HMSPeerUpdate.ROLE_CHANGED) onPeerChanged(type, peer, peer.peerID == sdk.localPeer.peerID)
                if (peer.peerID == sdk.localPeer.peerID || peer.customerUserID == helper.userId.toString()) return
                when (type) {
                    HMSPeerUpdate.PEER_JOINED -> helper.handleParticipantJoined(
                        JoinSession(helper.sessionID, peer.customerUserID, peer.name, peer.peerID, peer.hmsRole.name == HOST, null), peer)
                    HMSPeerUpdate.PEER_LEFT -> helper.handleParticipantLeft(
                        Events(peer.customerUserID, helper.sessionID, "DISCONNECTED", 155, false, if (peer.hmsRole.name == HOST) 0 else 1, peer.name, peer.peerID))
                    HMSPeerUpdate.ROLE_CHANGED -> helper.updateParticipantCount()
                    HMSPeerUpdate.METADATA_CHANGED -> Unit
                }
            }

            override fun onMessageReceived(message: HMSMessage) {
                val sender = message.sender
                if (message.type == METADATA && sender.hmsRole.name == HOST) onMetaData(message.message)
                if (message.type == HAND_RAISE && sender.hmsRole.name == HOST) onHandRaiseAnswer(message.message)
                if (message.type != CHAT || sender.customerUserID == helper.userId.toString()) return
                val time = DateTimeUtils.formatMillisWithPattern(message.serverReceiveTime.time, DateTimeUtils.TIME_FORMAT) ?: ""
                helper.addChatMessage(Messages(sender.name, message.message, time, MessageType.INCOMING_MESSAGE.ordinal,
                    sender.customerUserID, false, null, sender.hmsRole.name == HOST))
            }

            override fun onError(error: HMSException) = onError(error.description)
        })
    }

    /** The tutor's switches go to everyone in the room. */
    fun publishMetaData(json: String) {
        ChatPreferenceStore.getHmsSdk()?.sendBroadcastMessage(json, METADATA, null)
    }

    /** A student's hand raise: the peer's metadata (HmsStudentMetaData as JSON), which the tutor's people panel reads. */
    fun publishHandRaise(json: String) {
        ChatPreferenceStore.getHmsSdk()?.changeMetadata(json, null)
    }

    fun leave() {
        ChatPreferenceStore.getHmsSdk()?.leave(null)
        ChatPreferenceStore.setHmsSdk(null)
    }
}
