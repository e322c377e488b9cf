package co.classplus.app.ui.student.batchdetails

import app.batch.details.BatchDetailsFragment
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A student's (or parent's) batch details: the same host, with the student's fragment. */
class StudentBatchDetailsActivity : BatchDetailsActivity() {
    private var timings = ArrayList<Timing>()

    override fun createFragment(batch: BatchList, settings: BatchCoownerSettings): BatchDetailsFragment =
        BatchDetailsFragment.newStudentInstance(batch, timings)

    /** A student's screen takes no co-owner settings; it is built with the batch's class timings. */
    override fun loadSettings(code: String?, then: (BatchCoownerSettings) -> Unit) {
        disposables.add(dataManager.getStudentBatchDetails(dataManager.accessToken, code,
            if (dataManager.selectedChildId != -1) dataManager.selectedChildId else null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it.data?.timings?.let { t -> timings = t }; then(BatchCoownerSettings()) }, { then(BatchCoownerSettings()) }))
    }

    override fun canAddFaculty(): Boolean = false

    override val tutorScreens = false

    /** A student adds no students: the screen's "View all" below the recent notice opens the batch's announcements. */
    override fun onAddStudents() = onAddNotice()
}
