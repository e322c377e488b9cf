package co.classplus.app.data.model.payments.feerecord

import co.classplus.app.data.model.base.StudentBaseModel

/** The students a fee record can be made for. */
class FeeStudentsModel(val data: ArrayList<StudentBaseModel>? = null)
