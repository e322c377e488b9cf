package co.classplus.app.data.model.s3Upload

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The signed upload URLs that the server hands out: one a file, each with the key the file is kept under. */
class UploadResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: ArrayList<UploadResponse>? = null

    class UploadResponse {
        @SerializedName("uploadSignedUrl")
        val uploadSignedUrl: String? = null
        @SerializedName("key")
        val key: String? = null
    }
}
