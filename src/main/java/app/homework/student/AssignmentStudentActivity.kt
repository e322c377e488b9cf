/*
 * Shows one student's submission for a homework, with ids from the launching intent and a
 * presenter taken from the application graph. onCreate attaches the view, wires three actions and
 * starts loadDetail. The presenter answers through showStudentDetail, which keeps the detail so
 * that a row tap can find its attachment's url by position. onStatusUpdated loads the detail
 * again, so the status shown refreshes.
 */
package app.homework.student

import android.os.Bundle
import app.common.utils.ErrorLogger
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel
import com.google.gson.JsonObject

/** One student's submission of a homework: status, the files sent, approve or send back, and a reminder. */
class AssignmentStudentActivity : ListScreen(), AssignmentStudentView {

    private lateinit var presenter: AssignmentStudentPresenter<AssignmentStudentView>
    /**
     * Stays -1 when the intent lacks the extra, and is still passed to the presenter as is.
     */
    private var homeworkId = -1
    private var studentId = -1
    private var detail: AssignmentStudentDetailModel.StudentDetail? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        studentId = intent.getIntExtra("PARAM_STUDENT_ID", -1)
        presenter = ClassplusApplication.getInstance().graph.get(AssignmentStudentPresenter::class.java) as AssignmentStudentPresenter<AssignmentStudentView>
        // Attached before any presenter call so answers have a view to reach; detachView in
        // onDestroy undoes it.
        presenter.attachView(this)
        action("Approve") { presenter.updateStatus(homeworkId, studentId, status("approved")) }
        action("Send back") { presenter.updateStatus(homeworkId, studentId, status("pending")) }
        action("Remind") { presenter.sendRemind(homeworkId, studentId) }
        presenter.loadDetail(homeworkId, studentId)
    }

    /**
     * Builds a one-property body; for example, status("approved") yields {"status":"approved"},
     * which is sent for Approve.
     */
    private fun status(value: String) = JsonObject().apply { addProperty("status", value) }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showStudentDetail(detail: AssignmentStudentDetailModel.StudentDetail?) {
        this.detail = detail
        titleView.text = detail?.name
        subtitleView.text = detail?.status
        // Rows follow the attachments' order, so a row's position is its attachment index. A null
        // detail gives no rows, and a missing file name shows as an empty row.
        rows.setRows(detail?.attachments.orEmpty().map { it.fileName ?: "" })
    }

    /** A file of the submission opens in the app that handles its link, as a notice's file does. */
    override fun onRowClick(position: Int) = ErrorLogger.openUrl(this, detail?.attachments?.getOrNull(position)?.url)

    override fun onDetailLoadFailed() {}

    override fun onStatusUpdated() = presenter.loadDetail(homeworkId, studentId)
}
