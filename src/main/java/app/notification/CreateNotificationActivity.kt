/*
 * Builds a notification from the screen's title and message and hands it to the presenter as a
 * JSON string. Ticking the SMS box or editing the message asks the presenter how many SMS the
 * message takes, and the answer comes back through showSmsCount into the info line. Unticking the
 * box or emptying the message hides that line. The presenter comes from the application's graph;
 * it is attached in onCreate and detached in onDestroy, and onSuccess closes the screen once the
 * presenter reports the notification made.
 */
package app.notification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CreateNotificationsBinding
import app.ui.binding.SmsInfoBottomSheetBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notification.SmsCountModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

/**
 * Write a notification to the institute's users (screen name CREATE_NOTIFICATION): a title and a
 * message, sent as a push notification and, when chosen, as SMS too, with the SMS it takes.
 */
class CreateNotificationActivity : BaseActivity(), NotificationView {

    /**
     * Set in onCreate before any listener is wired, so every handler below can use it.
     */
    lateinit var binding: CreateNotificationsBinding
    lateinit var presenter: NotificationPresenter<NotificationView>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding.toolbar.setTitle(R.string.create_notification)
        // The graph hands out the presenter by its class; the cast to the NotificationView-typed
        // presenter is unchecked, which is why onCreate carries the suppression.
        presenter = ClassplusApplication.getInstance().graph.get(NotificationPresenter::class.java) as NotificationPresenter<NotificationView>
        // Attached before the listeners are set, so the first count or send can already call back
        // into this screen.
        presenter.onAttach(this)

        // Both the box and the text trigger a recount, so the info line follows whichever of them
        // changed last.
        binding.sendSmsCheckBox.setOnCheckedChangeListener { _, _ -> countSms() }
        binding.notificationText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so each keystroke with SMS chosen sends a new count request.
            override fun afterTextChanged(s: Editable?) = countSms()
        })
        binding.smsUnitInfo.setOnClickListener { showSmsInfo() }
        binding.doneButton.setOnClickListener { send() }
    }

    /**
     * Read fresh and trimmed on each use, so "  hi " is sent as "hi" and a message of only spaces
     * counts as empty.
     */
    private val message: String get() = binding.notificationText.text.toString().trim()
    /**
     * Goes into the body's "type": "sms" when the box is ticked, else "push".
     */
    private val type: String get() = if (binding.sendSmsCheckBox.isChecked) TYPE_SMS else TYPE_PUSH

    /** With SMS chosen, asks how many SMS the message takes. */
    private fun countSms() {
        // Either the box is unticked or the trimmed message is empty; both hide the count line
        // without asking the presenter.
        if (binding.sendSmsCheckBox.isChecked && message.isNotEmpty()) presenter.fetchSmsCount(message, TYPE_SMS)
        else binding.smsUnitInfo.visibility = View.GONE
    }

    /** An empty message is refused here; the server gets nothing. */
    private fun send() {
        if (message.isEmpty()) {
            binding.notificationText.error = getString(R.string.enter_message)
            showToast(getString(R.string.enter_message))
            return
        }
        // Only the message is checked, so the title may go out as an empty string.
        val body = JsonObject().apply {
            addProperty("title", binding.notificationTitle.text.toString().trim())
            addProperty("message", message)
            addProperty("type", type)
        }
        // The screen stays open until the presenter calls onSuccess.
        presenter.createNotification(body.toString())
    }

    private fun showSmsInfo() {
        val sheet = BottomSheetDialog(this)
        val info = SmsInfoBottomSheetBinding.inflate(layoutInflater, null, false)
        info.titleTv.setText(R.string.sms_info_title)
        info.infoRv.layoutManager = LinearLayoutManager(this)
        // One row for each entry of the string array resource.
        info.infoRv.adapter = SmsInfoAdapter(resources.getStringArray(R.array.sms_info).toList())
        info.tvApply.setText(R.string.success_okay)
        info.tvApply.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(info.root)
        sheet.show()
    }

    override fun showSmsCount(detail: SmsCountModel.SmsCountDetailModel) {
        // A count can arrive after the box has been unticked; dropping it keeps the line hidden as
        // countSms left it.
        if (!binding.sendSmsCheckBox.isChecked) return
        binding.smsUnitInfo.visibility = View.VISIBLE
        // The string's two arguments are, in this order, the SMS per recipient and the SMS left.
        binding.smsUnitInfo.text = getString(R.string.sms_count_info, detail.smsPerRecipient, detail.smsLeft)
    }

    override fun onSuccess() = finish()

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a screen being
        // torn down.
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val TYPE_SMS = "sms"
        const val TYPE_PUSH = "push"
    }
}
