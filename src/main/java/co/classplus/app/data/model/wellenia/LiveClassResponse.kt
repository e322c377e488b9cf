package co.classplus.app.data.model.wellenia

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class LiveClassResponse : Serializable {
    var heading: String? = null
    var deeplink: DeeplinkModel? = null
}
