package app.homework.students

import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentModel

/** Screen of a homework's submitted students and of bulk approval. */
interface HomeworkStudentsView {
    fun showLoading()
    fun hideLoading()
    fun showToast(resId: Int)
    fun onHomeworkStudentsLoaded(clear: Boolean, data: AssignmentStudentModel.AssignmentStudents?)
    fun onBulkApproveSuccess()
    fun onStudentsLoaded(isLoadMore: Boolean, students: ArrayList<StudentBaseModel>)
}
