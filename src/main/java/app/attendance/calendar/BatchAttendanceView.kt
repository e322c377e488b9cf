package app.attendance.calendar

/**
 * The attendance calendar as its presenter and timing rows see it. The presenter's and rows' names
 * (showTimings, showStudentCounts, openAttendance) lead to the screen's own.
 */
interface BatchAttendanceView {
    fun onEventsLoaded(isEmpty: Boolean, eventCount: Int?, studentCount: Int?)
    fun updateEmptyState(icon: Int?, iconCaption: Int?, iconDescription: Boolean?)
    fun onTimingClicked(position: Int, isOneTimeType: Int)
    fun addStudents()
    fun showProgressDialog()
    fun hideLoading()

    fun showLoading() = showProgressDialog()
    fun showTimings(clear: Boolean, totalStudentCount: Int, totalStudentInBatch: Int) = onEventsLoaded(clear, totalStudentCount, totalStudentInBatch)
    fun showStudentCounts(totalStudentCount: Int, totalStudentInBatch: Int, isError: Boolean) = updateEmptyState(totalStudentCount, totalStudentInBatch, isError)
    fun openAttendance(position: Int, isOneTimeClass: Int) = onTimingClicked(position, isOneTimeClass)
}
