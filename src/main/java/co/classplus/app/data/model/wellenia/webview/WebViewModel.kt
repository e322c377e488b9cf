package co.classplus.app.data.model.wellenia.webview

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.wellenia.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class WebViewModel : Serializable {
    var url: String? = null
    var height: Int? = null
}
