package app.enquiry.create

import android.os.Bundle
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.enquiry.Enquiry
import com.google.gson.JsonObject

/** The add-enquiry and assign screens as their presenter sees them. */
interface EnquiryView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(resId: Int)
    fun closeScreen()
    fun setTutors(tutors: ArrayList<NameId>?)
}

/** Adds an enquiry, assigns enquiries to a tutor and lists the tutors they can go to. */
interface EnquiryContract<V : EnquiryView> {
    fun onAttach(view: V)
    fun onDetach()
    fun onRetry(bundle: Bundle?, apiType: String?)
    fun addEnquiry(enquiry: Enquiry?, tutorId: Int)
    fun assignEnquiries(params: JsonObject)
    fun fetchTutors()
    fun getTutorId(): Int
}
