/*
 * Builds its layout in code: a fragment container that fills the space above a save button, which
 * is hidden when attendance can't be taken. It then asks the presenter for the sheet.
 * onAttendanceFetched sets marked from the students' states and hands them to the fragment. marked
 * decides whether save() sends a mark or an update request. Each successful mark or update
 * refreshes the fragment's snapshot, and a changed remark fetches the sheet again. The presenter
 * must be detached in onDestroy so it stops calling back into a finished screen.
 */
package co.classplus.app.ui.tutor.attendance

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.common.utils.TestConstants
import attendance.AttendanceMvpView
import attendance.AttendancePresenter
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.attendance.GetAttendanceModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import ui.attendance.AttendanceFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Marks or updates a batch's attendance of a date (today unless PARAM_DATE gives one) and class
 * (PARAM_EVENT's, or none): a thin host of [AttendanceFragment], whose sheet the presenter fills
 * and saves. A first save marks every student; later saves send the changed students.
 */
class AttendanceActivity : BaseActivity(), AttendanceMvpView, AttendanceFragment.RemarkUpdateListener {

    /**
     * Taken from the application's object graph rather than built here, so the cast is unchecked.
     */
    private lateinit var presenter: AttendancePresenter<AttendanceMvpView>
    private lateinit var fragment: AttendanceFragment
    /**
     * -1 means no batch id was found in any of the three extras.
     */
    private var batchId = -1
    /**
     * -1 when no event was passed; the same value goes to the fragment and to every presenter
     * call.
     */
    private var classId = -1
    private lateinit var date: String
    /**
     * True once the date's sheet has any student marked; it selects the update path over the mark
     * path in save().
     */
    private var marked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val batch = intent.getParcelableExtra<BatchList>("param_batch_details")
        // A deeplink gives the batch id as its first parameter.
        batchId = batch?.batchId ?: intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: intent.getIntExtra("PARAM_BATCH_ID", -1)
        classId = intent.getParcelableExtra<Timing>("PARAM_EVENT")?.classId ?: -1
        // Formatted with Locale.US so the digits stay ASCII whatever the device's locale is.
        date = intent.getStringExtra("PARAM_DATE") ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val canTake = intent.getBooleanExtra("PARAM_CAN_TAKE_ATTENDANCE", true)

        // Reusing the restored fragment's container id keeps a recreated screen's fragment bound
        // to a view with the same id; otherwise a fresh id is generated.
        val container = FrameLayout(this).apply { id = supportFragmentManager.findFragmentByTag(AttendanceFragment.ATTENDANCE_FRAGMENT_TAG)?.id ?: View.generateViewId() }
        val save = Button(this).apply {
            id = R.id.btn_save_attendance
            setText(R.string.save)
            visibility = if (canTake) View.VISIBLE else View.GONE
            setOnClickListener { save() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the container take all the space the button leaves.
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(save)
        })
        fragment = AttendanceFragment.newInstance(canTake, batchId, classId)
        // commitNow attaches the fragment synchronously, so it is ready before the presenter's
        // reply reaches displayAttendance.
        supportFragmentManager.beginTransaction().replace(container.id, fragment, AttendanceFragment.ATTENDANCE_FRAGMENT_TAG).commitNow()

        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(AttendancePresenter::class.java) as AttendancePresenter<AttendanceMvpView>
        presenter.attachView(this)
        presenter.getAttendance(batchId, date, classId, TestConstants.YesNo.NO.value)
    }

    private fun save() {
        // An empty sheet sends nothing.
        if (!fragment.hasItems()) return
        if (marked) presenter.updateAttendance(batchId, date, fragment.createUpdateRequest().toJsonArray(), false, classId)
        else presenter.markAttendance(batchId, date, fragment.createSaveRequest().toJsonArray(), false, classId, null)
    }

    override fun onAttendanceFetched(attendance: GetAttendanceModel.AttendanceItemModel) {
        val students = attendance.students ?: ArrayList()
        // A student whose isPresent is anything but -1 counts as marked. With states -1, -1 the
        // mark path is used; with -1, 1 the update path is used; an empty list leaves marked
        // false.
        marked = students.any { it.isPresent != -1 }
        fragment.displayAttendance(students, !marked)
    }

    override fun onAttendanceFetchFailed() {}

    /**
     * After the first save, later saves take the update path without a new fetch.
     */
    override fun onAttendanceMarked() {
        marked = true
        fragment.refreshSnapshot()
    }

    override fun handleSendSms(sendSms: Boolean) {}

    override fun onAttendanceUpdated() = fragment.refreshSnapshot()

    override fun onTopicSaved() {}

    override fun showToast(messageId: Int) = showToast(getString(messageId))

    /**
     * Fetches again with the same arguments as onCreate, so the sheet shows the new remark.
     */
    override fun onRemarkUpdated() = presenter.getAttendance(batchId, date, classId, TestConstants.YesNo.NO.value)

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
