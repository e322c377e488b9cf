package callrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ui.ApiException
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.classplus.app.data.model.callnhelp.PremiumTutorsData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.Resource
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The call-back sheet's data: the numbers the user may be called on, and the request for a call on the chosen one. */
class CallRequestViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    private val tutors = MutableLiveData<Resource<PremiumTutorsData>>()
    private val callback = MutableLiveData<Resource<CallbackRequestData>>()

    /** The numbers offered in the spinner. */
    var tutorsList: ArrayList<String> = ArrayList()
    private var selectedNumber: String? = null

    fun getPremiumTutors(): LiveData<Resource<PremiumTutorsData>> = tutors
    fun getCallbackResponse(): LiveData<Resource<CallbackRequestData>> = callback
    fun getDataManager(): DataManager = dataManager
    fun setSelectedNumber(number: String?) { selectedNumber = number }

    /** The user's own number with the org's country code, e.g. "+91 9000000001"; null without one. */
    fun formatMobileNumber(mobile: String?): String? =
        mobile?.takeIf { it.isNotBlank() }?.let { "${dataManager.orgSettings?.data?.countryCode ?: ""} $it".trim() }

    fun fetchPremiumTutors() {
        tutors.value = Resource.loading()
        disposables.add(dataManager.getPremiumTutors(dataManager.accessToken).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ tutors.value = Resource.success(it.data) }, { tutors.value = Resource.error(ApiException(RetrofitException.from(it))) }))
    }

    /** Asks for a call on the chosen number (the first offered when none was picked). */
    fun requestCallback() {
        val body = JsonObject().apply { addProperty("mobile", selectedNumber ?: tutorsList.firstOrNull()) }
        callback.value = Resource.loading()
        disposables.add(dataManager.requestCallback(dataManager.accessToken, body).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ callback.value = Resource.success(it.data) }, { callback.value = Resource.error(ApiException(RetrofitException.from(it))) }))
    }

    /** The session of the tagged request expired: the app's sign-out handler takes over (no token refresh here). */
    fun refreshToken(tag: String) {
        RetrofitException.unauthorizedHandler?.run()
    }

    override fun onCleared() = disposables.clear()
}
