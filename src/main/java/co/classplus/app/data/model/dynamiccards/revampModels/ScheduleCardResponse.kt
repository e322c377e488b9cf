/*
 * Wraps one schedule tab's ScheduleCardData in the common BaseResponseModel envelope.
 */
package co.classplus.app.data.model.dynamiccards.revampModels

import co.classplus.app.data.model.base.BaseResponseModel

/** A schedule tab's entries. */
class ScheduleCardResponse : BaseResponseModel() {
    var data: ScheduleCardData? = null
}
