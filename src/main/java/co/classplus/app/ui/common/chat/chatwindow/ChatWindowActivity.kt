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

/**
 * The chat window with one participant ("Participant_Parcel", or a deeplink's first param as
 * their user id): the messages, newest at the bottom, and a box to send a text.
 */
class ChatWindowActivity : BaseActivity(), ChatWindowView, PermissionViewHolder.RowPermissionHost {

    override var permissionRow: PermissionViewHolder? = null

    lateinit var presenter: LiveClassHelper<ChatWindowView>
    lateinit var adapter: ChatMessagesAdapter
    lateinit var binding: ActivityChatWindowBinding
    private var participantId = -1

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val participant = intent.getParcelableExtra<DbParticipant>("Participant_Parcel")
        participantId = participant?.userId ?: intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1
        binding.textViewChatsTitle.text = participant?.name
        presenter = ClassplusApplication.getInstance().graph.get(LiveClassHelper::class.java) as LiveClassHelper<ChatWindowView>
        presenter.onAttach(this)
        adapter = ChatMessagesAdapter(this, ArrayList(), TestConstants.ChatType.ONE_2_ONE, presenter)
        binding.recyclerViewMessagesChat.apply {
            layoutManager = LinearLayoutManager(this@ChatWindowActivity, LinearLayoutManager.VERTICAL, true)
            adapter = this@ChatWindowActivity.adapter
        }
        val box = binding.layoutMessageEditor.editTextChatWindow
        binding.layoutMessageEditor.ivSendMessage.setOnClickListener {
            val text = box.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            adapter.addMessage(presenter.sendMessage(participantId, text, null), "SOURCE_MESSAGE_SENT")
            box.setText("")
        }
        presenter.loadMessages(participantId)
    }

    override fun showMessages(messages: ArrayList<MessageV2>, unreadCount: Int, chatType: Int) {
        adapter.setChatType(chatType)
        adapter.setMessages(messages, unreadCount)
        binding.rlNoMessages.visibility = if (messages.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onMessageSent(message: MessageV2) = adapter.updateSentMessage(message)

    override fun showMessage(messageId: String?) {
        val index = adapter.messages.indexOfFirst { it.messageId == messageId }
        if (index >= 0) binding.recyclerViewMessagesChat.scrollToPosition(index)
    }

    override fun openFile(path: String) = FileUtils.openFile(this, File(path))

    override fun handlePermissionUseCase(permissionUseCase: PermissionState) {
        val row = permissionRow ?: return super.handlePermissionUseCase(permissionUseCase)
        permissionRow = null
        row.openAppSettings(permissionUseCase)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
