package app.attendance

import co.classplus.app.data.model.attendance.StudentAttendance
import ui.feedback.PostFeedbackFragment

/** Sends the rating given in the feedback sheet for the class, then closes the sheet. */
class FeedbackCallback(
    private val sheet: PostFeedbackFragment,
    private val attendance: StudentAttendance,
    private val detail: AttendanceDetailFragment
) : PostFeedbackFragment.OnFeedbackListener {
    override fun onFeedbackSubmitted(rating: Int, feedback: String) {
        detail.presenter.submitFeedback(attendance, rating, feedback)
        sheet.dismiss()
    }
}
