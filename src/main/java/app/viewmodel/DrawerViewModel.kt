package app.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.apkinstall.ApkInstallBottomSheet
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import co.classplus.app.data.AppDataManager
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.AllUserData
import co.classplus.app.data.model.login_signup_otp.GuestLoginDetails
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails
import co.classplus.app.data.model.login_signup_otp.StudentLoginDetails
import co.classplus.app.data.model.login_signup_otp.TutorLoginDetails
import co.classplus.app.data.model.login_signup_otp.TermsAndConditionsMeta
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.config.AppSessionInfo
import app.state.AppStateFlows
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.offline.manager.OfflineManager
import io.reactivex.disposables.CompositeDisposable
import io.socket.client.IO
import io.socket.client.Socket
import app.common.extensions.isOne
import javax.inject.Inject
import permissions.PermissionRequest
import schedulers.SchedulerProvider

/**
 * The home drawer's state: who is signed in (by role), the org (fetched fresh, drawer options
 * included) and the APK-update prompt's state.
 */
class DrawerViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /** The signed-in user as the drawer shows it (never null; empty fields when nobody is). */
    class CurrentUser(val id: Int, val name: String, val mobile: String, val email: String)

    private val disposables = CompositeDisposable()
    private val allUserData = MutableLiveData<Resource<AllUserData>>()
    private val refreshDrawer = MutableLiveData<Boolean?>()
    private val orgDetails = MutableLiveData<Resource<OrgDetailsResponse>>()
    private val activeSurvey = MutableLiveData<Resource<ActiveSurvey>>()
    private val deeplink = MutableLiveData<DeeplinkModel?>()
    private val forceUpdate = MutableLiveData<Boolean>()
    private var updateBottomSheet: ApkInstallBottomSheet? = null
    private var autoUpdate = false

    /** An active survey the student is asked to fill: the screen that shows it. */
    class ActiveSurvey(val deeplink: DeeplinkModel?)

    init {
        fetchOrgDetails()
    }

    fun getDataManager(): DataManager = dataManager

    val currentUser: CurrentUser
        get() = dataManager.user.let { CurrentUser(it?.id ?: -1, it?.name ?: "", it?.mobile ?: "", it?.email ?: "") }

    private val loginData: AllUserData? get() = (dataManager as? AppDataManager)?.getLoginData()

    // ---- role ----
    fun getUserType(): Int = dataManager.userType
    fun isTutor(): Boolean = getUserType() == TestConstants.UserRole.TUTOR.value
    fun isStudent(): Boolean = getUserType() == TestConstants.UserRole.STUDENT.value
    fun isParent(): Boolean = getUserType() == TestConstants.UserRole.PARENT.value

    fun getCurrentTutorDetails(): TutorLoginDetails =
        TutorLoginDetails(dataManager.user, dataManager.tutorId, loginData?.premiumType, loginData?.premiumStatus, loginData?.premiumExpiry)
    fun getCurrentStudentDetails(): StudentLoginDetails = StudentLoginDetails(dataManager.user, dataManager.studentId)
    fun getCurrentParentDetails(): ParentLoginDetails = ParentLoginDetails(dataManager.user, ArrayList(loginData?.children.orEmpty().map { child ->
        StudentBaseModel().apply { id = child.id; studentId = child.id; name = child.name; imageUrl = child.imageUrl }
    }))
    fun getCurrentGuestDetails(): GuestLoginDetails = GuestLoginDetails(dataManager.user)
    fun getProfileImageUrl(): String? = dataManager.user?.imageUrl

    /** The child a parent is viewing (the one sign-in saved until another is picked); -1 for none. */
    fun getSelectedStudentId(): Int = dataManager.selectedChildId
    fun setSelectedStudentId(studentId: Int) = dataManager.setSelectedChildId(studentId)
    fun hasLinkedStudent(): Boolean = !loginData?.children.isNullOrEmpty()

    // ---- org ----
    fun getOrgDetails(): OrganizationDetails? = dataManager.organizationDetails
    fun getCurrentOrgDetails(): OrganizationDetails? = dataManager.organizationDetails
    fun getOrgDetailsLiveData(): LiveData<Resource<OrgDetailsResponse>> = orgDetails
    fun getAllUserDataLiveData(): LiveData<Resource<AllUserData>> = allUserData
    fun getRefreshDrawerLiveData(): LiveData<Boolean?> = refreshDrawer
    fun getActiveSurveyLiveData(): LiveData<Resource<ActiveSurvey>> = activeSurvey
    fun getDeeplinkLiveData(): LiveData<DeeplinkModel?> = deeplink
    fun getForceUpdateLiveData(): MutableLiveData<Boolean> = forceUpdate

    /** The org with its drawer options; saved, then the drawer is rebuilt. */
    fun fetchOrgDetails() {
        if (dataManager.orgId == -1) return
        orgDetails.value = Resource.loading()
        disposables.add(dataManager.getOrgDetails(dataManager.accessToken, dataManager.orgId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                orgDetails.value = Resource.success(it)
            }, {
                ErrorLogger.logException(it)
                orgDetails.value = Resource.error(it)
            }))
    }

    fun saveOrgDetails(org: OrganizationDetails) {
        dataManager.organizationDetails = org
        refreshDrawer.value = true
    }

    /** The org's settings (currency, number format) are kept for the screens that format amounts. */
    fun fetchOrgSettings() {
        disposables.add(dataManager.fetchOrgSettings(dataManager.accessToken, dataManager.orgId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ dataManager.orgSettings = it }, { ErrorLogger.logException(it) }))
    }

    /** The user's config: whether a student's name is hidden, restricted mode (drawer options) and the watermark; the drawer refreshes on it. */
    fun fetchUserConfig() {
        disposables.add(dataManager.getUserConfig(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                val config = it.getAsJsonObject("data") ?: return@subscribe
                ClassplusApplication.hideUserName = config.get("hideUserName")?.asInt
                ClassplusApplication.restrictedModeFlag = config.get("restrictedMode")?.asInt
                AppStateFlows.getUserConfigFlow().value = config
            }, { ErrorLogger.logException(it) }))
    }

    /** The app's settings for this version (the feature switch the screens read); the drawer refreshes on them. */
    fun fetchAppSettings() {
        disposables.add(dataManager.getAppSettings(dataManager.accessToken, AppSessionInfo.getVersionName())
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                val settings = it.getAsJsonObject("data") ?: return@subscribe
                ClassplusApplication.isFeatureEnabled = settings.get("isFeatureEnabled")?.asInt
                AppStateFlows.getAppSettingsFlow().value = settings
            }, { ErrorLogger.logException(it) }))
    }

    /** A tutor's premium details are fetched fresh once a sign-in (a purchase made since sign-in shows). */
    fun shouldFetchTutorInfo(): Boolean = tutorInfoFetchedFor != dataManager.accessToken

    /** The tutor's details (premium type, status, expiry) from the server, saved for the header. */
    fun fetchTutorInfo() {
        allUserData.value = Resource.loading()
        disposables.add(dataManager.getUserDetails(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                tutorInfoFetchedFor = dataManager.accessToken
                response.data?.let { data ->
                    // The org (with its drawer options) stays as fetchOrgDetails saved it.
                    dataManager.saveLogin(data.apply { if (token == null) token = dataManager.accessToken; organizationDetails = null })
                    allUserData.value = Resource.success(data)
                    refreshDrawer.value = true
                }
            }, {
                ErrorLogger.logException(it)
                allUserData.value = Resource.error(it)
            }))
    }

    /** The survey the server asks this user to fill; success with no deeplink when there is none. */
    fun fetchActiveSurvey() {
        activeSurvey.value = Resource.loading()
        disposables.add(dataManager.getActiveSurvey(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                val link = it.getAsJsonObject("data")?.get("deeplink")
                activeSurvey.value = Resource.success(ActiveSurvey(if (link == null || link.isJsonNull) null else Gson().fromJson(link, DeeplinkModel::class.java)))
            }, {
                ErrorLogger.logException(it)
                activeSurvey.value = Resource.error(it)
            }))
    }

    private val termsToAccept = MutableLiveData<TermsAndConditionsMeta?>()
    /** The terms that the user is asked to accept; null once accepted. */
    fun getTermsLiveData(): LiveData<TermsAndConditionsMeta?> = termsToAccept

    /** Asks the server whether the user has accepted the org's terms; if not, the terms are offered. */
    fun checkTermsAcceptance() {
        disposables.add(dataManager.getTermsAcceptance(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                val data = it.getAsJsonObject("data") ?: return@subscribe
                if (data.get("isAccepted")?.asInt != 1) {
                    termsToAccept.value = Gson().fromJson(data.get("termsAndConditionsMeta"), TermsAndConditionsMeta::class.java) ?: TermsAndConditionsMeta()
                }
            }, { ErrorLogger.logException(it) }))
    }

    /** Stores the user's acceptance of the terms. */
    fun acceptTerms() {
        disposables.add(dataManager.acceptTerms(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ termsToAccept.value = null }, { ErrorLogger.logException(it) }))
    }

    private var webSocket: Socket? = null

    /**
     * The user's app-wide socket: opened once, when the org has it enabled (1), on the live socket
     * URL with the user's token; closed with the view model.
     */
    fun initWebSocket(isWebSocketEnabled: Int?) {
        if (!isWebSocketEnabled.isOne() || webSocket != null) return
        try {
            val options = IO.Options()
            options.forceNew = true
            options.transports = arrayOf("websocket")
            options.path = "/live"
            val url = Uri.parse(AppSessionInfo.getLiveSocketUrl()).buildUpon()
                .appendQueryParameter("token", dataManager.accessToken)
                .appendQueryParameter("transport", "websocket")
                .build().toString()
            webSocket = IO.socket(url, options).connect()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /** A student's offline sync: no call or model of this code names offline data that the server takes, so nothing is sent. */
    fun syncOfflineData(offlineManager: OfflineManager?) {}

    /** The watermark switch of the user's config (1 on); off until the config comes. */
    fun getWatermarkStatus(): Int = (AppStateFlows.getUserConfigFlow().value as? com.google.gson.JsonObject)?.get("watermarkStatus")?.asInt ?: 0 // the held config is the signed-in user's

    private val inAppMessage = MutableLiveData<JsonObject?>()
    fun getInAppMessageLiveData(): LiveData<JsonObject?> = inAppMessage

    /** The message the server has for this user on home (a roadblock, an image, a note or a choice), if any. */
    fun fetchInAppMessage() {
        disposables.add(dataManager.getInAppMessage(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ inAppMessage.value = it.getAsJsonObject("data")?.takeIf { data -> data.has("kind") } }, { ErrorLogger.logException(it) }))
    }

    fun getPermissions(vararg permissions: String): ArrayList<PermissionRequest> =
        ArrayList(permissions.map { PermissionRequest.fromManifestPermission(it) })

    // ---- APK update prompt ----
    fun getUpdateBottomSheet(): ApkInstallBottomSheet? = updateBottomSheet
    fun setUpdateBottomSheet(sheet: ApkInstallBottomSheet?) { updateBottomSheet = sheet }
    fun isAutoUpdate(): Boolean = autoUpdate
    fun setAutoUpdate(auto: Boolean) { autoUpdate = auto }
    fun declineAutoUpdate() = dataManager.setUpdatePromptEnabled(false)
    /**
     * The unknown-sources permission is asked once, ahead of an update, when the org hands out its
     * own APK and this Android has the per-app setting the app declares; a declined ask is not repeated.
     */
    fun shouldAskInstallPermission(): Boolean {
        val context = co.classplus.app.ClassplusApplication.getClassplusApplicationContext()
        val declared = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && context.packageManager
            .getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
            .orEmpty().contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
        return declared && !getOrgDetails()?.apkURL.isNullOrEmpty() && ((dataManager as? AppDataManager)?.isUpdatePromptEnabled() ?: true)
    }
    /** An optional update is offered when the org reports a newer version, until the user dismisses an automatic prompt. */
    fun shouldShowUpdateDialog(): Boolean = (dataManager as? AppDataManager)?.isUpdatePromptEnabled() ?: true

    companion object {
        /** The sign-in (its access token) whose tutor details have come. */
        private var tutorInfoFetchedFor: String? = null
    }

    override fun onCleared() {
        disposables.clear()
        webSocket?.disconnect()
        webSocket = null
    }
}
