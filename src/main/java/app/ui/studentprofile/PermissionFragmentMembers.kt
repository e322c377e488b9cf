package app.ui.studentprofile

import android.view.ViewGroup
import app.base.ui.BasePermissionFragment
import di.ScreenInjector
import permissions.PermissionRequest

/*
 * The permission fragment's members that the profile calls under these names. Written as
 * extensions so that the shared base stays as its owners keep it; a member of the same name on the
 * base, once there, is the one called.
 */

/** The screen's injector. */
internal val BasePermissionFragment.activityComponent: ScreenInjector? get() = buildComponent()

internal fun BasePermissionFragment.setParentView(parentView: ViewGroup) = setParentView2(parentView)

internal fun BasePermissionFragment.showMessage(messageId: Int) = showToast(getString(messageId))

internal fun BasePermissionFragment.hasPermission(permission: String): Boolean = isPermissionGranted(permission)

internal fun BasePermissionFragment.askForPermissions(requestCode: Int, vararg permissions: PermissionRequest) =
    requestPermissionsLegacy(requestCode, *permissions)
