package co.classplus.app.data.model.videostore.overview

/** The best coupon a student can apply to a course, and its discount. */
class MaxDiscountCouponModel {
    var data: Data? = null

    class Data {
        var optimumCoupon: OptimumCoupon? = null
    }

    class OptimumCoupon {
        var coupon: CouponsModel.Coupon? = null
        var maxDiscount: Double? = null
        var hasCoupon: Boolean? = null
    }
}
