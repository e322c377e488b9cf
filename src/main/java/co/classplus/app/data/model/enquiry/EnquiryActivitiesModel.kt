package co.classplus.app.data.model.enquiry

/** An enquiry's follow-up activities. */
class EnquiryActivitiesModel(val data: ArrayList<EnquiryActivity>? = null)
