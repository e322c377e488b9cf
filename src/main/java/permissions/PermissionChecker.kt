/*
 * Reports whether one PermissionRequest is already granted, checked by its manifest name.
 */
package permissions

import android.content.Context
import compat.PermissionUtils

object PermissionChecker {
    @JvmStatic fun isGranted(context: Context, permission: PermissionRequest): Boolean =
        PermissionUtils.hasPermission(context, permission.toString())
}
