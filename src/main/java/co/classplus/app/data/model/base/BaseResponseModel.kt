package co.classplus.app.data.model.base

import com.google.gson.annotations.SerializedName

/** What every server answer carries besides its data. */
open class BaseResponseModel {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null
}
