package co.classplus.app.data.model.dynamicStore

import co.classplus.app.data.model.base.BaseResponseModel

/** The store tabs answer: data is the list of tabs. */
class StoreTabsResponse : BaseResponseModel() {
    var data: ArrayList<DynamicStoreTabsModel>? = null
}
