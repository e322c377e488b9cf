package co.classplus.app.data.model.wellenia.revampModels

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class RecentCourseInfoCardModel : Serializable {
    var courseName: String? = null
    var courseList: String? = null
    var couponCode: String? = null
    var currentAmount: String? = null
    var installmentId: String? = null
    var isCouponApplied: Boolean = false
}
