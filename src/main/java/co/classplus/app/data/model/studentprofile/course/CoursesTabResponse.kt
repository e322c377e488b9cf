/*
 * Wraps the courses list two levels deep. Every level is nullable, so a reader walks
 * data?.responseData?.courses.
 */
package co.classplus.app.data.model.studentprofile.course

import co.classplus.app.data.model.base.BaseResponseModel

/** The profile's Courses tab: data.responseData.courses. */
class CoursesTabResponse : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var responseData: ResponseData? = null

        class ResponseData {
            var courses: ArrayList<CourseModel>? = null
        }
    }
}
