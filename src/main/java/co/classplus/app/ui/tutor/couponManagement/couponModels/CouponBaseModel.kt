package co.classplus.app.ui.tutor.couponManagement.couponModels

/** A coupon query's answer: data.coupon (or the org's data.coupons) when it worked, errors when it did not. */
class CouponBaseModel(val data: Data? = null, val errors: ArrayList<Error>? = null) {
    class Data(val coupon: Coupon? = null, val coupons: ArrayList<Coupon>? = null, val validator: Validator? = null)
    class Coupon(
        val id: String? = null,
        val name: String? = null,
        val code: String? = null,
        val startDateTime: String? = null,
        val endDateTime: String? = null,
        val amount: Float? = null,
        val maxAmount: Float? = null,
        val couponType: String? = null,
        val discountType: String? = null,
        val isActive: Boolean? = null,
        val isExpired: Boolean? = null
    )
    class Validator(val couponAmount: Boolean? = null)
    class Error(val message: String? = null)
}
