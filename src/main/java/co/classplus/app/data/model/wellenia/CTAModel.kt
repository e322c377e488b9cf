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

    // --- batches: a live card's action ---
    var textColor: String? = null
    /** 1 when the action joins a session that is already running. */
    var isExistingSession: Int? = null
    /** When credits are exhausted: the dialog shown instead of opening the deeplink. */
    var creditsExhaustedPrompt: CreditsExhaustedPrompt? = null

    class CreditsExhaustedPrompt : Serializable {
        var title: String? = null
        var message: String? = null
        var buttonText: String? = null
    }
}
