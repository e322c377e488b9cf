/*
 * Gives the attendance screens their own names for views of two bindings: the month detail
 * (refresh, empty and content areas, month arrows and picker, totals and this month's progress)
 * and the feedback sheet. Each one is a getter that returns the binding's field, so nothing is
 * stored or created. They are internal, so only this module uses these names.
 */
package app.attendance

import app.ui.binding.AttendanceFeedbackBinding
import app.ui.binding.StudentAttendanceBinding

// The attendance detail's names for the views of its bindings (fragment_student_attendance and the
// feedback sheet layout_bottomsheet_attendance_feedback).
internal val StudentAttendanceBinding.swipeRefresh get() = swipeRefreshLayout
internal val StudentAttendanceBinding.emptyStateView get() = llNoData
internal val StudentAttendanceBinding.contentContainer get() = llAttendanceDataPresent
internal val StudentAttendanceBinding.progressLayout get() = rlAttendanceOverview
internal val StudentAttendanceBinding.btnPrevMonth get() = dateLeftArrow
internal val StudentAttendanceBinding.btnNextMonth get() = dateRightArrow
internal val StudentAttendanceBinding.tvMonthHeader get() = tvDate
internal val StudentAttendanceBinding.btnDatePicker get() = cvDatePicker
internal val StudentAttendanceBinding.tvTotalPresent get() = tvNumClassesAttended
internal val StudentAttendanceBinding.tvTotalAttendance get() = tvNumTotalClasses
internal val StudentAttendanceBinding.progressAttendance get() = pbThisMonthAttendance
internal val StudentAttendanceBinding.tvAttendancePercent get() = llThisMonth
internal val StudentAttendanceBinding.tvAttendanceRatio get() = tvThisMonthAttendanceRatio
/**
 * The feedback sheet's views are a rating bar, a remark row with its text, and the done and close
 * buttons.
 */
internal val AttendanceFeedbackBinding.ratingBar get() = rbFeedback
internal val AttendanceFeedbackBinding.layoutRemark get() = llRemarks
internal val AttendanceFeedbackBinding.tvRemark get() = tvRemarks
internal val AttendanceFeedbackBinding.btnOk get() = bDone
internal val AttendanceFeedbackBinding.btnClose get() = ivClose
