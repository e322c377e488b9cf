package co.classplus.app.data.model.liveClasses

import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** One page of a batch's live-stream recordings, with the batch's live card and credits notice. */
class LiveClassListingResponse {
    var list: ArrayList<ContentBaseModel>? = null
    var totalCount: Int? = null
    var totalStudents: Int? = null
    /** YES (1) when the user may start a live class of this batch. */
    var canGoLive: Int? = null
    var liveCard: BatchList.LiveCard? = null
    var creditsExhaustedMessage: CreditsExhaustedMessage? = null
}

/** The recordings call's answer. */
class LiveClassListingModel : co.classplus.app.data.model.base.BaseResponseModel() {
    var data: LiveClassListingResponse? = null
}
