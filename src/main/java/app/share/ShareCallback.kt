package app.share

import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import permissions.PermissionRequest

/** The screen that opens the share card: org details for the card, toasts, and the storage permission for saving it. */
interface ShareCallback {
    fun getOrganizationDetails(): OrganizationDetails?
    fun showToast(message: String?)
    fun hasPermission(permission: String): Boolean
    fun createPermissionRequests(vararg permissions: String): Array<PermissionRequest>
    fun requestPermissions(requestCode: Int, vararg permissions: PermissionRequest)
}
