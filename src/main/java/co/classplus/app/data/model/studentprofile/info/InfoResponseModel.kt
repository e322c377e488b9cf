package co.classplus.app.data.model.studentprofile.info

import co.classplus.app.data.model.base.BaseResponseModel

/** A user's profile info: data.responseData is the sections; hasEditAccess (YesNo) whether the viewer may edit them. */
class InfoResponseModel : BaseResponseModel() {
    var data: Data = Data()

    class Data {
        var responseData: ArrayList<InfoAdapterModel> = ArrayList()
        var hasEditAccess: Int? = null
    }
}
