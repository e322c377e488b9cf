package co.classplus.app.data.model.chatV2

import co.classplus.app.data.model.base.BaseResponseModel

/** One page of users the chat can be opened with. */
class RecipientUsersModel : BaseResponseModel() {
    var data: Data = Data()

    class Data {
        var users: ArrayList<ChatUser> = arrayListOf()
        var offset: Int = 0
        var totalCount: Int = 0
        var recipientAllowed: Int = 0
    }
}
