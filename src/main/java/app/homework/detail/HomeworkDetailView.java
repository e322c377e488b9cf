package app.homework.detail;

import co.classplus.app.data.model.homework.AssignmentDetailModel;
import co.classplus.app.ui.base.BaseViewContract;

/** What HomeworkDetailPresenter tells its screen. */
public interface HomeworkDetailView extends BaseViewContract {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showMessage(int resId);

    void showDetails(AssignmentDetailModel.AssignmentDetail detail);

    void showMarkedSuccess();
}
