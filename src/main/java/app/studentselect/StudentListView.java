package app.studentselect;

import app.base.ui.MvpView;
import co.classplus.app.data.model.studentlist.StudentListModel;

/** The student picker of a batch. */
public interface StudentListView extends MvpView {
    void onStudentListLoaded(StudentListModel.StudentList studentList);
}
