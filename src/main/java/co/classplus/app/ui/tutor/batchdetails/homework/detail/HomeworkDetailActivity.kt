/*
 * Loads one homework's details and its students through two presenters from the application graph.
 * Both are attached before any load and detached in onDestroy. The student rows mirror the
 * students list by index, and tapping a row opens that student's submission. The Approve
 * submitted, Mark done and Delete actions go to the presenters. A status change, or coming back to
 * the screen, sets RESULT_OK and reloads both the details and the students.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.utils.DateTimeUtils
import app.homework.detail.HomeworkDetailPresenter
import app.homework.detail.HomeworkDetailView
import app.homework.presenter.HomeworkStudentsPresenter
import app.homework.presenter.HomeworkStudentsView
import app.homework.student.AssignmentStudentActivity
import app.homework.students.HomeworkStudentsActivity
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.homework.AssignmentStudentModel
import com.google.gson.JsonObject

/** A tutor's view of one homework: details, its students by status, approve, mark done, delete. */
class HomeworkDetailActivity : ListScreen(), HomeworkDetailView, HomeworkStudentsView {

    private lateinit var presenter: HomeworkDetailPresenter<HomeworkDetailView>
    private lateinit var studentsPresenter: HomeworkStudentsPresenter<HomeworkStudentsView>
    /**
     * The rows are built from this list in the same order, so a row position is an index into it.
     */
    private val students = ArrayList<AssignmentStudentModel.AssignmentStudent>()
    /**
     * -1 when the caller passed no homework id.
     */
    private var homeworkId = -1

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        val graph = ClassplusApplication.getInstance().graph
        presenter = graph.get(HomeworkDetailPresenter::class.java) as HomeworkDetailPresenter<HomeworkDetailView>
        studentsPresenter = graph.get(HomeworkStudentsPresenter::class.java) as HomeworkStudentsPresenter<HomeworkStudentsView>
        // Both views are attached before setHomeworkId and the loads, so the first replies have a
        // view to reach.
        presenter.attachView(this)
        studentsPresenter.attachView(this)
        presenter.setHomeworkId(homeworkId)
        // Only students whose status is exactly "submitted" are approved. Statuses submitted,
        // pending and submitted give two ids; with none, no request is made.
        action("Approve submitted") {
            val ids = ArrayList(students.filter { it.status == "submitted" }.map { it.studentId })
            if (ids.isNotEmpty()) studentsPresenter.changeStudentStatus(ids, homeworkId, true)
        }
        action("Submissions") { startActivity(Intent(this, HomeworkStudentsActivity::class.java).putExtra("PARAM_HOMEWORK_ID", homeworkId)) }
        // Sent with an empty JSON body.
        action("Mark done") { presenter.submitHomework(JsonObject()) }
        action("Delete") { studentsPresenter.deleteAssignment(homeworkId) }
        presenter.loadHomeworkDetails()
        studentsPresenter.loadStudents(true, homeworkId, null, null)
    }

    /** Back from Submissions or a student's submission (an approve or send back there), the detail shows the states as they now are, and so does the list on Back. */
    override fun onRestart() {
        super.onRestart()
        // Goes through the status-change path, which also sets RESULT_OK.
        onStudentStatusChanged(false)
    }

    override fun onDestroy() {
        presenter.detachView()
        studentsPresenter.detachView()
        super.onDestroy()
    }

    override fun onRowClick(position: Int) {
        // The position indexes students, which matches the rows as last set in showStudents.
        startActivity(Intent(this, AssignmentStudentActivity::class.java).putExtra("PARAM_HOMEWORK_ID", homeworkId)
            .putExtra("PARAM_STUDENT_ID", students[position].studentId))
    }

    override fun showDetails(detail: AssignmentDetailModel.AssignmentDetail?) = showHomeworkDetails(detail)

    override fun showHomeworkDetails(detail: AssignmentDetailModel.AssignmentDetail?) {
        titleView.text = detail?.topic
        // Up to three lines: the description if it isn't blank, the formatted due date if present,
        // and the submitted count. A null detail shows only "0/0 submitted".
        subtitleView.text = listOfNotNull(detail?.description?.takeIf { it.isNotBlank() }, detail?.submissionDate?.let { DateTimeUtils.getFormattedDate(it) },
            "${detail?.submittedCount ?: 0}/${detail?.totalStudents ?: 0} submitted").joinToString("\n")
    }

    override fun showMarkedSuccess() {
        hideLoading()
        showToast("Marked")
    }

    override fun showStudents(shouldClear: Boolean, data: AssignmentStudentModel.AssignmentStudents?) {
        // Without shouldClear, the new students are appended, and every row is rebuilt from the
        // whole list as "name - status".
        if (shouldClear) students.clear()
        data?.students?.let { students.addAll(it) }
        rows.setRows(students.map { "${it.name} - ${it.status}" })
    }

    override fun onStudentStatusChanged(smsSent: Boolean) {
        // RESULT_OK is set before reloading, so the caller sees a change even if the reload fails.
        setResult(Activity.RESULT_OK)
        presenter.loadHomeworkDetails()
        studentsPresenter.loadStudents(true, homeworkId, null, null)
    }

    override fun onHomeworkDeleted() {
        // After a delete the screen has nothing left to show, so it closes with RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showErrorMessage(resId: Int) = showMessage(resId)

    override fun onDetailsLoadFailed() {}
}
