package app.liveclass.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import actions.ChatEvent
import co.classplus.app.data.model.antmedia.Messages

/**
 * The live chat's rows (LiveChatFragment): the session's message list as of the panel's last word
 * of what was added or removed (the socket adds to that list on its own thread, and a layout before
 * the panel hears of it keeps the rows it was told of). A blocked sender's messages are hidden from
 * the students; a tap on a row hides the reply view, and a tutor's long press pins the row's message.
 */
class ChatAdapter(
    private val sessionMessages: ArrayList<Messages>,
    private val isTutor: Boolean,
    private var blockedUsers: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val isCurrentUser: (String) -> Boolean,
    private val onRowClick: () -> Unit,
    private val onChatEvent: (ChatEvent) -> Unit,
    private val isRecordedSession: Boolean
) : RecyclerView.Adapter<ChatAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var messages = ArrayList(sessionMessages)

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                messages = ArrayList(sessionMessages)
            }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        })
    }

    fun setBlockedUsers(blocked: ArrayList<String>) {
        blockedUsers = blocked
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val hidden = !isTutor && !isCurrentUser(message.connectionID) && message.connectionID in blockedUsers
        holder.text.visibility = if (hidden) android.view.View.GONE else android.view.View.VISIBLE
        holder.text.text = if (message.name.isNullOrEmpty()) message.message else "${message.name}: ${message.message}  ${message.time ?: ""}"
        holder.text.setOnClickListener { onRowClick() }
        holder.text.setOnLongClickListener {
            if (isTutor && !message.message.isNullOrEmpty()) onChatEvent(ChatEvent.Targeted(message, message.connectionID))
            isTutor
        }
    }
}
