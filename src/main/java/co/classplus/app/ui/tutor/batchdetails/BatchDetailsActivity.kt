package co.classplus.app.ui.tutor.batchdetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import announcement.AnnouncementActivity
import app.batch.details.BatchDetailsFragment
import app.batch.info.BatchInfoActivity
import app.common.utils.DeeplinkNavigator
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import students.StudentListActivity

/**
 * A tutor's batch details: a thin host of [BatchDetailsFragment] for the batch whose code comes in
 * PARAM_BATCH_CODE. The fragment is built with the batch's co-owner settings (from the server) and
 * fetches the batch once the screen shows; the host keeps what the fragment tells it (archived or
 * not) and opens the screens that the fragment asks for; its menu opens the batch's other screens.
 */
open class BatchDetailsActivity : BaseActivity(), BatchDetailsFragment.BatchDetailsListener {

    protected lateinit var fragment: BatchDetailsFragment
    private var fetched = false
    private var archived = false
    protected val disposables = CompositeDisposable()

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
        val restored = supportFragmentManager.findFragmentByTag(BatchDetailsFragment.TAG) as BatchDetailsFragment?
        val container = FrameLayout(this).apply { id = restored?.id ?: View.generateViewId() }
        setContentView(container)
        // A deeplink gives the code as its first parameter.
        val batch = BatchList().apply { batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_ONE")
            createdDate = intent.getStringExtra(PARAM_CREATED_DATE) } // the batch list's start date, which the first bind shows
        if (restored != null) fragment = restored // fetched once the screen shows
        else loadSettings(batch.batchCode) { settings ->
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
        if (!fetched && ::fragment.isInitialized && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fetched = true
            fragment.refreshBatchData()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private val batch: BatchList? get() = if (::fragment.isInitialized) fragment.batch else null

    /** The join requests (true): the batch's students, with their requests; the students row (false): the batch's students, whose rows open their profiles. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply { screen = "PAYMENT_STUDENTS"; paramOne = batch?.batchId?.toString() })
        else startActivity(Intent(this, StudentListActivity::class.java).putExtra(StudentListActivity.PARAM_BATCH_CODE, batch?.batchCode)
            .putExtra(StudentListActivity.PARAM_CAN_MANAGE, fragment.canManageStudents()))
    }

    /** Edit batch (and the missing-details prompt): the batch's edit screen, which reads the batch as a BatchBaseModel. */
    override fun updateStudentCount(count: Int, addStudent: Boolean) {
        val b = batch ?: return
        val edited = BatchBaseModel().apply { batchId = b.batchId; batchCode = b.batchCode; name = b.name; createdDate = b.createdDate
            courseName = b.courseName; courseId = b.courseId; categoryId = b.categoryId; categoryName = b.categoryName; ownerId = b.ownerId; subjects = b.subjects?.mapTo(ArrayList()) { NameId(it, 0) } }
        startActivity(Intent(this, BatchInfoActivity::class.java).putExtra("param_batch", edited).putExtra("param_is_update", true))
    }

    override fun onDaysLoaded(days: ArrayList<Day>?, addStudents: Boolean) {}
    override fun onRefreshToggled(canAddFaculty: Boolean) { archived = canAddFaculty }
    override fun canAddFaculty(): Boolean = true
    override fun onAddStudentsClicked() {
        startActivity(Intent(this, AddStudentFromContactsActivity::class.java).putExtra("PARAM_BATCH_ID", batch?.batchId ?: -1))
    }

    /** Add students: through the screen's checked add-students path (the owner, or a co-owner with the student-management permission). */
    override fun onAddStudents() = fragment.onShareClick(fragment.requireView())

    /** The mark-attendance action of the screen: today's attendance of the batch. */
    override fun onDeleteBatch() {
        startActivity(Intent(this, AttendanceActivity::class.java).putExtra("param_batch_details", batch))
    }

    override fun dismiss() = hideLoading()

    /** A refused action (e.g. a co-owner without the permission) is told to the user. */
    override fun onFeatureAction(source: Int) = showToast(getString(source))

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

    /** Whether the menu offers the tutor's screens of the batch (attendance calendar, practice paper, settings, tab order). */
    protected open val tutorScreens = true

    /** The batch's other screens, by the name DeeplinkNavigator knows them, with the params each reads. */
    private fun batchScreens(b: BatchList): List<Triple<Int, String, Pair<String?, String?>>> = listOfNotNull(
        if (tutorScreens) Triple(R.string.batch_menu_students, "SCREEN_BATCH_STUDENTS", Pair(b.batchCode, null)) else null,
        Triple(R.string.batch_menu_tests, "SCREEN_BATCH_TESTS", Pair(b.batchId.toString(), null)),
        Triple(R.string.batch_menu_homework, "SCREEN_BATCH_HOMEWORK", Pair(b.batchId.toString(), b.batchCode)),
        Triple(R.string.batch_menu_study_material, "BATCH_STUDY_MATERIAL", Pair(b.batchCode, null)),
        Triple(R.string.batch_menu_videos, "BATCH_VIDEOS", Pair(b.batchCode, null)),
        Triple(R.string.batch_menu_live_recordings, "LIVE_RECORDINGS", Pair(b.batchId.toString(), b.name)),
        Triple(R.string.batch_menu_announcements, "BATCH_ANNOUNCEMENTS", Pair(b.batchId.toString(), b.name)),
        if (tutorScreens) Triple(R.string.batch_menu_attendance_calendar, "ATTENDANCE_CALENDAR", Pair(b.batchCode, null)) else null,
        if (tutorScreens) Triple(R.string.batch_menu_practice_paper, "PRACTICE_PAPER_UPLOAD", Pair(b.batchId.toString(), null)) else null,
        if (tutorScreens) Triple(R.string.batch_menu_class_timings, "CLASS_TIMINGS", Pair(b.batchId.toString(), null)) else null,
        if (tutorScreens) Triple(R.string.batch_menu_settings, "BATCH_SETTINGS", Pair(b.batchCode, null)) else null,
        if (tutorScreens) Triple(R.string.batch_menu_tabs_order, "BATCH_TABS_SETTINGS", Pair(b.batchCode, null)) else null)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        batchScreens(BatchList()).forEachIndexed { i, (label, _, _) -> menu.add(Menu.NONE, MENU_FIRST + i, i, label) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val b = batch ?: return super.onOptionsItemSelected(item)
        val (_, screen, params) = batchScreens(b).getOrNull(item.itemId - MENU_FIRST) ?: return super.onOptionsItemSelected(item)
        // The announcements' compose screen needs the batch's code and owner too, which a deeplink's params don't carry.
        if (screen == "BATCH_ANNOUNCEMENTS") return true.also { onAddNotice() }
        return DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply { this.screen = screen; paramOne = params.first; paramTwo = params.second })
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_CREATED_DATE = "PARAM_CREATED_DATE"
        const val MENU_FIRST = 100
    }
}
