package co.classplus.app.data.model.videostore.overview.live

import java.io.Serializable

/** An upcoming live class of a course. */
class CysaNixModel : Serializable {
    var id: Int = -1
    var title: String? = null
    var courseText: String? = null
    var scheduleTime: String? = null
}
