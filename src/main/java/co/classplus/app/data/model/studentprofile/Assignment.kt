package co.classplus.app.data.model.studentprofile

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/** A student's assignments on the profile's Assignments tab: data is the list. */
class Assignment : BaseResponseModel() {
    var data: ArrayList<AssignmentModel>? = null

    /**
     * One assignment: its topic and tutor, the submission date (millis), the student's status as
     * shown (text and colour "#rrggbb"), its category ("upcoming" ones are not open yet) and the
     * link that opens it.
     */
    class AssignmentModel {
        var id: Int = 0
        var topic: String? = null
        var tutorName: String? = null
        var submissionDate: Long = 0
        var statusToShow: String? = null
        var statusColor: String? = null
        var category: String? = null
        var deeplink: DeeplinkModel? = null
    }
}
