package attendance;

import co.classplus.app.data.model.attendance.GetAttendanceModel;

/** The screen that a batch's attendance is fetched, marked and updated for. */
public interface AttendanceMvpView {
    void showLoading();

    void hideLoading();

    void showToast(int messageId);

    void onAttendanceFetched(GetAttendanceModel.AttendanceItemModel attendance);

    void onAttendanceFetchFailed();

    void onAttendanceMarked();

    /** After marking: whether the students' parents were to be told by SMS. */
    void handleSendSms(boolean sendSms);

    void onAttendanceUpdated();

    void onTopicSaved();
}
