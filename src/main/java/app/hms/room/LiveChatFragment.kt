/*
 * Runs the chat pane of a live or recorded session: the message list, a pinned message, and an
 * input panel with emoji, send and hand-raise buttons. It reads two activity-scoped view models
 * and the shared AppContainer, whose message list, chat-disabled, chat-enabled and message-update
 * live data drive the UI. onCreateView must assign chatFragmentBinding before any setup method
 * runs, because every method here reads it. Session metadata fields (pin, pc, chat, blocked, hr)
 * decide which panels show and whether typing is allowed, through the chatEnabled field that
 * updateInputState reads. The scroll listener and the message-update observer share autoScrolling,
 * unreadCount and newMessageIndicatorVisible to choose between auto-scrolling and a new-message
 * badge.
 */
package app.hms.room

import android.annotation.SuppressLint
import android.graphics.Color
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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ChatEvent
import app.common.analytics.AnalyticsTracker
import app.common.utils.DateTimeUtils
import app.common.utils.Logger
import app.common.utils.PriceStrikeHelper
import app.common.utils.ScreenUtils
import app.core.AppContainer
import app.liveclass.adapter.ChatAdapter
import app.liveclass.viewmodel.ChatViewModel
import app.liveclass.viewmodel.LiveSessionViewModel
import app.livesession.MessageType
import app.ui.binding.ChatFragmentBinding
import chat.ChatPreferences
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.stan.xxnzg.R
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import events.SessionChatDisabledEvent
import events.SessionChatEnabledEvent
import handraise.ChatTracker
import handraise.HandRaiseState
import app.common.utils.ViewUtils

/**
 * Implements View.OnClickListener so the plain container views registered in setClickListeners can
 * share one handler.
 */
class LiveChatFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Takes no arguments; its state comes from the activity-scoped view models and
         * AppContainer, not from a bundle.
         */
        fun newInstance(): LiveChatFragment {
            return LiveChatFragment()
        }
    }

    /**
     * True while the hand-raise button shows its idle icon. applyHandRaiseState writes it, and
     * updateChatLayout reads it to choose icon padding or zero padding for that button.
     */
    private var handRaiseIconIdle = true
    /**
     * Scoped to the activity, so the hosting activity and its other fragments share this instance.
     * Being lazy, it is first created when onCreateView reads it.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java) }
    /**
     * Whether this user may type right now, as worked out from metadata. applyHandRaise, the
     * blocked-list branch and the idle hand-raise branch write it, and updateInputState swaps send
     * for hand-raise only while it is true. The lambda parameter of the same name in
     * observeChatEnabled shadows this field and does not write it.
     */
    private var chatEnabled: Boolean = false
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var emojiPopup: EmojiPopup
    /**
     * Set while a smooth scroll to a newly added message is running, so the scroll listener does
     * not read that scroll as the user leaving the bottom. It is cleared once the list rests on
     * its last item.
     */
    private var autoScrolling = false
    /**
     * Messages added while the new-message alert is visible. The badge shows at most "99+", and
     * the count resets to 0 when the user settles on the last item.
     */
    private var unreadCount = 0
    /**
     * Mirrors whether llNewChatAlert is shown. The message observer reads it to decide between
     * counting unread messages and auto-scrolling.
     */
    private var newMessageIndicatorVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also scoped to the activity. It is bound to the layout in onCreateView, so it must be
        // set up here first.
        chatViewModel = ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }

    /**
     * Assigned in onCreateView. Only applyHandRaiseState checks isInitialized; every other method
     * assumes it is already set.
     */
    lateinit var chatFragmentBinding : ChatFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // attachToParent is false because the fragment manager attaches the returned root itself.
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.chat_fragment,
            container,
            false
        )

        chatFragmentBinding.viewModel = chatViewModel

        // Binding expressions over LiveData update only while this owner is at least started.
        chatFragmentBinding.lifecycleOwner = this

        // The order matters. setupRecyclerView installs the adapter before observeMessages can
        // notify it, and observeLiveData adds the TextWatcher before the draft below is set.
        // initEmojiPopup runs last; the emoji button's listener reads emojiPopup only when
        // clicked, by which time it is set.
        setClickListeners()
        setupRecyclerView()
        observeMessages()
        observeLiveData()
        initEmojiPopup()

        // The draft saved by onPause is restored here. Because the TextWatcher is already
        // attached, setting it also updates the send icon, the colours and the input state.
        val draftText = AppContainer.getDraftText()
        if (draftText.isNotEmpty()) {
            chatFragmentBinding.messagePanel.etEmoji.setText(draftText)
        }

        // Applies the current metadata snapshot once, before any observer delivers an update. This
        // also runs for recorded sessions, where observeMetaData is skipped.
        applyMetaData(viewModel.getSessionMetaData())
        // Closes the chat through the view model. It collapses the chat only while the fragment is
        // still added.
        chatFragmentBinding.ivCancel.setOnClickListener{
            viewModel.closeChat("ChatFragment")
            if (isAdded)
                viewModel.setChatExpanded(false)
        }

        // Registered after the lock check below could have run; its observer returns early while
        // the lock overlay is visible.
        observeChatEnabled()


        // When the lock flag is on, the lock overlay replaces the message input. While the overlay
        // is visible, observeChatEnabled and the blocked-list handling return early, so neither
        // brings the input back under it.
        if(ViewUtils.isFlagOn(viewModel.getChatLocked())){
            chatFragmentBinding.messagePanel.llChatLock?.let {
                ViewUtils.show(it)
            }
            ViewUtils.hide(chatFragmentBinding.messagePanel.llMessageParent)
            chatFragmentBinding.messagePanel.llChatLock?.setOnClickListener {
                // With the safe call, a null tracker skips tracking, but the vibrate and unlock
                // steps still run.
                viewModel.getTabClickTracker()?.trackClick(ChatTracker.ChatTab.CHAT, viewModel.getSessionInfo())
                // Gives a 100 ms vibration as feedback before the view model is told to hide the
                // lock.
                PriceStrikeHelper.vibrate(requireContext(), 100L)
                viewModel.setChatLockVisible(false)
            }
        }


        return chatFragmentBinding.root
    }

    /**
     * Each of these containers routes to onClick, which hides the reply view. Tapping anywhere in
     * the chat chrome therefore dismisses a pending reply.
     */
    private fun setClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvOptionMenuName.setOnClickListener(this)
        chatFragmentBinding.flFabNCount.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvTutorChatLabel.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.clPinnedChat.setOnClickListener(this)
        chatFragmentBinding.llLiveSessionChatParent.setOnClickListener(this)
    }


    /**
     * Text in the field is saved as the draft and an empty field clears it; the restore in
     * onCreateView covers the view being recreated.
     */
    override fun onPause() {
        super.onPause()
        // The field's text is read again here to store it as a plain String.
        if(chatFragmentBinding.messagePanel.etEmoji.text?.isNotEmpty()!!) {
            AppContainer.setDraftText(chatFragmentBinding.messagePanel.etEmoji.text.toString())
        } else {
            AppContainer.setDraftText("")
        }
    }

    override fun onDestroy() {
        // onDestroy runs after onPause, so this clear wins over the draft saved there. A draft
        // therefore survives only a view recreation within the same fragment instance.
        super.onDestroy()
        AppContainer.setDraftText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's tag holds the expanded state. At first the tag is null, which is not true, so
        // the first tap expands. Collapsed means one line with no scrolling; expanded means up to
        // four lines with scrolling inside the text view.
        chatFragmentBinding.tvReadMore.setOnClickListener {
            if(chatFragmentBinding.tvReadMore.tag == true)
            {
                chatFragmentBinding.tvPinMessage.setMovementMethod(null);
                chatFragmentBinding.tvPinMessage.setMaxLines(1);
                chatFragmentBinding.tvReadMore.setText(getString(R.string.live_class_read_more))
                chatFragmentBinding.tvReadMore.tag = false
            }
            else{
                chatFragmentBinding.tvPinMessage.setMovementMethod(ScrollingMovementMethod())
                chatFragmentBinding.tvPinMessage.setMaxLines(4);
                chatFragmentBinding.tvReadMore.setText(getString(R.string.live_class_read_less))
                chatFragmentBinding.tvReadMore.tag = true
            }
        }

        // Only tutors can remove the pin. The view model gets an empty message, and the container
        // is hidden locally at once rather than waiting for metadata to come back.
        if(viewModel.isTutor()){
            ViewUtils.show(chatFragmentBinding.icClosePinnedMessage)
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                viewModel.setPinnedMessage("")
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        } else
            ViewUtils.hide(chatFragmentBinding.icClosePinnedMessage)
        // A chat seen before skips the intro. updateEmptyState sets this flag the first time it
        // shows an empty chat.
        if(viewModel.getDataManager().isChatOpenedBefore()){
            viewModel.setShowChatIntro(false)
        }
        // Recorded sessions get no live metadata updates. They keep what applyMetaData set in
        // onCreateView.
        if(!viewModel.isRecordedSession())
            observeMetaData()

        updateEmptyState()

    }

    /**
     * Passed to ChatAdapter as a callback. It hides the reply view rather than touching hand-raise
     * state.
     */
    private fun clearHandRaise(){
        viewModel.setReplyVisible(false)
    }

    override fun onClick(v: View?) {
        // Every registered id leads to the same action. An id not listed here does nothing.
        when (v?.id) {
            R.id.clHeader,
            R.id.tvOptionMenuName,
            R.id.flFabNCount,
            R.id.llLiveClassFirstEmptyCase,
            R.id.llLiveClassEmpty,
            R.id.rvChat,
            R.id.containerPrivateChatLabel,
            R.id.tvTutorChatLabel,
            R.id.clPinnedChat,
            R.id.containerPinnedChats,
            R.id.llLiveSessionChatParent -> viewModel.setReplyVisible(false)
        }
    }

    private fun initEmojiPopup(){
         // Attached to the root view and bound to etEmoji. The dismiss listener resets the icon
         // however the popup closes, not only through ibEmoji.
         emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .setOnEmojiPopupDismissListener {
                resetEmojiIcon()
            }
            .build(chatFragmentBinding.messagePanel.etEmoji)
    }

    private fun resetEmojiIcon(){
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun observeLiveData() {

        // For a student whose chat is collapsed, the first tap only expands it. Otherwise the
        // popup toggles, and the icon is set before the toggle to show the state it is about to
        // leave: an open popup gets the emoji-keyboard icon, a closed one the keyboard icon.
        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener {
            val ivEmoji = it as ImageButton
            Logger.d("@@", "setUpListeners: ")
            if(!viewModel.isChatExpanded() && !viewModel.isTutor()) {
                viewModel.setChatExpanded(true)
            } else {
                if (emojiPopup.isShowing) {
                    ivEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    ivEmoji.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()
            }
        }

        // Ignored for tutors and while chat is disabled. Expanded gives a white flat background,
        // hides the header and reapplies the metadata hand-raise flag. Collapsed restores the
        // rounded background and header and calls updateInputState(false), which always shows
        // send. Both cases then resize the input panel.
        viewModel.getExpandedState().observe(viewLifecycleOwner) { isPreLeastResult ->
            if (isAdded && !viewModel.isTutor() && !AppContainer.getInstance().getChatDisabled().get()) {
                if (isPreLeastResult) {
                    // Clears any drawable first so the solid colour that follows replaces the
                    // rounded background.
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0)
                    context?.let {
                        chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                co.stan.xxnzg.R.color.white
                            )
                        )
                    }
                    ViewUtils.hide(chatFragmentBinding.clHeader)
                    ViewUtils.hide(chatFragmentBinding.view3)

                    applyHandRaise(viewModel.getSessionMetaData().hr)
                } else {
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(Color.TRANSPARENT)
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
                    ViewUtils.show(chatFragmentBinding.clHeader)
                    ViewUtils.show(chatFragmentBinding.view3)
                    updateInputState(false)
                }
                updateChatLayout(isPreLeastResult)
            }
        }

        // Hand-raise state is observed only in live sessions; recorded sessions keep the idle
        // icon.
        if(!viewModel.isRecordedSession())
            viewModel.getHandRaiseState().observe(viewLifecycleOwner) { handRaiseState ->
                applyHandRaiseState(handRaiseState)
            }

        // The emitted value goes straight to updateInputState as its isChatOn argument.
        viewModel.getInputState().observe(viewLifecycleOwner) { isConnected ->
            updateInputState(isConnected)
        }

        // Decides whether the user is reading older messages. Say there are 10 messages: if the
        // list comes to rest with item 9 fully visible, the alert and badge are hidden and the
        // counters reset. If it rests at 7, or passes through any other state while autoScrolling
        // is false, the alert is shown.
        chatFragmentBinding.rvChat.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("ChatFragment", "Current state is: $newState")
                // A safe cast, so with any other layout manager the listener does nothing.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    val currentPosition = it.findLastCompletelyVisibleItemPosition()
                    Log.e("ChatFragment", "Current position is: $currentPosition")
                    // With an empty list, size - 1 is -1, which equals NO_POSITION, so resting on
                    // an empty list counts as being at the bottom.
                    if (AppContainer.getInstance().getChatMessages().size-1 == currentPosition && newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        chatFragmentBinding.llNewChatAlert.visibility = View.GONE
                        chatFragmentBinding.tvUnreadCount.visibility = View.GONE
                        newMessageIndicatorVisible = false
                        autoScrolling = false
                        unreadCount = 0
                    }
                    else if((currentPosition < AppContainer.getInstance().getChatMessages().size) && !autoScrolling ) {
                        chatFragmentBinding.llNewChatAlert.visibility = View.VISIBLE
                        newMessageIndicatorVisible = true
                    }
                }

            }
        })
        chatFragmentBinding.messagePanel.apply {
            // Applies the current chat-disabled value once. Later changes arrive through the
            // observer in observeMessages.
            AppContainer.getInstance().getChatDisabledLiveData().value?.let {
                updateInputEnabled(it)
            }

            // Any non-empty text gives the active send icon and dark colours. Empty text gives the
            // disabled icon and grey colours.
            etEmoji.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val length = p0?.length!!
                    if (length > 0) {
                        ibSend.setImageResource(R.drawable.ic_new_send_active)
                        context?.let {
                            etEmoji.setHintTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_0A1629
                                )
                            )
                            etEmoji.setTextColor(ContextCompat.getColor(it, R.color.color_0A1629))
                        }
                    }
                    else{
                        ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                        context?.let {
                            etEmoji.setHintTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.colorGray
                                )
                            )
                            etEmoji.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.colorSecondaryText
                                )
                            )
                        }
                    }
                    // An empty field passes true, so updateInputState may swap send for
                    // hand-raise. Any typed character passes false, which always shows send.
                    updateInputState(length == 0)
                }

                override fun afterTextChanged(p0: Editable?) = Unit
            });

            // Leading and trailing spaces are trimmed, and blank input is not sent. The field is
            // cleared either way, and the cleared text fires the watcher with length 0.
            ibSend.setOnClickListener {
                val messageContent = "${etEmoji.text}".trim().toString()
                if (messageContent.isNotEmpty()) {
                    requireActivity().runOnUiThread {
                        // Recorded sessions send through AppContainer. Live sessions build an
                        // outgoing Messages object and send it through ChatPreferences.
                        if (viewModel.isRecordedSession()) {
                            AppContainer.getInstance().sendTextMessage(
                                messageContent
                            )
                        }else {
                            val privateChat = viewModel.isPrivateChatSession()
                            // Example: in a session that is not private but has metadata pc set to
                            // true, isBroadcast is true; it is false only when both are false.
                            val isBroadcast =
                                privateChat || viewModel.getSessionMetaData().pc
                            ChatPreferences.sendMessage(
                                Messages(
                                    "",
                                    messageContent,
                                    "",
                                    MessageType.OUTGOING_MESSAGE.ordinal,
                                    "",
                                    false
                                ),
                                isBroadcast,
                                viewModel.isTutor()
                            )
                        }
                    }
                }
                etEmoji.setText("")
            }
        }

        // Jumps without animation to the last index of AppContainer's message list.
        chatFragmentBinding.llNewChatAlert.setOnClickListener{
            chatFragmentBinding.rvChat.scrollToPosition(
                AppContainer.getInstance().getChatMessages().size - 1
            )
        }

        chatFragmentBinding.messagePanel.apply {
            // A single tap-up or a double-tap reports the tap to the view model. A single tap also
            // expands the chat for a student while chat is not disabled.
            val detector =
                GestureDetector(
                    requireContext(),
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            Logger.d(
                                "LiveSessionActivity",
                                "onDoubleTap: ${e.action}"
                            )
                            viewModel.onChatTapped("ChatFragment")
                            return true
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            viewModel.onChatTapped("ChatFragment")
                            if (!viewModel.isTutor() && !AppContainer.getInstance().getChatDisabled().get()) {
                                viewModel.setChatExpanded(true)
                            }
                            return super.onSingleTapUp(e)
                        }
                    })

            // The listener returns the detector's result. Whenever the detector does not handle an
            // event, EditText still gets it for focus and the cursor.
            etEmoji.setOnTouchListener { v, event ->
                detector.onTouchEvent(event)
            }
        }

        // Used only for tutors: the tutor label shows while the emitted value is false and hides
        // once it is true.
        viewModel.getTutorLabelState().observe(viewLifecycleOwner) { connected ->
            if (viewModel.isTutor()) {
                if (connected) {
                    ViewUtils.hide(chatFragmentBinding.containerTutorChatLabel)
                } else {
                    ViewUtils.show(chatFragmentBinding.containerTutorChatLabel)
                }
            }
        }

        // Ends the intro and shows the input panel. The plain empty view stays only when
        // AppContainer's message list is empty, and the view model is told to stop showing the
        // intro.
        chatFragmentBinding.llGotItParent.tvGotIt.setOnClickListener {
            ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
            ViewUtils.show(chatFragmentBinding.messagePanel.root)
            ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            if (AppContainer.getInstance().getChatMessages().size > 0)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            viewModel.setShowChatIntro(false)
        }

        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener {
            // The analytics event goes out with the user id under "student_id" on every tap,
            // whatever raiseHand does.
            viewModel.raiseHand(false)
            val properties = HashMap<String, Any>()
            properties["student_id"] = viewModel.getDataManager().getUserId()
            AnalyticsTracker.trackEvent( "live_class_hand_raise", properties, requireContext() )
        }
    }

    /**
     * Watches AppContainer. Chat-disabled values go to updateInputEnabled, and message updates
     * refresh the empty state and the list. A true update means messages were added.
     */
    private fun observeMessages() {
        with(AppContainer.getInstance()) {
            getChatDisabledLiveData().observe(viewLifecycleOwner) { isConnected ->
                if(isAdded) {
                    updateInputEnabled(isConnected)
                }
            }
            getMessageUpdates().observe(viewLifecycleOwner) { added ->
                if(isAdded) {
                    updateEmptyState()
                }
                if (added) {
                    // LiveData calls observers on the main thread, where runOnUiThread runs the
                    // block at once.
                    requireActivity().runOnUiThread {
                        chatFragmentBinding.rvChat.adapter?.notifyDataSetChanged()

                        // The user is reading older messages, so the list stays put and the badge
                        // counts up. For example, with 120 new messages the badge reads "99+".
                        if (newMessageIndicatorVisible) {
                            // show "new message" counter
                            unreadCount++
                            chatFragmentBinding.tvUnreadCount.text =
                                if (unreadCount > 99) "99+" else unreadCount.toString()
                            chatFragmentBinding.tvUnreadCount.visibility = View.VISIBLE
                        } else {
                            // auto-scroll
                            autoScrolling = true
                            val lastIndex = getChatMessages().size - 1
                            // Skips the scroll when the list is empty, where lastIndex would be
                            // -1.
                            if (lastIndex >= 0) {
                                chatFragmentBinding.rvChat.smoothScrollToPosition(lastIndex)
                            }
                        }
                    }
                } else {
                    // A false update means one or more removals (LiveData hands several posts
                    // on as one), so the adapter is told of the whole change.
                    requireActivity().runOnUiThread {
                        chatFragmentBinding.rvChat.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Expanded panels use 16dp padding, 48dp icons, 12dp icon padding and 16sp text. Collapsed
     * panels use 8dp, 32dp, 8.5dp and 12sp. The hand-raise button gets zero padding while it is
     * not idle, so its requested or accepted image fills the button, as in applyHandRaiseState.
     */
    fun updateChatLayout(isPreleast: Boolean) {
        var myPadding: Int
        val myIconSize: Int

        var sendIconPadding: Int
        var inputTextSize: Float
        if (isPreleast) {
            myPadding = ScreenUtils.dpToPx(16f)
            myIconSize = ScreenUtils.dpToPx(48f)
            sendIconPadding = ScreenUtils.dpToPx(12f)
            inputTextSize = 16f
        } else {
            myPadding = ScreenUtils.dpToPx(8f)
            myIconSize = ScreenUtils.dpToPx(32f)
            sendIconPadding = ScreenUtils.dpToPx(8.5f)
            inputTextSize = 12f
        }
        setViewSize(chatFragmentBinding.messagePanel.ibEmoji, myIconSize)
        setViewSize(chatFragmentBinding.messagePanel.ibSend, myIconSize)
        setViewSize(chatFragmentBinding.messagePanel.ibHandRaise, myIconSize)
        setViewPadding(chatFragmentBinding.messagePanel.llMessageParent, myPadding)
        setViewPadding(chatFragmentBinding.messagePanel.ibEmoji, sendIconPadding)
        if (handRaiseIconIdle) // hand raise icon only idle state
            setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, sendIconPadding)
        else
            setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ScreenUtils.dpToPx(0f))
        chatFragmentBinding.messagePanel.etEmoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, inputTextSize)
    }

    /**
     * Changes the view's existing layout params and assigns them back, so the view is laid out
     * again at the new size. The view must already have layout params.
     */
    private fun setViewSize(view: View, size:Int) {
        val params = view.layoutParams
        params.height = size
        params.width = size
        view.layoutParams = params
    }

    private fun setViewPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * The argument is AppContainer's chat-disabled value, so true blocks input. Tutors are left
     * untouched. Re-enabling happens only for a user missing from the blocked list, so a blocked
     * user keeps the input state they already had.
     */
    fun updateInputEnabled(isChatActive: Boolean) {
        if (viewModel.isTutor()) {
            // input is never blocked for the tutor
        } else {
            if (isChatActive) {
                chatFragmentBinding.messagePanel.ibEmoji.setClickable(false)
                chatFragmentBinding.messagePanel.etEmoji.setClickable(false)
                chatFragmentBinding.messagePanel.etEmoji.setCursorVisible(false)
                chatFragmentBinding.messagePanel.etEmoji.setShowSoftInputOnFocus(false)
                chatFragmentBinding.messagePanel.ibSend.setEnabled(false)
                // While chat is disabled, a tap on the field shows a toast instead of the
                // keyboard. The else branch removes this listener.
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener{
                    showChatDisabledToast()
                }
            } else {
                // Check if current user is blocked
                if(!viewModel.isUserBlocked("${viewModel.getDataManager().getUserId()}")) {
                    // enable other components.
                    chatFragmentBinding.messagePanel.ibEmoji.setClickable(true)
                    chatFragmentBinding.messagePanel.etEmoji.setClickable(true)
                    chatFragmentBinding.messagePanel.etEmoji.setCursorVisible(true)
                    chatFragmentBinding.messagePanel.etEmoji.setShowSoftInputOnFocus(true)
                    chatFragmentBinding.messagePanel.ibSend.setEnabled(true)
                    chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty blocked list; updateBlockedList fills it from metadata.
        // The callbacks let rows check the current user, hide the reply view and pin messages.
        var chatAdapter: ChatAdapter
        chatFragmentBinding.rvChat.setLayoutManager(
            LinearLayoutManager(
                requireActivity()
            )
        )
        chatAdapter = ChatAdapter(
            viewModel.getMessages(),
            viewModel.isTutor(),
            ArrayList(),
            childFragmentManager,
            this::isCurrentUserId,
            this::clearHandRaise,
            this::handleChatEvent,
            viewModel.isRecordedSession()
        )

        chatFragmentBinding.rvChat.setAdapter(chatAdapter)
        // Posting defers the first jump to the newest message until after the pending layout pass
        // on the view's queue.
        chatFragmentBinding.rvChat.postDelayed(Runnable {
            chatFragmentBinding.rvChat.scrollToPosition(
                AppContainer.getInstance().getChatMessages()
                    .size - 1
            )
        }, 0L)
    }

    /**
     * updates the empty views
     */
    private fun updateEmptyState(){
        // Counts the view model's messages. Any message shows the list and hides both empty views.
        val size = viewModel.getMessages().size
        if(size > 0){
            ViewUtils.show(chatFragmentBinding.rvChat)
            ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
        } else {
            // Marks chat as opened the first time, so later calls with an empty list take the else
            // branch and show the plain empty view. On this first pass a tutor gets the input
            // panel with no intro, while a student gets the first-empty-case view and the "Got it"
            // panel with input hidden.
            if(!viewModel.getDataManager().isChatOpenedBefore()){ // chat not opened before
                viewModel.getDataManager().setChatOpenedBefore(true)
                viewModel.setShowChatIntro(true)
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
                if(viewModel.isTutor()){
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                    ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                }else{
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    ViewUtils.show(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                }
            }else{
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
                ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            }
        }
    }

    /**
     * getMetaDataUpdate values are re-applied on the main looper through postMetaDataUpdate. Full
     * session metadata drives the pin, the private label, the chat on/off events, blocking and
     * hand-raise state.
     */
    private fun observeMetaData(){
        viewModel.getMetaDataUpdate().observe(viewLifecycleOwner){
            postMetaDataUpdate(it)
        }

        viewModel.getSessionMetaDataLiveData().observe(viewLifecycleOwner){
                metaData ->
            metaData?.pin?.let { pinnedChatJanitor->
                if (pinnedChatJanitor.m.isNotEmpty()) {
                    chatFragmentBinding.message  = pinnedChatJanitor.m
                    // A time not ending in "AM" or "PM" is read as epoch milliseconds and
                    // formatted with TIME_FORMAT; for example, "45000" becomes a formatted time. A
                    // time such as "10:30 AM" is shown as it is.
                    if (!pinnedChatJanitor.t.endsWith("PM") && !pinnedChatJanitor.t.endsWith("AM")) {
                        chatFragmentBinding.time = DateTimeUtils.formatMillisWithPattern(
                                pinnedChatJanitor.t.toLong(),
                                DateTimeUtils.TIME_FORMAT
                            )
                    } else
                        chatFragmentBinding.time = pinnedChatJanitor.t
                    ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                    ViewUtils.show(chatFragmentBinding.containerPinnedChats)

                }else {
                    ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
                }
            }

            // A private-chat session always shows the label. Otherwise the label follows metadata
            // pc, and null metadata leaves it as it was.
            if(viewModel.isPrivateChatSession()){
                Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
                viewModel.setPrivateChat(true)
                ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                chatFragmentBinding.tvStudentChatLabel.setText(getString(R.string.private_chat_label_text_for_student))
            }else{
                Logger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
                metaData?.let {
                    if (it.pc) {
                        viewModel.setPrivateChat(true)
                        ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                        chatFragmentBinding.tvStudentChatLabel.setText(
                            getString(
                                R.string.private_chat_label_text_for_student
                            )
                        )
                    } else {
                        viewModel.setPrivateChat(false)
                        ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
                    }
                }
            }

            val isChatOn = metaData.chat
            // Each update re-sends the matching chat event for students. Tutors send none.
            if(!viewModel.isTutor()) {
                if (isChatOn)
                    AppContainer.getInstance().getEventBus().send(SessionChatEnabledEvent())
                else
                    AppContainer.getInstance().getEventBus().send(SessionChatDisabledEvent())
            }

            // While the lock overlay is visible, this returns from the whole observer, so the
            // hand-raise step below is skipped too. A user id found in the list shows the blocked
            // panel and sets chatEnabled to false. Otherwise chatEnabled is set to true only when
            // canChat() returns true; if not, it keeps its old value.
            metaData.blocked?.let { it1 ->
                if (ViewUtils.isTrue(chatFragmentBinding.messagePanel.llChatLock?.isVisible)) {
                    return@observe
                }
                if (it1.contains("${viewModel.getDataManager().getUserId()}")) {
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    chatEnabled = false
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                } else {
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    if(viewModel.shouldShowIntro()) {
                        ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                        ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                    } else {
                        ViewUtils.show(chatFragmentBinding.messagePanel.root)
                        ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                    }
                    if(viewModel.canChat())
                        chatEnabled = true
                }
                // Passes false for a blocked user, which always shows send and hides hand-raise.
                updateInputState(!it1.contains("${viewModel.getDataManager().getUserId()}"))
                updateInputEnabled(AppContainer.getInstance().getChatDisabled().get())
                updateBlockedList(it1)

            }

            // Runs last, so the chatEnabled it writes (chat unlocked, or hr true) replaces the
            // value set in the blocked-list block.
            applyHandRaise(metaData.hr)
        }
    }

    private fun updateBlockedList(blockedList: ArrayList<String>) {
        // Only a ChatAdapter gets the list; any other adapter is left alone.
        if (chatFragmentBinding.rvChat.adapter is ChatAdapter)
            (chatFragmentBinding.rvChat.adapter as ChatAdapter).setBlockedUsers(blockedList)
    }

    /**
     * A one-shot version of the metadata handling. It covers the pin, the private label and the
     * adapter's blocked list, but not input state, chat events or hand-raise state. With pc false
     * in a private-chat session, it first hides the label and sets private chat to false, then the
     * last block shows the label and sets it to true again.
     */
    private fun applyMetaData(it: HMSMetaDataValues) {
        it.pin?.let { pinnedChat ->
            if (pinnedChat.m.isNotEmpty()) {
                chatFragmentBinding.message = pinnedChat.m
                if (!pinnedChat.t.endsWith("PM") && !pinnedChat.t.endsWith("AM")) {
                    chatFragmentBinding.time = DateTimeUtils.formatMillisWithPattern(
                            pinnedChat.t.toLong(),
                            DateTimeUtils.TIME_FORMAT
                        )
                } else
                    chatFragmentBinding.time = pinnedChat.t
                ViewUtils.show(chatFragmentBinding.tvTimeStamp)

                ViewUtils.show(chatFragmentBinding.containerPinnedChats)


            }else{
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }

        if(it.pc){
            viewModel.setPrivateChat(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvStudentChatLabel.text = getString(R.string.private_chat_label_text_for_student)
        }
        else{
            viewModel.setPrivateChat(false)
            ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
        }

        it.blocked?.let { blockedList ->
            updateBlockedList(blockedList)
        }

        if(viewModel.isPrivateChatSession()){
            Logger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPrivateChat(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvStudentChatLabel.text = getString(R.string.private_chat_label_text_for_student)
        }
    }

    /**
     * HR_REQ and HR_ACC show the requested or cancel image with no padding or background and mark
     * the icon as not idle. Any other state restores the idle icon on a blue rounded background
     * with a fixed 12dp padding, which stays until the next updateChatLayout call.
     */
    private fun applyHandRaiseState(handRaiseState: HandRaiseState) {
        if (!this::chatFragmentBinding.isInitialized){
            return
        }
        handRaiseIconIdle = when (handRaiseState) {
            HandRaiseState.HR_REQ -> {
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ScreenUtils.dpToPx(0f))
                Glide.with(requireContext()).load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            HandRaiseState.HR_ACC -> {
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ScreenUtils.dpToPx(0f))
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_new_hand_raise_cancel
                    )
                )
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            else -> {
                // When metadata has hand-raise off, the raised flag is cleared.
                // applyHandRaise(false) then replaces the false written to chatEnabled with the
                // chat-unlocked value.
                if (!viewModel.getSessionMetaData().hr) {
                    viewModel.setHandRaised(false)
                    chatEnabled = false
                    applyHandRaise(false)
                }
                setViewPadding(chatFragmentBinding.messagePanel.ibHandRaise, ScreenUtils.dpToPx(12f))
                chatFragmentBinding.messagePanel.ibHandRaise.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_liveclass_hand_raise
                    )
                )
                true
            }
        }
    }

    private fun applyHandRaise(handRaised: Boolean) {
        // Example: with chat locked and handRaised true, chatEnabled becomes true and
        // updateInputState gets true. With both false, both become false.
        chatEnabled = if (viewModel.isChatUnlocked()) true else handRaised
        // a raised hand always allows input, otherwise the unlock state decides
        if (handRaised)
            updateInputState(true)
        else
            updateInputState(viewModel.isChatUnlocked())
    }

    /**
     * @param isChatOn will be reversed because of terminology, if true -> send button not visible
     */
    fun updateInputState(isChatOn: Boolean) {
        // Hand-raise replaces send only when all of these hold: chatEnabled is true, the chat is
        // expanded, the field is empty, isChatOn is true and canChat() returns true. Every other
        // combination shows send.
        if(chatEnabled && viewModel.isChatExpanded()){
            if("${chatFragmentBinding.messagePanel.etEmoji.text}".isEmpty() && isChatOn && viewModel.canChat()){
                ViewUtils.hide(chatFragmentBinding.messagePanel.ibSend)
                ViewUtils.show(chatFragmentBinding.messagePanel.ibHandRaise)
                return
            }
        }
        ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
        ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
    }

    /**
     * Compares against the string form of the data manager's user id. It is passed to the adapter
     * so rows can tell the user's own messages.
     */
    fun isCurrentUserId(userId: String) = userId == "${viewModel.getDataManager().getUserId()}"

    private fun observeChatEnabled() {
        // Ignored while the lock overlay is visible, and for tutors and blocked users. Otherwise
        // an enabled chat shows the input panel, and a disabled one shows the blocked panel with
        // the chat-disabled text.
        AppContainer.getInstance().getChatEnabledLiveData().observe(viewLifecycleOwner) { chatEnabled ->
            if (ViewUtils.isTrue(chatFragmentBinding.messagePanel.llChatLock?.isVisible)) {
                return@observe
            }
            if(!viewModel.isTutor() && !viewModel.isUserBlocked("${viewModel.getDataManager().getUserId()}")) {
                if (chatEnabled) {
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                } else {
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    chatFragmentBinding.blockedPanel.tvDisconnectText.text =
                        getString(R.string.chat_disabled)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                }
            }
        }
    }



    internal fun postMetaDataUpdate(metadata: HMSMetaDataValues) {
        // Posting to the main looper runs applyMetaData on the main thread on a later pass of its
        // loop, whatever thread this is called from.
        Handler(Looper.getMainLooper()).post {
            applyMetaData(metadata)

        }
    }


    /**
     * UI action
     */
    private fun showChatDisabledToast() {
        // Shown when a student taps the field while chat is disabled.
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Passed to ChatAdapter. A Text event sets the pinned message from its text, and a Targeted
     * event pins the message for its target. Any other event type does nothing here.
     */
    fun handleChatEvent(event: ChatEvent){
        when(event){
            is ChatEvent.Text -> {
                viewModel.setPinnedMessage(event.text)
            }
            is ChatEvent.Targeted -> {
                viewModel.pinMessage(event.message, event.target)
            }
        }
    }

}
