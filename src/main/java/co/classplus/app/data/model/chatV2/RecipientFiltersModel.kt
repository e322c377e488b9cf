package co.classplus.app.data.model.chatV2

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.NameId

/** The recipient picker's filters: the tutor's batches and courses, a page at a time. */
class RecipientFiltersModel : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var batchData: Items? = null
        var courseData: Items? = null
    }

    class Items {
        var batchesList: ArrayList<NameId>? = null
        var coursesList: ArrayList<NameId>? = null
    }
}
