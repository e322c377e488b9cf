package co.classplus.app.ui.base

import android.os.Bundle
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.login_signup_otp.AllUserData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException

/**
 * What a view model hands to its [ViewModelPresenter] (directly or by delegation): loading, messages,
 * errors with their retry bundle and tag, the session. Every member has a default, so each view
 * model overrides only what it uses; the retry members (one name per screen) do nothing unless
 * overridden, and ViewModelPresenter.retry calls them all.
 */
interface BaseViewContract {

    // loading and messages
    fun showProgress(show: Boolean) {}
    fun setLoading(b: Boolean) {}
    fun setLoadingVisible(isVisible: Boolean) {}
    fun setProgressVisible(status: Boolean) {}
    fun showMessage(message: Int?, duration: Int?) {}
    fun showError(resId: Int?, len: Int?) {}
    fun showCounter(initial: Int?, max: Int?) {}
    fun notifyCounts(unreadNotificationsCount: Int?, cartCount: Int?) {}
    fun updateCounts(id: Int?, counts: Int?) {}

    // errors
    fun handleError(e: RetrofitException?, data: Bundle?, tagContext: String?) {}
    fun handleApiError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {}
    fun handleErrorCodes(code: Int?, subCode: Int?) {}

    // retry of a failed request, under the name that each screen gives it
    fun saveRetry(data: Bundle?, tagContext: String?) {}
    fun onRetry(bundle: Bundle?, tag: String?) {}
    fun onRetryApi(bundle: Bundle?, apiName: String?) {}
    fun onRetryRequested(bundle: Bundle?, apiType: String?) {}
    fun onApiResult(bundle: Bundle?, tag: String?) {}
    fun retryRequest(requestBundle: Bundle?, apiTag: String?) {}
    fun retryApi(bundle: Bundle?, caller: String?) {}
    fun retryApiCall(bundle: Bundle?, apiTag: String?) {}

    // session
    fun getUser(): UserBaseModel = UserBaseModel()
    fun getCurrentUser(): UserBaseModel = getUser()
    fun getOrganizationDetails(): OrganizationDetails = OrganizationDetails()
    fun isUserLoggedIn(): Boolean = false
    fun isSessionActive(): Boolean = false
    fun isOffline(): Boolean = false
    fun isNetworkConnected(): Boolean = true
    fun setNetworkConnected(status: Boolean) {}
    fun isAccessEnabled(): Boolean = true
    fun isApiCallBlocked(): Boolean = false

    // sign-in
    fun saveUserInfo(data: AllUserData) {}
    fun saveUserDetails(data: AllUserData) {}
    fun navigateToTutorFlow(data: AllUserData) {}
    fun navigateToStudentFlow(data: AllUserData) {}
    fun navigateToParentFlow(data: AllUserData) {}
    fun onLoginComplete() {}
}
