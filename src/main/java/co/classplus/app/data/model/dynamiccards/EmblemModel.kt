package co.classplus.app.data.model.dynamiccards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/** A small label of a card (a tag, a price, a date line): its text, colours, icon and link. */
class EmblemModel : Serializable {
    var text: String? = null
    var heading: String? = null
    var value: String? = null
    var txt: String? = null
    var color: String? = null
    var bgColor: String? = null
    var bgTriangleColor: String? = null
    var icon: String? = null
    var iconUrl: String? = null
    var url: String? = null
    var epoch1: Long? = null
    var epoch2: Long? = null
    var isTextStrike: Boolean? = null
    var deeplink: DeeplinkModel? = null
}
