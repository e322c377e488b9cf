package app.enquiry.presenter

import co.classplus.app.data.DataManager
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

/** The enquiry form as its presenter sees it. */
interface EnquiryView

/** The enquiry form's checks: a follow-up time must not be past; numbers take the org's country. */
class EnquiryPresenter<V : EnquiryView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /** True when the given day at hour:minute is already past. */
    fun isInvalidTime(day: Calendar, hourOfDay: Int, minute: Int): Boolean {
        val time = (day.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        return time.before(Calendar.getInstance())
    }

    /** The org's country (its ISO code prefixes the mobile numbers). */
    fun getCountryInfo(): OrgSettingsResponse.OrgSettings? = getDataManager().orgSettings?.data
}
