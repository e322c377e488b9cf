/*
 * Maps one page of a folder's content, which Gson reads from the response's data object.
 */
package co.classplus.app.data.model.videostore.content

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A page of a course folder's content. */
class GetBatchContentModel : BaseResponseModel() {
    /**
     * Gson fills this from the JSON key data, not from a key named batchContentModel.
     */
    @SerializedName("data")
    var batchContentModel: BatchContentModel? = null

    class BatchContentModel {
        var contentList: ArrayList<ContentBaseModel>? = null
        /**
         * Stays 0 when the response omits the key.
         */
        var totalCount: Int = 0
    }
}
