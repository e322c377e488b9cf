package batchstudents

import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.TotalBatchesModel

/** The students-for-payments list: a page of students, the batches to filter by. */
interface BatchStudentsView {
    fun showStudents(studentBaseModels: ArrayList<StudentBaseModel>)
    fun showBatches(totalBatchesModel: TotalBatchesModel?)
}
