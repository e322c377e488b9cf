package co.classplus.app.data.model.dynamiccards

import java.io.Serializable

/** One answer of an options feedback card. */
class FeedbackOptionsModel : Serializable {
    var id: String? = null
    var text: String? = null
    var color: String? = null
    var isSelected: Boolean = false
}
