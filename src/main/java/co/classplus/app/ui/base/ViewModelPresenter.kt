package co.classplus.app.ui.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.analytics.AnalyticsTracker
import app.userinfo.UserPropertiesBuilder
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.login_signup_otp.AllUserData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The presenter that a view model hands its UI work to: loading state and one-off events
 * (messages) that the screen observes, error handling with retry, and the session steps of
 * sign-in. The view model registers itself (register/attachView/attachViewModel/...).
 */
open class ViewModelPresenter @Inject constructor(
    private val dm: DataManager,
    private val sp: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : BaseViewContract {

    /** Reached both as a property and as a getter call. */
    fun getDataManager(): DataManager = dm
    fun getSchedulerProvider(): SchedulerProvider = sp
    @get:JvmName("dataManagerValue") val dataManager: DataManager get() = dm
    @get:JvmName("schedulerProviderValue") val schedulerProvider: SchedulerProvider get() = sp

    /** One-off things for the screen to show. */
    sealed class Event {
        sealed class Ui : Event() {
            data class MessageData(val message: String) : Ui()
        }
        sealed class Display : Event() {
            data class ShowMessage(val message: String) : Display()
        }
    }

    var viewContract: BaseViewContract? = null
        private set

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData
    private val eventData = MutableLiveData<Event>()
    val events: LiveData<Event> get() = eventData

    private var sessionActive = false
    private var offline = false
    private var retryBundle: Bundle? = null
    private var retryTag: String? = null

    fun register(contract: BaseViewContract) { viewContract = contract }
    fun attachView(contract: BaseViewContract) = register(contract)
    fun attachViewModel(contract: BaseViewContract) = register(contract)
    fun registerViewModel(contract: BaseViewContract) = register(contract)
    fun onAttach(contract: BaseViewContract) = register(contract)

    fun getCompositeDisposable(): CompositeDisposable = compositeDisposable

    // --- loading and messages ---
    override fun setLoading(b: Boolean) = loadingData.postValue(b)
    override fun showProgress(show: Boolean) = setLoading(show)
    override fun setLoadingVisible(isVisible: Boolean) = setLoading(isVisible)
    override fun setProgressVisible(status: Boolean) = setLoading(status)

    fun emitEvent(event: Event) = eventData.postValue(event)
    fun postEvent(event: Event) = emitEvent(event)
    fun showError(message: String) = emitEvent(Event.Display.ShowMessage(message))
    fun showErrorMessage(message: String) = showError(message)
    fun showMessage(message: String) = showError(message)
    fun showMessage(resId: Int) = showError(ClassplusApplication.getContext().getString(resId))
    /** A message with a count in it: the string's %1$s is the count. */
    fun showMessageWithCount(count: String, resId: Int) = showError(ClassplusApplication.getContext().getString(resId, count))
    override fun showMessage(message: Int?, duration: Int?) { message?.let { showMessage(it) } }
    override fun showError(resId: Int?, len: Int?) { resId?.let { showMessage(it) } }

    // --- errors and retry ---
    /** An expired session signs the user out; other errors are shown; bundle and tag are kept for [retry]. */
    override fun handleError(e: RetrofitException?, data: Bundle?, tagContext: String?) {
        retryBundle = data
        retryTag = tagContext
        if (e != null && e.isTokenExpired) {
            e.notifyUnauthorized()
            return
        }
        e?.errorMessage?.let { showError(it) }
    }

    override fun handleApiError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) = handleError(e, bundle, apiTag)

    override fun saveRetry(data: Bundle?, tagContext: String?) {
        retryBundle = data
        retryTag = tagContext
    }

    /** Sends the last failed request back to the view model, under whichever retry name it overrides. */
    fun retry() {
        val c = viewContract ?: return
        val b = retryBundle
        val t = retryTag
        c.onRetry(b, t); c.onRetryApi(b, t); c.onRetryRequested(b, t); c.onApiResult(b, t)
        c.retryRequest(b, t); c.retryApi(b, t); c.retryApiCall(b, t)
    }

    // --- session ---
    override fun getUser(): UserBaseModel = dataManager.user ?: UserBaseModel()
    override fun getCurrentUser(): UserBaseModel = getUser()
    override fun getOrganizationDetails(): OrganizationDetails = dataManager.organizationDetails ?: OrganizationDetails()
    fun getOrgId(): Int = dataManager.orgId
    override fun isUserLoggedIn(): Boolean = dataManager.isUserLoggedIn
    override fun isSessionActive(): Boolean = sessionActive
    override fun isOffline(): Boolean = offline

    fun setSessionState(active: Boolean, offline: Boolean) {
        sessionActive = active
        this.offline = offline
    }

    /** The body that registers (isActive) or unregisters a device token on the server. */
    fun createDeviceTokenBody(deviceToken: String, isActive: Boolean): JsonObject = JsonObject().apply {
        addProperty("deviceToken", deviceToken)
        addProperty("isActive", if (isActive) 1 else 0)
    }

    // --- sign-in ---
    fun persistUserInfo(data: AllUserData) = dataManager.saveLogin(data)
    fun persistUserDetails(data: AllUserData) {
        data.organizationDetails?.let { dataManager.organizationDetails = it }
    }
    fun openTutorFlow(data: AllUserData) { dataManager.selectedStudentId = -1 }
    fun openStudentFlow(data: AllUserData) { data.studentId?.let { dataManager.selectedStudentId = it } }
    fun openParentFlow(data: AllUserData) { data.children?.firstOrNull()?.let { dataManager.selectedChildId = it.id } }
    /** The session starts; the analytics tracker gets the signed-in user's properties. */
    fun completeLogin() {
        setSessionState(true, false)
        AnalyticsTracker.setUser(UserPropertiesBuilder.buildProperties(ClassplusApplication.context))
    }
}
