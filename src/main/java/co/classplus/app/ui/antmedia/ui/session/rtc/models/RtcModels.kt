/*
 * Builds the chat payload that a video room passes between peers. A MessageActionModel pairs an
 * action tag with its data, where NewChat wraps one ChatMessage holding the sender and an optional
 * receiver, and toJson turns the whole tree into text with Gson.
 */
package co.classplus.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.Gson

/* Chat actions as the video room carries them between peers. */

data class RTCServiceUser(
    val name: String,
    val platform: String,
    val userType: Int,
    val userId: String,
    val imageUrl: String,
    val metaData: String?
)

data class ChatMessage(
    val message: String,
    val sender: RTCServiceUser,
    val isPrivate: Boolean,
    val time: String,
    val receiver: RTCServiceUser?
)

enum class MessageAction { NewChat }

sealed class MessageActionData {
    data class NewChat(val chat: ChatMessage) : MessageActionData()
}

data class MessageActionModel(val action: MessageAction, val data: MessageActionData)

/**
 * Gson leaves out null fields by default, so a chat with no receiver is written without a receiver
 * key.
 */
fun MessageActionModel.toJson(): String = Gson().toJson(this)
