/*
 * Shows one homework to a student and lets them attach files and submit it. A presenter, taken
 * from the app's graph and attached in onCreate, loads the details and calls back showDetails,
 * which hides Attach and Submit once a submission is no longer pending and then lists its files.
 * Picked files go through UploadDialog, and only those uploaded are added to attachments. Submit
 * hands the homework id and those attachments to AttachmentUploadService, whose
 * BROADCAST_SUBMITTED broadcast sets RESULT_OK and reloads the details; the receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package co.classplus.app.ui.student.batchdetails.homework

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.utils.FileUtils
import app.homework.detail.HomeworkDetailPresenter
import app.homework.detail.HomeworkDetailView
import app.homework.upload.UploadDialog
import app.tests.host.ListScreen
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.homework.AssignmentDetailModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.attachment.AttachmentUploadService
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A student's view of one homework: its details, files to attach (picked, then uploaded by
 * UploadDialog) and the submit button (sent in the background with the attached files).
 */
class StudentHomeworkDetailActivity : ListScreen(), HomeworkDetailView {

    private lateinit var presenter: HomeworkDetailPresenter<HomeworkDetailView>
    private var homeworkId = -1
    private val attachments = ArrayList<Attachment>()
    private lateinit var attach: Button
    private lateinit var submit: Button
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val paths = ArrayList(uris.map { FileUtils.createAttachment(it.toString(), this).localPath })
        // Cancelling the picker gives an empty list, so no dialog opens.
        if (paths.isNotEmpty()) UploadDialog(this, paths, dataManager, object : UploadDialog.UploadListener {
            override fun onAllUploaded(uploaded: ArrayList<Attachment>) {
                // Uploads add to what is already attached, so picking twice accumulates files;
                // failed files are dropped, with one toast however many failed.
                attachments.addAll(uploaded.filter { it.getIsUploaded() == 1 })
                if (uploaded.any { it.getIsUploaded() != 1 }) showToast(getString(R.string.unable_to_upload))
                // Shows every file attached so far, not only this batch.
                rows.setRows(attachments.map { it.fileName ?: "" })
            }
            override fun onCancelled() {}
        }).show()
    }
    private val submitted = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            setResult(Activity.RESULT_OK)
            // Reloading lets showDetails see the new submission status and hide the buttons if it
            // is no longer pending.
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
        attach = action("Attach") { picker.launch("*/*") }
        submit = action("Submit") {
            val body = JsonObject().apply {
                addProperty("homeworkId", homeworkId)
                if (attachments.isNotEmpty()) add("attachments", Gson().toJsonTree(attachments))
            }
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
        val submission = detail?.submission
        // Null parts are left out, so no blank lines appear: description, then formatted
        // submissionDate, then status.
        subtitleView.text = listOfNotNull(detail?.description, detail?.submissionDate?.let { app.common.utils.DateTimeUtils.getFormattedDate(it) }, submission?.status).joinToString("\n")
        // once sent (submitted, approved), the submission's files show in place of Attach and Submit
        val sent = submission != null && submission.status != "pending"
        // No submission, or one with status "pending", keeps both buttons visible.
        attach.isVisible = !sent
        submit.isVisible = !sent
        // The !! holds because sent requires a submission; a sent submission without files empties
        // the list, while an unsent one leaves the attached files shown.
        if (sent) rows.setRows(submission!!.attachments.orEmpty().map { it.fileName ?: "" })
    }

    override fun showMarkedSuccess() = hideLoading()

    companion object {
        const val BROADCAST_SUBMITTED = "HOMEWORK_SUBMITTED"
    }
}
