/*
 * Maps the multi-mentor overview response, whose live classes sit two levels deep under data.
 */
package co.classplus.app.data.model.videostore.overview.live

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The multi-mentor overview of a course: its live classes, paged. */
class MMCourseOverviewModel : BaseResponseModel() {
    @SerializedName("data")
    var mmCourseOverviewData: MMCourseOverviewData? = null

    class MMCourseOverviewData {
        /**
         * Gson maps by field name, so the list is read from data.cysaNixClasses.cysaNixClasses:
         * the same key at two levels.
         */
        var cysaNixClasses: LiveClasses? = null
    }

    class LiveClasses {
        var cysaNixClasses: ArrayList<UpcomingLiveClassModel>? = null
        /**
         * Stays 0 when the key is absent.
         */
        var totalCount: Int = 0
    }
}
