package co.classplus.app.data.model.videostore.overview.live

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.EmblemModel
import java.io.Serializable

/**
 * An upcoming (or live) class: when it starts (scheduleTime, epoch millis as text), until when the
 * tutor may still edit it (maxEditTime, epoch millis), its labels (emblem: course, emblem1: live now,
 * emblem2: scheduled, emblem3: trial, emblem4: assignee) and who may do what with it.
 */
class UpcomingLiveClassModel : Serializable {
    var id: Int = -1
    var title: String? = null
    var courseText: String? = null
    var scheduleTime: Long? = null
    var maxEditTime: Long? = null
    var isAssignee: Boolean? = null
    var isTrial: Boolean? = null
    var emblem: EmblemModel? = null
    var emblem1: EmblemModel? = null
    var emblem2: EmblemModel? = null
    var emblem3: EmblemModel? = null
    var emblem4: EmblemModel? = null
    var liveCard: LiveCard? = null
    var bgImageModel: BgImageModel? = null
    var upcomingDotMenu: Permissions? = null
    var metadata: Permissions? = null
    var liveCourseListModel: ArrayList<LiveCourse>? = null
    var deeplink: DeeplinkModel? = null

    class LiveCard : Serializable {
        var text1: String? = null
        var text2: String? = null
        var cta: CTAModel? = null
    }

    class BgImageModel : Serializable {
        var imgUrl: String? = null
        var bgColor: String? = null
    }

    class Permissions : Serializable {
        var canEdit: Boolean? = null
    }

    class LiveCourse : Serializable {
        var courseId: Int? = null
        var name: String? = null
    }
}
