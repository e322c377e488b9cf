package co.classplus.app.data.model.dynamiccards.webview

import co.classplus.app.data.model.dynamiccards.CTAModel
import java.io.Serializable

/** A web-view card: the page, its height in dp (the page reports it back), title and view-all. */
class WebViewModel : Serializable {
    var url: String? = null
    var height: Int = 0
    var title: String? = null
    var cacheKey: String? = null
    var viewAll: CTAModel? = null
}
