package co.classplus.app.data.model.videostore.contentupdates

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/** A page of a course's content updates (items added or removed), with the counts of what changed. */
class GetCourseUpdatesModel : BaseResponseModel() {
    @SerializedName("data")
    var data: CourseUpdateBaseModel? = null

    class CourseUpdateBaseModel {
        var metaData: MetaData? = null
        var contentUpdates: ArrayList<ContentBaseModel> = ArrayList()
    }

    class MetaData {
        /** When the course's content last changed, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC). */
        var lastModified: String? = null
        var resources: Resources? = null
    }

    /** How many videos, files and tests the updates touch. */
    class Resources {
        var videos: Int? = null
        var files: Int? = null
        var tests: Int? = null
    }
}
