package messaging

import app.common.utils.DateTimeUtils
import app.core.LiveClassHelper
import app.hms.HmsClassRoom
import co.classplus.app.data.model.antmedia.Messages
import java.util.Date

/** Sends the HMS chat panel's messages to the class's room. */
object ChatPreferenceStore {
    /**
     * A student's message in private chat goes to the tutors (hosts) only; every other message to
     * the whole room. The user's own copy is added to the chat list at once.
     */
    fun dispatchOutgoing(message: Messages, isPrivate: Boolean, isTutor: Boolean) {
        val sdk = app.hms.ChatPreferenceStore.getHmsSdk() ?: return
        val text = message.message ?: return
        if (isPrivate && !isTutor) {
            sdk.peers.filter { it.hmsRole.name == HmsClassRoom.HOST }.forEach { sdk.sendDirectMessage(text, HmsClassRoom.CHAT, it, null) }
        } else {
            sdk.sendBroadcastMessage(text, HmsClassRoom.CHAT, null)
        }
        val helper = LiveClassHelper.getInstance()
        val time = DateTimeUtils.formatMillisWithPattern(Date().time, DateTimeUtils.TIME_FORMAT) ?: ""
        helper.addChatMessage(Messages(helper.userName, text, time, message.messageType, helper.userId.toString(), false, null, isTutor))
    }
}
