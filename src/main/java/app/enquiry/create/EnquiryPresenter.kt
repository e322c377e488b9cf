/*
 * Drives three network actions for enquiries: adding one enquiry, assigning several, and loading
 * the tutor list. Each action shows progress, runs its DataManager request on the io scheduler,
 * delivers the result on the ui scheduler, and touches the view only while it is still attached.
 * On a RetrofitException the failed action's arguments are packed into a Bundle and passed to
 * handleApiError with an API tag. onRetry later receives that Bundle and tag and calls the same
 * action again, so the keys and tags written and read must match.
 */
package app.enquiry.create

import android.os.Bundle

import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider

import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import javax.inject.Inject

class EnquiryPresenter<V : EnquiryView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryContract<V> {

    /**
     * Each tag matches one written by the error handlers below, and an unknown or null tag does
     * nothing.
     */
    override fun onRetry(bundle: Bundle?, apiType: String?) {
        when (apiType) {
            "Assign_Multi_Enquiry_API" -> {
                // assignEnquiries saved its JsonObject as a string, so it is parsed back here, and
                // the cast requires that text to be a JSON object.
                val element = JsonParser().parse(bundle?.getString("param_enquiry", ""))
                assignEnquiries(element as JsonObject)
            }
            "Get_Tutors_API" -> fetchTutors()
            "Add_Enquiry_API" -> if (bundle != null) {
                val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                addEnquiry(bundle.getParcelable("param_enquiry"), tutorId)
            }
        }
    }

    override fun addEnquiry(enquiry: Enquiry?, tutorId: Int) {
        view?.showProgress()
        // A tutorId of -1, which getTutorId returns for non-tutor roles, is sent as null rather
        // than as an id.
        compositeDisposable.add(dataManager.addEnquiryRequest(dataManager.getAccessToken(), getAddParams(enquiry), if (tutorId == -1) null else tutorId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    view?.hideProgress()
                    view?.showMessage(R.string.enquiry_added)
                    view?.closeScreen()
                }
            }, {
                if (isViewAttached) {
                    view?.hideProgress()
                    val params = Bundle()
                    params.putParcelable("param_enquiry", enquiry)
                    params.putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                    // Only RetrofitException failures reach handleApiError and can be retried. Any
                    // other error just clears the progress indicator.
                    if (it is RetrofitException) {
                        handleApiError(it, params, "Add_Enquiry_API")
                    }
                }
            }))
    }

    override fun assignEnquiries(params: JsonObject) {
        view?.showProgress()
        compositeDisposable.add(dataManager.postAssignEnquiries(dataManager.getAccessToken(), params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    view?.hideProgress()
                    view?.showMessage(R.string.enquiry_assigned)
                    view?.closeScreen()
                }
            }, {
                if (isViewAttached) {
                    view?.hideProgress()
                    val bundle = Bundle()
                    bundle.putString("param_enquiry", params.toString())
                    if (it is RetrofitException) {
                        handleApiError(it, bundle, "Assign_Multi_Enquiry_API")
                    }
                }
            }))
    }

    override fun fetchTutors() {
        view?.showProgress()
        compositeDisposable.add(dataManager.fetchTutorsList(dataManager.getAccessToken())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    view?.hideProgress()
                    // A response without a list leaves the view's tutors untouched, but progress
                    // is still hidden.
                    if (it.data?.list != null) {
                        view?.setTutors(it.data?.list)
                    }
                }
            }, {
                if (isViewAttached) {
                    view?.hideProgress()
                    // Left empty because fetching tutors needs no arguments to replay.
                    val params = Bundle()
                    if (it is RetrofitException) {
                        handleApiError(it, params, "Get_Tutors_API")
                    }
                }
            }))
    }

    /**
     * Tutors get their own tutor id, and every other role gets -1.
     */
    override fun getTutorId(): Int {
        return if (dataManager.getCurrentUserRole() == TestConstants.UserRole.TUTOR.value) dataManager.getCurrentTutorId() else -1
    }

    /**
     * Copies the enquiry into the request body and renames recentFollowUpType and
     * recentFollowUpTime to followUpType and followUpAt. With a null enquiry or null fields,
     * Gson's addProperty stores JsonNull, so every key is still present.
     */
    fun getAddParams(enquiry: Enquiry?): JsonObject {
        val params = JsonObject()
        params.addProperty("name", enquiry?.name)
        params.addProperty("mobile", enquiry?.mobile)
        params.addProperty("subject", enquiry?.subject)
        params.addProperty("source", enquiry?.source)
        params.addProperty("status", enquiry?.status)
        params.addProperty("assignedLead", enquiry?.assignedLead)
        params.addProperty("notes", enquiry?.notes)
        params.addProperty("followUpType", enquiry?.recentFollowUpType)
        params.addProperty("followUpAt", enquiry?.recentFollowUpTime)
        params.addProperty("createdAt", enquiry?.createdAt)
        params.addProperty("sendSMS", enquiry?.sendSms)
        return params
    }
}
