package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import session.HandRaiseState
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionData
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.data.model.hms.HMSStudentStats
import android.os.Handler
import android.os.Looper
import app.core.LiveChatManager
import co.classplus.app.data.model.antmedia.CreatedPollData
import co.classplus.app.data.model.antmedia.HMSRoomParticipants
import java.util.concurrent.CopyOnWriteArrayList
import co.classplus.app.data.model.antmedia.OptionData
import co.classplus.app.data.model.antmedia.PollSyncOptionData
import co.classplus.app.data.model.antmedia.SelectedPollOption
import co.classplus.app.data.model.antmedia.StudentPollResultsModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timer.PollTimerEvent
import tracking.ChatTracker

/**
 * The HMS (100ms) live class's state, shared by its host (HMSLiveClassActivity) and its panels:
 * who the user is in the class, the session, and what the panels show.
 */
class HMSLiveClassViewModel : ViewModel() {

    private var session: LiveSessionData? = null
    private var batchName: String = ""

    /** True for the tutor who runs the class (publishes video over WebRTC), false for a student. */
    @get:JvmName("getTutorMode")
    var isTutorMode = false
        private set

    fun isTutorMode(): Boolean = isTutorMode

    /** "live" while the class runs, "ended" when the tutor ended it, "error" when it could not start. */
    val classState = MutableLiveData<String>()

    fun getDataManager(): DataManager = ClassplusApplication.instance.getDataManager()

    fun init(session: LiveSessionData, isTutor: Boolean, batchName: String) {
        this.session = session
        this.isTutorMode = isTutor
        this.batchName = batchName
        classState.value = "live"
    }

    fun getSession(): LiveSessionData? = session

    fun getBatchName(): String = batchName

    /** Panels ask the host to take them off by their tag. */
    val closePanel = MutableLiveData<String>()

    fun removeFragment(tag: String) {
        closePanel.value = tag
    }

    // --- stats dialog ---
    /** Students in the room watch the tutor's WebRTC tracks (no HLS viewers in this host). */
    val isWebRtcSession = true
    val isWebRtcStatsEnabled = false
    val studentStatsLiveData = MutableLiveData<HMSStudentStats>()
    val dismissLiveData = MutableLiveData<Boolean>()

    // --- quality picker: a panel open over the video hides the quality button ---
    private var qualityFlag = false

    fun setQualityFlag(shown: Boolean) {
        qualityFlag = shown
        setChatExpanded(shown)
    }

    fun isQualityFlag(): Boolean = qualityFlag

    // --- trial-course card and buy popup ---
    private val courseDetails = MutableLiveData<LiveCourseResponse>()
    private val buyCourse = MutableLiveData<LivePurchasePopupModel?>()
    private val fullScreen = MutableLiveData<Boolean>()
    private val purchasePopup = MutableStateFlow<LivePurchasePopupModel?>(null)
    private var liveCourse: LivePurchasePopupModel? = null
    val chatTracker: ChatTracker? = ChatTracker()

    fun getLiveSessionCourseDetails(): MutableLiveData<LiveCourseResponse> = courseDetails

    fun setLiveCourseDetails(course: LivePurchasePopupModel?) {
        liveCourse = course
        purchasePopup.value = course
    }

    fun getLiveCourseDetails(): LivePurchasePopupModel? = liveCourse

    /** Buy on the trial card posts the course here; the host opens the buy popup. */
    fun getBuyCourseLiveData(): MutableLiveData<LivePurchasePopupModel?> = buyCourse

    fun getFullScreenLiveData(): LiveData<Boolean> = fullScreen

    fun getLivePurchasePopup(): StateFlow<LivePurchasePopupModel?> = purchasePopup

    val trackingSource: HashMap<String, Any?>
        get() = hashMapOf("sessionId" to session?.sessionId, "batchName" to batchName, "isTutor" to isTutorMode)

    // --- polls (HMSPollsFragment) ---
    private val createdPoll = MutableLiveData<CreatedPollData?>()
    private val pollTimer = MutableLiveData<PollTimerEvent>()
    private val hideView = MutableLiveData<Boolean>()
    private val handRaiseEnabled = MutableLiveData<Boolean>()
    private val pollResults = StudentPollResultsModel()
    private val pollHandler = Handler(Looper.getMainLooper())
    private var hasPoll = false
    private var pollResultLoaded = false
    private val submittedPolls = HashSet<String>()

    /** A poll arrived (the tutor created it, as JSON): it is shown for answering with its countdown. */
    fun onPollCreated(json: String?) {
        val poll = json?.let { Gson().fromJson(it, CreatedPollData::class.java) } ?: return
        pollHandler.removeCallbacksAndMessages(null)
        createdPoll.value = poll.copy(kind = 0)
        countDown(poll, poll.duration * 1000L)
    }

    /** Ticks every second; at the end the poll closes and its results show. */
    private fun countDown(poll: CreatedPollData, remaining: Long) {
        if (remaining <= 0) {
            pollTimer.value = PollTimerEvent.Finished
            createdPoll.value = (createdPoll.value ?: poll).copy(kind = 1)
            return
        }
        pollTimer.value = PollTimerEvent.Tick(remaining)
        pollHandler.postDelayed({ countDown(poll, remaining - 1000) }, 1000)
    }

    fun getCreatedPollLiveData(): LiveData<CreatedPollData?> = createdPoll

    fun getPollTimerLiveData(): LiveData<PollTimerEvent> = pollTimer

    /** True while the class's controls are hidden (the video full screen). */
    fun getHideViewLiveData(): LiveData<Boolean> = hideView

    /** Whether a poll is on (the host marks the polls button). */
    fun postPurchaseState(hasPoll: Boolean) {
        this.hasPoll = hasPoll
    }

    fun hasPoll(): Boolean = hasPoll

    fun isPortrait(): Boolean = true

    /** This host shows each user's own result, not a live leaderboard. */
    fun isLiveLeaderboard(): Boolean? = false

    /** Results come from this device's own pick (no stored results synced from the server). */
    fun isSyncEnabled(): Boolean = false

    fun isPollLocked(): Boolean = false

    fun getCurrentPollResults(): StudentPollResultsModel? = pollResults

    fun setPollResultLoaded(loaded: Boolean) {
        pollResultLoaded = loaded
    }

    /** Keeps the user's pick of a poll (one per poll). */
    fun updateLeaderboardOption(option: SelectedPollOption) {
        pollResults.pollOptionsList.removeAll { it.pollId == option.pollId }
        pollResults.pollOptionsList.add(option)
    }

    fun postOptionData(optionData: OptionData) {
        app.common.analytics.AnalyticsTracker.track("poll_option_selected", trackingSource, ClassplusApplication.context)
    }

    fun postHandRaiseEnabled(enabled: Boolean) {
        handRaiseEnabled.value = enabled
    }

    /** What a locked poll tab showed, for ChatTracker: the session. */
    fun getTrackingInfo(): Any = trackingSource

    /** The poll closed: the user's pick goes to the class once, over the class manager's socket. */
    fun syncPollResult(optionData: PollSyncOptionData) {
        if (!submittedPolls.add(optionData.pollId)) return
        val dataManager = getDataManager()
        LiveChatManager.getInstance().submitPoll(
            co.classplus.app.data.model.antmedia.SubmitPollData(session?.sessionId ?: "", optionData.pollId, dataManager.getUserId(),
                dataManager.getUser().name ?: "", optionData.selectedIndex.toString())
        )
    }

    /** A panel's close: the host takes it off by its tag. */
    fun setActiveFragmentTag(tag: String) = removeFragment(tag)

    override fun onCleared() {
        pollHandler.removeCallbacksAndMessages(null)
    }

    // --- tutor settings (HmsSettingsFragment) ---
    private val metaData = MutableLiveData(HMSMetaDataValues())
    private var cameraType = 1
    private var privateChatFlag = false

    /** The class's switches (the room's session store): private chat (pc), chat on, hand raise requests (hr), blocked users. */
    val sessionMetaData: LiveData<HMSMetaDataValues> get() = metaData

    fun getSessionMetaDataCopy(): HMSMetaDataValues = metaData.value ?: HMSMetaDataValues()

    /** Notification sound of hand raises (the switch's state). */
    var isAgoraEnabled = true
        private set

    val isPrivateChatEnabled: Boolean get() = getSessionMetaDataCopy().pc

    /** Private chat can't be switched in a class that is not live yet (its waiting room). */
    val isF2: Boolean get() = classState.value != "live"

    /** Whether turning chat on also turns private chat on: not in this class. */
    fun getPrivateChatForce(): Boolean = false

    /** Publishes the class's switches to everyone in the room (the host passes them to the room). */
    var metaDataPublisher: ((HMSMetaDataValues) -> Unit)? = null

    private fun updateStore(values: HMSMetaDataValues) {
        metaData.value = values
        metaDataPublisher?.invoke(values)
    }

    fun updatePrivateChatInStore(enabled: Boolean) = updateStore(getSessionMetaDataCopy().copy(pc = enabled))

    fun updateHrInStore(enabled: Boolean) = updateStore(getSessionMetaDataCopy().copy(hr = enabled))

    fun updateChatStatusInStore(enabled: Boolean) = updateStore(getSessionMetaDataCopy().copy(chat = enabled))

    /** The room's switches as they arrive from the room (another tutor's change). */
    fun onMetaDataChanged(values: HMSMetaDataValues) {
        metaData.value = values
    }

    fun updateRaiseHandRequest(enabled: Boolean) = trackEvent(if (enabled) "hand_raise_on" else "hand_raise_off")

    fun updateNotificationSound(enabled: Boolean) {
        isAgoraEnabled = enabled
    }

    /** The private-chat switch's last state as the tutor left it. */
    fun setPrivateChatFlag(enabled: Boolean) {
        privateChatFlag = enabled
    }

    fun updateCameraType(type: Int) {
        cameraType = type
    }

    fun getCameraType(): Int = cameraType

    /** The settings panel's close. */
    fun logSessionSettings(tag: String) {
        trackEvent("session_settings_close")
        removeFragment(tag)
    }

    fun trackEvent(name: String) {
        app.common.analytics.AnalyticsTracker.track(name, trackingSource, ClassplusApplication.context)
    }

    // --- chat (HMSChatFragment) ---
    /** The user in the class's chat: id, and whether the chat's intro (got it) was shown. */
    class ChatUser(val userId: Int) {
        private var gotItShown = false
        val isGotItShown: Boolean get() = gotItShown
        fun setGotItShown(shown: Boolean) {
            gotItShown = shown
        }
    }

    private var chatUser: ChatUser? = null
    private var chatLocked: Int? = null
    private val handRaiseState = MutableLiveData(HandRaiseState.HR_NONE)
    private val messageInput = MutableLiveData<Boolean>()
    private var handRaiseActive = false
    private var privateChat = false
    private var emptyStateShown = false
    var isChatExpanded = false
        private set
    val isCustomClass = false
    val isPrivateChatSession = false
    val isHandRaiseAllowed: Boolean get() = getSessionMetaDataCopy().hr
    val shouldShowGotIt: Boolean get() = emptyStateShown
    val chatTrackingInfo: Any get() = trackingSource
    val messages: ArrayList<co.classplus.app.data.model.antmedia.Messages> get() = app.core.LiveClassHelper.getInstance().chatMessages

    /** The room's token answer: 1 locks the chat (a student who has not bought the class's course). */
    fun setChatLocked(locked: Int?) {
        chatLocked = locked
    }

    fun getChatLocked(): Int? = chatLocked

    fun getStudentData(): ChatUser = chatUser ?: ChatUser(getDataManager().getUserId()).also { chatUser = it }

    fun getMetaDataLive(): LiveData<HMSMetaDataValues> = sessionMetaData

    fun getSessionMetaDataLive(): LiveData<HMSMetaDataValues> = sessionMetaData

    /** Chat off locks the tutor's chat label away. */
    fun getChatLockLive(): LiveData<Boolean> = sessionMetaData.map { !it.chat }

    fun getHandRaiseStateLive(): LiveData<HandRaiseState> = handRaiseState

    /** True while the student's chat input is expanded. */
    fun getMessageInputLive(): LiveData<Boolean> = messageInput

    fun isHandRaiseActive(): Boolean = handRaiseActive

    fun setHandRaiseActive(active: Boolean) {
        handRaiseActive = active
    }

    fun setPrivateChat(enabled: Boolean) {
        privateChat = enabled
    }

    fun setEmptyStateShown(shown: Boolean) {
        emptyStateShown = shown
    }

    fun setPinnedMessage(message: String) = updateStore(getSessionMetaDataCopy().copy(
        pin = co.classplus.app.data.model.hms.PinnedMessage(message, System.currentTimeMillis().toString())))

    fun toggleBlockedUser(userId: String, shouldBlock: Boolean) {
        val blocked = ArrayList(getSessionMetaDataCopy().blocked.filter { it != userId })
        if (shouldBlock) blocked.add(userId)
        updateStore(getSessionMetaDataCopy().copy(blocked = blocked))
    }

    /** A tap on the chat input expands it (the quality button hides under it). */
    fun setChatExpanded(expanded: Boolean) {
        isChatExpanded = expanded
        messageInput.value = expanded
    }

    /** A tap outside the input collapses the chat. */
    fun dismissChat() = setChatExpanded(false)

    fun setActiveFragment(tag: String) = removeFragment(tag)

    /** The panel last tapped (double tap on the input). */
    var tagValue: String? = null
        private set

    fun setTagValue(tag: String) {
        tagValue = tag
    }

    /** The student's hand button: raises the hand, or lowers a raised one. */
    fun postLiveStatus(lower: Boolean) {
        val state = handRaiseState.value
        handRaiseState.value = if (lower || state == HandRaiseState.HR_REQ || state == HandRaiseState.HR_ACC) HandRaiseState.HR_NONE
        else HandRaiseState.HR_REQ
        handRaisePublisher?.invoke(handRaiseState.value!!)
    }

    /** Tells the room the student's hand raise (the host passes it to the room as the peer's metadata). */
    var handRaisePublisher: ((HandRaiseState) -> Unit)? = null

    /** The tutor's answer: the student's role becomes studenthandraise when accepted, and back when it ends. */
    fun onOwnRoleChanged(role: String) {
        if (role == "studenthandraise") handRaiseState.value = HandRaiseState.HR_ACC
        else if (handRaiseState.value == HandRaiseState.HR_ACC) handRaiseState.value = HandRaiseState.HR_NONE
    }

    /** The tutor's answer by message: a pending hand raise turned down (HR_REQ_REJ) is lowered, and the room told. */
    fun onHandRaiseAnswer(type: String?) {
        if (type == HandRaiseState.HR_REQ_REJ.name && handRaiseState.value == HandRaiseState.HR_REQ) {
            handRaiseState.value = HandRaiseState.HR_REQ_REJ
            handRaisePublisher?.invoke(HandRaiseState.HR_REQ_REJ)
        }
    }

    // --- people panel (HMSRoomFragment) ---
    private val participantUpdates = MutableLiveData<HMSRoomParticipants>()
    private var acceptedHandRaises = 0

    /** This host runs on HMS: rows follow the peers' roles and hand-raise metadata. */
    val isHmsDisabled = false

    /** Students watch over WebRTC in this host, so a hand raise ends with the peer back in studentwebrtc. */
    val isControlsEnabled = false

    val participantList: CopyOnWriteArrayList<HMSRoomParticipants> get() = LiveChatManager.getInstance().participants

    val metaDataLiveData: LiveData<HMSMetaDataValues> get() = metaData

    /** A participant whose row is to be drawn again (its hand raise changed). */
    val participantsLiveData: LiveData<HMSRoomParticipants> get() = participantUpdates

    fun onParticipantChanged(participant: HMSRoomParticipants) {
        participantUpdates.value = participant
    }

    val peopleCount: LiveData<Int> get() = LiveChatManager.getInstance().participantCountLive

    val isPeopleCountHidden = false

    /** The count includes the tutor; shown as is. */
    val isPeopleCountAdjusted = false

    fun computeStudentId(count: Int, step: Int): Int = count - step

    /** 1: the class is shared with demo students too (the panel then splits purchased and demo). */
    val roleCode: Int? get() = session?.shareMode

    /** The hand-raise limit: one student talks at a time. */
    val isHandRaiseLimitAvailable: Boolean get() = acceptedHandRaises < HAND_RAISE_LIMIT

    /** Counts a hand raise accepted (true) or ended (false). */
    fun updateHandRaise(accepted: Boolean) {
        acceptedHandRaises = maxOf(0, acceptedHandRaises + if (accepted) 1 else -1)
    }

    fun isUserBlocked(connectionId: String?): Boolean = connectionId != null && connectionId in getSessionMetaDataCopy().blocked

    /** Blocks the participant, or unblocks one who is blocked (the room's blocked list). */
    fun toggleBlockedUser(connectionId: String, role: String?) {
        val blocked = getSessionMetaDataCopy().blocked
        trackEvent(if (connectionId in blocked) "unblock_user" else "block_user")
        updateStore(getSessionMetaDataCopy().copy(blocked = ArrayList(if (connectionId in blocked) blocked - connectionId else blocked + connectionId)))
    }

    fun leaveRoom(tag: String) = removeFragment(tag)

    companion object {
        const val HAND_RAISE_LIMIT = 1
    }
}
