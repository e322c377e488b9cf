package app.base.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/** A list row that can tell the user something (a toast) from its own context. */
open class PermissionViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Tells the user something that needs acknowledging: a dialog with an OK button. */
    open fun showDialogMessage(message: String?) {
        if (!message.isNullOrEmpty()) androidx.appcompat.app.AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Called after the row refused an input; rows that hold state override it. */
    open fun onPermissionsChanged() {}

    // --- fees: rows that ask for a permission (the chat's attachment rows) ---
    /** An activity whose rows ask for permissions gives the answer back to the row that asked. */
    interface RowPermissionHost {
        var permissionRow: PermissionViewHolder?
    }

    fun isPermissionGranted(permission: String): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Asks through the row's activity; the answer comes back to openAppSettings. */
    fun requestPermissions(state: app.common.utils.PermissionState) {
        (context as? RowPermissionHost)?.permissionRow = this
        (context as? co.classplus.app.ui.base.BaseActivity)?.requestPermission(state)
    }

    /** The answer to the row's request: a permission refused for good leads to the app's settings. */
    open fun openAppSettings(permission: app.common.utils.PermissionState) {
        if (permission.shouldOpenSettings()) (context as? co.classplus.app.ui.base.BaseActivity)?.onPermissionsDenied()
    }
}
