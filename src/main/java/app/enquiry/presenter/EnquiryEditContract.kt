package app.enquiry.presenter

import android.os.Bundle
import co.classplus.app.data.model.enquiry.Enquiry

/** The enquiry edit screen as its presenter sees it. */
interface EnquiryEditMvpView {
    fun showLoading()
    fun hideLoading()
    fun showToast(resId: Int)
    fun onEnquiryEdited(enquiry: Enquiry)
}

/** Saves an edited enquiry. */
interface EnquiryEditMvpPresenter<V : EnquiryEditMvpView> {
    fun onAttach(view: V)
    fun onDetach()
    fun getCaretakerTutorId(): Int
    fun onRetry(bundle: Bundle?, tag: String?)
    fun editEnquiry(enquiry: Enquiry, caretakerTutorId: Int)
}
