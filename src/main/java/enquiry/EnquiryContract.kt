/*
 * Defines both sides of an enquiry details screen. EnquiryDetailsView is what the presenter calls
 * back on the screen: loading state, toasts, fetched batches, an updated status, a deletion,
 * fetched activities and an added student. EnquiryContract is what the screen asks of its
 * presenter, attached to a view through onAttach and released with onDetach. Two members have
 * default bodies that read from getDataManager.
 */
package enquiry

import android.os.Bundle
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.enquiry.EnquiryActivitiesModel
import co.classplus.app.data.model.enquiry.EnquiryActivity
import co.classplus.app.data.model.enquiry.EnquiryStatus
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse
import java.util.ArrayList
import java.util.Calendar

/** An enquiry's screen as its presenter sees it. */
interface EnquiryDetailsView {
    fun showLoading()
    fun hideLoading()
    fun showToast(resId: Int)
    fun onBatchesFetched(batches: ArrayList<BatchBaseModel>?)
    fun onEnquiryStatusUpdated(status: EnquiryStatus?)
    fun onEnquiryDeleted()
    fun onEnquiryActivitiesFetched(activities: EnquiryActivitiesModel)
    fun onStudentAdded()
}

/** Status, deletion, activities and conversion to a student of one enquiry. */
interface EnquiryContract<V : EnquiryDetailsView> {
    /**
     * Both defaulted members below read through this. An implementation that supplies a
     * DataManager therefore gets the active org id and org settings without further code.
     */
    fun getDataManager(): DataManager
    fun onAttach(view: V)
    fun onDetach()

    /** The org the signed-in user works in now. */
    val activeOrganizationId: Int get() = getDataManager().organizationId

    /** The org's country settings: a new student's mobile takes its country code. */
    fun getOrganisationDetails(): OrgSettingsResponse.OrgSettings? = getDataManager().orgSettings?.data

    fun retryFailedCall(bundle: Bundle?, action: String?)
    fun fetchBatches()
    fun formatDisplayDate(isoDate: String?, timeZone: String?): String?
    fun formatApiDate(isoDate: String?, timeZone: String?): String?
    fun isBeforeNow(dateCalendar: Calendar, hour: Int, min: Int): Boolean
    /**
     * Takes a nullable Calendar and returns a nullable String, so callers must handle null on both
     * sides.
     */
    fun formatTimestamp(calendar: Calendar?): String?
    fun updateEnquiryStatus(enquiryId: Int, enquiryStatus: EnquiryStatus?, caretakerId: Int)
    fun deleteEnquiry(enquiryId: Int, caretakerId: Int)
    fun getEnquiryActivities(enquiryId: Int, caretakerId: Int)
    fun addActivity(enquiryId: Int, activity: EnquiryActivity?, caretakerId: Int)
    fun updateActivity(enquiryId: Int, activityId: Int, activityStatus: String?, caretakerId: Int)
    fun addStudent(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel>?, enquiryId: Int)
    fun getTutorId(): Int
}
