package app.course.adapter

import co.classplus.app.data.model.videostore.course.CourseBaseModel

/** A tap on a course row. */
interface CourseClickListener {
    fun onCourseClick(course: CourseBaseModel)
}
