/*
 * Gson maps the student-list answer onto these classes: "data" holds totalCount and one page of
 * AssignmentStudent rows.
 */
package co.classplus.app.data.model.homework

import com.google.gson.annotations.SerializedName

/** A page of the students of one homework, with their submission status. */
class AssignmentStudentModel {
    @SerializedName("data") var data: AssignmentStudents? = null

    class AssignmentStudents {
        /**
         * The count of all the homework's students, which can exceed the size of students on this
         * page, e.g. 45 against a page of 20.
         */
        @SerializedName("totalCount") var totalCount: Int = 0
        @SerializedName("students") var students: ArrayList<AssignmentStudent>? = null
    }

    class AssignmentStudent {
        @SerializedName("studentId") var studentId: Int = 0
        @SerializedName("name") var name: String? = null
        @SerializedName("imageUrl") var imageUrl: String? = null
        @SerializedName("status") var status: String? = null
        @SerializedName("submittedAt") var submittedAt: String? = null
    }
}
