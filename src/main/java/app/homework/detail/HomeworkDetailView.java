/*
 * Callbacks a detail presenter drives: show or hide a loading indicator, text or string-resource
 * messages, the loaded detail, and confirmation of marking.
 */
package app.homework.detail;

import co.classplus.app.data.model.homework.AssignmentDetailModel;

/** What HomeworkDetailPresenter tells its screen. */
public interface HomeworkDetailView {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showMessage(int resId);

    void showDetails(AssignmentDetailModel.AssignmentDetail detail);

    void showMarkedSuccess();
}
