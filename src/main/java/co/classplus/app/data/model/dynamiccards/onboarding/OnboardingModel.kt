package co.classplus.app.data.model.dynamiccards.onboarding

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.*
import java.io.Serializable

/** A server payload of the home feed (Gson model). */
class OnboardingModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var headingColor: String? = null
    var progess: Int? = null
    var viewAll: CTAModel? = null
    var emblem: EmblemModel? = null
    var contents: ArrayList<OnboardingTrack>? = null
    /** One step of the onboarding: heading, description, icon, its label (emblem) and link. */
    class OnboardingTrack : CardResponseModel()
}
