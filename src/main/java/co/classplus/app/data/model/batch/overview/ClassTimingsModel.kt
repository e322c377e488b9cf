package co.classplus.app.data.model.batch.overview

import co.classplus.app.data.model.base.BaseResponseModel

/** A day's classes of a batch for attendance: a page of timings, the days already marked and the student counts. */
class ClassTimingsModel : BaseResponseModel() {
    val data: Data? = null

    class Data {
        val timings: ArrayList<Timing>? = null
        val selectedDates: ArrayList<String>? = null
        val totalStudentCount: Int? = null
        val totalStudentInBatch: Int? = null
    }
}
