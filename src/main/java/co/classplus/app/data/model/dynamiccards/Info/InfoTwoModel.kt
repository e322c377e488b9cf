/*
 * Carries an info card's texts, a subheading icon, a foreground and a background image, one emblem
 * label and a view-all action; any field the payload leaves out stays null.
 */
package co.classplus.app.data.model.dynamiccards.Info

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class InfoTwoModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var subHeadingIcon: String? = null
    var imageUrl: String? = null
    var bgImageUrl: String? = null
    var emblem: EmblemModel? = null
    var viewAll: CTAModel? = null
}
