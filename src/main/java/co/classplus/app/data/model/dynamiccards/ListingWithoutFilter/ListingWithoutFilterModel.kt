package co.classplus.app.data.model.dynamiccards.ListingWithoutFilter

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class ListingWithoutFilterModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var items: ArrayList<ListingWithoutFilterItemModel>? = null
}
