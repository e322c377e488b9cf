package app.homework.students

/** Submitted students of a homework (paged), bulk approval, and a batch's students. */
interface HomeworkStudentsContract<V : HomeworkStudentsView> {
    fun hasMoreStudents(): Boolean
    fun isLoading(): Boolean
    fun loadHomeworkStudents(id: Int, clear: Boolean, searchTerm: String?)
    fun bulkApprove(
        homeworkId: Int,
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        totalStudentCount: Boolean,
        sendSms: Int
    )
    fun loadStudentsForBatch(batchCode: String, isLoadMore: Boolean, searchTerm: String?)
}
