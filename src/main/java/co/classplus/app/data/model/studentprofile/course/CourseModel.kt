package co.classplus.app.data.model.studentprofile.course

/** A course a student bought: when (buyDate) and until when (expiresAt), ISO dates; its receipt. */
class CourseModel {
    var id: Int = 0
    var name: String? = null
    var thumbnail: String? = null
    var buyDate: String? = null
    var expiresAt: String? = null
    var receiptUrl: String? = null
    /** YesNo: the viewer may act on the course (the row shows its options icon). */
    var hasPermission: Int? = null
}
