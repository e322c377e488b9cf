/*
 * Shows a batch's or a course's students as text rows and routes the host screen's actions to the
 * presenter. With a batch code it offers Active and Inactive lists, answers to all join requests
 * and per-student options; with only a course id it loads through loadMoreStudents and row taps do
 * nothing. refreshStudents clears the list and resets the presenter's offset before loading, while
 * addStudents appends each page, so that order keeps pages from being duplicated.
 */
package students

import android.app.AlertDialog
import android.os.Bundle
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.studentlist.StudentListModel
import co.stan.xxnzg.R
import events.BatchUpdatedEvent

/** A batch's (or a course's) students, active or inactive, with their join requests. */
class StudentListActivity : ListScreen(), StudentListMvpView {

    private lateinit var presenter: StudentListPresenter<StudentListMvpView>
    private val students = ArrayList<StudentBaseModel>()
    private var batchCode: String? = null
    /**
     * -1 when the intent carries no course id.
     */
    private var courseId = -1
    /**
     * 1 for the active list, 0 for the inactive one; returned as is by isActive.
     */
    private var active = 1

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the "PARAM_ONE" extra when PARAM_BATCH_CODE is absent.
        batchCode = intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_ONE")
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        presenter = ClassplusApplication.getInstance().graph.get(StudentListPresenter::class.java) as StudentListPresenter<StudentListMvpView>
        presenter.attachView(this)
        if (batchCode != null) {
            action("Active") { active = 1; refreshStudents() }
            action("Inactive") { active = 0; refreshStudents() }
            action("Accept all") { answerAll(true) }
            action("Reject all") { answerAll(false) }
        }
        refreshStudents()
    }

    /** All join requests answered: by the owner, or a co-owner whom the owner lets manage students (PARAM_CAN_MANAGE). */
    private fun answerAll(accept: Boolean) {
        // A missing extra counts as allowed; the call passes studentId 0 with isAllAccepted true.
        if (intent.getBooleanExtra(PARAM_CAN_MANAGE, true)) presenter.acceptOrRejectStudent(batchCode, 0, accept, true)
        else showMessage(R.string.faculty_access_error)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun isActive(): Int = active

    override fun addStudents(studentsList: StudentListModel.StudentList?) {
        studentsList?.students?.let { students.addAll(it) }
        titleView.text = if (active == 1) "Students" else "Inactive students"
        // Shows 0 when the page or its count is missing.
        subtitleView.text = "${studentsList?.pendingRequests ?: 0} join requests"
        // Rebuilds every row from the whole accumulated list; a student without a name gets an
        // empty row.
        rows.setRows(students.map { it.name ?: "" })
    }

    override fun refreshStudents() {
        students.clear()
        presenter.resetOffset()
        // Batch lists load through fetchStudents with no subject, course lists through
        // loadMoreStudents with no type.
        if (batchCode != null) presenter.fetchStudents(batchCode, null) else presenter.loadMoreStudents(courseId, null)
    }

    /** Accepted students join the batch: its details (on the event bus) count them. */
    override fun onJoinRequestHandled(isAccepted: Boolean, isAllAccepted: Boolean) {
        if (isAccepted) ClassplusApplication.getInstance().eventBus().post(BatchUpdatedEvent(true))
    }

    /** A student's options: make active or inactive, remove from the batch. */
    override fun onRowClick(position: Int) {
        // Positions outside the list, and course lists (no batch code), open no dialog.
        val student = students.getOrNull(position) ?: return
        val code = batchCode ?: return
        // Item 0 flips the status: 1 - active turns 1 into 0 and 0 into 1; item 1 removes the
        // student.
        AlertDialog.Builder(this).setTitle(student.name)
            .setItems(arrayOf(if (active == 1) "Make inactive" else "Make active", "Remove")) { _, which ->
                if (which == 0) presenter.updateStudentStatus(student.id, code, 1 - active) else presenter.deleteStudent(student.id, code)
            }.show()
    }

    companion object {
        const val PARAM_BATCH_CODE = "param_batch_code"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_CAN_MANAGE = "PARAM_CAN_MANAGE"
    }
}
