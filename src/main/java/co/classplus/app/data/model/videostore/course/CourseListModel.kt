package co.classplus.app.data.model.videostore.course

import co.classplus.app.data.model.base.BaseResponseModel

/** A page of courses: the server's response to a course list request. */
class CourseListModel : BaseResponseModel() {
    @com.google.gson.annotations.SerializedName("data")
    var courseList: CourseList = CourseList()

    class CourseList {
        var courses: ArrayList<CourseBaseModel>? = null
        var totalCount: Int = 0
    }
}
