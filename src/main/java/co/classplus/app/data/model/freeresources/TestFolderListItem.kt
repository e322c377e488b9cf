package co.classplus.app.data.model.freeresources

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/** A free-test folder or test row; `type` is "folder" or "test", testCategory a TestDateType name. */
class TestFolderListItem : Serializable {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var folderCount: Int? = null
    var testCount: Int? = null
    var testCategory: String? = null
    var epochStartTime: Long? = null
    var epochEndTime: Long? = null
    var noOfAttempts: Int? = null
    var attemptedCount: Int? = null
    var isReattempt: Boolean? = null
    var sharedTestid: String? = null
    var testURL: String? = null
    var testStats: DeeplinkHolder? = null
    var testPreview: DeeplinkHolder? = null
    var whatsappShare: DeeplinkHolder? = null

    class DeeplinkHolder : Serializable {
        var deeplink: DeeplinkModel? = null
    }
}

/** A page of free-test folders or tests, and the total of the list. */
class ResponseData {
    var testFolderList: ArrayList<TestFolderListItem>? = null
    var total: Int? = null
}

class FreeTestListResponse : BaseResponseModel() {
    var data: ResponseData? = null
}

/** The CMS page of a shared test. */
class SharedTestResponse : BaseResponseModel() {
    var data: Data? = null

    class Data { var url: String? = null }
}
