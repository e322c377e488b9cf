/*
 * Carries a payment carousel card: a title, a view-all action, a separate CTA, and its payment
 * items.
 */
package co.classplus.app.data.model.dynamiccards.PaymentCarousel

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class PaymentCarouselCardModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var cta: CTAModel? = null
    /**
     * Items reuse ListingWithoutFilterItemModel, so each one has the same status label as a
     * listing item.
     */
    var items: ArrayList<co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel>? = null
}
