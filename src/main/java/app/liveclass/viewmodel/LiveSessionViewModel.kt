package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.ChatTracker
import co.classplus.app.data.model.hms.HMSStudentStats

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
}
