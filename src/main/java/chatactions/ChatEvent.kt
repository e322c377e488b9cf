package chatactions

/** What a chat row asks of the panel: pin its message (tutor), block or unblock its sender. */
sealed class ChatEvent {
    class PinMessage(val message: String) : ChatEvent()
    class BlockUser(val userId: String, val shouldBlock: Boolean) : ChatEvent()
}
