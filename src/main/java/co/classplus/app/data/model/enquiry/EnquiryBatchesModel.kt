package co.classplus.app.data.model.enquiry

import co.classplus.app.data.model.base.BatchBaseModel

/** The batches a student made from an enquiry can join. */
class EnquiryBatchesModel(val data: ArrayList<BatchBaseModel>? = null)
