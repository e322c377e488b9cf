/*
 * Gson maps the one-student submission call's "data" object onto StudentDetail. The
 * homework-details answer reuses this same type for its submission field, so any change here
 * affects both calls.
 */
package co.classplus.app.data.model.homework

import co.classplus.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

/** One student's submission of one homework. */
class AssignmentStudentDetailModel {
    @SerializedName("data") var data: StudentDetail? = null

    class StudentDetail {
        @SerializedName("studentId") var studentId: Int = 0
        @SerializedName("name") var name: String? = null
        @SerializedName("status") var status: String? = null
        @SerializedName("submittedAt") var submittedAt: String? = null
        @SerializedName("remarks") var remarks: String? = null
        @SerializedName("attachments") var attachments: ArrayList<Attachment>? = null
    }
}
