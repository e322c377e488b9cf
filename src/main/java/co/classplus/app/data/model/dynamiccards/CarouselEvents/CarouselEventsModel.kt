package co.classplus.app.data.model.dynamiccards.CarouselEvents

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CarouselEventsModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var cards: ArrayList<CardResponseModel>? = null
}
