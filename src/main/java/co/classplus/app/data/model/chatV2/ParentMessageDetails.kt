package co.classplus.app.data.model.chatV2

/** The message a chat message replies to: its id, sender, text and attachment. */
class ParentMessageDetails {
    var _messageId: String? = null
    var senderUserId: Int? = null
    var senderUserName: String? = null
    var messageText: String? = null
    var messageAttachmentUrl: String? = null
}
