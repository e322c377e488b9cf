package co.classplus.app.ui.antmedia.ui.session.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.livesession.MessageType
import chatactions.ChatEvent
import co.classplus.app.data.model.antmedia.Messages

/**
 * The live chat's rows: "name: message" and its time; the user's own messages as "You". Messages of
 * blocked users are left out of the text (shown as blocked). A tutor's long press on another's
 * message pins it.
 */
class ChatRVAdapter(
    private val messages: ArrayList<Messages>,
    private val isTutor: Boolean,
    private var blockedUsers: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val isMyUserId: (String) -> Boolean,
    private val onDismiss: () -> Unit,
    private val onChatEvent: (ChatEvent) -> Unit,
    private val isCustomClass: Boolean,
) : RecyclerView.Adapter<ChatRVAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setBlockedUsers(users: ArrayList<String>) {
        blockedUsers = users
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val own = message.messageType == MessageType.OUTGOING_MESSAGE.ordinal
        val blocked = !own && message.connectionID in blockedUsers
        holder.text.text = "${if (own) "You" else message.name}: ${if (blocked) "(blocked)" else message.message}  ${message.time ?: ""}"
        holder.text.setOnLongClickListener {
            if (isTutor && !own) onChatEvent(ChatEvent.PinMessage(message.message ?: ""))
            isTutor
        }
        holder.text.setOnClickListener { onDismiss() }
    }

    override fun getItemCount() = messages.size
}
