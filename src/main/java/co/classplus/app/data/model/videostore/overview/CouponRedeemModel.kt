package co.classplus.app.data.model.videostore.overview


/** The answer to a coupon redeem or reverse: the redeem's id, or the errors. */
class CouponRedeemModel {
    var errors: ArrayList<ErrorModel>? = null
    var data: Data? = null

    class Data {
        var id: String? = null
        var state: String? = null
    }
}
