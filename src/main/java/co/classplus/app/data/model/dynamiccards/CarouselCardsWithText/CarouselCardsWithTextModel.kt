/*
 * Holds one carousel card's title, heading, description, view-all action and its list of generic
 * card items. Every field is nullable and starts as null.
 */
package co.classplus.app.data.model.dynamiccards.CarouselCardsWithText

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CarouselCardsWithTextModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var description: String? = null
    var viewAll: CTAModel? = null
    var cards: ArrayList<CardResponseModel>? = null
}
