package app.homework.student;

import co.classplus.app.data.model.homework.AssignmentStudentDetailModel;
import co.classplus.app.ui.base.BaseViewContract;

/** What AssignmentStudentPresenter tells its screen. */
public interface AssignmentStudentView extends BaseViewContract {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showMessage(int resId);

    void showStudentDetail(AssignmentStudentDetailModel.StudentDetail detail);

    void onDetailLoadFailed();

    void onStatusUpdated();
}
