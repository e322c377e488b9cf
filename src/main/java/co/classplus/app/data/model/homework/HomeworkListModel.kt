package co.classplus.app.data.model.homework

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A page of a batch's homework and how many students the batch has. */
class HomeworkListModel : BaseResponseModel() {
    @SerializedName("data") var data: HomeworkList? = null

    class HomeworkList {
        @SerializedName("homework") var homework: ArrayList<HomeworkDateItem>? = null
        @SerializedName("totalStudentsInBatch") var totalStudentsInBatch: Int = 0
    }
}
