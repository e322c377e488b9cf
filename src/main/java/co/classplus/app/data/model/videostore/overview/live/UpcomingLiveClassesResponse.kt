package co.classplus.app.data.model.videostore.overview.live

import co.classplus.app.data.model.base.BaseResponseModel

/** The upcoming live classes of the signed-in user. */
class UpcomingLiveClassesResponse : BaseResponseModel() {
    var data: ArrayList<UpcomingLiveClassModel>? = null
}
