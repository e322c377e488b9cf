package co.classplus.app.data.model.videostore.overview

import co.classplus.app.data.model.base.BaseResponseModel

/** The answer to a like or unlike of a course: the new status. */
class LikeResponseModel : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var status: Int? = null
    }
}
