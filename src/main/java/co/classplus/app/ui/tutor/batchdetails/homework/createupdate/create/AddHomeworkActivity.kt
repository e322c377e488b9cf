package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import app.common.utils.DateUtils3
import app.tests.host.ListScreen
import co.classplus.app.ui.common.attachment.AttachmentUploadService
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A tutor adds a homework to a batch: topic and notes, due in a week; it is sent in the background. */
class AddHomeworkActivity : ListScreen() {

    lateinit var topicInput: EditText
    lateinit var notesInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = intent.getStringExtra("PARAM_BATCH_NAME")
        val form = subtitleView.parent as LinearLayout
        topicInput = EditText(this).apply { hint = "Topic" }
        notesInput = EditText(this).apply { hint = "Notes" }
        form.addView(topicInput, 2)
        form.addView(notesInput, 3)
        action("Add") { save() }
    }

    fun save() {
        val topic = topicInput.text.toString().trim()
        if (topic.isEmpty()) {
            showToast("Enter a topic")
            return
        }
        val body = JsonObject().apply {
            addProperty("batchId", intent.getIntExtra("PARAM_BATCH_ID", -1))
            addProperty("topic", topic)
            addProperty("description", notesInput.text.toString())
            addProperty("submissionDate", SimpleDateFormat(DateUtils3.SERVER_DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(Date.from(Instant.now().plus(7, ChronoUnit.DAYS))))
        }
        AttachmentUploadService.start(this, AttachmentUploadService.CALL_CREATE, body, topic, "HOMEWORK_ADDED")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
