package app.base.ui

import android.content.Context
import android.os.Bundle
import co.classplus.app.data.model.payments.settings.FeeSettingsModel
import co.classplus.app.data.model.payments.emi.CreateLeadResponse

/**
 * The MVP view that presenters talk to: loading, messages and host state. Screens (fragments)
 * and row holders implement it by forwarding to their host activity; every call has a no-op
 * default so each implements only what it shows.
 */
interface MvpView {
    fun showToast(message: String?) {}
    fun onError(message: String?) {}
    fun showStatus(status: Int) {}
    fun showProgress(progressMsgId: Int) {}
    fun hideProgress() {}
    fun hideLoader() {}
    fun showLoadingWithId(messageId: Int) {}
    fun hideLoading() {}
    fun showProgressDialog() {}
    fun dismissProgressDialog() {}
    fun showDialogMessage(msg: String?) {}
    fun onMessageAction(message: String?) {}
    fun onFeatureAction(source: Int) {}
    fun onDismissAction() {}
    fun onProgressAction(taskId: Int) {}
    fun onRetry() {}
    fun onRequestResult(requestCode: Int) {}
    fun onPermissionsDenied() {}
    fun getRequestCode(): Int? = null
    fun isHostActive(): Boolean = false
    fun getHostContext(): Context? = null
    fun getContext(): Context? = null
    fun onCustomEvent(bundle: Bundle?, eventKey: String?, message: String?) {}
    fun onFeeSettingsLoaded(feeSettingsResponse: FeeSettingsModel?) {}
    fun onLeadCreated(createLeadResponse: CreateLeadResponse?) {}
    fun openLeadLink(response: CreateLeadResponse) {}
    fun onHostAction() {}
    fun onHostUpdate() {}
    fun onHostReset() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
