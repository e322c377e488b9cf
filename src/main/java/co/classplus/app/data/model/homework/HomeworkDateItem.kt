package co.classplus.app.data.model.homework

import com.google.gson.annotations.SerializedName

/** One row of a batch's homework list: a homework, or (isHeader) a group label above them. */
class HomeworkDateItem(
    var isHeader: Boolean = false,
    var label: String? = null
) {
    @SerializedName("id") var id: Int? = null
    @SerializedName("topic") var topic: String? = null
    @SerializedName("category") var category: String? = null
    @SerializedName("categoryType") var categoryType: String? = null
    @SerializedName("createdAt") var createdAt: String? = null
    @SerializedName("submissionDate") var submissionDate: String? = null
    @SerializedName("statusToShow") var statusToShow: String? = null
    @SerializedName("statusColor") var statusColor: String? = null
    @SerializedName("tutorName") var tutorName: String? = null
}
