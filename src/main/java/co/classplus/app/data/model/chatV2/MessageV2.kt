package co.classplus.app.data.model.chatV2

import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/**
 * A chat message: who sent it (userId, name, picture), when (messageTime, ISO), its type (1 or -1
 * text, 2 an attachment), text, attachment (URL, or the local path while it uploads), status
 * (MessageStatus), whether it was deleted (YesNo), the message it replies to, a link preview
 * (title, description, imageUrl) and a deeplink. messageIdentifierKey ties a sent message to the
 * server's copy.
 */
class MessageV2 {
    var messageId: String? = null
    var messageIdentifierKey: String? = null
    var userId: Int = 0
    var userName: String? = null
    var userImageUrl: String? = null
    var messageTime: String? = null
    var messageType: Int = 1
    var messageText: String? = null
    var messageAttachmentUrl: String? = null
    var messageAttachmentLocalPath: String? = null
    var messageStatus: Int = MessageStatus.SENT.status
    var isDeleted: Int = 0
    var parentMessageDetails: ParentMessageDetails? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var deeplink: DeeplinkModel? = null
}

/** A page of a conversation's messages (newest first) and how many of them the reader had not read. */
class MessagesModel : co.classplus.app.data.model.base.BaseResponseModel() {
    var data: Data? = null

    class Data {
        var messages: ArrayList<MessageV2> = ArrayList()
        var unreadCount: Int = 0
        var chatType: Int = 1
    }
}

/** The server's copy of a sent message. */
class SentMessageModel : co.classplus.app.data.model.base.BaseResponseModel() {
    var data: MessageV2? = null
}
