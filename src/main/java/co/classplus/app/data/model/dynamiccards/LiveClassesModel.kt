package co.classplus.app.data.model.dynamiccards

import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import java.io.Serializable

/** The LIVE card: the live classes now on. */
class LiveClassesModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var cards: ArrayList<LiveClassResponse>? = null
}

/** The UPCOMING_LIVE_CLASSES card: the next live classes, with the org's display flags. */
class UpcomingLiveClassesModel : Serializable {
    var title: String? = null
    var viewAll: CTAModel? = null
    var showFacultyName: Boolean = false
    var trialMode: Boolean = false
    var classes: ArrayList<UpcomingLiveClassModel>? = null
}
