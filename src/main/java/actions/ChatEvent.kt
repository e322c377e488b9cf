package actions

import co.classplus.app.data.model.antmedia.Messages

/** What a chat row asks of the panel: Text replaces the pinned message, Targeted pins a row's message for its sender. */
sealed class ChatEvent {
    class Text(val text: String) : ChatEvent()

    class Targeted(val message: Messages, val target: String) : ChatEvent()
}
