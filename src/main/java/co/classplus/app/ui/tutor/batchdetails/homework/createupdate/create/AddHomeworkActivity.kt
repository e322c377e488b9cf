/*
 * Shows the due date and time, which starts a week ahead, and lets the tutor change it through a
 * date picker followed by a time picker. save() checks the topic, builds a JSON body with the
 * batch id, topic, notes and the deadline formatted in GMT, and hands it to
 * AttachmentUploadService. The screen then returns RESULT_OK and finishes without waiting for the
 * server.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import app.common.utils.DateTimeUtils
import app.ui.binding.HomeworkCreateBinding
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.attachment.AttachmentUploadService
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** A tutor adds a homework to a batch: topic, notes and the due date and time she picks; it is sent in the background. */
class AddHomeworkActivity : BaseActivity() {

    lateinit var binding: HomeworkCreateBinding
    /** The deadline: a week from now until the tutor picks one. */
    private val deadline = Calendar.getInstance().apply {
        // Calendar.add rolls over month ends: day 28 of a 30-day month plus 7 becomes day 5 of the
        // next month.
        add(Calendar.DAY_OF_MONTH, 7)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeworkCreateBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        title = getString(R.string.homework_add)
        supportActionBar?.subtitle = intent.getStringExtra("PARAM_BATCH_NAME")
        showDeadline()
        binding.llDateTime.setOnClickListener { pickDeadline() }
        binding.btnDone.setOnClickListener { save() }
    }

    /** The platform's date picker, then its time picker, at the deadline. */
    private fun pickDeadline() {
        // The picker's month is zero-based, the same as Calendar.set, so it is passed through
        // unchanged; seconds are set to 0 again when the time is picked.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                deadline.set(year, month, day, hour, minute, 0)
                showDeadline()
            }, deadline.get(Calendar.HOUR_OF_DAY), deadline.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show()
        }, deadline.get(Calendar.YEAR), deadline.get(Calendar.MONTH), deadline.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showDeadline() {
        // The deadline's millis are formatted by DateTimeUtils into the homework_due_at string.
        binding.tvSubmissionDateTime.text = getString(R.string.homework_due_at, DateTimeUtils.formatMillisAsDateTime(deadline.timeInMillis))
    }

    fun save() {
        val topic = binding.etTopic.text.toString().trim()
        // A topic that is blank after trimming gets a toast, and the screen stays open.
        if (topic.isEmpty()) {
            showToast(getString(R.string.homework_enter_topic))
            return
        }
        val body = JsonObject().apply {
            // -1 when the caller passed no batch id.
            addProperty("batchId", intent.getIntExtra("PARAM_BATCH_ID", -1))
            addProperty("topic", topic)
            addProperty("description", binding.etNotes.text.toString())
            // The local deadline is sent in GMT: 18:00 at UTC+5:30 goes out as 12:30 in
            // SERVER_DATE_FORMAT.
            addProperty("submissionDate", SimpleDateFormat(DateTimeUtils.SERVER_DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(deadline.time))
        }
        // The service performs the create call, so RESULT_OK is set before the server has
        // answered.
        AttachmentUploadService.start(this, AttachmentUploadService.CALL_CREATE, body, topic, "HOMEWORK_ADDED")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
