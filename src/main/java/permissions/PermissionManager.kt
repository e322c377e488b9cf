/*
 * Requests runtime permissions for a fragment and matches the system's answer back to the request
 * that asked. with and onResult configure an instance, and request stores it in a shared map under
 * a free request code. handleResult, called from the fragment's result callback, removes that
 * entry and sorts each permission into granted or refused before invoking the callback.
 */
package permissions

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import compat.PermissionUtils

/**
 * Asks the system for runtime permissions on behalf of a fragment and reports the outcome: the
 * granted ones, the refused ones the user may still be asked for, all refused ones, and all asked.
 */
class PermissionManager private constructor() {

    fun interface ResultCallback {
        fun onResult(
            granted: ArrayList<PermissionRequest>,
            denied: ArrayList<PermissionRequest>,
            refused: ArrayList<PermissionRequest>,
            requested: ArrayList<PermissionRequest>
        )
    }

    private var permissions: List<PermissionRequest> = emptyList()
    private var callback: ResultCallback? = null

    fun with(vararg permissions: PermissionRequest) = apply { this.permissions = permissions.toList() }

    fun onResult(callback: ResultCallback) = apply { this.callback = callback }

    fun request(fragment: Fragment) {
        // Takes the first free code from 4200 to 4299. Keys only ever fall in that range, so when
        // all 100 are pending the fallback is 4200 + 0, replacing the request stored there.
        val code = (REQUEST_CODE_BASE until REQUEST_CODE_BASE + 100).firstOrNull { it !in pending }
            ?: REQUEST_CODE_BASE + (pending.size % 100)
        pending[code] = this
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions.map { it.toString() }.toTypedArray(), code)
    }

    companion object {
        private const val REQUEST_CODE_BASE = 4200
        private val pending = HashMap<Int, PermissionManager>()

        @JvmStatic fun getInstance(): PermissionManager = PermissionManager()

        /** Hands the system's answer to the request that asked (fragments call this from onRequestPermissionsResult). */
        @JvmStatic
        fun handleResult(fragment: Fragment, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An unknown or already answered code returns without calling anything.
            val request = pending.remove(requestCode) ?: return
            val granted = ArrayList<PermissionRequest>()
            val denied = ArrayList<PermissionRequest>()
            val refused = ArrayList<PermissionRequest>()
            permissions.forEachIndexed { i, name ->
                val permission = PermissionRequest.fromManifestPermission(name)
                if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission)
                } else {
                    refused.add(permission)
                    val activity = fragment.activity
                    // A refused permission also goes into denied only when the system would still
                    // show a rationale for it. With no activity attached, it stays only in
                    // refused.
                    if (activity != null && PermissionUtils.shouldShowRationale(activity, name)) denied.add(permission)
                }
            }
            request.callback?.onResult(granted, denied, refused, ArrayList(request.permissions))
        }
    }
}
