package co.classplus.app.data.model.videostore.course

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/** A carousel section of courses under the overview, loaded lazily from its url. */
class CourseFooterModel {
    var title: String? = null
    var url: String? = null
    var viewAll: ViewAll? = null
    var limitingFactor: Int = 0
    var isListLoaded: Boolean = false
    var list: ArrayList<CourseBaseModel> = ArrayList()

    class ViewAll {
        var text: String? = null
        var deeplink: DeeplinkModel? = null
    }
}
