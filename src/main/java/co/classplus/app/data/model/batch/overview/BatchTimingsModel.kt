package co.classplus.app.data.model.batch.overview

import co.classplus.app.data.model.base.BaseResponseModel

/** One page of a batch's class timings. */
class BatchTimingsModel : BaseResponseModel() {
    var data: Data? = null

    class Data { var timings: ArrayList<Timing>? = null }
}
