/*
 * Holds a carousel card's payload: a title, an optional view-all action, an auto-scroll setting,
 * images, and content items that share CardResponseModel's fields.
 */
package co.classplus.app.data.model.dynamiccards.ContentCarousel

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class ContentCarouselModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var autoScroll: Int? = null
    var images: ArrayList<CardImageResponse>? = null
    var contents: ArrayList<ContentResponseModel>? = null
}
