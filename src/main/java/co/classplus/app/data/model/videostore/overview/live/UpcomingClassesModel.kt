/*
 * Maps a page of a course's live classes, read from data.classes into UpcomingLiveClassModel
 * items.
 */
package co.classplus.app.data.model.videostore.overview.live

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A page of a course's upcoming live classes. */
class UpcomingClassesModel : BaseResponseModel() {
    @SerializedName("data")
    var upcomingDataModel: UpcomingData? = null

    class UpcomingData {
        /**
         * The list comes from the JSON key classes, and stays null if that key is missing.
         */
        @SerializedName("classes")
        var upcomingLiveClassModelList: ArrayList<UpcomingLiveClassModel>? = null
    }
}
