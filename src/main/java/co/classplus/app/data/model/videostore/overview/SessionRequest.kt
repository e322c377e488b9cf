package co.classplus.app.data.model.videostore.overview

/** An enrolment in one position of a multiple-course session. */
class SessionRequest {
    var multipleCoursePosition: Int = -1
    var outLink: String? = null
}
