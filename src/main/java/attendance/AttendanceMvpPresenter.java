package attendance;

import android.os.Bundle;

import com.google.gson.JsonArray;

/** Fetches, marks and updates a batch's attendance of a date (and class), and its topic. */
public interface AttendanceMvpPresenter<V extends AttendanceMvpView> {
    void getAttendance(int batchId, String date, int classId, int deleted);

    void retryApi(Bundle params, String apiTag);

    boolean isSubjectSelected(int id);

    void markAttendance(int batchId, String date, JsonArray attendance, boolean sendSMS, int classId, String topic);

    void updateAttendance(int batchId, String date, JsonArray attendance, boolean sendSMS, int classId);

    void updateTopic(int batchId, String attendanceDate, String topicName, int classId);
}
