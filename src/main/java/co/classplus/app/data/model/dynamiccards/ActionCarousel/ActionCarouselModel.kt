/*
 * Gson fills the heading, image, colour, title, view-all action and card list from the feed's
 * JSON. Any of them stays null when its key is absent, and Serializable lets the whole model be
 * written with Java serialization.
 */
package co.classplus.app.data.model.dynamiccards.ActionCarousel

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class ActionCarouselModel : Serializable {
    var heading: String? = null
    var imageUrl: String? = null
    var headingColor: String? = null
    var title: String? = null
    var viewAll: CTAModel? = null
    var cards: ArrayList<CardResponseModel>? = null
}
