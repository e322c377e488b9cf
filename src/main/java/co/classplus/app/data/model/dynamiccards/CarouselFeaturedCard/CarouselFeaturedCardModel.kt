package co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CarouselFeaturedCardModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var images: ArrayList<CarouselFeaturedCardContentModel>? = null
}
