/*
 * Holds one permission request, its code and its permissions, beside the outcome lists and flags
 * that are filled in once the user has answered. The two queries read only the flags and never the
 * lists. Every subclass adds nothing but its type, so a when over the sealed class can branch on
 * the use while all of them share the same fields.
 */
package app.common.utils

import permissions.PermissionRequest

/**
 * One permission request and, once answered, its outcome. The subclass names the use the screen
 * asked for (by request code), so that handlePermissionUseCase can tell them apart.
 */
sealed class PermissionState(val requestCode: Int, val permissions: ArrayList<PermissionRequest>) {
    /**
     * All three outcome lists start empty and are public vars; nothing in this class fills them or
     * keeps them in line with permissions.
     */
    var acceptedPermissions: ArrayList<PermissionRequest> = ArrayList()
    var rejectedPermissions: ArrayList<PermissionRequest> = ArrayList()
    var deniedPermissions: ArrayList<PermissionRequest> = ArrayList()
    /**
     * False until set, so shouldOpenSettings stays false until the result sets this flag.
     */
    var permanentlyDenied: Boolean = false
    /**
     * False by default, so a fresh state reads as not granted.
     */
    var allGranted: Boolean = false

    /**
     * Reads only the flag: a state whose accepted list holds every permission still gives false
     * until allGranted is set.
     */
    fun isGranted(): Boolean = allGranted

    /** App settings are the only way left when a permission was refused for good. */
    fun shouldOpenSettings(): Boolean = !allGranted && permanentlyDenied

    /**
     * Each subclass passes both arguments through unchanged; its class alone tells the use apart
     * in a when, and the requestCode is whatever the caller gives.
     */
    class Standard(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Generic(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Granted(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Denied(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Rationale(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Settings(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class WriteStorage(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class DocumentPermission(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class ImagePermission(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Request1008(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Request1009(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Request1010(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Request1021To1024(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
    class Request1030(requestCode: Int, permissions: ArrayList<PermissionRequest>) : PermissionState(requestCode, permissions)
}
