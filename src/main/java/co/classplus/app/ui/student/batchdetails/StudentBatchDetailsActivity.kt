package co.classplus.app.ui.student.batchdetails

import app.batch.detail2.BatchDetailsFragment
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity

/** A student's (or parent's) batch details: the same host, with the student's fragment. */
class StudentBatchDetailsActivity : BatchDetailsActivity() {
    override fun createFragment(batch: BatchList, settings: BatchCoownerSettings): BatchDetailsFragment =
        BatchDetailsFragment.newStudentInstance(batch, ArrayList())

    /** A student's screen takes no co-owner settings. */
    override fun loadSettings(code: String?, then: (BatchCoownerSettings) -> Unit) = then(BatchCoownerSettings())

    override fun canAddFaculty(): Boolean = false

    override val tutorScreens = false

    /** A student adds no students: the screen's "View all" below the recent notice opens the batch's announcements. */
    override fun onAddStudents() = onAddNotice()
}
