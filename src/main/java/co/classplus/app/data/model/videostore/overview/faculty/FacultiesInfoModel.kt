package co.classplus.app.data.model.videostore.overview.faculty

/** A faculty of a course. */
class FacultiesInfoModel {
    var id: Int? = null
    var name: String? = null
    var image: String? = null
}
