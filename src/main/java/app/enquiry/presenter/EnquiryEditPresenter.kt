/*
 * Sends an edited enquiry to the server and reports the outcome to the attached view. editEnquiry
 * shows loading, posts the enquiry's fields as JSON on the io scheduler, and handles the result on
 * the ui scheduler. On a Retrofit failure it packs the enquiry and the caretaker id into a bundle
 * tagged Edit_Enquiry_API. onRetry reads the same keys back to repeat the call.
 */
package app.enquiry.presenter

import android.os.Bundle
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.common.utils.TestConstants

class EnquiryEditPresenter<V : EnquiryEditMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryEditMvpPresenter<V> {


    /**
     * Only tutor users have a caretaker tutor id. Any other user type gets -1, which editEnquiry
     * turns into a null argument.
     */
    override fun getCaretakerTutorId(): Int {
        return if (getDataManager().getUserType() == TestConstants.UserRole.TUTOR.value) {
            getDataManager().getTutorId()
        } else {
            -1
        }
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == "Edit_Enquiry_API") {
            val caretakerTutorId = bundle?.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
            val enquiry = bundle?.getParcelable<Enquiry>("param_enquiry")
            // Nothing is retried when the bundle or the enquiry is missing.
            enquiry?.let { editEnquiry(it, caretakerTutorId!!) }
        }
    }

    override fun editEnquiry(enquiry: Enquiry, caretakerTutorId: Int) {

        getView()?.showLoading()
        // The -1 sentinel is sent as null, so no caretaker id is passed for non-tutors.
        getCompositeDisposable().add(getDataManager().updateEnquiry(
            getDataManager().getAccessToken(),
            enquiry.id,
            buildEnquiryParams(enquiry),
                if (caretakerTutorId == -1) null else caretakerTutorId
        )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response: BaseResponseModel? ->
                if (isViewAttached()) {
                    // The view is touched only while it is still attached, because the request can
                    // finish after the screen has gone.
                    getView()?.hideLoading()
                    getView()?.showToast(R.string.enquiry_editing_success_msg)
                    getView()?.onEnquiryEdited(enquiry)
                }
            }) { throwable: Throwable? ->
                if (isViewAttached()) {
                    getView()?.hideLoading()
                    // These keys and the tag must match the ones onRetry reads. Errors that are
                    // not a RetrofitException only hide the loading indicator.
                    val bundle = Bundle()
                    bundle.putParcelable("param_enquiry", enquiry)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, "Edit_Enquiry_API")
                    }
                }
            })
    }

    /**
     * Copies the enquiry's fields one to one into the request body, with sendSms sent under the
     * key sendSMS.
     */
    private fun buildEnquiryParams(enquiry: Enquiry): JsonObject {
        val params = JsonObject()
        params.addProperty("name", enquiry.name)
        params.addProperty("mobile", enquiry.mobile)
        params.addProperty("subject", enquiry.subject)
        params.addProperty("assignedLead", enquiry.assignedLead)
        params.addProperty("source", enquiry.source)
        params.addProperty("notes", enquiry.notes)
        params.addProperty("createdAt", enquiry.createdAt)
        params.addProperty(
            "sendSMS", enquiry.sendSms
        )
        return params
    }

    companion object
}
