package chat

import app.core.AppContainer
import co.classplus.app.data.model.antmedia.Messages

/** The live chat's switches and its sending, over the class's socket. */
object ChatPreferences {
    var chatEnabled: Boolean = true
        private set

    @JvmStatic
    fun setChatEnabled(enabled: Boolean) {
        chatEnabled = enabled
    }

    @JvmStatic
    fun sendMessage(message: Messages, isBroadcast: Boolean, isTutor: Boolean) {
        AppContainer.getInstance().sendChatMessage(message.message ?: "")
    }
}
