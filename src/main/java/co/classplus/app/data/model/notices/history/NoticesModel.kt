package co.classplus.app.data.model.notices.history

import co.classplus.app.data.model.base.BaseResponseModel

/** A page of announcements; for a batch also its student count (none: no one to announce to). */
class NoticesModel : BaseResponseModel() {
    var data: NoticesData? = null

    class NoticesData {
        var announcementData: ArrayList<NoticeHistoryItem>? = null
        var totalStudentsInBatch: Int? = null
    }
}
