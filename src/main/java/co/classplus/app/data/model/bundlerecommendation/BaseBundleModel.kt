package co.classplus.app.data.model.bundlerecommendation

import co.classplus.app.data.model.base.BaseResponseModel

/** The server's answer to a bundle recommendation request. */
class BaseBundleModel : BaseResponseModel() {
    var data: Data? = null
}
