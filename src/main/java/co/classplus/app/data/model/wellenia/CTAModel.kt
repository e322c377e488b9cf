package co.classplus.app.data.model.wellenia

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class CTAModel : Serializable {
    var text: String? = null
    var color: String? = null
    var bgColor: String? = null
    var icon: String? = null
    var deeplink: DeeplinkModel? = null
    var heading: String? = null
}
