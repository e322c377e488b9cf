/*
 * Shows a one-to-one chat and sends texts in it. Once the layout is in place, onCreate works out
 * the participant, attaches the shared LiveClassHelper presenter, builds the message list and asks
 * for the history. Results come back through the ChatWindowView methods, which fill, update or
 * scroll the list. The participant id found in onCreate is kept for every later load, send and
 * report. onDestroy stops any pending report request and detaches the presenter.
 */
package co.classplus.app.ui.common.chat.chatwindow

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.PermissionViewHolder
import app.chat.ui.ChatMessagesAdapter
import app.common.utils.PermissionState
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.data.model.chatV2.MessageV2
import co.classplus.app.ui.base.BaseActivity
import app.ui.binding.ActivityChatWindowBinding
import java.io.File
import co.classplus.app.data.model.chatV2.ReportAbuseType
import co.classplus.app.data.model.chatV2.ReportChatModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.xxnzg.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import report.ReportAbuseDialog

/**
 * The chat window with one participant ("Participant_Parcel", or a deeplink's first param as
 * their user id and its second as their name): the messages, newest at the bottom, and a box to send a text.
 */
class ChatWindowActivity : BaseActivity(), ChatWindowView, PermissionViewHolder.RowPermissionHost {

    /**
     * Set to a row that is waiting on a permission. handlePermissionUseCase uses it once and then
     * clears it.
     */
    override var permissionRow: PermissionViewHolder? = null

    lateinit var presenter: LiveClassHelper<ChatWindowView>
    lateinit var adapter: ChatMessagesAdapter
    lateinit var binding: ActivityChatWindowBinding
    /**
     * Stays -1 when there is neither a parcel nor a numeric PARAM_ONE, and that -1 is still what
     * loading, sending and reporting use.
     */
    private var participantId = -1

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        val participant = intent.getParcelableExtra<DbParticipant>("Participant_Parcel")
        // The parcel wins. Otherwise PARAM_ONE is read as a number: "42" gives 42, while "abc" or
        // a missing extra gives -1.
        participantId = participant?.userId ?: intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1
        binding.textViewChatsTitle.text = participant?.name ?: intent.getStringExtra("PARAM_TWO")
        // The presenter comes from the application graph, untyped, hence the unchecked cast. It is
        // attached before loadMessages so that the result can reach this screen.
        presenter = ClassplusApplication.getInstance().graph.get(LiveClassHelper::class.java) as LiveClassHelper<ChatWindowView>
        presenter.onAttach(this)
        adapter = ChatMessagesAdapter(this, ArrayList(), TestConstants.ChatType.ONE_2_ONE, presenter)
        binding.recyclerViewMessagesChat.apply {
            // The reversed layout puts adapter position 0 at the bottom. The newest-first list
            // from showMessages then reads oldest to newest going down, and showMessage can scroll
            // straight to a list index.
            layoutManager = LinearLayoutManager(this@ChatWindowActivity, LinearLayoutManager.VERTICAL, true)
            adapter = this@ChatWindowActivity.adapter
        }
        val box = binding.layoutMessageEditor.editTextChatWindow
        binding.layoutMessageEditor.ivSendMessage.setOnClickListener {
            val text = box.text.toString().trim()
            // After trimming, a box holding only spaces sends nothing.
            if (text.isEmpty()) return@setOnClickListener
            // sendMessage returns its local NOT_SENT copy at once, so the row appears before the
            // server answers. onMessageSent later passes the server's copy to the adapter.
            adapter.addMessage(presenter.sendMessage(participantId, text, null), "SOURCE_MESSAGE_SENT")
            adapter.onUnreadUpdated(true) // the user has answered: the unread divider goes
            box.setText("")
            // The first sent message hides the empty-state view even if the history has not loaded
            // yet.
            binding.rlNoMessages.visibility = android.view.View.GONE
        }
        presenter.loadMessages(participantId)
        binding.toolbar.menu.add(R.string.report).setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { openReport(); true }
    }

    /** Reports the participant: the reasons and words chosen in ReportAbuseDialog go to the server. */
    private fun openReport() {
        // Reason ids are the 1-based positions in report_reasons, so the third string is sent as
        // id 3.
        val reasons = resources.getStringArray(R.array.report_reasons).mapIndexed { i, name -> ReportAbuseType(i + 1, name) }
        val model = ReportChatModel(getString(R.string.report_user), getString(R.string.report_user_description), ArrayList(reasons))
        ReportAbuseDialog(model, object : ReportAbuseDialog.ReportListener {
            override fun onReportSubmitted(reportedIds: ArrayList<Int>, description: String) {
                val body = JsonObject().apply {
                    addProperty("reportedUserId", participantId)
                    add("reasonIds", JsonArray().apply { reportedIds.forEach { add(it) } })
                    addProperty("description", description)
                }
                // Each submit overwrites this field, so onDestroy disposes the request stored
                // last.
                reportDisposable = dataManager.reportAbuse(dataManager.accessToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showToast(getString(R.string.report_submitted)) }, { onError(RetrofitException.from(it).errorMessage) })
            }
        }).show(supportFragmentManager, "ReportAbuseDialog")
    }

    private var reportDisposable: io.reactivex.disposables.Disposable? = null

    override fun showMessages(messages: ArrayList<MessageV2>, unreadCount: Int, chatType: Int) {
        // The chat type is set before the messages, so the rows are built for the right type.
        adapter.setChatType(chatType)
        adapter.setMessages(messages, unreadCount)
        binding.rlNoMessages.visibility = if (messages.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onMessageSent(message: MessageV2) = adapter.updateSentMessage(message)

    override fun showMessage(messageId: String?) {
        // When the original is not in the loaded list, indexOfFirst gives -1 and nothing scrolls.
        val index = adapter.messages.indexOfFirst { it.messageId == messageId }
        if (index >= 0) binding.recyclerViewMessagesChat.scrollToPosition(index)
    }

    override fun openFile(path: String) = FileUtils.openFile(this, File(path))

    override fun handlePermissionUseCase(permissionUseCase: PermissionState) {
        // With no waiting row, the case goes to the base activity's own handling.
        val row = permissionRow ?: return super.handlePermissionUseCase(permissionUseCase)
        // Cleared before opening the settings, so the next permission case does not reach this row
        // again.
        permissionRow = null
        row.openAppSettings(permissionUseCase)
    }

    override fun onDestroy() {
        reportDisposable?.dispose()
        presenter.onDetach()
        super.onDestroy()
    }
}
