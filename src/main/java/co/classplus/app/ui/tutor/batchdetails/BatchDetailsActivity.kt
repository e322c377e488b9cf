package co.classplus.app.ui.tutor.batchdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import announcement.AnnouncementActivity
import app.batch.detail2.BatchDetailsFragment
import app.batch.info.BatchInfoActivity
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import students.StudentListActivity

/**
 * A tutor's batch details: a thin host of [BatchDetailsFragment] for the batch whose code comes in
 * PARAM_BATCH_CODE. The fragment is built with the batch's co-owner settings (from the server) and
 * fetches the batch once the screen shows; the host keeps what the fragment tells it (archived or
 * not) and opens the screens that the fragment asks for.
 */
open class BatchDetailsActivity : BaseActivity(), BatchDetailsFragment.BatchDetailsListener {

    protected lateinit var fragment: BatchDetailsFragment
    private var fetched = false
    private var archived = false
    private val disposables = CompositeDisposable()

    protected open fun createFragment(batch: BatchList, settings: BatchCoownerSettings): BatchDetailsFragment =
        BatchDetailsFragment.newTutorInstance(batch, settings)

    /** The batch's co-owner settings, as the server keeps them (none when it can't tell). */
    protected open fun loadSettings(code: String?, then: (BatchCoownerSettings) -> Unit) {
        disposables.add(dataManager.requestBatchSettings(dataManager.accessToken, code)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ then(it.batchSettings?.coownerSettings ?: BatchCoownerSettings()) }, { then(BatchCoownerSettings()) }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A deeplink gives the code as its first parameter.
        val batch = BatchList().apply { batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_ONE") }
        loadSettings(batch.batchCode) { settings ->
            fragment = createFragment(batch, settings)
            supportFragmentManager.beginTransaction().replace(container.id, fragment, BatchDetailsFragment.TAG).commitNowAllowingStateLoss()
            fetchOnce()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        fetchOnce()
    }

    /** The first fetch of the batch, once the fragment is there and the screen shows. */
    private fun fetchOnce() {
        if (!fetched && ::fragment.isInitialized && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fetched = true
            fragment.refreshBatchData()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private val batch: BatchList? get() = if (::fragment.isInitialized) fragment.batch else null

    /** The join requests (true) and the students row (false): the batch's students, with their requests. */
    override fun onLoadingChanged(isLoading: Boolean) {
        startActivity(Intent(this, StudentListActivity::class.java).putExtra(StudentListActivity.PARAM_BATCH_CODE, batch?.batchCode))
    }

    /** Edit batch (and the missing-details prompt): the batch's edit screen. */
    override fun updateStudentCount(count: Int, addStudent: Boolean) {
        startActivity(Intent(this, BatchInfoActivity::class.java).putExtra("param_batch", batch).putExtra("param_is_update", true))
    }

    override fun onDaysLoaded(days: ArrayList<Day>?, addStudents: Boolean) {}
    override fun onRefreshToggled(canAddFaculty: Boolean) { archived = canAddFaculty }
    override fun canAddFaculty(): Boolean = true
    override fun onAddStudentsClicked() {
        startActivity(Intent(this, AddStudentFromContactsActivity::class.java).putExtra("PARAM_BATCH_ID", batch?.batchId ?: -1))
    }

    /** Add students: adding students to the batch from the contacts. */
    override fun onAddStudents() = onAddStudentsClicked()

    /** The mark-attendance action of the screen: today's attendance of the batch. */
    override fun onDeleteBatch() {
        startActivity(Intent(this, AttendanceActivity::class.java).putExtra("param_batch_details", batch))
    }

    override fun dismiss() = hideLoading()

    /** The faculties row: the batch's co-owners and their settings. */
    override fun navigateBack() {
        startActivity(Intent(this, CownerDetailsActivity::class.java).putExtra("param_batch_details", batch))
    }

    /** A chosen notice: the batch's announcements, where it is shown in full. */
    override fun onNoticeSelected(selectedNotice: NoticeHistoryItem) = onAddNotice()

    override fun clearList() {}
    override fun isArchived(): Boolean = archived

    /** Add notice: the batch's announcements, where a notice is written. */
    override fun onAddNotice() {
        startActivity(Intent(this, AnnouncementActivity::class.java).putExtra(AnnouncementActivity.PARAM_BATCH_ID, batch?.batchId ?: -1)
            .putExtra(AnnouncementActivity.PARAM_BATCH_CODE, batch?.batchCode).putExtra(AnnouncementActivity.PARAM_BATCH_NAME, batch?.name)
            .putExtra(AnnouncementActivity.PARAM_BATCH_OWNER_ID, batch?.ownerId ?: -1))
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
