package app.base.ui

import android.content.Context
import android.view.View

/**
 * A list row that asks for permissions and tells the user things through its screen: the rows'
 * base ui.BaseViewHolder, under the name its rows use.
 */
open class PermissionViewHolder(rowContext: Context, itemView: View) : ui.BaseViewHolder(rowContext, itemView) {

    /** The row's own context, as its rows read it. */
    @get:JvmName("getRowContext")
    val context: Context = rowContext

    // --- fees: rows that ask for a permission (the chat's attachment rows) ---
    /** An activity whose rows ask for permissions gives the answer back to the row that asked. */
    interface RowPermissionHost {
        var permissionRow: PermissionViewHolder?
    }

    /** Asks through the row's activity; the answer comes back to openAppSettings. */
    override fun requestPermissions(state: app.common.utils.PermissionState) {
        (context as? RowPermissionHost)?.permissionRow = this
        (context as? co.classplus.app.ui.base.BaseActivity)?.requestPermission(state)
    }
}
