package co.classplus.app.data.model.timetable

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel

/** An entry of the timetable: a class (type 1), a test (2) or an event (3) of a day, with its times ("HH:mm"). */
class TimetableEvent {
    var id: Int = 0
    var type: Int = 0
    var name: String? = null
    var date: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var batchName: String? = null
    var batchTestId: Int? = null
    var deeplinkModel: DeeplinkModel? = null
}

/** A page of a day's timetable. */
class TimetableEventsModel : BaseResponseModel() {
    val events: Events? = null

    class Events {
        val timetableEvents: ArrayList<TimetableEvent?>? = null
    }
}
