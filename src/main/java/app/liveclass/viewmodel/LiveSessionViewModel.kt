package app.liveclass.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import app.core.AppContainer
import co.classplus.app.data.model.antmedia.CreatedPollData
import co.classplus.app.data.model.antmedia.OptionData
import co.classplus.app.data.model.antmedia.PollSyncOptionData
import co.classplus.app.data.model.antmedia.SelectedPollOption
import co.classplus.app.data.model.antmedia.StudentPollResultsModel
import co.classplus.app.data.model.antmedia.SubmitPollData
import co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse
import co.classplus.app.data.model.hms.HMSMetaDataValues
import com.google.gson.Gson
import timer.PollTimerEvent
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.ChatTracker
import co.classplus.app.data.model.hms.HMSStudentStats
import co.classplus.app.data.model.antmedia.RoomParticipants
import app.livesession.MessageType
import java.util.concurrent.CopyOnWriteArrayList
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.PinnedMessage
import handraise.HandRaiseState

/**
 * The live session's state, shared by the host (LiveSessionActivity) and its panels: who the user
 * is in the class, the session, and what the panels show. The socket traffic itself is
 * AppContainer's.
 */
class LiveSessionViewModel : ViewModel() {

    private var session: LiveSessionData? = null
    private var tutor = false
    private var batchName: String = ""

    /** "live" while the class runs, "ended" when the tutor ended it, "error" when it could not start. */
    val classState = MutableLiveData<String>()

    fun getDataManager(): DataManager = ClassplusApplication.instance.getDataManager()

    fun init(session: LiveSessionData, isTutor: Boolean, batchName: String) {
        this.session = session
        this.tutor = isTutor
        this.batchName = batchName
        metaData.value = getHmsMetaData().copy(chat = session.chatEnabled == 1)
        classState.value = "live"
    }

    fun getSession(): LiveSessionData? = session

    fun getBatchName(): String = batchName

    fun isTutor(): Boolean = tutor

    /** This host plays the class over the socket (a custom class), not through the video room. */
    fun isRecordedSession(): Boolean = true

    fun isPortrait(): Boolean = true

    // --- stats dialog ---
    private val studentStats = MutableLiveData<HMSStudentStats>()
    private val statsDialogDismissed = MutableLiveData<Boolean>()

    /** The player's latest playback stats (the host posts them while the stats dialog is open). */
    fun getStudentStats(): MutableLiveData<HMSStudentStats> = studentStats

    fun getStatsDialogDismissed(): MutableLiveData<Boolean> = statsDialogDismissed

    /** The socket class plays an HLS stream: its stats are the player's, not WebRTC's. */
    fun isBasicWebRtcStats(): Boolean = false

    fun isWebRtcStream(): Boolean = false

    fun isWebRtcSession(): Boolean = false

    // --- course of the class: trial card and buy popup ---
    private var course: LivePurchasePopupModel? = null
    private var purchased = true
    private val bannerVisibility = MutableLiveData<Boolean>()
    private val trialRequested = MutableLiveData<Boolean>()
    private val purchasePopup = MutableStateFlow<LivePurchasePopupModel?>(null)
    private val chatTracker = ChatTracker()

    /** The class's course as the server gives it (the host loads it for students). */
    val courseDetailsLiveData = MutableLiveData<LiveCourseResponse>()

    /** Buy on the trial card: the course to buy (the host opens it). */
    val enrollClickEvent = MutableLiveData<LivePurchasePopupModel?>()

    /** Keeps the course the panels read, and offers it to the buy popup. */
    fun saveCourse(course: LivePurchasePopupModel?) {
        this.course = course
        purchased = courseDetailsLiveData.value?.data?.isPurchased == 1
        purchasePopup.value = course
    }

    fun getCourseDetails(): LivePurchasePopupModel? = course

    /** Whether the user has bought the class's course: the trial card and the buy prompts are for those who have not. */
    fun isPurchased(): Boolean = purchased

    fun getBannerVisibility(): LiveData<Boolean> = bannerVisibility

    fun getPurchasePopupFlow(): StateFlow<LivePurchasePopupModel?> = purchasePopup

    /** Whether the trial card is to be shown; its close resets it. */
    fun setTrialRequested(requested: Boolean) = trialRequested.postValue(requested)

    fun getTrialRequested(): LiveData<Boolean> = trialRequested

    fun getChatTracker(): ChatTracker? = chatTracker

    fun getTrackingData(): HashMap<String, Any?> = hashMapOf(
        "session_id" to session?.sessionId, "batch_name" to batchName, "is_tutor" to tutor, "course_id" to course?.details?.id
    )

    fun trackEvent(name: String) {
        app.common.analytics.AnalyticsTracker.track(name, getTrackingData(), ClassplusApplication.context)
    }

    // --- polls ---
    private val pollData = MutableLiveData<CreatedPollData?>()
    private val pollTimer = MutableLiveData<PollTimerEvent>()
    private val controlsHidden = MutableLiveData<Boolean>()
    private val pollResults = StudentPollResultsModel()
    private val timerHandler = Handler(Looper.getMainLooper())
    private var hasPoll = false
    private var answerEnabled = true
    private var submitted = false
    private var submitLocked = false

    /** A poll arrived (the tutor created it, as JSON): it is shown for answering with its countdown. */
    fun onPollCreated(json: String?) {
        val poll = json?.let { Gson().fromJson(it, CreatedPollData::class.java) } ?: return
        timerHandler.removeCallbacksAndMessages(null)
        submitted = false
        answerEnabled = true
        pollData.value = poll.copy(kind = 0)
        countDown(poll, poll.duration * 1000L)
    }

    /** Ticks every second; at the end the poll closes and its results show. */
    private fun countDown(poll: CreatedPollData, remaining: Long) {
        if (remaining <= 0) {
            pollTimer.value = PollTimerEvent.Finished
            answerEnabled = false
            pollData.value = pollData.value?.copy(kind = 1) ?: poll.copy(kind = 1)
            return
        }
        pollTimer.value = PollTimerEvent.Tick(remaining)
        timerHandler.postDelayed({ countDown(poll, remaining - 1000) }, 1000)
    }

    fun pollData(): LiveData<CreatedPollData?> = pollData

    fun timerEvents(): LiveData<PollTimerEvent> = pollTimer

    fun controlsHidden(): LiveData<Boolean> = controlsHidden

    fun pollResultsModel(): StudentPollResultsModel = pollResults

    fun isPollSubmitted(): Boolean = submitted

    fun isSubmitted(): Boolean? = submitLocked

    fun isPollLocked(): Boolean = false

    /** A tutor only watches; a student answers while the poll is open. */
    fun isReadOnly(): Boolean = tutor || pollData.value?.kind != 0

    fun setHasPoll(enabled: Boolean) {
        hasPoll = enabled
    }

    fun setAnswerEnabled(enabled: Boolean) {
        answerEnabled = enabled
    }

    fun setSubmitEnabled(enabled: Boolean) {
        controlsHidden.value = !enabled
    }

    fun setSubmitLocked(locked: Boolean) {
        submitLocked = locked
    }

    /** Keeps the user's pick of a poll (one per poll). */
    fun saveSelectedOption(option: SelectedPollOption) {
        pollResults.pollOptionsList.removeAll { it.pollId == option.pollId }
        pollResults.pollOptionsList.add(option)
    }

    fun selectOption(option: OptionData) {
        trackEvent("poll_option_selected")
    }

    /** The poll closed: the user's pick goes to the class's server once. */
    fun syncPollResult(optionData: PollSyncOptionData) {
        if (submitted) return
        submitted = true
        val dataManager = getDataManager()
        AppContainer.getInstance().submitPoll(
            SubmitPollData(session?.sessionId ?: "", optionData.pollId, dataManager.getUserId(),
                dataManager.getUser().name ?: "", optionData.selectedIndex.toString())
        )
    }

    fun trackSubmit(tag: String) = trackEvent("$tag submit")

    fun chatTracker(): ChatTracker? = chatTracker

    fun pollChatId(): String? = pollData.value?.pollId

    override fun onCleared() {
        timerHandler.removeCallbacksAndMessages(null)
    }

    // --- tutor settings ---
    private val metaData = MutableLiveData(HMSMetaDataValues())
    private var notificationSound = true
    private var cameraType = 1
    /** Panels ask the host to close them (their tag), e.g. "SettingsFragment". */
    val closePanel = MutableLiveData<String>()

    /** The session's switches: private chat (pc), chat on, hand raise requests (hr). */
    fun getHmsMetaData(): HMSMetaDataValues = metaData.value ?: HMSMetaDataValues()

    fun getHmsMetaDataLiveData(): LiveData<HMSMetaDataValues> = metaData

    fun isNotificationSoundEnabled(): Boolean = notificationSound

    fun setNotificationSoundEnabled(enabled: Boolean) {
        notificationSound = enabled
    }

    fun isPrivateChatEnabled(): Boolean = getHmsMetaData().pc

    /** Private chat can't be switched in a class that is not live yet (its waiting room). */
    fun isPrivateChatLocked(): Boolean = classState.value != "live"

    fun isPrivateChatDefault(): Boolean = false

    fun updatePrivateChat(enabled: Boolean) {
        metaData.value = getHmsMetaData().copy(pc = enabled)
    }

    /** The private-chat switch was tapped (its previous state is passed). */
    fun setTutorAudioEnabled(enabled: Boolean) = trackEvent("private_chat_toggle")

    fun setHandRaiseRequestEnabled(enabled: Boolean) {
        metaData.value = getHmsMetaData().copy(hr = enabled)
    }

    /** Tells the class whether hand raises are taken (the socket's hand-raise event, 93 off/on). */
    fun updateHandRaiseRequest(enabled: Boolean) = trackEvent(if (enabled) "hand_raise_on" else "hand_raise_off")

    fun setChatEnabled(enabled: Boolean) {
        metaData.value = getHmsMetaData().copy(chat = enabled)
    }

    fun switchCamera(type: Int) {
        cameraType = type
    }

    fun getCameraType(): Int = cameraType

    fun closeFragment(tag: String) {
        closePanel.value = tag
    }

    fun setSettingsOpen(open: Boolean) {
        if (!open) closePanel.value = "SettingsFragment"
    }

    // --- people panel ---
    private val participantUpdates = MutableLiveData<RoomParticipants>()
    private var acceptedHandRaises = 0

    /** The socket class has no video room that the user hosts: the panel's rows follow the socket's hand-raise state. */
    fun isViewer(): Boolean = isRecordedSession()

    /** Roles of a video room can't be changed over the socket. */
    fun isRoleChangeEnabled(): Boolean = false

    fun metaDataValues(): LiveData<HMSMetaDataValues> = metaData

    fun participantList(): CopyOnWriteArrayList<RoomParticipants> = AppContainer.getInstance().getRoomParticipants()

    /** A participant whose row is to be redrawn. */
    fun participantUpdates(): LiveData<RoomParticipants> = participantUpdates

    fun peerCount(): LiveData<Int> = AppContainer.getInstance().getParticipantCount()

    fun isPeopleCountHidden(): Boolean = false

    fun useFormattedCount(): Boolean = false

    fun buildTimerLabel(count: Int, step: Int): String = java.text.NumberFormat.getIntegerInstance().format(count)

    /** 1: the class is shared with demo students too (the panel then splits purchased and demo). */
    fun shareMode(): Int? = session?.shareMode

    /** Whether the participant (by connection id) is blocked in this class. */
    fun isSearchMatch(connectionId: String?): Boolean = connectionId != null && getHmsMetaData().blocked.contains(connectionId)

    /** The hand-raise limit: one participant talks at a time. */
    fun canManageParticipants(): Boolean = acceptedHandRaises < HAND_RAISE_LIMIT &&
        participantList().none { it.isHandRaiseRequested && it.requestStatus == MessageType.ACCEPTED.ordinal }

    /** Counts a hand raise accepted (true) or ended (false). */
    fun setHandRaised(enabled: Boolean) {
        acceptedHandRaises = maxOf(0, acceptedHandRaises + if (enabled) 1 else -1)
    }

    /** Blocks the participant, or unblocks one who is blocked. */
    fun updateParticipantState(connectionId: String, name: String?) {
        val blocked = getHmsMetaData().blocked
        metaData.value = getHmsMetaData().copy(blocked = ArrayList(if (connectionId in blocked) blocked - connectionId else blocked + connectionId))
        trackEvent(if (connectionId in blocked) "unblock_user" else "block_user")
    }

    /** A video room's role change: none over the socket. */
    fun changeRole(participant: RoomParticipants, isMuted: Boolean, onResult: (Boolean) -> Unit) = onResult(false)

    fun changeRoleConfirmed(participant: RoomParticipants, isMuted: Boolean, onResult: (Boolean) -> Unit) = onResult(false)

    fun setRoomVisible(visible: Boolean) {
        if (!visible) closePanel.value = "@@RoomFragment"
    }

    // --- chat panel (LiveChatFragment) ---
    private val chatExpanded = MutableLiveData(false)
    private val handRaiseState = MutableLiveData<HandRaiseState>()
    private val inputState = MutableLiveData<Boolean>()
    private val tutorLabelState = MutableLiveData<Boolean>()
    private val metaDataUpdate = MutableLiveData<HMSMetaDataValues>()
    private val tabClickTracker = handraise.ChatTracker()
    private var showChatIntro = false
    private var chatLockVisible = true
    private var replyVisible = false
    private var privateChat = false

    fun getMessages(): ArrayList<Messages> = AppContainer.getInstance().getMessageList()

    fun getSessionMetaData(): HMSMetaDataValues = getHmsMetaData()

    fun getSessionMetaDataLiveData(): LiveData<HMSMetaDataValues> = metaData

    /** The flags as the room changes them; the socket class keeps them here, so none arrive. */
    fun getMetaDataUpdate(): LiveData<HMSMetaDataValues> = metaDataUpdate

    /**
     * The chat lock: a student of a class shared with demo viewers (shareMode 1) who has not
     * bought the class's course (or whose purchase is not known yet) reads the chat but can't
     * write in it.
     */
    fun getChatLocked(): Int = if (!tutor && shareMode() == 1 && courseDetailsLiveData.value?.data?.isPurchased != 1) 1 else 0

    fun isChatUnlocked(): Boolean = getChatLocked() != 1

    fun setChatLockVisible(visible: Boolean) {
        chatLockVisible = visible
    }

    fun getTabClickTracker(): handraise.ChatTracker? = tabClickTracker

    fun getSessionInfo(): Map<String, Any?> = getTrackingData()

    fun closeChat(tag: String) {
        closePanel.value = tag
    }

    fun setChatExpanded(expanded: Boolean) {
        chatExpanded.value = expanded
    }

    fun isChatExpanded(): Boolean = chatExpanded.value == true

    fun getExpandedState(): LiveData<Boolean> = chatExpanded

    /** The user looked at the chat: its unread count starts again. */
    fun onChatTapped(tag: String) = AppContainer.getInstance().resetUnreadCount()

    fun setReplyVisible(visible: Boolean) {
        replyVisible = visible
    }

    fun setShowChatIntro(show: Boolean) {
        showChatIntro = show
    }

    fun shouldShowIntro(): Boolean = showChatIntro

    /** Pins the text for the class (an empty text unpins); its time is now, in millis. */
    fun setPinnedMessage(text: String) {
        metaData.value = getHmsMetaData().copy(pin = PinnedMessage(text, if (text.isEmpty()) "" else System.currentTimeMillis().toString()))
    }

    /** Pins a chat row's message with its time and sender. */
    fun pinMessage(message: Messages, target: String) {
        metaData.value = getHmsMetaData().copy(pin = PinnedMessage(message.message ?: "", message.time ?: "", message.name))
    }

    /** A class held as private chat: students' messages reach the tutor only. */
    fun isPrivateChatSession(): Boolean = isPrivateChatDefault()

    fun setPrivateChat(enabled: Boolean) {
        privateChat = enabled
    }

    fun isUserBlocked(userId: String): Boolean = getHmsMetaData().blocked.contains(userId)

    /** A student may raise a hand in the chat while hand raises are on. */
    fun canChat(): Boolean = !tutor && getHmsMetaData().hr

    fun getHandRaiseState(): LiveData<HandRaiseState> = handRaiseState

    fun getInputState(): LiveData<Boolean> = inputState

    fun getTutorLabelState(): LiveData<Boolean> = tutorLabelState

    /** A student raises a hand (the socket's event 93), or withdraws a raised one. */
    fun raiseHand(withdraw: Boolean) {
        val raised = !withdraw && handRaiseState.value != HandRaiseState.HR_REQ
        AppContainer.getInstance().emitParticipantEvent(raised, 93, "93")
        handRaiseState.value = if (raised) HandRaiseState.HR_REQ else HandRaiseState.HR_REQ_REJ
    }

    companion object {
        const val HAND_RAISE_LIMIT = 1
    }
}
