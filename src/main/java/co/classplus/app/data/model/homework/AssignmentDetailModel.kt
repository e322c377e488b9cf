/*
 * Gson fills these classes from the homework-details JSON, key by key through the @SerializedName
 * names, and the top-level "data" object becomes one AssignmentDetail. Its submission field reuses
 * the StudentDetail type of the one-student call, so a submission reads the same from either call.
 */
package co.classplus.app.data.model.homework

import co.classplus.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

/** Answer of the homework-details call. */
class AssignmentDetailModel {
    @SerializedName("data") var data: AssignmentDetail? = null

    class AssignmentDetail {
        @SerializedName("id") var id: Int = 0
        @SerializedName("topic") var topic: String? = null
        @SerializedName("description") var description: String? = null
        /**
         * Kept as the server's text; nothing here parses it.
         */
        @SerializedName("submissionDate") var submissionDate: String? = null
        @SerializedName("batchCode") var batchCode: String? = null
        @SerializedName("isMarked") var isMarked: Int = 0
        @SerializedName("submittedCount") var submittedCount: Int = 0
        @SerializedName("totalStudents") var totalStudents: Int = 0
        @SerializedName("attachments") var attachments: ArrayList<Attachment>? = null
        /** The signed-in student's (a parent's: his child's) submission of it: status and files. */
        @SerializedName("submission") var submission: AssignmentStudentDetailModel.StudentDetail? = null
    }
}
