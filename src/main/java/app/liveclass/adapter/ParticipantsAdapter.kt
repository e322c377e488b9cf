/*
 * Shows the people in a live class as RecyclerView rows. Each row has the name, a picture or
 * initials, an admin label or blocked marker, hand-raise controls and a block/unblock popup. The
 * adapter holds the participant list and host-supplied lambdas, and hands all of them to
 * ParticipantViewHolder.bind on every bind, so holders keep no reference to the adapter.
 * Hand-raise state lives in isHandRaiseStatusAccepted: null means no request, false means pending
 * and true means accepted. bind derives that value, updateHandRaiseIcons draws it, and the click
 * handlers change it before asking the adapter to redraw. When isHmsEnabled is set, actions go
 * through HMS peer role changes from ChatPreferenceStore; otherwise they go through
 * LiveChatManager accept and reject calls.
 */
package app.liveclass.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.hasText
import app.common.extensions.hide
import app.common.extensions.invisible
import app.common.extensions.isAccepted
import app.common.extensions.show
import app.common.popup.LayoutPopupMenu
import app.common.utils.ShareHelper
import app.common.utils.Logger
import app.common.utils.ImageUtils.loadImage
import app.core.LiveChatManager
import app.dialog.OptionDialogFragment
import app.hms.ChatPreferenceStore
import app.livesession.MessageType
import app.ui.binding.ItemHmsLiveclassPeopleLayoutBinding
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import co.classplus.app.data.model.antmedia.HandRaiseMessage
import co.stan.xxnzg.R
import com.bumptech.glide.Glide
import live.hms.video.sdk.models.role.HMSRole
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The list is shared with the caller and changed in place by notifyItemDataChanged and
 * updateParticipants. The lambdas let the host decide block state, apply block changes, cap
 * accepted hand raises and keep a counter.
 */
class ParticipantsAdapter(
    private val participants: CopyOnWriteArrayList<HMSRoomParticipants>,
    private val isHmsEnabled: Boolean,
    private val isZeroLagAllowed: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (String) -> Boolean,
    private val onBlockStatusUpdate: (String, Int, String) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (Boolean) -> Unit
) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    /**
     * Set in onCreateViewHolder to the parent's context; each new holder overwrites it.
     */
    private var context: Context? = null

    companion object {
        /**
         * Log tag shared by the adapter and its view holder.
         */
        const val TAG = "HMSLiveClass RoomRVAdapter"
    }

    /**
     * Assigned only in init, and only when the SDK reports roles; onBindViewHolder reads it, so
     * the roles must be available before the adapter is built.
     */
    lateinit var roles: List<HMSRole>
    /**
     * Renames the generated setter because setZeroLagEnabled(Boolean) below would otherwise clash
     * with it on the JVM.
     */
    @set:JvmName("assignZeroLagEnabled")
    var isZeroLagEnabled = false

    /** The demo tab's rows have no menu (zero lag on); they are drawn again. */
    fun setZeroLagEnabled(enabled: Boolean) {
        isZeroLagEnabled = enabled
        // Every row reads the flag in bind to hide its menu icon, so all rows are redrawn rather
        // than one.
        notifyDataSetChanged()
    }

    init {
        Logger.d(TAG, "onCreateViewHolder: ")
        // Roles are read once here and never refreshed for this adapter's lifetime.
        if (ChatPreferenceStore.getHmsSdk()?.roles != null) {
            roles = ChatPreferenceStore.getHmsSdk()?.roles!!
        }
    }

    /**
     * Passed to holders as a function reference; rows call it after a hand-raise change. It moves
     * a row only when the list has two or more items.
     */
    fun notifyItemDataChanged(participantPosition: Int, isMoveParticipantTop: Boolean) {
        Logger.d(TAG, "notifyItemDataChanged")
        if (isMoveParticipantTop) {
            Logger.d(TAG, "notifyItemDataChanged ${participants.size} $participantPosition")
            if (participants.size > 1) {
                // The row moves to index 1 and index 0 stays in place: for [A, B, C, D] with
                // position 3 the result is [A, D, B, C].
                val participant = participants.removeAt(participantPosition)
                participants.add(1, participant)
                // The same move is mirrored in LiveChatManager's list, found by equality, so the
                // participant must also be present there.
                val index = LiveChatManager.getInstance().participants.indexOf(participant)
                val currentDisplayPoint = LiveChatManager.getInstance().participants.removeAt(index)
                LiveChatManager.getInstance().participants.add(1, currentDisplayPoint)
            }
        }
        // A full refresh follows even when nothing moved, as with every reject.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val participant = participants[position]
        // ::notifyItemDataChanged is a bound reference, so holders reorder and refresh this
        // adapter instance.
        holder.bind(
            participant,
            isBlockedUser,
            isHmsEnabled,
            roles,
            isZeroLagAllowed,
            childFragmentManager,
            onBlockStatusUpdate,
            isHandRaiseLimitAvailable,
            updateHandRaiseCounter,
            ::notifyItemDataChanged,
            isZeroLagEnabled
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val binding: ItemHmsLiveclassPeopleLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_hms_liveclass_people_layout, parent, false
        )
        context = parent.context
        return ParticipantViewHolder(binding)
    }

    class ParticipantViewHolder(val participantView: ItemHmsLiveclassPeopleLayoutBinding) :
        RecyclerView.ViewHolder(participantView.root) {

        /**
         * Rebuilt on each bind by setupPopupMenu, so it always belongs to the participant
         * currently shown; onBlockUserClick opens it.
         */
        var popupWindow: LayoutPopupMenu? = null

        fun bind(
            participant: HMSRoomParticipants,
            isBlockedUser: (String) -> Boolean,
            isHmsEnabled: Boolean,
            roles: List<HMSRole>,
            isZeroLagAllowed: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: (String, Int, String) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (Boolean) -> Unit,
            notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit,
            isZeroLagEnabled: Boolean
        ) {
            participantView.apply {
                val participantName = participant.name
                // Data-binding variable setters; the layout reads these values itself.
                setParticipantName(participantName)
                setParticipantImage(participant.participantImage)

                // Initials replace the picture only when there is no image URL and the name has
                // text.
                if (participant.peerImageUrl.isNullOrEmpty()) {
                    if (participantName != null && hasText(participantName)) {
                        tvParticipantInitials.text = ShareHelper.getInstance().getInitials(participantName)
                        tvParticipantInitials.show()
                        ivParticipantPic.invisible()
                    }
                }else {
                    // With a URL the image loads into the picture view, with the default user icon
                    // passed in as well.
                    loadImage(ivParticipantPic, participant.peerImageUrl,ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default_icon))
                    ivParticipantPic.show()
                    tvParticipantInitials.hide()
                }

                // user type 0 is shown with the admin label
                if (participant.userType == 0) {
                    tvAdminLabel.show()
                    ivMenuOptions.hide()
                    ivBlockedStatus.hide()
                } else {
                    tvAdminLabel.hide()
                    // Non-admin rows always get a menu icon and show the blocked marker only when
                    // isBlockedUser reports the connection ID as blocked.
                    ivMenuOptions.show()
                    if (isBlockedUser(participant.connectionID)) {
                        ivBlockedStatus.show()
                    } else {
                        ivBlockedStatus.hide()
                    }
                }

                // Checked after the admin branch so that zero lag hides the menu on every row,
                // admin or not.
                if (isZeroLagEnabled) {
                    ivMenuOptions.hide()
                }

                if (isHmsEnabled) {
                    // In HMS mode the status comes only from the student metadata. When hmsPeer is
                    // null, the earlier value of isHandRaiseStatusAccepted is left as it was.
                    val participantHms = participant.hmsPeer
                    val participantHmsMetaData = participant.studentMetaData
                    if (participantHms != null) {
                        Logger.d(
                            TAG,
                            "onBindViewHolder: peer: ${participantHms.name}; role: ${participantHms.hmsRole.name}; handRaise status: ${participantHmsMetaData?.handraiseStatus}; peer hr status: ${participantHms.metadata}"
                        )
                        // "HR_ACC" and "HANDRAISE_DISABLED" both count as accepted (true),
                        // "HR_REQ" counts as pending (false), and any other value or missing
                        // metadata means no hand raise (null).
                        val isHandRaised = when (participantHmsMetaData?.handraiseStatus) {
                            "HR_ACC" -> true
                            "HANDRAISE_DISABLED" -> true
                            "HR_REQ" -> false
                            else -> null
                        }
                        participant.isHandRaiseStatusAccepted = isHandRaised
                    }
                } else {
                    if (participant.isHandRaiseRequested) {
                        // Without HMS, a pending request becomes true once requestStatus equals
                        // the ACCEPTED ordinal and stays false before that.
                        val isAccepted = participant.requestStatus == MessageType.ACCEPTED.ordinal
                        participant.isHandRaiseStatusAccepted = isAccepted
                    } else {
                        participant.isHandRaiseStatusAccepted = null
                    }
                }

                // Runs after the avatar step, so a hand-raise symbol hides the picture and
                // initials that were just shown.
                updateHandRaiseIcons(participant)

                // Listeners are set again on each bind so they capture this row's current
                // participant and flags.
                ivHandRaiseAcceptReject.setOnClickListener {
                    onHandRaiseAcceptClick(
                        participant,
                        isHmsEnabled,
                        isZeroLagAllowed,
                        roles,
                        updateHandRaiseCounter,
                        notifyDataSetChangedCallback,
                        isHandRaiseLimitAvailable,
                    )
                }

                ivHandRaiseReject.setOnClickListener {
                    onHandRaiseRejectClick(
                        participant,
                        isHmsEnabled,
                        isZeroLagAllowed,
                        roles,
                        updateHandRaiseCounter,
                        notifyDataSetChangedCallback
                    )
                }

                // Built on every bind, before the click listener that opens it, so the listener
                // shows this participant's popup.
                setupPopupMenu(
                    ivMenuOptions,
                    participant,
                    isBlockedUser,
                    onBlockStatusUpdate,
                    childFragmentManager
                )
                ivMenuOptions.setOnClickListener {
                    onBlockUserClick(isBlockedUser, participant)
                }
            }
        }

        fun setupPopupMenu(
            anchorView: View,
            participant: HMSRoomParticipants,
            isBlockedUser: (String) -> Boolean,
            onBlockStatusUpdate: (String, Int, String) -> Unit,
            childFragmentManager: FragmentManager
        ) {
            popupWindow = LayoutPopupMenu(
                R.layout.popup_layout_block_user,
                anchorView,
                object : LayoutPopupMenu.OnItemClickListener {
                    override fun onClick(id: Int) {
                        when (id) {
                            R.id.tvBlockUser -> {
                                // The dialog is built on every menu click but shown only for users
                                // who are not blocked yet.
                                OptionDialogFragment.newInstance(
                                    itemView.context?.getString(R.string.no_cancel),
                                    itemView.context?.getString(R.string.yes_block_delete),
                                    itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                    itemView.context?.getString(R.string.blocked_user_description)
                                ).apply {
                                    setListener(
                                        BlockUserDialogListener(
                                            this,
                                            participant,
                                            this@ParticipantViewHolder,
                                            onBlockStatusUpdate
                                        )
                                    )
                                    // An already blocked user is unblocked at once through
                                    // onBlockStatusUpdate, with no confirmation.
                                    // absoluteAdapterPosition is read at click time, and a null
                                    // name is sent as an empty string.
                                    if (isBlockedUser(participant.connectionID))
                                        onBlockStatusUpdate.invoke(
                                            participant.connectionID,
                                            absoluteAdapterPosition,
                                            participant.name ?: ""
                                        )
                                    else
                                        this.show(
                                            childFragmentManager,
                                            "TAG_CONFIRMATION_DIALOG"
                                        )
                                }
                            }
                        }
                    }

                    override fun onDismiss() {}
                })
        }

        /**
         * The label is set each time the menu opens because block state can change after the row
         * was bound.
         */
        private fun onBlockUserClick(
            isBlockedUser: (String) -> Boolean,
            participant: HMSRoomParticipants
        ) {
            (popupWindow?.findView(R.id.tvBlockUser) as? TextView)?.apply {
                text = if (isBlockedUser(participant.connectionID)) {
                    participantView.root.context.getString(R.string.menu_unblock_user)
                } else {
                    participantView.root.context.getString(R.string.menu_block_user)
                }
            }
            popupWindow?.show()
        }

        /**
         * The tick/cross button toggles. With a null status nothing happens; when isAccepted
         * reports the status, the hand raise is withdrawn; otherwise it is accepted if
         * isHandRaiseLimitAvailable allows, else a toast is shown.
         */
        private fun onHandRaiseAcceptClick(
            participant: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagAllowed: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean
        ) {
            participant.isHandRaiseStatusAccepted?.let { it1 ->
                Logger.d(TAG, "ivHandRaiseAcceptReject: $it1")
                if (isAccepted(it1)) {
                    rejectHandRaise(
                        participant,
                        isHmsEnabled,
                        isZeroLagAllowed,
                        roles,
                        updateHandRaiseCounter,
                        notifyDataSetChangedCallback
                    )
                } else {
                    if (isHandRaiseLimitAvailable.invoke()) {
                        acceptHandRaise(
                            participant,
                            isHmsEnabled,
                            roles,
                            updateHandRaiseCounter,
                            notifyDataSetChangedCallback
                        )
                    } else {
                        Toast.makeText(
                            participantView.root.context,
                            participantView.root.context.getString(R.string.unable_to_accept_multiple_hand_requests),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        /**
         * The separate reject button always rejects, whatever the current status.
         */
        private fun onHandRaiseRejectClick(
            participant: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagAllowed: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit
        ) {
            Logger.d(TAG, "ivHandRaiseReject")
            rejectHandRaise(
                participant,
                isHmsEnabled,
                isZeroLagAllowed,
                roles,
                updateHandRaiseCounter,
                notifyDataSetChangedCallback
            )
        }

        /**
         * The zero-lag flag here receives isZeroLagAllowed from both callers and chooses the role
         * to return the student to.
         */
        fun rejectHandRaise(
            participants: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagEnabled: Boolean ,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit
        ) {
            // In HMS mode the status is cleared to null before any SDK call. If no matching role
            // is found, no message is sent but the row still loses its hand-raise state.
            if (isHmsEnabled) {
                participants.isHandRaiseStatusAccepted = null
                Logger.d(TAG, "participantView.ivMicDeny ")
                Logger.d(
                    TAG,
                    "participantView.isHMS: $isHmsEnabled, isZeroLagEnabled: $isZeroLagEnabled participant: ${participants.name}"
                )
                // For example, with the flag true the peer returns to "studentwebrtc", and with it
                // false to "student".
                val role = when {
                    isZeroLagEnabled -> "studentwebrtc"

                    else -> "student"
                }
                val studentRole = roles.firstOrNull { it.name == role }
                Logger.d(TAG, "onBindViewHolder: student role = ${studentRole?.name}")
                participants.hmsPeer?.let { hmsPeer ->
                    Logger.d(
                        TAG,
                        "participant.hmsPeer: name: ${hmsPeer.name}; role: ${hmsPeer.hmsRole.name}; id: ${hmsPeer.customerUserID}"
                    )
                    if (studentRole != null) {
                        Logger.d(
                            TAG,
                            "student : ${hmsPeer.name}; role match = ${hmsPeer.hmsRole.name == "student"}"
                        )
                        // senderId carries the student's customerUserID, and the message goes to
                        // that peer.
                        val handRaiseMessageReject = HandRaiseMessage(
                            messageType = "HR_REQ_REJ",
                            senderId = hmsPeer.customerUserID,
                        )
                        participants.hmsPeer?.let { peer ->
                            ChatPreferenceStore.sendHandRaiseMessage(handRaiseMessageReject, peer)
                        }

                        // A role change is made only for a peer currently in "studenthandraise",
                        // the role given on accept; a pending request only gets the rejection
                        // message.
                        if (hmsPeer.hmsRole.name == "studenthandraise") {
                            ChatPreferenceStore.getHmsSdk()?.changeRoleOfPeer(
                                hmsPeer,
                                studentRole,
                                true,
                                RejectRoleCallback(
                                    role,
                                    participants,
                                    notifyDataSetChangedCallback,
                                    this@ParticipantViewHolder,
                                    updateHandRaiseCounter
                                )
                            )
                        }
                    }
                }
            } else {
                // 96 when the request was already accepted, 97 otherwise
                val messageType = if (participants.isHandRaiseStatusAccepted == true) 96 else 97
                participants.connectionID?.let {
                    LiveChatManager.getInstance().rejectHandRaise(it, messageType)
                }
                // A rejected pending request (97) clears the status to null; an accepted one (96)
                // stays true here.
                if (messageType == 97)
                    participants.isHandRaiseStatusAccepted = null
            }
            // Redraws without moving the row, whichever mode ran.
            notifyDataSetChangedCallback.invoke(absoluteAdapterPosition, false)
        }

        fun acceptHandRaise(
            participants: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyDataSetChangedCallback: (position: Int, isMoveParticipantToTop: Boolean) -> Unit
        ) {
            // A second accept on an accepted participant only shows a warning toast.
            if (participants.isHandRaiseStatusAccepted == true) {
                Toast.makeText(
                    participantView.root.context,
                    participantView.root.context.getString(R.string.call_on_progress_one_participant_warning),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Clearing isMuted first makes updateHandRaiseIcons show the enabled mic once the
                // row shows as accepted.
                participants.isMuted = false
                if (isHmsEnabled) {
                    val stHR = "studenthandraise"
                    val studentRole = roles.firstOrNull { it.name == stHR }
                    val participantHmsPeer = participants.hmsPeer
                    if (participantHmsPeer != null && studentRole != null) {
                        // In HMS mode this method does not set the status or redraw;
                        // HandRaiseRoleCallback receives the participant, the refresh callback and
                        // the counter updater. Nothing happens if the peer or the
                        // "studenthandraise" role is missing.
                        ChatPreferenceStore.getHmsSdk()?.changeRoleOfPeer(
                            participantHmsPeer,
                            studentRole,
                            true,
                            HandRaiseRoleCallback(
                                participants,
                                notifyDataSetChangedCallback,
                                this,
                                updateHandRaiseCounter
                            )
                        )
                    }
                } else {
                    // Without HMS only requestStatus changes here; the next bind turns it into
                    // true, provided isHandRaiseRequested is set.
                    val isAcceptRequest = MessageType.ACCEPTED.ordinal
                    participants.requestStatus = isAcceptRequest
                    participants.connectionID?.let {
                        LiveChatManager.getInstance().acceptHandRaise(it)
                    }
                }
            }
        }

        /**
         * Shows the activity symbol in place of the picture and initials, and clears any earlier
         * background first so recycled rows do not keep it.
         */
        fun setMicButtonState(iconResId: Int, backgroundResId: Int?, isEnable: Boolean) {
            participantView.ivStudentsActivitySymbol.show()
            participantView.ivStudentsActivitySymbol.background = null
            if (isEnable) {
                participantView.ivStudentsActivitySymbol.setImageDrawable(
                    ContextCompat.getDrawable(
                        participantView.root.context,
                        iconResId
                    )
                )
            }
            backgroundResId?.let {
                participantView.ivStudentsActivitySymbol.background =
                    ContextCompat.getDrawable(participantView.root.context, it)
            }
            // When disabled, the yellow hand drawable is loaded through Glide, so iconResId is not
            // applied in that case.
            if (!isEnable) {
                Glide.with(participantView.root.context).load(R.drawable.ic_new_hand_raise_yellow).into(
                    participantView.ivStudentsActivitySymbol
                )
            }
            // setPadding takes raw pixels: 6 around the mic icon, 2 around the hand icon.
            val padding = if (isEnable) 6 else 2
            participantView.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)
            participantView.ivParticipantPic.invisible()
            participantView.tvParticipantInitials.hide()
        }

        /**
         * Draws the three hand-raise states. It resets the container background first so a
         * recycled row never keeps the accepted highlight.
         */
        fun updateHandRaiseIcons(participants: HMSRoomParticipants) {
            participantView.participantContainer.background = null
            participants.isHandRaiseStatusAccepted?.let { handRaiseStatusAccepted ->
                if (handRaiseStatusAccepted) {
                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    participantView.participantContainer.background = ContextCompat.getDrawable(
                        participantView.root.context,
                        R.drawable.bg_round_liveclass_people_white_stroke_blue
                    )
                    if (participants.isMuted) {
                        setMicButtonState(
                            R.drawable.ic_live_class_mic_disabled,
                            R.drawable.circular_bg_live_class_buttons_disabled,
                            true
                        )
                    } else {
                        setMicButtonState(
                            R.drawable.ic_live_class_mic_enabled,
                            R.drawable.circular_bg_live_class_buttons_enabled,
                            true
                        )
                    }
                    participantView.ivHandRaiseReject.hide()
                } else {
                    // Pending shows the hand symbol, a tick to accept and the reject button.
                    setMicButtonState(R.drawable.ic_liveclass_handraise_req, null,false)
                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    participantView.ivHandRaiseReject.show()
                }
                participantView.ivHandRaiseAcceptReject.show()
            } ?: run {
                participantView.ivHandRaiseAcceptReject.hide()
                participantView.ivStudentsActivitySymbol.hide()
                participantView.ivHandRaiseReject.hide()
            }
        }

    }

    override fun getItemCount() = participants.size

    /**
     * Ids equal positions, so a row's id changes when notifyItemDataChanged moves it.
     */
    override fun getItemId(position: Int) = position.toLong()

    fun notifyParticipantChanged(participant: HMSRoomParticipants) {
        // Found by equality; a participant not in the list is ignored.
        val index = participants.indexOf(participant)
        if (index > -1)
            notifyItemChanged(index)
    }

    fun updateParticipants(
        participants: CopyOnWriteArrayList<HMSRoomParticipants>,
        checkIfNoPeerJoined: () -> Unit
    ) {
        // The list is cleared before the callback runs, so checkIfNoPeerJoined sees the adapter
        // empty. The argument must be a different list from this one, because clearing first would
        // empty it too.
        this.participants.clear()
        checkIfNoPeerJoined()
        this.participants.addAll(participants)
        notifyDataSetChanged()
    }

}
