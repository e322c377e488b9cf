/*
 * Carries a course listing card's header texts and image, its price and percentage texts, a status
 * label, a link, a view-all action and its course items, all nullable.
 */
package co.classplus.app.data.model.dynamiccards.CourseListingCard

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CourseListingCardModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var imageUrl: String? = null
    var priceText: String? = null
    var strikeThroughPriceText: String? = null
    var percentageText: String? = null
    var status: EmblemModel? = null
    var deeplink: DeeplinkModel? = null
    var viewAll: CTAModel? = null
    /**
     * Each item is a CourseListingItemModel, which adds its own status label to the
     * CardResponseModel fields.
     */
    var items: ArrayList<CourseListingItemModel>? = null
}
