package co.classplus.app.data.model.dynamiccards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.course.Label
import java.io.Serializable

/** A live class now on: its heading and picture, its labels (emblem1: live; 2-4: details), its link. */
class LiveClassResponse : Serializable {
    var heading: String? = null
    var imageUrl: String? = null
    var emblem1: Label? = null
    var emblem2: Label? = null
    var emblem3: Label? = null
    var emblem4: Label? = null
    var deeplink: DeeplinkModel? = null
}
