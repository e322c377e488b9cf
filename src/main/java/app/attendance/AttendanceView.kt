package app.attendance

import co.classplus.app.data.model.attendance.StudentAttendanceModel

/** A student's attendance detail as its presenter sees it. */
interface AttendanceView {
    fun onRetryClick()
    fun refresh()
    fun startRefreshing()
    fun stopRefreshing()
    fun onDataFetched(attendanceData: StudentAttendanceModel.AttendanceData?, isRefresh: Boolean)
    fun getProgressShowing(): Boolean
}
