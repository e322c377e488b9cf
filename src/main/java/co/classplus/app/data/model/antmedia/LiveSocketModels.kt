package co.classplus.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/* The payloads of the live session's socket, as the server sends and the app emits them. */

data class ClassEnded(val sessionId: String?, val expected: Boolean)

data class ClassStarted(
    val sessionId: String?,
    val streamKey: String,
    val cdnUrl: String?,
    val isVideoDisabled: Boolean,
    val isAudioDisabled: Boolean,
    val isChatDisabled: Boolean
)

data class SessionDetails(val sessionId: String?, val streamKey: String)

data class EndClass(val sessionId: String, val streamKey: String)

/** A student or tutor event (hand raise 93, permission 102, audio 108, video 106, chat 98, leave 155…). */
data class Events(
    val userId: String,
    val sessionId: String?,
    val event: String,
    val eventType: Int,
    val isAllowed: Boolean,
    val userType: Int,
    val name: String,
    val connectionID: String
)

data class JoinSession(
    val sessionId: String?,
    val uid: String,
    val name: String,
    val connectionID: String,
    val isTutor: Boolean,
    val imageUrl: String?
)

data class LiveConversationDetails(val audioEnabled: Int?, val videoEnabled: Int?, val studentChatStatus: Int?)

data class LiveSessionSocketCommonMessage(val value: Int, val messageId: String, val conversationId: String)

data class EmitMessageDetails(val userType: Int, val messageText: String)

data class LiveSessionSocketEmitMessage(
    val conversationId: String,
    val messageDetails: EmitMessageDetails,
    val messageId: String,
    val eventName: String,
    val isEvent: Boolean
)

/** A chat message as the socket delivers it: who sent it, to which conversation, when (GMT). */
data class LiveSessionSocketMessage(val messageDetails: SocketMessageDetails)

class SocketMessageDetails(
    @SerializedName("_conversationId") private val conversationId: String?,
    val userId: Int,
    val userName: String,
    val userType: Int,
    val userImageUrl: String?,
    val messageText: String,
    val messageTime: String?
) {
    fun get_conversationId(): String? = conversationId
}

data class ChatUserInfo(val id: Int, val name: String, val imageUrl: String?)

/** A stored chat message of the session (chat_msgs, update_chat). */
data class SendNewMessage(val sessionId: String?, val user: ChatUserInfo, val message: String, val sent_at: String) {
    /** A new message as the HMS class manager builds it (sender's id and connection are not sent). */
    constructor(userId: String, sessionId: String?, message: String, user: ChatUserInfo, sent_at: String, connectionId: String, isAllowed: Boolean) :
        this(sessionId, user, message, sent_at)
}

/** The HMS class manager names the sender ChatUserInfo as User. */
typealias User = ChatUserInfo

/** A student's answer to a poll, sent under "poll_submitted". */
data class SubmitPollData(val sessionId: String, val pollId: String, val userId: Int, val name: String, val option: String)
