package co.classplus.app.data.model.videostore.overview

/** A coupon row of a course's coupon list, with the texts the server gives for it. */
class CouponsModel {
    var coupon: Coupon? = null

    class Coupon {
        var id: String? = null
        var code: String? = null
        var name: String? = null
        var label: String? = null
        var redeemId: String? = null
        var expire: TextColor? = null
        var link: TextColor? = null
    }

    class TextColor {
        var text: String? = null
        var color: String? = null
    }
}
