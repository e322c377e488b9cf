package co.classplus.app.data.model.dynamiccards.revampModels

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class RecentCourseInfoCardModel : Serializable {
    var courseName: String? = null
    /** The ids of the courses the card sells. */
    var courseList: ArrayList<Int>? = null
    var couponCode: String? = null
    var currentAmount: String? = null
    /** YesNo: bought in instalments. */
    var installmentId: Int? = null
    var isCouponApplied: Boolean = false
}
