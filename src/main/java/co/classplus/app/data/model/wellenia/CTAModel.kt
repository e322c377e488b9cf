package co.classplus.app.data.model.wellenia

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/**
 * A call to action given by the server: its label, colours and the deeplink it opens. When credits
 * are exhausted, creditsExhaustedPrompt holds the dialog to show instead of the deeplink.
 */
class CTAModel : Serializable {
    var text: String? = null
    var textColor: String? = null
    var color: String? = null
    var bgColor: String? = null
    var icon: String? = null
    var deeplink: DeeplinkModel? = null
    var heading: String? = null
    var isExistingSession: Int? = null
    var creditsExhaustedPrompt: CreditsExhaustedPrompt? = null

    /** The dialog shown in place of the deeplink when credits are exhausted. */
    class CreditsExhaustedPrompt : Serializable {
        var title: String? = null
        var message: String? = null
        var buttonText: String? = null
    }
}
