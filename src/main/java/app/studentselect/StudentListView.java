package app.studentselect;

import app.base.ui.ContactsView;
import co.classplus.app.data.model.studentlist.StudentListModel;

/** The student picker of a batch. */
public interface StudentListView extends ContactsView {
    void onStudentListLoaded(StudentListModel.StudentList studentList);
}
