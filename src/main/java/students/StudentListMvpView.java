package students;

import co.classplus.app.data.model.studentlist.StudentListModel;

/** A batch's or a course's student list. */
public interface StudentListMvpView {
    void showLoading();

    void hideLoading();

    void showToast(int resId);

    /** 1 for the active students' list, 0 for the inactive one. */
    int isActive();

    void addStudents(StudentListModel.StudentList studentsList);

    void refreshStudents();

    void onJoinRequestHandled(boolean isAccepted, boolean isAllAccepted);
}
