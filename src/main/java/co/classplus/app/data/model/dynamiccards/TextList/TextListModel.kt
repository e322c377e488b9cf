package co.classplus.app.data.model.dynamiccards.TextList

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class TextListModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var items: ArrayList<co.classplus.app.data.model.dynamiccards.CourseListingItemModel>? = null
}
