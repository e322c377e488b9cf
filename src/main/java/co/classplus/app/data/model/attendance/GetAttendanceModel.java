/*
 * Holds the attendance sheet that Gson builds from a server answer: the "data" object becomes an
 * AttendanceItemModel, and its "students" array becomes the list of AttendanceItem.
 */
package co.classplus.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The server's answer with a batch's attendance sheet.
 */
public class GetAttendanceModel {
    @SerializedName("data")
    private AttendanceItemModel attendanceItemModel;

    /**
     * Null when the answer has no "data" key, so callers check it before reading the students.
     */
    public AttendanceItemModel getAttendanceItemModel() { return attendanceItemModel; }
    public void setAttendanceItemModel(AttendanceItemModel attendanceItemModel) { this.attendanceItemModel = attendanceItemModel; }

    /**
     * The sheet: its students with their marks.
     */
    public static class AttendanceItemModel {
        @SerializedName("students")
        private ArrayList<AttendanceItem> students;

        public ArrayList<AttendanceItem> getStudents() { return students; }
        public void setStudents(ArrayList<AttendanceItem> students) { this.students = students; }
    }
}
