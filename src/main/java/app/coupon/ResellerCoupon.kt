package app.coupon

/** A coupon of the reseller list. */
data class ResellerCoupon(val couponName: String?, val couponId: String?)
