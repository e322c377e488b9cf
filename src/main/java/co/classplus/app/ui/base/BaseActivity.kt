/*
 * Provides the shared base for the app's screens. It sets up the data layer, owns one reusable
 * progress dialog, and forwards toasts, dialogs, the keyboard and view visibility for the
 * fragments and holders that call their host. It also runs runtime-permission requests, keeping
 * one pending request at a time. Each answer updates a stored map of refused permissions, which
 * decides whether a refusal counts as permanent before handlePermissionUseCase is called.
 */
package co.classplus.app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.utils.PermissionState
import co.stan.xxnzg.R
import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager

/**
 * The base of the app's activities: the calls its fragments and holders forward to their host
 * (loading, toasts, keyboard, messages) and the runtime-permission helpers.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showLoading and reused afterwards. Only onDestroy clears it.
     */
    private var progressDialog: ProgressDialog? = null

    /** The session and server calls; set before the screen's fragments attach. */
    lateinit var dataManager: DataManager

    /** The permissions the user refused, by manifest name: true once refused more than once. */
    val permissionStore = PermissionStore()

    inner class PermissionStore {
        // Returns a copy, so changes made by the caller reach the stored map only through
        // setPermissionMap.
        fun getPermissionMap(): MutableMap<String, Boolean>? = dataManager.deniedPermissions?.let { HashMap(it) }

        fun setPermissionMap(map: Map<String, Boolean>?) {
            // A null map is stored as empty, so stored refusals are cleared.
            dataManager.deniedPermissions = map ?: emptyMap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because fragments restored there may already use
        // dataManager or permissionStore.
        dataManager = (application as ClassplusApplication).getDataManager()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Closes a dialog that is still showing, so it does not outlive the activity's window.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    open fun onFragmentAttached() {}

    // ---- loading ----
    open fun showLoading() {
        // A finishing activity cannot show a dialog, so the call is skipped.
        if (isFinishing) return
        if (progressDialog == null) progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setMessage(getString(R.string.loading))
        }
        progressDialog?.show()
    }

    open fun showLoadingWithId(messageId: Int) {
        showLoading()
        // showLoading first sets the default loading text. It is then replaced here, so the dialog
        // shows messageId's text.
        progressDialog?.setMessage(getString(messageId))
    }

    open fun showProgress(messageId: Int) = showLoadingWithId(messageId)

    open fun hideLoading() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    open fun hideLoader() = hideLoading()
    open fun hideProgress() = hideLoading()
    open fun isLoading(): Boolean = progressDialog?.isShowing == true
    open fun onProgressAction(taskId: Int) = showLoading()
    open fun onDismissAction() = hideLoading()

    // ---- messages ----
    open fun showToast(message: String?) {
        // Null or empty text shows no toast. That is why onError swaps a null message for the
        // generic error string.
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun onError(message: String?) = showToast(message ?: getString(R.string.something_went_wrong))
    open fun onMessageAction(message: String?) = showToast(message)
    open fun showStatus(status: Int) = showToast(getString(status))

    open fun showDialogMessage(message: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    // ---- host state ----
    open fun isHostActive(): Boolean = !isFinishing && !isDestroyed
    open fun getHostContext(): Context = this
    open fun getContext(): Context = this
    /**
     * A missing extra reads as -1 and becomes null. A request code that really is -1 also comes
     * back as null.
     */
    open fun getRequestCode(): Int? = intent?.getIntExtra(PARAM_REQUEST_CODE, -1)?.takeIf { it != -1 }
    open fun onRequestResult(requestCode: Int) {}
    open fun onRetry() {}
    open fun onFeatureAction(source: Int) {}

    /** Shows or hides the view tagged [tag] in this screen. */
    open fun setViewVisibility(tag: String?, shouldShow: Boolean) {
        // Only the first view carrying this tag under the decor view is changed. A tag that
        // matches nothing does nothing.
        window?.decorView?.findViewWithTag<View>(tag)?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    // ---- keyboard ----
    open fun hideKeyboard() {
        // With no focused view there is no window token, so the keyboard is left as it is.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun showKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // ---- permissions ----
    private var pendingPermission: PermissionState? = null

    open fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the state's permissions; the answer comes back through handlePermissionUseCase. */
    open fun requestPermission(permissionState: PermissionState) {
        // Only the permissions not yet granted are requested. For example, asking for camera and
        // microphone when camera is granted requests only the microphone.
        val missing = permissionState.permissions.map { it.toString() }.filterNot { hasPermission(it) }
        // When nothing is missing, the answer is given at once without a system dialog, and
        // pendingPermission stays untouched.
        if (missing.isEmpty()) {
            permissionState.allGranted = true
            handlePermissionUseCase(permissionState)
            return
        }
        // A second request made before the first answer replaces this one, so the earlier answer
        // is then ignored.
        pendingPermission = permissionState
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), permissionState.requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results with another request code, or with no request pending, are dropped.
        val state = pendingPermission?.takeIf { it.requestCode == requestCode } ?: return
        pendingPermission = null
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val map = permissionStore.getPermissionMap() ?: HashMap()
        // Any permission granted now loses its refusal record.
        permissions.forEach { if (it !in denied) map.remove(it) }
        // A first refusal stores false and a repeated one stores true. For example, camera refused
        // once gives false, refused again gives true, and granted later removes the entry.
        denied.forEach { map[it] = map.containsKey(it) }
        permissionStore.setPermissionMap(map)
        state.allGranted = denied.isEmpty()
        // A first refusal also has no rationale, so the permission must have been refused at least
        // twice in a row to count as permanently denied.
        state.permanentlyDenied = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) && map[it] == true }
        handlePermissionUseCase(state)
    }

    /** A screen reacts to a permission answer here; refused-for-good permissions lead to settings. */
    open fun handlePermissionUseCase(permissionUseCase: PermissionState) {
        // Subclasses that override this without calling super do not open settings.
        if (permissionUseCase.shouldOpenSettings()) onPermissionsDenied()
    }

    open fun onPermissionsDenied() {
        // Opens this app's details page in system settings, where the user can grant permissions
        // by hand.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    open fun notifyPermissionsChanged() {}

    companion object {
        const val PARAM_REQUEST_CODE = "PARAM_REQUEST_CODE"
    }
}
