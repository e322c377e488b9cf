package request

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/** The students' marks of an attendance sheet, as the mark and update calls send them. */
class AttendanceRequest {

    class StudentMark(
        @SerializedName("studentId") val studentId: Int,
        @SerializedName("isPresent") val isPresent: Int,
        @SerializedName("remark") val remark: String?
    )

    @SerializedName("students")
    val students = ArrayList<StudentMark>()

    /** The marks as the "students" array of the request body. */
    fun toJsonArray(): JsonArray = Gson().toJsonTree(students).asJsonArray
}
