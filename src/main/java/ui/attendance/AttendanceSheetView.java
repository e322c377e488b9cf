package ui.attendance;

/** The attendance sheet as its presenter sees it: a message, and the end of a remark's save. */
public interface AttendanceSheetView {
    void showMessage(String message);

    void onRemarkSaved();
}
