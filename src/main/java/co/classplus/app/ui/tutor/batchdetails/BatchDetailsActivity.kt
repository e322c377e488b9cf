package co.classplus.app.ui.tutor.batchdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.batch.detail2.BatchDetailsFragment
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity

/**
 * A tutor's batch details: a thin host of [BatchDetailsFragment] for the batch whose code comes in
 * PARAM_BATCH_CODE. The fragment fetches the batch once the screen shows; the host keeps what the
 * fragment tells it (archived or not) and opens the screens that the fragment asks for.
 */
open class BatchDetailsActivity : BaseActivity(), BatchDetailsFragment.BatchDetailsListener {

    protected lateinit var fragment: BatchDetailsFragment
    private var fetched = false
    private var archived = false

    protected open fun createFragment(batch: BatchList): BatchDetailsFragment =
        BatchDetailsFragment.newTutorInstance(batch, BatchCoownerSettings())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A deeplink gives the code as its first parameter.
        val batch = BatchList().apply { batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_ONE") }
        fragment = createFragment(batch)
        supportFragmentManager.beginTransaction().replace(container.id, fragment, BatchDetailsFragment.TAG).commit()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!fetched) {
            fetched = true
            fragment.refreshBatchData()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun updateStudentCount(count: Int, addStudent: Boolean) {}
    override fun onDaysLoaded(days: ArrayList<Day>?, addStudents: Boolean) {}
    override fun onRefreshToggled(canAddFaculty: Boolean) { archived = canAddFaculty }
    override fun canAddFaculty(): Boolean = true
    override fun onAddStudentsClicked() {
        startActivity(Intent(this, AddStudentFromContactsActivity::class.java).putExtra("PARAM_BATCH_ID", fragment.batch?.batchId ?: -1))
    }
    override fun onAddStudents() {}

    /** The mark-attendance action of the screen: today's attendance of the batch. */
    override fun onDeleteBatch() {
        startActivity(Intent(this, AttendanceActivity::class.java).putExtra("param_batch_details", fragment.batch))
    }

    override fun dismiss() {}
    override fun navigateBack() {}
    override fun onNoticeSelected(selectedNotice: NoticeHistoryItem) {}
    override fun clearList() {}
    override fun isArchived(): Boolean = archived
    override fun onAddNotice() {}

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
