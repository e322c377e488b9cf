/*
 * Screen callbacks for a homework's students: a loading indicator, string-resource errors,
 * deletion, pages flagged whether to clear earlier rows, status changes reporting whether an SMS
 * went out, and detail loads or their failure.
 */
package app.homework.presenter;

import co.classplus.app.data.model.homework.AssignmentDetailModel;
import co.classplus.app.data.model.homework.AssignmentStudentModel;

/** What the java HomeworkStudentsPresenter tells its screen. */
public interface HomeworkStudentsView {
    void showLoading();

    void hideLoading();

    void showErrorMessage(int resId);

    void onHomeworkDeleted();

    void showStudents(boolean shouldClear, AssignmentStudentModel.AssignmentStudents data);

    void onStudentStatusChanged(boolean smsSent);

    void showHomeworkDetails(AssignmentDetailModel.AssignmentDetail detail);

    void onDetailsLoadFailed();
}
