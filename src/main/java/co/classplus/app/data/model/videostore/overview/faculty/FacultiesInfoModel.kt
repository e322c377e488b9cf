package co.classplus.app.data.model.videostore.overview.faculty

/** A faculty of a course. */
class FacultiesInfoModel {
    var id: Int? = null
    var name: String? = null
    var image: String? = null
    /** What the faculty may do in the course, each allowed or denied. */
    var permissions: ArrayList<FacultyPermissionTextModel>? = null
}
