/*
 * Reads a page of students from the key data; totalCount and pendingRequests read 0, and students
 * reads null, when the answer omits them.
 */
package co.classplus.app.data.model.studentlist

import co.classplus.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/** A page of a batch's or a course's students. */
class StudentListModel {
    @SerializedName("data") var studentsList: StudentList? = null

    class StudentList {
        @SerializedName("totalCount") var totalCount: Int = 0
        @SerializedName("pendingRequests") var pendingRequests: Int = 0
        @SerializedName("students") var students: ArrayList<StudentBaseModel>? = null
    }
}
