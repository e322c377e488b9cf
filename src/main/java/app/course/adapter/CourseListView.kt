package app.course.adapter

import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel

/** What the course list presenter shows on its screen. A tap on a course row opens its details. */
interface CourseListView : CourseClickListener {
    fun showError(message: String)
    fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList)
    fun openCourseDetails(courseBaseModel: CourseBaseModel)
    override fun onCourseClick(course: CourseBaseModel) = openCourseDetails(course)
}
