package co.classplus.app.data.model.videostore.overview

/** One price row (label and amount) under the coupons. */
class CouponPriceDetail {
    var label: String? = null
    var value: String? = null
}
