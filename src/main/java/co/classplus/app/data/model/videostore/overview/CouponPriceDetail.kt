package co.classplus.app.data.model.videostore.overview

/** One price row (label and amount) under the coupons. */
class CouponPriceDetail {
    var label: String? = null
    var value: String? = null
    /** "bold" or "normal"; "small", "medium" or "large"; the divider under the row: "doted" or "solid". */
    var fontWeight: String? = null
    var fontSize: String? = null
    var line: String? = null
}
