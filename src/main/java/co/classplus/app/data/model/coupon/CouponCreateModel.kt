package co.classplus.app.data.model.coupon

import com.google.gson.JsonArray

/** The fields of a coupon to create or update. */
class CouponCreateModel(
    var name: String? = null,
    var code: String? = null,
    var discountType: String? = null,
    var creditMode: String? = null,
    var amount: Float? = null,
    var maxAmount: Float? = null,
    var startDateTime: String? = null,
    var endDateTime: String? = null,
    var minimumCartValueAllowed: Float? = null,
    var couponType: String? = null,
    var isApplicableToAllCourses: Boolean? = null,
    var isApplicableToAllStudents: Boolean? = null,
    var totalLimit: Int? = null,
    var userLimit: Int? = null,
    var isVisible: Boolean? = null,
    var isActive: Boolean? = null,
    var appliedFiltersCourses: JsonArray? = null
)
