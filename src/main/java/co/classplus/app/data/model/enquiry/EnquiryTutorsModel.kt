package co.classplus.app.data.model.enquiry

import co.classplus.app.data.model.base.NameId

/** The tutors an enquiry can be assigned to. */
class EnquiryTutorsModel(val data: Data? = null) {
    class Data(val list: ArrayList<NameId>? = null)
}
