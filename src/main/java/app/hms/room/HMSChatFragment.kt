/*
 * Drives the chat panel of a live class. It inflates the chat layout, binds a ChatRVAdapter to the
 * shared message list, and keeps the input bar, pinned message, private-chat label, blocked panel
 * and hand-raise button in step with LiveData from LiveChatManager and the activity-scoped
 * HMSLiveClassViewModel. Insert and remove signals update the list, then either auto-scroll or
 * raise an unread badge, depending on isScrolledUp, which the scroll listener keeps current.
 * Session metadata is applied once at creation and then by observers, and these also decide the
 * blocked, chat-enabled and hand-raise state. updateSendOrHandRaise reads isMessageInputEnabled,
 * so callers set that flag first.
 */
package app.hms.room

import app.common.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DateTimeUtils
import app.common.utils.Logger
import app.common.utils.PriceStrikeHelper
import app.common.utils.dpToPx
import app.core.LiveChatManager
import app.liveclass.viewmodel.HMSLiveClassViewModel
import app.livesession.MessageType
import app.ui.binding.ChatBindingBase
import chatactions.ChatEvent
import chatstatus.ChatDisabledEvent
import chatstatus.ChatEnabledEvent
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.antmedia.ui.session.adapter.ChatRVAdapter
import co.stan.xxnzg.R
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import app.common.utils.ViewUtils
import messaging.ChatPreferenceStore
import tracking.ChatTracker
import session.HandRaiseState

/**
 * Implements View.OnClickListener so that one onClick can route taps on many header and background
 * views to dismissChat.
 */
class HMSChatFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Takes no arguments, because all state comes from the activity-scoped view model and
         * LiveChatManager.
         */
        fun newInstance(): HMSChatFragment {
            return HMSChatFragment()
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one HMSLiveClassViewModel instance with the
     * host. It is created on first access, which must come after attach because requireActivity
     * throws before then.
     */
    private val chatViewModel: HMSLiveClassViewModel by lazy { ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java) }
    /**
     * Set at the start of onCreateView, and every helper reads it without a check.
     * updateHandRaiseButton is the only one that first tests isInitialized.
     */
    private  lateinit var chatFragmentBinding: ChatBindingBase
    private lateinit var emojiPopup: EmojiPopup
    /**
     * Raised just before a new message triggers smoothScrollToPosition, so the scroll listener
     * does not treat that programmatic scroll as the user scrolling up. It is cleared once
     * scrolling stops with the last item fully visible.
     */
    private var isAutoScrolling : Boolean = false
    /**
     * The gate read by updateSendOrHandRaise: only while this is true, and chat is expanded, can
     * the hand-raise button replace the send button.
     */
    private var isMessageInputEnabled = false
    /**
     * Counts messages that arrived while the list was scrolled up. It is reset to 0 when the list
     * settles at the bottom.
     */
    private var unreadCount = 0
    /**
     * Set by the scroll listener when the user leaves the bottom. While true, new messages
     * increase the badge instead of scrolling the list.
     */
    private var isScrolledUp = false
    /**
     * Result of the last updateHandRaiseButton call: false while a request is pending or accepted,
     * true for any other state. updateMessagePanelSize reads it to choose the hand-raise icon
     * padding.
     */
    private var isHandRaiseEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The binding must exist before any setup call. Listeners and the adapter are attached before
     * the observers are registered, and the emoji popup is built from the same binding root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // The inflated binding is cast to ChatBindingBase, and setFragment hands this fragment to
        // the binding.
        chatFragmentBinding = DataBindingUtil.inflate(inflater,R.layout.chat_fragment,container,false) as ChatBindingBase
        chatFragmentBinding.setFragment(this)
        setUpClickListeners()
        setUpRecyclerView()
        observeMessages()
        observeChatData()
        initEmojiPopup()

        // Restores draft text that onPause saved. An empty key means there is no draft to restore.
        val streamKey = LiveChatManager.streamKey
        if (streamKey.isNotEmpty()) {
            chatFragmentBinding.messagePanel.etEmoji.setText(streamKey)
        }

        // Binds a snapshot at once so that the pinned message, private-chat label and blocked list
        // are set before any LiveData emission arrives.
        val metaDataValues = chatViewModel.getSessionMetaDataCopy()
        // updating metaDataValues from sessionMetaData
        bindMetaData(metaDataValues)

        // Marks this fragment as the active one, then clears the quality flag, but only while the
        // fragment is still attached.
        chatFragmentBinding.ibBack.setOnClickListener {
            chatViewModel.setActiveFragment("HMSChatFragment")
            if (isAdded) {
                chatViewModel.setQualityFlag(false)
            }
        }
        observeBlockedState()
        // When chat is locked, the lock row replaces the message row. llChatLock is optional in
        // the binding, so it is shown and wired only when present. A tap on it tracks the CHAT
        // tab, calls PriceStrikeHelper.applyStrike and turns hand raise off through the view
        // model.
        if (ViewUtils.isChatLocked(chatViewModel.getChatLocked())) {
            with(chatFragmentBinding.messagePanel) {
                llChatLock?.let { ViewUtils.show(it) }
                ViewUtils.hide(llMessageParent)
                llChatLock?.setOnClickListener {
                    chatViewModel.chatTracker?.track(ChatTracker.ChatTab.CHAT, chatViewModel.chatTrackingInfo)
                    PriceStrikeHelper.applyStrike(
                            requireContext(),
                            100L
                    )
                    chatViewModel.postHandRaiseEnabled(false)
                }

            }
        }

        return chatFragmentBinding.root
    }

    /**
     * Clears the draft only when the fragment itself is destroyed. If only the view is torn down,
     * the text saved in onPause survives for the next onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveChatManager.streamKey = ""
    }

    /**
     * The saved draft is the raw field text, untrimmed. The !! asserts that the Editable is
     * non-null at this point.
     */
    override fun onPause() {
        super.onPause()
        // Keep the unsent text for the next time the chat is opened
        if (chatFragmentBinding.messagePanel.etEmoji.text?.isNotEmpty()!!) {
            LiveChatManager.streamKey = chatFragmentBinding.messagePanel.etEmoji.text.toString()
        } else {
            LiveChatManager.streamKey = ""
        }
    }

    /**
     * Runs after onCreateView, so the binding and adapter already exist. It wires pinned-message
     * expand and collapse, the tutor-only unpin control and metadata observation, then sets the
     * empty state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Read more button's tag holds the expanded state. true means expanded; false or an
        // unset tag (null) means collapsed, so the first tap always expands.
        chatFragmentBinding.tvReadMore.setOnClickListener {
            if (chatFragmentBinding.tvReadMore.tag == true) {
                // if already expanded, then contract
                chatFragmentBinding.tvPinnedMessage.movementMethod = null
                chatFragmentBinding.tvPinnedMessage.maxLines = 1
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvReadMore.tag = false
            } else {
                // expand
                chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
                // Four lines plus ScrollingMovementMethod let a long pinned message scroll inside
                // the view instead of growing it further.
                chatFragmentBinding.tvPinnedMessage.maxLines = 4
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvReadMore.tag = true
            }
        }
        // Only tutors get the close control. Unpinning stores an empty pinned message in the view
        // model and hides the container locally, without waiting for metadata.
        if (chatViewModel.isTutorMode()) {
            ViewUtils.show(chatFragmentBinding.icClosePinnedMessage)
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                chatViewModel.setPinnedMessage("")
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        } else {
            ViewUtils.hide(chatFragmentBinding.icClosePinnedMessage)
        }
        // If the first-time got-it screen was already seen, the empty-state flag is reset so that
        // the plain empty view is used.
        if (chatViewModel.getStudentData().isGotItShown) {
            chatViewModel.setEmptyStateShown(false)
        }
        // Custom classes register no metadata observers. Their pinned, private-chat and blocked
        // state comes only from the bindMetaData call in onCreateView.
        if (!chatViewModel.isCustomClass) {
            observeMetaData()
        }
        updateEmptyState()
    }

    /**
     * The adapter receives chatViewModel.messages itself, so later notifyItem calls refer to
     * indices in that shared list. The function references let rows check whether a sender is the
     * current user, dismiss the chat, and route pin and block actions through handleChatEvent.
     */
    private fun setUpRecyclerView() {
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(requireActivity())
        chatFragmentBinding.rvChat.adapter = ChatRVAdapter(
                chatViewModel.messages,
                chatViewModel.isTutorMode(),
                ArrayList<String>(),
                childFragmentManager,
                ::isMyUserId,
                ::onChatDismissed,
                ::handleChatEvent,
                chatViewModel.isCustomClass
        )
        // Posting, even with zero delay, defers the scroll to after the current layout pass, when
        // the RecyclerView has its items.
        chatFragmentBinding.rvChat.postDelayed({ scrollToLatestMessage() }, 0)
    }

    /**
     * Jumps without animation to the last index of LiveChatManager's chatMessages. For example, 12
     * messages give position 11.
     */
    private fun scrollToLatestMessage() {
        chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager.getInstance().chatMessages.size - 1)
    }

    /**
     * Two streams: chatStatusLive carries the lock flag for student input, and newMessageLive
     * carries true for an insert at the end or false for a removal at removedChatIndex.
     */
    private fun observeMessages() {
        LiveChatManager.getInstance().chatStatusLive.observe(viewLifecycleOwner) {
            if (isAdded) {
                setInputLocked(it)
            }
        }

        // The empty state is recomputed on every event, before the adapter is notified.
        LiveChatManager.getInstance().newMessageLive.observe(viewLifecycleOwner) { insert ->
            if (isAdded) {
                updateEmptyState()
            }
            if (insert) {
                // LiveData observers run on the main thread, so runOnUiThread runs the block at
                // once and the order of events is kept.
                requireActivity().runOnUiThread {

                    // The new item is taken to be the last one. With 5 messages, index 4 is
                    // reported as inserted.
                    chatFragmentBinding.rvChat.adapter?.notifyItemInserted(LiveChatManager.getInstance().chatMessages.size - 1)

                    // When the user has scrolled up, the list stays where it is and the badge
                    // counts up instead. The 100th unseen message shows "99+".
                    if (isScrolledUp) {
                        unreadCount++
                        chatFragmentBinding.tvUnreadCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                        chatFragmentBinding.tvUnreadCount.visibility = View.VISIBLE
                    } else {
                        // The flag is raised before scrolling so that the listener ignores the
                        // positions the animation passes through.
                        isAutoScrolling = true
                        val position = LiveChatManager.getInstance().chatMessages.size - 1
                        // Guards the empty list, where size - 1 is -1.
                        if (position >= 0) {
                            chatFragmentBinding.rvChat.smoothScrollToPosition(position)
                        }
                    }
                }
            } else {
                requireActivity().runOnUiThread {
                    // The removed index comes from LiveChatManager.removedChatIndex, which must
                    // already hold the right value when newMessageLive emits false.
                    chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(LiveChatManager.getInstance().removedChatIndex)
                }
            }
        }
    }


    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * The as? cast makes this call do nothing if the adapter is missing or of another type.
     */
    private fun updateBlockedUsers(blockedUsers: ArrayList<String>) {
        (chatFragmentBinding.rvChat.adapter as? ChatRVAdapter)?.setBlockedUsers(blockedUsers)
    }
/**
 * Locks or unlocks the input field and send button for students
 * @param locked - true to lock the input, false to unlock it unless the user is blocked
 */
    private fun setInputLocked(locked: Boolean) {
        // Tutors are never locked; only student input changes here.
        if(!chatViewModel.isTutorMode()){
            if (locked) {
                chatFragmentBinding.messagePanel.ibEmoji.isClickable=false
                chatFragmentBinding.messagePanel.etEmoji.isClickable=false
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible=false
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus=false
                chatFragmentBinding.messagePanel.ibSend.isEnabled=false
                // While locked, the keyboard does not open on focus, and a tap on the field shows
                // the chat-disabled toast instead.
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener{ showChatDisabledToast() }
            }else{
                // A blocked student stays locked even when chat is unlocked. The early return
                // leaves the earlier locked settings in place.
                if(chatViewModel.isUserBlocked(chatViewModel.getStudentData().userId.toString())) return
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = true
                chatFragmentBinding.messagePanel.etEmoji.isClickable = true
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = true
                chatFragmentBinding.messagePanel.etEmoji.showSoftInputOnFocus = true
                chatFragmentBinding.messagePanel.ibSend.isEnabled = true
                // Removes the toast listener that was set while the field was locked.
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)

            }
        }
    }



    /**
     * updateSendOrHandRaise reads isMessageInputEnabled, so the flag is recomputed before that
     * call.
     */
    private fun updateHandRaiseState(isHandRise: Boolean) {
        // Input counts as enabled when the view model already has hand raise active or the caller
        // reports it. For example, active false with isHandRise true gives true.
        isMessageInputEnabled = chatViewModel.isHandRaiseActive() || isHandRise
        // With isHandRise true, hand raise may be offered. Otherwise the button follows the view
        // model's active flag.
        if (isHandRise) {
            // Hand raise is active
             updateSendOrHandRaise(true)
        } else {
            // Hand raise is inactive
            updateSendOrHandRaise(chatViewModel.isHandRaiseActive())
        }

        // The flag is assigned again after the button update, with the same condition, so it ends
        // equal to active || isHandRise.
        if(chatViewModel.isHandRaiseActive() || isHandRise){
            isMessageInputEnabled = true
        }else{
            isMessageInputEnabled = false
        }
    }

    /**
     * Applies one metadata snapshot: pinned message and time, private-chat label and blocked list.
     * A null pin leaves the pinned container as it was, and an empty pin text hides it.
     */
    private fun bindMetaData(metaDataValues: HMSMetaDataValues) {
        val pin = metaDataValues.pin
        if (pin != null) {
            if (pin.m.isNotEmpty()) {
                chatFragmentBinding.pinnedMessage = pin.m
                // A time that contains AM or PM is shown as it is. Any other value is parsed with
                // toLong as epoch milliseconds and formatted with TIME_FORMAT, so it must be
                // numeric.
                chatFragmentBinding.pinnedTime = if(pin.t.contains("PM")||pin.t.contains("AM")) pin.t else DateTimeUtils.formatMillisWithPattern(pin.t.toLong(), DateTimeUtils.TIME_FORMAT)
                ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                ViewUtils.show(chatFragmentBinding.containerPinnedChats)
            } else {
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }
        // pc turns private chat on in the view model and shows the tutor-worded label. When pc is
        // false, both are cleared.
        if (metaDataValues.pc) {
            chatViewModel.setPrivateChat(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_tutor)
        } else {
            chatViewModel.setPrivateChat(false)
            ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
        }
        metaDataValues.blocked?.let {
            updateBlockedUsers(it)
        }
        // isPrivateChatSession overrides a false pc. The label is shown again even though the else
        // branch above may just have hidden it.
        if(chatViewModel.isPrivateChatSession) {
            Logger.debug("HMSChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            chatViewModel.setPrivateChat(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_tutor)
        }
    }


    /**
     * Called from onViewCreated only for non-custom classes. getMetaDataLive feeds bindMetaData.
     * getSessionMetaDataLive drives the pinned message, the student-worded private label, the chat
     * enable and disable events, the blocked panel and the hand-raise state.
     */
    fun observeMetaData() {
        chatViewModel.getMetaDataLive().observe(viewLifecycleOwner) {
            // Bind on the main thread
            Handler(Looper.getMainLooper()).post {
                bindMetaData(it)
            }

        }

        chatViewModel.getSessionMetaDataLive().observe(viewLifecycleOwner) { value ->
            //observe pinned message and update the UI
            value?.pin?.let { pin ->
                if (pin.m.isNotEmpty()) {
                    chatFragmentBinding.pinnedMessage = pin.m
                    chatFragmentBinding.pinnedTime = if (pin.t.contains("PM") || pin.t.contains("AM")) {
                        pin.t
                    } else {
                        DateTimeUtils.formatMillisWithPattern(pin.t.toLong(), DateTimeUtils.TIME_FORMAT)
                    }
                    ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                    ViewUtils.show(chatFragmentBinding.containerPinnedChats)
                } else {
                    ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
                }
            }
            //check pcSession and update private chat lock label
            if(chatViewModel.isPrivateChatSession){
                Logger.debug("HMSChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
                chatViewModel.setPrivateChat(true)
                ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
            } else {
                Logger.debug("##", "observeChangeInSessionMetaDataValues: pcSession false")
                if(value != null) {
                    if (value.pc) {
                        chatViewModel.setPrivateChat(true)
                        ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                        chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
                    } else {
                        chatViewModel.setPrivateChat(false)
                        ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
                    }
                }
            }

            //enable or disable chat for students
            val chat = value.chat
            // Every emission sends ChatEnabledEvent or ChatDisabledEvent on the shared event bus
            // for students. Tutors send neither.
            if (!chatViewModel.isTutorMode()) {
                if (chat)
                    LiveChatManager.getInstance().eventBus.send(ChatEnabledEvent())
                else
                    LiveChatManager.getInstance().eventBus.send(ChatDisabledEvent())
            }

            //update blocked users to remove the blocked message at individual
            value.blocked?.let { blocked ->
                if (ViewUtils.isTrue(chatFragmentBinding.messagePanel.llChatLock?.let { lock -> lock.visibility == View.VISIBLE })) return@observe
                // Reached only when the lock row is not visible. When it is visible, the early
                // return above ends the whole emission, so the hand-raise update after this block
                // is skipped as well.
                if (blocked.contains(chatViewModel.getStudentData().userId.toString())) {
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    isMessageInputEnabled = false
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                } else {
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    // An unblocked student sees either the got-it overlay or the input row,
                    // depending on shouldShowGotIt.
                    if (chatViewModel.shouldShowGotIt) {
                        ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                        ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                    } else {
                        ViewUtils.show(chatFragmentBinding.messagePanel.root)
                        ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                    }
                    // Input is re-enabled only when hand raise is allowed. Otherwise the flag
                    // keeps its earlier value.
                    if (chatViewModel.isHandRaiseAllowed) isMessageInputEnabled = true
                }
                // A blocked student passes false, so the send button shows and hand raise does
                // not.
                updateSendOrHandRaise(!blocked.contains(chatViewModel.getStudentData().userId.toString()))
                // Re-applies the global disabled flag after the visibility changes.
                // setInputLocked(false) itself returns early for a blocked user.
                if (LiveChatManager.getInstance().chatDisabledFlag.get()) {
                    setInputLocked(true)
                } else {
                    setInputLocked(false)
                }
                updateBlockedUsers(blocked)
            }

            //update hand raise state
            updateHandRaiseState(value.hr)


        }
    }

    /**
     * Picks one of three states. The list shows when messages exist. The first empty view gets the
     * got-it screen, which is marked as seen at once so it appears only once. Any later empty view
     * gets the plain empty screen.
     */
    private fun updateEmptyState() {

        // Reads chatViewModel.messages, the same list the adapter shows.
        val b = chatViewModel.messages.size > 0
        if (b) {
            ViewUtils.show(chatFragmentBinding.rvChat)
            ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
        } else {
            // setGotItShown(true) runs before the views change, so the next call with no messages
            // goes to the plain empty view.
            if (!chatViewModel.getStudentData().isGotItShown) {
                with(chatViewModel.getStudentData()) {
                    setGotItShown(true)
                }
                chatViewModel.setEmptyStateShown(true)
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
                // Tutors keep the input row and never see the got-it overlay, yet the got-it flag
                // is still set to shown.
                if (chatViewModel.isTutorMode()) {
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                    ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)

                } else {
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    ViewUtils.show(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                }
            } else {
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
                ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            }
        }
    }

    /**
     * Two sizes. true gives 16dp panel padding, 16sp text, and 48dp icons with 12dp padding. false
     * gives 8dp, 12sp, 32dp and 8.5dp. The hand-raise padding follows the field
     * isHandRaiseEnabled, not this parameter, and is 0 when that field is false.
     */
    private fun updateMessagePanelSize(handRaiseEnabled: Boolean) {
        val dpMarginInDp = if (handRaiseEnabled) 16f else 8f
        val dpMarginInPx = dpToPx(dpMarginInDp)
        // Applied below as an SP text size.
        val dpTextSizeInDp = if (handRaiseEnabled) 16f else 12f
        val iconSizeInDp = if (handRaiseEnabled) 48f else 32f
        val iconSizeInPx = dpToPx(iconSizeInDp)
        val iconPaddingInDp = if (handRaiseEnabled) 12f else 8.5f
        val iconPaddingInPx = dpToPx(iconPaddingInDp)

        setSquareSize(
            chatFragmentBinding.messagePanel.ibEmoji,
            iconSizeInPx
        )
        setSquareSize(
            chatFragmentBinding.messagePanel.ibSend,
            iconSizeInPx
        )
        setSquareSize(
            chatFragmentBinding.messagePanel.ibHandRaise,
            iconSizeInPx
        )
        chatFragmentBinding.messagePanel.llMessageParent.setUniformPadding(
            dpMarginInPx
        )
        chatFragmentBinding.messagePanel.ibEmoji.setUniformPadding(
            iconPaddingInPx
        )
        if (isHandRaiseEnabled) {
            chatFragmentBinding.messagePanel.ibHandRaise.setUniformPadding(
                iconPaddingInPx
            )
        }else{
            chatFragmentBinding.messagePanel.ibHandRaise.setUniformPadding(
                dpToPx(0f)
            )
        }
        chatFragmentBinding.messagePanel.etEmoji.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            dpTextSizeInDp
        )
    }

    /**
     * Shows one of send and hand raise. Hand raise appears only when input is enabled, chat is
     * expanded, the field is empty, message is true and the view model allows hand raise; any
     * other case shows send. Typing one character calls this with false through the text watcher,
     * which brings send back.
     */
    private fun updateSendOrHandRaise(message: Boolean) {
        if(isMessageInputEnabled && chatViewModel.isChatExpanded){
            if (chatFragmentBinding.messagePanel.etEmoji.text.toString()
                    .isEmpty() && message && chatViewModel.isHandRaiseAllowed
            ) {
                ViewUtils.hide(chatFragmentBinding.messagePanel.ibSend)
                ViewUtils.show(chatFragmentBinding.messagePanel.ibHandRaise)
            } else {
                ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
                ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
            }
        }else{
            ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
            ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
        }
    }

    private fun View.setUniformPadding(padding: Int) {
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Changes the view's existing layout params and assigns them back so the view requests a new
     * layout. The view must already have params, as inflated views do.
     */
    private fun setSquareSize(view: View, sizeInPx: Int) {
        val params = view.layoutParams
        params.height = sizeInPx
        params.width = sizeInPx
        view.layoutParams = params
    }

    /**
     * Any of the listed header and background views dismisses the chat. Other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clHeader, R.id.tvOptionMenuName, R.id.flFabNCount, R.id.llLiveClassFirstEmptyCase, R.id.llLiveClassEmpty, R.id.rvChat, R.id.containerPrivateChatLabel,
            R.id.tvTutorChatLabel, R.id.clPinnedChat,
            R.id.containerPinnedChats, R.id.llLiveSessionChatParent
            -> {
                chatViewModel.dismissChat()
            }
        }
    }


    /**
     * The popup is anchored to the fragment root and types into etEmoji. However it closes, the
     * dismiss listener restores the emoji icon.
     */
    private fun initEmojiPopup() {
        val builder: EmojiPopup.Builder = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
                .setOnEmojiPopupDismissListener { resetEmojiIcon() }
        emojiPopup = builder.build(chatFragmentBinding.messagePanel.etEmoji)
    }

    private fun resetEmojiIcon() {
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    /**
     * Every view here routes to onClick, which dismisses the chat.
     */
    private fun setUpClickListeners() {
        with(chatFragmentBinding) {
            clHeader.setOnClickListener(this@HMSChatFragment)
            tvOptionMenuName.setOnClickListener(this@HMSChatFragment)
            flFabNCount.setOnClickListener(this@HMSChatFragment)
            llLiveClassFirstEmptyCase.setOnClickListener(this@HMSChatFragment)
            llLiveClassEmpty.setOnClickListener(this@HMSChatFragment)
            rvChat.setOnClickListener(this@HMSChatFragment)
            containerPrivateChatLabel.setOnClickListener(this@HMSChatFragment)
            tvTutorChatLabel.setOnClickListener(this@HMSChatFragment)
            containerPinnedChats.setOnClickListener(this@HMSChatFragment)
            clPinnedChat.setOnClickListener(this@HMSChatFragment)
            llLiveSessionChatParent.setOnClickListener(this@HMSChatFragment)
        }
    }

    /**
     * Wires most of the input behaviour: the emoji toggle, the expanded and collapsed layout, the
     * hand-raise observer, scroll tracking, the text watcher, send, scroll-down, tap gestures, the
     * tutor lock label, got-it and the hand-raise click.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun observeChatData() {

        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener { v ->
            val ibEmoji = v as ImageButton
            Logger.debug("@@", "setUpListeners: ")
            // When a student taps while chat is collapsed, the tap only requests expansion through
            // setQualityFlag(true). Otherwise it toggles the popup and swaps the icon to show what
            // the next tap will open.
            if (!chatViewModel.isChatExpanded && !chatViewModel.isTutorMode()){
                chatViewModel.setQualityFlag(true)
            }else if (emojiPopup.isShowing) {
                ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                emojiPopup.toggle()
            } else {
                ibEmoji.setImageResource(R.drawable.ic_keyboard)
                emojiPopup.toggle()
            }
        }
        // Acts only for students while chat is not disabled. true gives a white background, hides
        // the header and divider, and recomputes hand raise from current metadata. false restores
        // the rounded card and forces send. The panel is resized in both cases.
        chatViewModel.getMessageInputLive().observe(viewLifecycleOwner) {
            if(isAdded && !chatViewModel.isTutorMode() && !LiveChatManager.getInstance().chatDisabledFlag.get()) {
                if (it) {
                    with(chatFragmentBinding) {
                        // Clearing the drawable first lets the solid white colour be the only
                        // background.
                        llLiveSessionChatParent.setBackgroundResource(0)
                        context?.let {
                            llLiveSessionChatParent.setBackgroundColor(ContextCompat.getColor(it, co.stan.xxnzg.R.color.white))
                        }
                        ViewUtils.hide(clHeader)
                        ViewUtils.hide(view3)
                        updateHandRaiseState(chatViewModel.getSessionMetaDataCopy().hr)
                    }
                } else {
                    with(chatFragmentBinding) {
                        // The drawable set last replaces the transparent colour, which leaves the
                        // rounded-corner background.
                        llLiveSessionChatParent.setBackgroundColor(0x00000000)
                        llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
                        ViewUtils.show(clHeader)
                        ViewUtils.show(view3)
                        updateSendOrHandRaise(false)
                    }
                }
                updateMessagePanelSize(it)
            }
        }
        if (!chatViewModel.isCustomClass) {
            // Custom classes never update the hand-raise button from this state.
            chatViewModel.getHandRaiseStateLive().observe(viewLifecycleOwner) {
                updateHandRaiseButton(it)
            }
        }
        // newState 0 is SCROLL_STATE_IDLE. At rest with the last message fully visible, the arrow
        // and badge hide and the counters reset. Otherwise, unless an auto-scroll is running, the
        // user is marked as scrolled up. With 20 messages, stopping on item 19 resets the badge;
        // stopping on item 10 shows the arrow.
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("HMSChatFragment", "Current state is: $newState")
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    Log.e("HMSChatFragment", "Current position is: $lastCompletelyVisibleItemPosition")
                    if (LiveChatManager.getInstance().chatMessages.size - 1 == lastCompletelyVisibleItemPosition && newState == 0) {
                        chatFragmentBinding.ivScrollDown.visibility = View.GONE
                        chatFragmentBinding.tvUnreadCount.visibility = View.GONE
                        isScrolledUp = false
                        isAutoScrolling = false
                        unreadCount = 0
                    } else if(lastCompletelyVisibleItemPosition < LiveChatManager.getInstance().chatMessages.size && !isAutoScrolling) {
                        chatFragmentBinding.ivScrollDown.visibility = View.VISIBLE
                        isScrolledUp = true
                    }
                }
            }
        })
        // Reads the current lock value directly, so input reflects it before the view lifecycle is
        // started and observers start receiving values.
        LiveChatManager.getInstance().chatStatusLive.value?.let { setInputLocked(it) }

        with(chatFragmentBinding.messagePanel) {
            etEmoji.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // The send icon and colours switch between active and muted as the field fills or
                // empties. Passing s.isEmpty() lets an empty field offer hand raise.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        ibSend.setImageResource(R.drawable.ic_new_send_active)
                        context?.let {
                            etEmoji.setHintTextColor(ContextCompat.getColor(it, R.color.color_0A1629))
                            etEmoji.setTextColor(ContextCompat.getColor(it, R.color.color_0A1629))
                        }
                    } else {
                        ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                        context?.let {
                            etEmoji.setHintTextColor(ContextCompat.getColor(it, R.color.colorGray))
                            etEmoji.setTextColor(ContextCompat.getColor(it, R.color.colorSecondaryText))
                        }
                    }
                    updateSendOrHandRaise(s.isEmpty())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            // The text is trimmed and sent only if something remains, but the field is cleared in
            // every case, so input of only spaces is dropped.
            ibSend.setOnClickListener {

                val message =
                    chatFragmentBinding.messagePanel.etEmoji.text.toString().trim()

                if (message.isNotEmpty()) {
                    requireActivity().runOnUiThread { sendMessage(message) }
                }
                chatFragmentBinding.messagePanel.etEmoji.setText("")

            }

        }
        // Jumps without animation to the last message. The listener then resets the arrow and
        // badge once the list is idle.
        chatFragmentBinding.ivScrollDown.setOnClickListener {
            chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager.getInstance().chatMessages.size - 1)
        }
        // A double tap and a single tap both record this fragment through setTagValue. A single
        // tap by a student also requests expansion, but only while chat is not disabled.
        val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                Logger.debug("HMSLiveClassActivity", "onDoubleTap: ${e.action}")
                chatViewModel.setTagValue("HMSChatFragment")
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                chatViewModel.setTagValue("HMSChatFragment")
                if (!chatViewModel.isTutorMode() && !LiveChatManager.getInstance().chatDisabledFlag.get()) {
                    chatViewModel.setQualityFlag(true)
                }
                return super.onSingleTapUp(e)

            }
        })

        // The detector's return value becomes the listener's, so events it reports as handled,
        // such as a double tap, do not reach the EditText.
        chatFragmentBinding.messagePanel.etEmoji.setOnTouchListener { view, event ->
            gestureDetector.onTouchEvent(event)
        }
        // Acts only for tutors. A locked chat hides the tutor label, and an unlocked chat shows it
        // with the chat-on text.
        chatViewModel.getChatLockLive().observe(viewLifecycleOwner) {
            if(chatViewModel.isTutorMode()){
                if(it){
                    ViewUtils.hide(chatFragmentBinding.containerTutorChatLabel)
                }else{
                    chatFragmentBinding.tvTutorChatLabel.setText(R.string.chat_tutor_chat_on)
                    ViewUtils.show(chatFragmentBinding.containerTutorChatLabel)
                }
            }

        }
        // Dismissing got-it shows the input and the plain empty view, hides the empty view again
        // if messages exist, and clears the empty-state flag.
        chatFragmentBinding.llGotItParent.btnGotIt.setOnClickListener {
            ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
            ViewUtils.show(chatFragmentBinding.messagePanel.root)
            ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            if (LiveChatManager.getInstance().chatMessages.size > 0) ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            chatViewModel.setEmptyStateShown(false)
        }
        // A tap posts false through postLiveStatus and logs an analytics event with the student
        // id. The button's icon changes come from the hand-raise state observer.
        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener {
            chatViewModel.postLiveStatus(false)
            AnalyticsTracker.trackEvent("live_class_hand_raise",HashMap<String, Any>().apply {
                put("student_id", (chatViewModel.getStudentData().userId))
            },requireContext())
        }
    }

    /**
     * Custom classes send directly through LiveChatManager. Other classes build an outgoing
     * Messages with the OUTGOING_MESSAGE ordinal as its type and empty strings in the other text
     * fields. It is marked private when either the session flag or the metadata pc flag is set.
     */
    private fun sendMessage(message: String) {
        if(chatViewModel.isCustomClass){
            LiveChatManager.getInstance().sendChatMessage(message)
            return
        }

        ChatPreferenceStore.dispatchOutgoing(
            Messages("",message,"", MessageType.OUTGOING_MESSAGE.ordinal,"",false),
            chatViewModel.isPrivateChatSession || chatViewModel.getSessionMetaDataCopy().pc,
            chatViewModel.isTutorMode()
        )
    }

    /**
     * Adapter callback; a dismiss from a row has the same effect as tapping the background.
     */
    private fun onChatDismissed() {
        chatViewModel.dismissChat()
    }

    /**
     * Adapter callback for row actions. Pin and block go to the view model.
     */
    private fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.PinMessage -> chatViewModel.setPinnedMessage(event.message)
            is ChatEvent.BlockUser -> chatViewModel.toggleBlockedUser(event.userId, event.shouldBlock)
        }
    }

    /**
     * HR_ACC shows the cancel icon, and HR_REQ loads the pending image with Glide. Both use no
     * padding or background and set isHandRaiseEnabled to false. Any other state restores the blue
     * hand-raise button and sets it to true. If metadata hr is off, that branch first clears the
     * active flag and recomputes input as disabled.
     */
    private fun updateHandRaiseButton(state: HandRaiseState) {
        if (!this::chatFragmentBinding.isInitialized) return

        isHandRaiseEnabled = when (state) {
            HandRaiseState.HR_ACC -> {
                chatFragmentBinding.messagePanel.ibHandRaise.setUniformPadding(dpToPx(0f))
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(ContextCompat.getDrawable( requireContext(),R.drawable.ic_new_hand_raise_cancel))
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            HandRaiseState.HR_REQ -> {
                chatFragmentBinding.messagePanel.ibHandRaise.setUniformPadding(dpToPx(0f))
                Glide.with(requireContext()).load(R.drawable.ic_new_hand_raise_student_1).into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            else -> {
                if(!chatViewModel.getSessionMetaDataCopy().hr){
                    chatViewModel.setHandRaiseActive(false)
                    isMessageInputEnabled=false
                    updateHandRaiseState(false)
                }
                chatFragmentBinding.messagePanel.ibHandRaise.setUniformPadding(dpToPx(12f))
                chatFragmentBinding.messagePanel.ibHandRaise.background = ContextCompat.getDrawable(requireContext(),R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_liveclass_hand_raise))
                true
            }
        }
    }

    /**
     * Compares against the student's userId as a string. It is passed to the adapter as a function
     * reference.
     */
    private fun isMyUserId(userId: String): Boolean {
        return userId == chatViewModel.getStudentData().userId.toString()
    }

    /**
     * Acts only for unblocked students, and only while the lock row is not visible. true shows the
     * input row, and false shows the blocked panel with the chat-disabled text.
     */
    private fun observeBlockedState() {
        LiveChatManager.getInstance().chatEnabledLive.observe(viewLifecycleOwner) {
            if(ViewUtils.isTrue(chatFragmentBinding.messagePanel.llChatLock?.let { lock -> lock.visibility == View.VISIBLE })) return@observe
            if(!chatViewModel.isTutorMode() && !chatViewModel.isUserBlocked(chatViewModel.getStudentData().userId.toString())){
                if (it) {
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                } else {
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    chatFragmentBinding.blockedPanel.tvBlockedText.text = getString(R.string.chat_disabled)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                }
            }

        }
    }
}
