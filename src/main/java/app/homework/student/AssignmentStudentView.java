/*
 * Callbacks a submission presenter drives: a loading indicator, text or resource messages, the
 * loaded detail, a failed load and a finished status update.
 */
package app.homework.student;

import co.classplus.app.data.model.homework.AssignmentStudentDetailModel;

/** What AssignmentStudentPresenter tells its screen. */
public interface AssignmentStudentView {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showMessage(int resId);

    void showStudentDetail(AssignmentStudentDetailModel.StudentDetail detail);

    void onDetailLoadFailed();

    void onStatusUpdated();
}
