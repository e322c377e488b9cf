package co.classplus.app.data.model.bundlerecommendation

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail

/** The price rows of a bundle's picked courses (the coupon's row among them) and the amount to pay. */
class BundlePriceModel : BaseResponseModel() {
    var data: PriceData? = null

    class PriceData {
        var priceDetails: ArrayList<CouponPriceDetail>? = null
        var finalPrice: String? = null
    }
}
