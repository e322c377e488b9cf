package co.classplus.app.data.model.videostore.overview


/** A GraphQL answer for a course's coupons, mapped by the server: coupons, price rows and label. */
class CourseCouponsModel {
    var errors: ArrayList<ErrorModel>? = null
    var data: Data? = null

    class Data {
        var couponsList: ArrayList<CouponsModel>? = null
        var priceDetails: ArrayList<CouponPriceDetail>? = null
        var label: CouponLabel? = null
        var totalCount: Int = 0
    }

    class CouponLabel {
        var linkText: String? = null
        var linkTextColor: String? = null
        var redeemId: String? = null
    }
}
