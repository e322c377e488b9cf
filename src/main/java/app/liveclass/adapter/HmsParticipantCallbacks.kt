package app.liveclass.adapter

import app.common.listeners.DialogActionListener
import app.dialog.OptionDialogFragment
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import co.classplus.app.data.model.hms.HmsStudentMetaData
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

/** The HMS people panel's block confirmation: Yes blocks the participant; No closes the dialog. */
class BlockUserDialogListener(
    private val dialog: OptionDialogFragment,
    private val participant: HMSRoomParticipants,
    private val holder: ParticipantsAdapter.ParticipantViewHolder,
    private val onBlockStatusUpdate: (String, Int, String) -> Unit
) : DialogActionListener {
    override fun onLeftOptionClicked() {
        dialog.dismiss()
    }

    override fun onRightOptionClicked() {
        onBlockStatusUpdate(participant.connectionID, holder.absoluteAdapterPosition, participant.name ?: "")
        dialog.dismiss()
    }
}

/** A hand raise accepted: the peer now speaks (studenthandraise); it is counted and its row moved up. */
class HandRaiseRoleCallback(
    private val participant: HMSRoomParticipants,
    private val notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit,
    private val holder: ParticipantsAdapter.ParticipantViewHolder,
    private val updateHandRaiseCounter: (isIncrease: Boolean) -> Unit
) : HMSActionResultListener {
    override fun onSuccess() {
        participant.studentMetaData = HmsStudentMetaData("HR_ACC")
        participant.isHandRaiseStatusAccepted = true
        updateHandRaiseCounter(true)
        notifyDataSetChangedCallback(holder.absoluteAdapterPosition, true)
    }

    override fun onError(error: HMSException) {}
}

/** A hand raise ended: the peer is back in its student role (role) and no longer counted. */
class RejectRoleCallback(
    private val role: String,
    private val participant: HMSRoomParticipants,
    private val notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit,
    private val holder: ParticipantsAdapter.ParticipantViewHolder,
    private val updateHandRaiseCounter: (isIncrease: Boolean) -> Unit
) : HMSActionResultListener {
    override fun onSuccess() {
        participant.studentMetaData = null
        participant.isHandRaiseStatusAccepted = null
        updateHandRaiseCounter(false)
        notifyDataSetChangedCallback(holder.absoluteAdapterPosition, false)
    }

    override fun onError(error: HMSException) {}
}
