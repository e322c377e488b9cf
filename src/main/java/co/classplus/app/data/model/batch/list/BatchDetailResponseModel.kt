package co.classplus.app.data.model.batch.list

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer with one batch's details. */
class BatchDetailResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: BatchList? = null
}
