package app.liveclass.adapter

import app.common.listeners.DialogActionListener
import app.dialog.OptionDialogFragment
import co.classplus.app.data.model.antmedia.RoomParticipants

/** A row asks its adapter to redraw (and, when the row is the one being talked to, to move it up). */
class RefreshItemCallback(private val adapter: LiveSessionParticipantsAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, isUpdatingTopList: Boolean) = adapter.notifyItemDataChanged(position, isUpdatingTopList)
}

/** An accepted hand raise: counted, and its row moved up to the top of the list. */
class AcceptCallback(
    private val participant: RoomParticipants,
    private val updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
    private val onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit,
    private val holder: LiveSessionParticipantsAdapter.ParticipantViewHolder
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        if (!accepted) return
        participant.isHandRaiseStatusAccepted = true
        updateHandRaiseCounter(true)
        onNotifyItemChanged(holder.absoluteAdapterPosition, true)
    }
}

/** A rejected (or ended) hand raise: no longer counted; the row shows no hand raise. */
class RejectCallback(
    private val onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit,
    private val holder: LiveSessionParticipantsAdapter.ParticipantViewHolder,
    private val updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
    private val participant: RoomParticipants
) : (Boolean) -> Unit {
    override fun invoke(rejected: Boolean) {
        if (!rejected) return
        if (participant.isHandRaiseStatusAccepted == true) updateHandRaiseCounter(false)
        participant.isHandRaiseStatusAccepted = null
        onNotifyItemChanged(holder.absoluteAdapterPosition, false)
    }
}

/** The block confirmation: Yes blocks the participant (and ends its accepted hand raise); No closes the dialog. */
class BlockUserListener(
    private val dialog: OptionDialogFragment,
    private val participant: RoomParticipants,
    private val holder: LiveSessionParticipantsAdapter.ParticipantViewHolder,
    private val isHost: Boolean,
    private val isModerator: Boolean,
    private val updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
    private val onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit,
    private val roomInteractor: RoomInteractor,
    private val onBlockStatusUpdate: (RoomParticipants, Int) -> Unit
) : DialogActionListener {
    override fun onLeftOptionClicked() {
        dialog.dismiss()
    }

    override fun onRightOptionClicked() {
        if (participant.isHandRaiseStatusAccepted == true) {
            holder.updateHandRaiseStatus(participant, isHost, isModerator, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor)
        }
        onBlockStatusUpdate(participant, holder.absoluteAdapterPosition)
        dialog.dismiss()
    }
}
