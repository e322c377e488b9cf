package co.classplus.app.data.model.dynamiccards.Feedback

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel
import java.io.Serializable

/**
 * A feedback card (stars, text or options). selectedValue is the answer given (empty: none yet);
 * the deeplink is opened with the answer as its `value` variable to send it.
 */
class FeedbackModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var viewAll: CTAModel? = null
    var options: ArrayList<FeedbackOptionsModel>? = null
    var maxSelection: Int = 0
    var selectedValue: String? = null
    var deeplink: DeeplinkModel? = null
    /** "true" once the answer was sent (the card then shows Submitted). */
    var submitted: String? = null
}
