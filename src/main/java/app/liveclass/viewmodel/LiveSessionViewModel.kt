package app.liveclass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionData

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

    fun getClassState(): LiveData<String> = classState
}
