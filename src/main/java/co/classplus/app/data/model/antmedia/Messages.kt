package co.classplus.app.data.model.antmedia

/**
 * One row of the live chat: a message, a hand raise (type 93) or a chat status notice (type 98).
 * messageType otherwise holds a MessageType ordinal; connectionID names the sender's connection.
 */
class Messages @JvmOverloads constructor(
    val name: String?,
    val message: String?,
    val time: String?,
    val messageType: Int,
    val connectionID: String,
    var isAllowed: Boolean,
    val imageUrl: String? = null,
    val isTutor: Boolean = false
)
