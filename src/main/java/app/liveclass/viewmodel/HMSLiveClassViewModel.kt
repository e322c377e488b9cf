package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse
import co.classplus.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionData
import co.classplus.app.data.model.hms.HMSStudentStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.ChatTracker

/**
 * The HMS (100ms) live class's state, shared by its host (HMSLiveClassActivity) and its panels:
 * who the user is in the class, the session, and what the panels show.
 */
class HMSLiveClassViewModel : ViewModel() {

    private var session: LiveSessionData? = null
    private var batchName: String = ""

    /** True for the tutor who runs the class (publishes video over WebRTC), false for a student. */
    var isTutorMode = false
        private set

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
}
