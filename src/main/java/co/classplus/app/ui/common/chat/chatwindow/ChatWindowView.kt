package co.classplus.app.ui.common.chat.chatwindow

import co.classplus.app.data.model.chatV2.MessageV2

/** The chat window as its presenter sees it. */
interface ChatWindowView {
    /** The conversation, newest first; unreadCount of them were new to the reader; chatType 1 one-to-one, 2 group. */
    fun showMessages(messages: ArrayList<MessageV2>, unreadCount: Int, chatType: Int)
    /** The server took a message this screen sent. */
    fun onMessageSent(message: MessageV2)
    /** A reply's original was tapped: show it. */
    fun showMessage(messageId: String?)
    fun openFile(path: String)
    fun showToast(message: String?)
}
