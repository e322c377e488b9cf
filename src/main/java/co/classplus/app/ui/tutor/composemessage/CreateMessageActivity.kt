/*
 * Collects a message text and optional files, then posts one announcement request. Picked files go
 * through UploadDialog, and only those it reports as uploaded join the attachments list, which
 * grows across picks. The send call runs on the io scheduler, answers on the main thread and is
 * held in disposables, so onDestroy can drop it.
 */
package co.classplus.app.ui.tutor.composemessage

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.common.utils.FileUtils
import app.homework.upload.UploadDialog
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import events.RefreshEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Writes an announcement to a batch (PARAM_BATCH_ID) or, for param_message_type
 * "type_online_course_announcement", to a course (PARAM_COURSE_ID), with the files attached
 * (picked, then uploaded by UploadDialog). On success the lists reload
 * (RefreshEvent) and the screen closes with RESULT_OK.
 */
class CreateMessageActivity : BaseActivity() {

    private val disposables = CompositeDisposable()
    private val attachments = ArrayList<Attachment>()

    private val picker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val paths = ArrayList(uris.map { FileUtils.createAttachment(it.toString(), this).localPath })
        if (paths.isNotEmpty()) UploadDialog(this, paths, dataManager, object : UploadDialog.UploadListener {
            override fun onAllUploaded(uploaded: ArrayList<Attachment>) {
                // Only files flagged 1 are kept: for example, 3 picked with 1 failed adds 2 and
                // shows one toast for the failure.
                uploaded.filter { it.getIsUploaded() == 1 }.let { attachments.addAll(it) }
                if (uploaded.any { it.getIsUploaded() != 1 }) showToast(getString(R.string.unable_to_upload))
                showAttachments()
            }
            // Cancelling the upload adds nothing and leaves earlier attachments as they were.
            override fun onCancelled() {}
        }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_message)
        val message = findViewById<EditText>(R.id.et_message)
        findViewById<android.view.View>(R.id.btn_send).setOnClickListener {
            val text = message.text.toString().trim()
            // Blank or whitespace-only text never reaches send.
            if (text.isEmpty()) return@setOnClickListener showToast(getString(R.string.enter_message))
            send(text)
        }
        findViewById<android.view.View>(R.id.btn_attach).setOnClickListener { picker.launch("*/*") }
    }

    private fun showAttachments() {
        val list = findViewById<TextView>(R.id.tv_attachments)
        list.text = getString(R.string.attachments_count, attachments.joinToString { it.fileName ?: "" })
        // Hidden while nothing is attached, so an empty count line never shows.
        list.visibility = if (attachments.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    private fun send(text: String) {
        val body = JsonObject().apply {
            // Exactly one of courseId or batchId goes in, and a missing extra sends -1; a plain
            // batch message becomes {"batchId":5,"description":"Hi"}.
            if (intent.getStringExtra("param_message_type") == "type_online_course_announcement") addProperty("courseId", intent.getIntExtra("PARAM_COURSE_ID", -1))
            else addProperty("batchId", intent.getIntExtra("PARAM_BATCH_ID", -1))
            addProperty("description", text)
            // The attachments key is left out entirely when there are none.
            if (attachments.isNotEmpty()) add("attachments", com.google.gson.Gson().toJsonTree(attachments))
        }
        showLoading()
        disposables.add(dataManager.createAnnouncement(dataManager.accessToken, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // Posted before finishing so that screens listening on the bus reload with the new
                // announcement.
                ClassplusApplication.getInstance().getRxBus().post(RefreshEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                hideLoading()
                showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage)
            }))
    }

    override fun onDestroy() {
        // Clearing drops an unfinished send, so its callbacks don't run on a closed screen.
        disposables.clear()
        super.onDestroy()
    }
}
