/*
 * Lists the students who submitted a homework, taking the homework id from the intent and a
 * presenter from the application graph. Each loaded page either replaces or extends the submitted
 * list, and the rows and the count are redrawn from that whole list. Approve all calls bulkApprove
 * with empty id lists and totalStudentCount set to true. Success reloads the list from the first
 * page.
 */
package app.homework.students

import android.os.Bundle
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentModel

/** The students who submitted a homework, and approving all of them at once. */
class HomeworkStudentsActivity : ListScreen(), HomeworkStudentsView {

    private lateinit var presenter: HomeworkStudentsPresenter<HomeworkStudentsView>
    /**
     * Accumulates pages across loads; onHomeworkStudentsLoaded empties it only when clear is true.
     */
    private val submitted = ArrayList<AssignmentStudentModel.AssignmentStudent>()
    private var homeworkId = -1

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        presenter = ClassplusApplication.getInstance().graph.get(HomeworkStudentsPresenter::class.java) as HomeworkStudentsPresenter<HomeworkStudentsView>
        presenter.attachView(this)
        titleView.text = "Submitted"
        action("Approve all") { presenter.bulkApprove(homeworkId, ArrayList(), ArrayList(), true, 1) }
        presenter.loadHomeworkStudents(homeworkId, true, null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onHomeworkStudentsLoaded(clear: Boolean, data: AssignmentStudentModel.AssignmentStudents?) {
        if (clear) submitted.clear()
        data?.students?.let { submitted.addAll(it) }
        rows.setRows(submitted.map { it.name ?: "" })
        // For example, a first page of 20 followed by a page of 5 with clear false shows "25
        // submitted".
        subtitleView.text = "${submitted.size} submitted"
    }

    override fun onBulkApproveSuccess() {
        showToast("Approved")
        presenter.loadHomeworkStudents(homeworkId, true, null)
    }

    /**
     * Replaces the rows with these names without touching submitted, so the subtitle keeps the
     * submitted total.
     */
    override fun onStudentsLoaded(isLoadMore: Boolean, students: ArrayList<StudentBaseModel>) {
        rows.setRows(students.map { it.name ?: "" })
    }
}
