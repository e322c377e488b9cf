package co.classplus.app.data.model.dynamiccards.courseIn

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CategoryItem : Serializable {
    var name: String? = null
    var iconUrl: String? = null
    var deeplink: DeeplinkModel? = null
    /** YesNo: the category is the one picked. */
    var isSelected: Int? = null
}
