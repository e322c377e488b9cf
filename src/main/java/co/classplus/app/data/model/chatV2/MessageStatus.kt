package co.classplus.app.data.model.chatV2

/** Where a chat message is: not yet sent (still with this device), sent, delivered, read. */
enum class MessageStatus(val status: Int) { NOT_SENT(0), SENT(1), DELIVERED(2), READ(3) }
