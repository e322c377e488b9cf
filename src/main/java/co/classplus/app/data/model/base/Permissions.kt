package co.classplus.app.data.model.base

import permissions.PermissionRequest

/** A row of the permission dialog: the permission, why it is needed, and its icon. */
class Permissions(
    val permission: PermissionRequest,
    val permissionTitle: String?,
    val permissionText: String?,
    val permissionImage: Int
)
