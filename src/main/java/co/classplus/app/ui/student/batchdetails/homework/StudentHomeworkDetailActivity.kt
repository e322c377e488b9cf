package co.classplus.app.ui.student.batchdetails.homework

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.homework.detail.HomeworkDetailPresenter
import app.homework.detail.HomeworkDetailView
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.ui.common.attachment.AttachmentUploadService
import com.google.gson.JsonObject

/** A student's view of one homework: its details and the submit button (sent in the background). */
class StudentHomeworkDetailActivity : ListScreen(), HomeworkDetailView {

    private lateinit var presenter: HomeworkDetailPresenter<HomeworkDetailView>
    private var homeworkId = -1
    private val submitted = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            setResult(Activity.RESULT_OK)
            presenter.loadHomeworkDetails()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        presenter = ClassplusApplication.getInstance().graph.get(HomeworkDetailPresenter::class.java) as HomeworkDetailPresenter<HomeworkDetailView>
        presenter.attachView(this)
        presenter.setHomeworkId(homeworkId)
        LocalBroadcastManager.getInstance(this).registerReceiver(submitted, IntentFilter(BROADCAST_SUBMITTED))
        action("Submit") {
            val body = JsonObject().apply { addProperty("homeworkId", homeworkId) }
            AttachmentUploadService.start(this, AttachmentUploadService.CALL_SUBMIT, body, titleView.text.toString(), BROADCAST_SUBMITTED)
        }
        presenter.loadHomeworkDetails()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(submitted)
        presenter.detachView()
        super.onDestroy()
    }

    override fun showDetails(detail: AssignmentDetailModel.AssignmentDetail?) {
        titleView.text = detail?.topic
        subtitleView.text = listOfNotNull(detail?.description, detail?.submissionDate).joinToString("\n")
    }

    override fun showMarkedSuccess() = hideLoading()

    companion object {
        const val BROADCAST_SUBMITTED = "HOMEWORK_SUBMITTED"
    }
}
