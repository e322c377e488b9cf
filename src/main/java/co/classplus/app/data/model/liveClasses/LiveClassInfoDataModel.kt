package co.classplus.app.data.model.liveClasses

import co.classplus.app.data.model.videostore.course.Label

/** The details of one live class (a recording): title, date (millis as text), enrolment and info rows. */
class LiveClassInfoDataModel {
    var classTitle: String? = null
    var date: String? = null
    var studentsEnrolledMessage: String? = null
    val emblem: Label? = null
    val liveInfo: ArrayList<LiveInfo>? = null
}

/** The live-class details call's answer. */
class LiveClassInfoModel : co.classplus.app.data.model.base.BaseResponseModel() {
    var data: LiveClassInfoDataModel? = null
}
