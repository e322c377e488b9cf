/*
 * Gson fills this answer by reflection, since it has no setters and no serialized names. Each JSON
 * key must match a field name exactly, so renaming a field leaves that value at its default
 * without any error.
 */
package co.classplus.app.data.model.attendance;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A student's attendance in a batch: all-time and month totals and a page of the month's classes. */
public class StudentAttendanceModel extends BaseResponseModel {
    private AttendanceData data;

    public AttendanceData getData() { return data; }

    public static class AttendanceData {
        private int totalPresentCount;
        private int totalAttendance;
        private int monthPresentCount;
        private int monthTotalCount;
        /**
         * Null when the answer carries no list, while the int counts fall back to 0.
         */
        private ArrayList<StudentAttendance> studentAttendances;

        public int getTotalPresentCount() { return totalPresentCount; }
        public int getTotalAttendance() { return totalAttendance; }
        public int getMonthPresentCount() { return monthPresentCount; }
        public int getMonthTotalCount() { return monthTotalCount; }
        public ArrayList<StudentAttendance> getStudentAttendances() { return studentAttendances; }
    }
}
