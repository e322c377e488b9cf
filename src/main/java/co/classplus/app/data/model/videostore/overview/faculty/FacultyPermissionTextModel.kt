package co.classplus.app.data.model.videostore.overview.faculty

/** One permission line of a faculty member: its text and whether it is allowed. */
data class FacultyPermissionTextModel(val permissionText: String?, val isAllowed: Boolean)
