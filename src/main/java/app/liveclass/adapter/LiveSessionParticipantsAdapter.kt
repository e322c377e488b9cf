/*
 * Fills a RecyclerView with live class participants, drawing each row's avatar or initials, admin
 * label, block indicator and hand-raise controls. The adapter keeps the participant list, the host
 * and moderator flags and the callbacks it was built with, and hands all of them to
 * ParticipantViewHolder.bind on every bind, so each row works on the same shared objects.
 * Hand-raise state lives on the RoomParticipants objects themselves. bind recomputes
 * isHandRaiseStatusAccepted, updateHandRaiseIcons draws from it, and the click handlers change it
 * before sending the request through roomInteractor (host) or AppContainer.shared (everyone else)
 * and asking for a row refresh. Blocking goes through a LayoutPopupMenu rebuilt on each bind and
 * an OptionDialogFragment confirmation.
 */
package app.liveclass.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common.popup.LayoutPopupMenu
import app.common.utils.ShareHelper
import app.common.utils.ImageUtils
import app.common.utils.Logger
import app.common.utils.ViewUtils
import app.core.AppContainer
import app.dialog.OptionDialogFragment
import app.livesession.MessageType
import app.ui.binding.ParticipantItemBinding
import co.classplus.app.data.model.antmedia.RoomParticipants
import co.classplus.app.data.model.hms.HmsStudentMetaData
import co.stan.xxnzg.R
import com.bumptech.glide.Glide
import java.util.concurrent.CopyOnWriteArrayList

/**
 * isBlockedUser is looked up by connectionID. onBlockStatusUpdate receives the participant and its
 * adapter position. isHandRaiseLimitAvailable is checked before accepting a pending hand raise.
 * roomInteractor is only called when isHost is true.
 */
class LiveSessionParticipantsAdapter(
    alRoomParticipants: CopyOnWriteArrayList<RoomParticipants>, val isHost: Boolean,
    val isModerator: Boolean,
    val fragmentManager: FragmentManager,
    val isBlockedUser: (String?) -> Boolean,
    val onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
    val isHandRaiseLimitAvailable: () -> Boolean,
    val updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
    val roomInteractor: RoomInteractor
) :
    RecyclerView.Adapter<LiveSessionParticipantsAdapter.ParticipantViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so reading it before the first view holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Plain assignment, so this is the same list instance the caller passed in, and changes made
     * here or by the caller are seen by both.
     */
    val participants: CopyOnWriteArrayList<RoomParticipants> = alRoomParticipants
    /**
     * Read on every bind; when true it hides the menu button on all rows, so a change only reaches
     * visible rows after a notify.
     */
    var handRaiseEnabled = false


    override fun getItemCount(): Int {
        return participants.size
    }

    /** Notify adapter about items that has been changed */
    fun notifyItemDataChanged(position: Int, isUpdatingTopList: Boolean) {
        Logger.d("LiveSessionActivity RoomRVAdapter", "notifyItemDataChanged")
        if (isUpdatingTopList){
            Logger.d("LiveSessionActivity RoomRVAdapter", "notifyItemDataChanged ${participants.size} $position")
            if (participants.size > 1) {
                val data = participants.removeAt(position)
                participants.add(1, data)
                val index = AppContainer.shared.getCoHostList().indexOf(data)
                val coHostData = AppContainer.shared.getCoHostList().removeAt(index)
                AppContainer.shared.getCoHostList().add(1,coHostData)
            }
        }
        // Runs whether or not a move happened; a move shifts several positions, so the whole list
        // is redrawn.
        notifyDataSetChanged()
    }

    /**
     * A new RefreshItemCallback wrapping this adapter is passed on each bind as the row's
     * onNotifyItemChanged, along with the current handRaiseEnabled value.
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder,
                                  @SuppressLint("RecyclerView")position: Int
    ) {
        val name = participants[position]
        holder.bind(
            name,
            isBlockedUser,
            isHost,
            isModerator,
            fragmentManager,
            onBlockStatusUpdate,
            isHandRaiseLimitAvailable,
            updateHandRaiseCounter,
            RefreshItemCallback(this),
            handRaiseEnabled,
            roomInteractor
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val participantItemBinding: ParticipantItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_liveclass_people_layout, parent, false)
        context = parent.context
        return ParticipantViewHolder(participantItemBinding)
    }

    /**
     * Matches on hmsUniqueID and replaces only the first match, then refreshes just that row. An
     * unknown participant is ignored.
     */
    fun updateParticipant(participant: RoomParticipants) {
        val index = participants.indexOfFirst { it.hmsUniqueID == participant.hmsUniqueID }
        if (index != -1) {
            participants[index] = participant
            notifyItemChanged(index)
        }
    }

    /**
     * checkIfNoPeerJoined runs after clear and before addAll, so anything it reads from
     * participants sees an empty list.
     */
    fun replaceParticipants(updatedList: CopyOnWriteArrayList<RoomParticipants>, checkIfNoPeerJoined: () -> Unit) {
        participants.clear()
        checkIfNoPeerJoined.invoke()
        participants.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The item id is just the position, so it changes whenever an item moves.
        return position.toLong()
    }

    /**
     * Gets all adapter state through bind's parameters and reports row changes back through the
     * onNotifyItemChanged callback.
     */
    class ParticipantViewHolder(val participantView: ParticipantItemBinding) :
        RecyclerView.ViewHolder(participantView.root) {
        /**
         * Built in showBlockUserPopup during bind and shown by onMenuOptionsClick. While it is
         * null, the safe calls make a menu tap do nothing.
         */
        var popupMenu: LayoutPopupMenu? = null

        /** Invoked when user press on handRaise accept or reject button */
        fun updateHandRaiseStatus(
            participants: RoomParticipants,
            isHost: Boolean,
            isModerator: Boolean,
            updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit,
            roomInteractor: RoomInteractor
        ) {
            // The host path leaves the participant's fields alone here and passes the counter
            // update, the refresh and this holder to RejectCallback for roomInteractor to use.
            if (isHost) {
                roomInteractor.rejectCallRequest(participants, isModerator, RejectCallback(onNotifyItemChanged, this, updateHandRaiseCounter, participants))
            } else {
                // 96 if the hand raise was accepted, otherwise 97
                val requestStatus = if (participants.isHandRaiseStatusAccepted != true) {
                    97
                } else {
                    96
                }
                // The status is only sent when connectionID is set, but the local reset below
                // happens either way.
                participants.connectionID?.let {
                    AppContainer.shared.updateCallRequestStatus(it, requestStatus)
                }

                // If we are rejecting the request then set isHandRaiseStatusAccepted as null
                if (requestStatus == 97) {
                    participants.isHandRaiseStatusAccepted = null
                }
            }
            // Called right away on both paths, using absoluteAdapterPosition, which is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            onNotifyItemChanged.invoke(absoluteAdapterPosition, false)
        }

        /** Invoked when user press on handRaise accept or reject button */
        fun acceptHandRaise(
            participants: RoomParticipants,
            isHost: Boolean,
            updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit,
            roomInteractor: RoomInteractor?,
            isModerator: Boolean
        ) {
            // Only one accepted hand raise per participant: if it is already accepted, the user
            // sees a toast and nothing changes.
            if (participants.isHandRaiseStatusAccepted == true) {
                Toast.makeText(participantView.root.context, participantView.root.context.getString(R.string.call_on_progress_one_participant_warning), Toast.LENGTH_LONG).show()
                return
            }
            // Cleared before the request, so once the row shows as accepted, updateHandRaiseIcons
            // draws the enabled-mic icon.
            participants.isMuted = false
            if (isHost) {
                // roomInteractor is nullable here; if it is null, nothing is sent, but the refresh
                // below still runs.
                roomInteractor?.acceptCallRequest(
                    participants,
                    isModerator,
                    AcceptCallback(participants, updateHandRaiseCounter, onNotifyItemChanged, this@ParticipantViewHolder)
                )

            } else {
                // bind's non-host branch reads this value: with isHandRaiseRequested set,
                // ACCEPTED.ordinal turns into isHandRaiseStatusAccepted = true.
                participants.requestStatus = MessageType.ACCEPTED.ordinal
                participants.connectionID?.let {
                    AppContainer.shared.acceptCallRequest(it)
                }
            }
            onNotifyItemChanged.invoke(absoluteAdapterPosition, false)
        }

        /** Creates the block-user popup anchored to the given view */
        fun showBlockUserPopup(
            view: View, participants: RoomParticipants,
            isBlockedUser: (String?) -> Boolean,
            onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            fragmentManager: FragmentManager,
            isModerator: Boolean,
            isHost: Boolean,
            roomInteractor: RoomInteractor,
            updateHandRaiseCounter: (isIncrement: Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, setItemSelected: Boolean) -> Unit
        ) {
            // Replaced on every bind, so the listener always closes over the participant and
            // callbacks of the current bind. Only tvBlockUser taps are handled.
            popupMenu=  LayoutPopupMenu(R.layout.popup_layout_block_user, view, object : LayoutPopupMenu.Listener {
                override fun onClick(id: Int) {
                    when (id) {
                        R.id.tvBlockUser -> {
                            // The dialog and its BlockUserListener are built on every tap, even
                            // when the participant is already blocked and the dialog is never
                            // shown.
                            val dialog = OptionDialogFragment.newInstance(itemView.context?.getString(R.string.no_cancel), itemView.context?.getString(R.string.yes_block_delete), itemView.context?.getString(R.string.are_you_sure_want_to_block_user), itemView.context?.getString(R.string.blocked_user_description))
                            dialog.setListener(BlockUserListener(dialog, participants, this@ParticipantViewHolder, isHost, isModerator, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor, onBlockStatusUpdate))

                            // For an already blocked participant, onBlockStatusUpdate is called
                            // directly with the adapter position and no confirmation.
                            if (isBlockedUser.invoke(participants.connectionID)) {
                                onBlockStatusUpdate.invoke(participants, absoluteAdapterPosition)
                            } else {
                                dialog.show(fragmentManager, "TAG_CONFIRMATION_DIALOG")
                            }
                        }
                    }
                }

                // Dismissing the popup needs no handling.
                override fun onDismiss() {}
            })
        }

        /**
         * Three states: null hides the accept, reject and activity icons; true shows a cross on
         * the accept button, a blue border and a mic icon; false shows a tick, the separate reject
         * button and the hand-raise icon. In the accepted state the cross button becomes the way
         * to end the hand raise.
         */
        fun updateHandRaiseIcons(participant: RoomParticipants) {
            // Reset first so a recycled row does not keep the blue border from an earlier accepted
            // participant.
            participantView.participantContainer.setBackground(null)

            if (participant.isHandRaiseStatusAccepted == null) {
                ViewUtils.hide(participantView.ivHandRaiseAcceptReject)
                ViewUtils.hide(participantView.ivStudentsActivitySymbol)
                ViewUtils.hide(participantView.ivHandRaiseReject)
            } else {
                if (participant.isHandRaiseStatusAccepted == true) {
                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    participantView.participantContainer.setBackground(
                        ContextCompat.getDrawable(participantView.root.context, R.drawable.bg_round_liveclass_people_white_stroke_blue)
                    )

                    // isMuted picks the mic icon; acceptHandRaise clears it, so a newly accepted
                    // participant shows the enabled mic.
                    if (participant.isMuted) {
                        setActivityIcon(R.drawable.ic_live_class_mic_disabled, R.drawable.circular_bg_live_class_buttons_disabled, true)
                    } else {
                        setActivityIcon(R.drawable.ic_live_class_mic_enabled, R.drawable.circular_bg_live_class_buttons_enabled, true)
                    }
                    ViewUtils.hide(participantView.ivHandRaiseReject)
                } else {
                    setActivityIcon(R.drawable.ic_liveclass_handraise_req, null, false)
                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    ViewUtils.show(participantView.ivHandRaiseReject)
                }
                ViewUtils.show(participantView.ivHandRaiseAcceptReject)
            }
        }

        /**
         * Marks the request as no longer raised, replaces the metadata, then sends the rejection
         * through updateHandRaiseStatus.
         */
        private fun onHandRaiseRejectClick(
            it: RoomParticipants,
            holder: ParticipantViewHolder,
            isHost: Boolean,
            isModerator: Boolean,
            updateHandRaiseCounter: ((isIncrement: Boolean) -> Unit),
            onNotifyItemChanged: ((position: Int, setItemSelected:Boolean) -> Unit),
            roomInteractor: RoomInteractor,
            view: View
        ) {
            Logger.d("LiveSessionActivity RoomRVAdapter", "ivHandRaiseReject")
            it.isHandRaiseRequested=false
            // bind's host branch maps only HANDRAISE_DISABLED, HR_ACC and HR_REQ to a state; any
            // other handraiseStatus string gives null.
            it.studentMetaData= HmsStudentMetaData("HR_REQ_REJ")
            holder.updateHandRaiseStatus(it, isHost, isModerator, updateHandRaiseCounter,
                onNotifyItemChanged, roomInteractor)

        }

        /**
         * A null status does nothing, and the button is hidden in that state anyway. A true status
         * ends the hand raise the same way the reject button does. A false status accepts it only
         * if the limit allows.
         */
        private fun onHandRaiseAcceptClick(
            it: RoomParticipants,
            holder: ParticipantViewHolder,
            isHost: Boolean,
            isModerator: Boolean,
            updateHandRaiseCounter: ((isIncrement: Boolean) -> Unit),
            onNotifyItemChanged: ((position: Int, setItemSelected:Boolean) -> Unit),
            roomInteractor: RoomInteractor,
            isHandRaiseLimitAvailable: () -> Boolean,
            view: View
        ) {
            it.isHandRaiseStatusAccepted?.let { isAccepted ->
                Logger.d("LiveSessionActivity RoomRVAdapter", "ivHandRaiseAcceptReject: $isAccepted")
                if (ViewUtils.isTrue(isAccepted)) {
                    it.isHandRaiseRequested=false
                    it.studentMetaData= HmsStudentMetaData("HR_REQ_REJ")
                    holder.updateHandRaiseStatus(it, isHost, isModerator, updateHandRaiseCounter,
                        onNotifyItemChanged, roomInteractor)
                } else {
                    /** Accept only while the hand raise limit allows it */
                    if (isHandRaiseLimitAvailable.invoke())
                        {
                            // isHandRaiseStatusAccepted is still false at this point, so
                            // acceptHandRaise's already-accepted guard lets the request through.
                            it.isHandRaiseRequested=true
                            it.studentMetaData= HmsStudentMetaData("HR_ACC")
                            holder.acceptHandRaise(it, isHost, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor, isModerator)
                        }

                    else
                        Toast.makeText(holder.participantView.root.context, holder.participantView.root.context.getString(R.string.unable_to_accept_multiple_hand_requests), Toast.LENGTH_SHORT)
                            .show()
                }
            }
        }

        private fun onMenuOptionsClick(holder: ParticipantViewHolder,
                                       isBlockedUser:(String?) -> Boolean, it: RoomParticipants, view: View) {

            // The label is set when the menu is tapped, not at bind time, so it shows the current
            // block state.
            val tvBlockUser = holder.popupMenu?.findViewById(R.id.tvBlockUser) as? TextView
            tvBlockUser?.text = if(isBlockedUser.invoke(it.connectionID)) holder.participantView.root.context.getString(R.string.menu_unblock_user) else holder.participantView.root.context.getString(
                R.string.menu_block_user)
                holder.popupMenu?.show()
        }

        /**
         * Order matters: the avatar is set first, then the admin and block views, then the
         * hand-raise state is derived, the icons are drawn (and may hide the avatar again), and
         * the listeners and popup are rebuilt for this participant.
         */
        fun bind(
            it: RoomParticipants, isBlockedUser: (String?) -> Boolean, isHost: Boolean, isModerator: Boolean,
            fragmentManager: FragmentManager, onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: ((isIncrement: Boolean) -> Unit),
            onNotifyItemChanged: ((position: Int, setItemSelected:Boolean) -> Unit),
            isHandRaiseEnabled: Boolean,
            roomInteractor: RoomInteractor
        ) {
            participantView.setName(it.name)
            participantView.setParticipantImage(it.participantImage)

            // peerImageUrl takes priority over initials. If both the URL and the name are empty,
            // neither view's visibility is changed here.
            if (!it.peerImageUrl.isNullOrEmpty()) {
                ImageUtils.loadImage(
                    participantView.ivParticipantPic, it.peerImageUrl, ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_user_default_icon
                    )
                )
                ViewUtils.show(participantView.ivParticipantPic)
                ViewUtils.hide(participantView.tvParticipantInitials)
            } else if (it.name != null && ViewUtils.isNotNullOrEmpty(it.name)) {
                participantView.tvParticipantInitials.text = ShareHelper.getInstance2().getInitials(it.name!!)
                ViewUtils.show(participantView.tvParticipantInitials)
                ViewUtils.makeInvisible(participantView.ivParticipantPic)
            }

            // An admin row gets a label and no menu or block indicator, whatever isBlockedUser
            // returns.
            if (it.userType == 0)  // 0 for admin
            {
                ViewUtils.show(participantView.tvAdminLabel)
                ViewUtils.hide(participantView.ivMenuOptions)
                ViewUtils.hide(participantView.ivBlockedStatus)
            } else {
                ViewUtils.hide(participantView.tvAdminLabel)
                ViewUtils.show(participantView.ivMenuOptions)

                if (isBlockedUser.invoke(it.connectionID)) {
                    ViewUtils.show(participantView.ivBlockedStatus)
                } else {
                    ViewUtils.hide(participantView.ivBlockedStatus)
                }
            }
            // Applied after the admin check, so hand-raise mode hides the menu for every row.
            if (isHandRaiseEnabled) {
                ViewUtils.hide(participantView.ivMenuOptions)
            }

            /** If log in user is host then we need to verify hand status  */
            if (isHost) {
                // The status is only recomputed when hmsPeer is set; otherwise the participant
                // keeps the value it already had. Example: metadata status HR_REQ gives false, so
                // the tick and reject buttons show; null metadata gives null.
                val peer = it.hmsPeer
                val peerData =it.studentMetaData
                if (peer != null) {
                    Logger.d("LiveSessionActivity RoomRVAdapter", "onBindViewHolder: peer: ${peer.name}; role: ${peer.role.name}; handRaise status: ${peerData?.handraiseStatus}; peer hr status: ${peer.handRaiseStatus}")

                    it.isHandRaiseStatusAccepted = peerData?.handraiseStatus?.let { status ->
                        when (status) {
                            "HANDRAISE_DISABLED", "HR_ACC" -> true
                            "HR_REQ" -> false
                            else -> null
                        }
                    }
                }
            } else {
                /** Otherwise the status is derived locally from the request state */
                it.isHandRaiseStatusAccepted = if (it.isHandRaiseRequested) {
                    // A raised request that is not marked ACCEPTED gives false (pending); an
                    // unraised one gives null above.
                    it.requestStatus == MessageType.ACCEPTED.ordinal
                } else {
                    null
                }
            }
            // Must follow the status derivation. setActivityIcon also hides the picture and
            // initials that were just set above.
            updateHandRaiseIcons(it)
            // Listeners are reset on every bind so a recycled row acts on the participant it now
            // shows.
            participantView.ivHandRaiseAcceptReject.setOnClickListener { view ->
                onHandRaiseAcceptClick(it, this, isHost, isModerator, updateHandRaiseCounter,
                    onNotifyItemChanged, roomInteractor, isHandRaiseLimitAvailable, view)
            }
            participantView.ivHandRaiseReject.setOnClickListener { view ->
                onHandRaiseRejectClick(it, this, isHost, isModerator, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor, view)
            }
            // Builds popupMenu, which the menu click below depends on.
            showBlockUserPopup(participantView.ivMenuOptions, it, isBlockedUser,
                onBlockStatusUpdate,fragmentManager,isModerator,isHost, roomInteractor,
                updateHandRaiseCounter, onNotifyItemChanged)

            participantView.ivMenuOptions.setOnClickListener { view ->
                onMenuOptionsClick(this, isBlockedUser, it, view)
            }
        }

        /** Shows the activity icon next to the participant */
        fun setActivityIcon(
            iconId: Int, backgroundId: Int?,
            setDrawable: Boolean
        ) {
            // With setDrawable true, iconId is drawn directly. With false, iconId is ignored and
            // the yellow hand-raise image is loaded through Glide. A null backgroundId leaves the
            // background cleared.
            ViewUtils.show(participantView.ivStudentsActivitySymbol)
            participantView.ivStudentsActivitySymbol.setBackground(null)
            if (setDrawable) {
                participantView.ivStudentsActivitySymbol.setImageDrawable(ContextCompat.getDrawable(participantView.root.context, iconId))
            }
            backgroundId?.let {
                participantView.ivStudentsActivitySymbol.setBackground(ContextCompat.getDrawable(participantView.root.context, it))
            }
            if (!setDrawable) {
                // Glide loads asynchronously, so the image can appear after this method returns.
                Glide.with(participantView.root.context)
                    .load(R.drawable.ic_new_hand_raise_yellow)
                    .into(participantView.ivStudentsActivitySymbol)
            }
            // setPadding takes raw pixels, so this is 6 or 2 px regardless of screen density.
            val padding = if (setDrawable) 6 else 2
            participantView.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)
            ViewUtils.makeInvisible(participantView.ivParticipantPic)
            ViewUtils.hide(participantView.tvParticipantInitials)
        }
    }

    companion object
}
