/*
 * Carries a focus card: a title and two headings over a background image, a type string, and the
 * deeplink the card opens; every field starts null.
 */
package co.classplus.app.data.model.dynamiccards.FocusContent

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class FocusContentModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var bgImageUrl: String? = null
    var type: String? = null
    var deeplink: DeeplinkModel? = null
}
