package app.coupon

/** A coupon row of the assign list; action is the button's text (ASSIGN or REMOVE). */
data class CouponItem(val couponCode: String?, val couponName: String?, val validity: String?, val action: String?)
