/*
 * Sends enquiry, activity, batch and student requests through DataManager and reports each result
 * back to the attached view. Each request method shows loading, runs the call on the io scheduler
 * and observes it on the ui scheduler. On either outcome it first checks that the view is still
 * attached, and only then hides loading. On failure it packs the call's arguments into a Bundle
 * under an action name and passes both to onError, and retryFailedCall later reads the same keys
 * to call the same method again. A caretaker id of -1 is sent as null, so the request carries no
 * caretaker filter.
 */
package enquiry

import android.os.Bundle
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.enquiry.EnquiryActivity
import co.classplus.app.data.model.enquiry.EnquiryStatus
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants

/**
 * V is generic, so any view bounded by EnquiryDetailsView can use this presenter; all injected
 * collaborators go straight to BasePresenter.
 */
class EnquiryPresenter<V : EnquiryDetailsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryContract<V> {

    /**
     * Replays a failed request from the Bundle its error handler built. The key names in each
     * branch must match the put calls in the matching method, or the retried call would get
     * defaults instead of the original arguments. An unknown action does nothing.
     */
    override fun retryFailedCall(bundle: Bundle?, action: String?) {
        when (action) {
            "Update_Enquiry_Status_API" -> {
                // A null bundle skips the retry entirely. Bundle.getInt returns 0 for a key that
                // is absent.
                bundle?.apply {
                    val caretakerId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    updateEnquiryStatus(
                        getInt("param_enquiry_id"),
                        getParcelable("param_enquiry_status"),
                        caretakerId
                    )
                }
            }
            "Get_Enquiry_Activities_API" -> {
                bundle?.apply {
                    val caretakerId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    getEnquiryActivities(
                        getInt("param_enquiry_id"),
                        caretakerId
                    )
                }
            }
            "Update_Activity_API" -> {
                bundle?.apply {
                    val caretakerId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    updateActivity(
                        getInt("param_enquiry_id"),
                        getInt("param_activity_id"),
                        getString("param_activity_status"),
                        caretakerId
                    )
                }
            }
            "BATCH_LIST_API" -> {
                // Batch fetching takes no arguments, so this is the only branch that retries even
                // when the bundle is null.
                fetchBatches()
            }
            "API_ADD_STUDENT" -> {
                // This branch reads no caretaker id, which matches addStudent's error handler,
                // since that handler stores none.
                bundle?.apply {
                    val enquiryId = getInt("param_enquiry_id")
                    addStudent(
                        getString("PARAM_NAME"),
                        getString("PARAM_MOBILE"),
                        getParcelableArrayList("PARAM_BATCHES"),
                        enquiryId
                    )
                }
            }
            "Add_Activity_API" -> {
                bundle?.apply {
                    val caretakerId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    addActivity(
                        getInt("param_enquiry_id"),
                        getParcelable("param_enquiry_activity"),
                        caretakerId
                    )
                }
            }
            "Delete_Enquiry_API" -> {
                bundle?.apply {
                    val caretakerId = getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    deleteEnquiry(
                        getInt("param_enquiry_id"),
                        caretakerId
                    )
                }
            }
        }
    }

    override fun fetchBatches() {
        // tutorId is the logged-in tutor's id, or -1 for any other user type (see getTutorId).
        val tutorId = getTutorId()
        // -1 means the batches are not filtered by a caretaker tutor
        val filterId = if (activeOrganizationId == tutorId) -1 else activeOrganizationId
        mView?.showLoading()

        // With activeOrganizationId 42 and a tutor id of 42, the filter becomes -1 and the request
        // sends null; with a tutor id of 7 it sends 42. The same permission value and OFFLINE
        // connection mode go with every call.
        compositeDisposable.add(
            dataManager.getBatchList(dataManager.getAccessToken(),
                    TestConstants.Permission.CAN_MANAGE_STUDENTS.value,
                    ShareHelper.ConnectionMode.OFFLINE.value,
                    if (filterId == -1) null else filterId
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchBaseListModel ->
                    if (!isViewAttached) return@subscribe
                    // A detached view gets no callback at all, so loading is neither hidden nor
                    // shown after it goes away.
                    mView?.hideLoading()
                    mView?.onBatchesFetched(batchBaseListModel.data)
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    // The error handler passes a null bundle because the BATCH_LIST_API retry
                    // branch needs no arguments.
                    onError(err as RetrofitException, null, "BATCH_LIST_API")
                })
        )
    }

    /**
     * Converts an ISO date string to TIME_FORMAT in the given time zone. A null zone returns null
     * without calling the converter.
     */
    override fun formatDisplayDate(isoDate: String?, timeZone: String?): String? {
        return if (timeZone != null) {
            DateTimeUtils.convertDateFormat(isoDate, timeZone, DateTimeUtils.TIME_FORMAT)
        } else {
            null
        }
    }

    /**
     * Does the same conversion as formatDisplayDate, but to DATE_FORMAT.
     */
    override fun formatApiDate(isoDate: String?, timeZone: String?): String? {
        return if (timeZone != null) {
            DateTimeUtils.convertDateFormat(isoDate, timeZone, DateTimeUtils.DATE_FORMAT)
        } else {
            null
        }
    }

    /**
     * Builds a calendar from the year, month and day of dateCalendar plus the given hour and
     * minute, then checks whether that moment is earlier than now. For example, day 5, hour 9, min
     * 30 returns true when checked at 10:00 on day 5 and false when checked at 9:00 on day 5.
     */
    override fun isBeforeNow(dateCalendar: Calendar, hour: Int, min: Int): Boolean {
        // Because it starts from the current instant, the seconds and milliseconds are kept from
        // now rather than zeroed.
        val targetCalendar = Calendar.getInstance()
        targetCalendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        targetCalendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        targetCalendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
        targetCalendar.set(Calendar.HOUR_OF_DAY, hour)
        targetCalendar.set(Calendar.MINUTE, min)

        // A second getInstance call, taken after the target is built, supplies the point of
        // comparison.
        val currentCalendar = Calendar.getInstance()
        return targetCalendar.time.before(currentCalendar.time)
    }

    /**
     * A null calendar yields null; otherwise its epoch milliseconds are formatted by
     * DateTimeUtils.formatMillisWithSeparator.
     */
    override fun formatTimestamp(calendar: Calendar?): String? {
        return calendar?.time?.time?.let { DateTimeUtils.formatMillisWithSeparator(it) }
    }

    /**
     * Sends a status change for one enquiry, with the body built by buildEnquiryStatusParams.
     */
    override fun updateEnquiryStatus(enquiryId: Int, enquiryStatus: EnquiryStatus?, caretakerId: Int) {
        mView?.showLoading()

        compositeDisposable.add(
            dataManager.changeEnquiryStatus(
                dataManager.getAccessToken(),
                enquiryId,
                buildEnquiryStatusParams(enquiryStatus),
                if (caretakerId == -1) null else caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    // The view receives the status that was sent, not one read from the response.
                    mView?.onEnquiryStatusUpdated(enquiryStatus)
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    // These three keys are the ones the Update_Enquiry_Status_API retry branch
                    // reads back; caretakerId is stored raw, including -1.
                    val bundle = Bundle()
                    bundle.putInt("param_enquiry_id", enquiryId)
                    bundle.putParcelable("param_enquiry_status", enquiryStatus)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId)
                    onError(err as RetrofitException, bundle, "Update_Enquiry_Status_API")
                })
        )
    }

    /**
     * Deletes the enquiry. On success a fixed toast is shown first, and only then is
     * onEnquiryDeleted called.
     */
    override fun deleteEnquiry(enquiryId: Int, caretakerId: Int) {
        mView?.showLoading()
        compositeDisposable.add(
            dataManager.removeEnquiry(
                dataManager.getAccessToken(),
                enquiryId,
                if (caretakerId == -1) null else caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    mView?.showToast(R.string.enquiry_deletion_msg)
                    mView?.onEnquiryDeleted()
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()

                    val bundle = Bundle()
                    bundle.putInt("param_enquiry_id", enquiryId)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId)
                    onError(err as RetrofitException, bundle, "Delete_Enquiry_API")
                })
        )
    }

    /**
     * Loads the activity list for an enquiry and passes the whole response to
     * onEnquiryActivitiesFetched. It also serves as the refresh step after an activity is added or
     * updated.
     */
    override fun getEnquiryActivities(enquiryId: Int, caretakerId: Int) {
        mView?.showLoading()
        compositeDisposable.add(
            dataManager.getEnquiryActivityList(
                dataManager.getAccessToken(),
                enquiryId,
                if (caretakerId == -1) null else caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    mView?.onEnquiryActivitiesFetched(response)
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt("param_enquiry_id", enquiryId)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId)
                    onError(err as RetrofitException, bundle, "Get_Enquiry_Activities_API")
                })
        )
    }

    /**
     * Adds an activity. On success it does not hand the result to the view; it reloads the full
     * list with getEnquiryActivities instead, so the view sees hideLoading and then showLoading
     * again.
     */
    override fun addActivity(enquiryId: Int, activity: EnquiryActivity?, caretakerId: Int) {
        mView?.showLoading()

        compositeDisposable.add(
            dataManager.addEnquiryActivity(
                dataManager.getAccessToken(),
                enquiryId,
                buildActivityParams(activity),
                if (caretakerId == -1) null else caretakerId
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    getEnquiryActivities(enquiryId, caretakerId)
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt("param_enquiry_id", enquiryId)
                    // The activity is stored as a Parcelable so that the retry can rebuild the
                    // same request body.
                    bundle.putParcelable("param_enquiry_activity", activity)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId)
                    onError(err as RetrofitException, bundle, "Add_Activity_API")
                })
        )
    }

    /**
     * Changes one activity's status. On success it reloads the list with the same enquiry and
     * caretaker ids, as addActivity does.
     */
    override fun updateActivity(enquiryId: Int, activityId: Int, activityStatus: String?, caretakerId: Int) {
        mView?.showLoading()

        compositeDisposable.add(
            dataManager.updateEnquiryActivity(
                dataManager.getAccessToken(),
                enquiryId,
                activityId,
                buildActivityStatusParams(activityStatus),
                if (caretakerId == -1) null else caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    getEnquiryActivities(enquiryId, caretakerId)
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt("param_enquiry_id", enquiryId)
                    bundle.putInt("param_activity_id", activityId)
                    bundle.putString("param_activity_status", activityStatus)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId)
                    onError(err as RetrofitException, bundle, "Update_Activity_API")
                })
        )
    }

    /**
     * Creates a student from an enquiry. Unlike the other requests, it sends no caretaker id.
     */
    override fun addStudent(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel>?, enquiryId: Int) {
        mView?.showLoading()

        // The params are built on the calling thread before subscription, so the organisation
        // details are read at that point.
        val params = buildAddStudentParams(name, mobile, batches, enquiryId)

        compositeDisposable.add(
            dataManager.addStudentFromEnquiry(
                dataManager.getAccessToken(),
                params
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    mView?.onStudentAdded()
                }, { err ->
                    if (!isViewAttached) return@subscribe
                    mView?.hideLoading()
                    // Name, mobile and the raw batch list are saved as given, so a retry rebuilds
                    // the params from scratch, including fresh organisation details.
                    val bundle = Bundle()
                    bundle.putString("PARAM_NAME", name)
                    bundle.putString("PARAM_MOBILE", mobile)
                    bundle.putInt("param_enquiry_id", enquiryId)
                    bundle.putParcelableArrayList("PARAM_BATCHES", batches)
                    onError(err as RetrofitException, bundle, "API_ADD_STUDENT")
                })
        )
    }

    /**
     * The body carries the activity type and its endTime, reformatted from the app's date-time
     * pattern to "yyyy-MM-dd HH:mm:ss". A null activity gives a null type.
     */
    fun buildActivityParams(activity: EnquiryActivity?): JsonObject {
        val params = JsonObject()

        params.addProperty("type", activity?.type)
        params.addProperty("time", DateTimeUtils.convertDateFormat(activity?.endTime, DateTimeUtils.getDateTimePattern(), "yyyy-MM-dd HH:mm:ss"))

        return params
    }

    /**
     * Wraps the raw status string as the single "status" property.
     */
    fun buildActivityStatusParams(activityStatus: String?): JsonObject {
        val params = JsonObject()

        params.addProperty("status", activityStatus)

        return params
    }

    /**
     * Sends the status's value field rather than the object itself; a null status sends a null
     * "status".
     */
    fun buildEnquiryStatusParams(enquiryStatus: EnquiryStatus?): JsonObject {
        val params = JsonObject()

        params.addProperty("status", enquiryStatus?.value)

        return params
    }

    /**
     * Builds the add-student body: the enquiry id, an array of the chosen batches' codes, the
     * name, the cleaned mobile number and the organisation's country fields.
     */
    fun buildAddStudentParams(
        name: String?,
        mobile: String?,
        batches: ArrayList<BatchBaseModel>?,
        enquiryId: Int
    ): JsonObject {
        val params = JsonObject()

        val batchCodeColl = JsonArray()
        // A null list leaves the array empty; otherwise each batchCode is added in list order.
        batches?.forEach { model ->
            batchCodeColl.add(
                model?.batchCode
            )
        }

        params.addProperty("enquiryId", enquiryId)
        params.add("batchCodeColl", batchCodeColl)
        params.addProperty("name", name)

        // Strip spaces and dashes from the number before prefixing the country code
        val modMobile = mobile?.replace(" ".toRegex(), "")?.replace("-".toRegex(), "")?.trim { it <= ' ' }
        // For example, "98 765-43210" becomes "9876543210". The org's dialling code (countryCode)
        // is then written in front of it, and is also sent on its own as countryExt.
        val organizationDetails = getOrganisationDetails()
        // Without organisation details neither mobile nor countryExt is written, so the body
        // carries no mobile at all.
        if (organizationDetails != null) {
            params.addProperty("mobile", organizationDetails.countryCode + modMobile)
            params.addProperty("countryExt", organizationDetails.countryCode)
        }
        params.addProperty("email", "")

        return params
    }

    /**
     * Only a logged-in tutor gets a real id; every other user type gets -1, which fetchBatches
     * compares against activeOrganizationId.
     */
    override fun getTutorId(): Int {
        return if (dataManager.getLoggedInUserType() == TestConstants.UserRole.TUTOR.value)
            dataManager.getLoggedInTutorId()
        else
            -1
    }

    companion object
}
