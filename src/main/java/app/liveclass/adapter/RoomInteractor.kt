package app.liveclass.adapter

import app.core.AppContainer
import co.classplus.app.data.model.antmedia.RoomParticipants

/**
 * What the people panel's rows ask of their screen: a participant's role change (video room), and
 * the answer to a hand raise. The socket class answers hand raises over the socket.
 */
interface RoomInteractor {
    fun changeRole(participant: RoomParticipants, isMuted: Boolean, onRoleChangeResult: (isResult: Boolean) -> Unit)

    fun changeRoleConfirmed(participant: RoomParticipants, isMuted: Boolean, onRoleChangeResult: (isResult: Boolean) -> Unit)

    fun acceptCallRequest(participant: RoomParticipants, isModerator: Boolean, onResult: (isResult: Boolean) -> Unit) {
        AppContainer.getInstance().acceptSpeaker(participant.connectionID)
        onResult(true)
    }

    fun rejectCallRequest(participant: RoomParticipants, isModerator: Boolean, onResult: (isResult: Boolean) -> Unit) {
        AppContainer.getInstance().rejectSpeaker(participant.connectionID, if (participant.isHandRaiseStatusAccepted == true) 96 else 97)
        onResult(true)
    }
}
