package verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ui.ApiException
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.Resource
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The OTP sheet's data: sends an OTP to the signed-in user's mobile number or email, and verifies
 * it (mobile, email, or email with bank details) on the server, with the session id of the send.
 */
class OtpViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /** The session of a sent OTP: every verify names it. */
    class OtpSession(val sessionId: Long)

    private val generated = MutableLiveData<Resource<OtpSession>>()
    private val verified = MutableLiveData<Resource<BaseResponseModel>>()
    private var deviceCountry: String? = null

    fun generateOtpResult(): LiveData<Resource<OtpSession>> = generated
    fun verifyResult(): LiveData<Resource<BaseResponseModel>> = verified

    fun setDeviceCountry(country: String?) { deviceCountry = country }

    /** The org the user signed in to, and the org now shown (one org in this app). */
    fun loginOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails
    fun currentOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails

    /** Opens the flow: the first OTP goes out as the sheet opens. */
    fun setupOtpFlow(value: String?, orgId: Int?, eventType: String, countryISO: String, isMobile: Boolean, source: String?) =
        generateOtp(value, orgId, eventType, countryISO, isMobile, source)

    fun generateOtp(value: String?, orgId: Int?, eventType: String, countryISO: String, isMobile: Boolean, source: String?) {
        val body = JsonObject().apply {
            addProperty(if (isMobile) "mobile" else "email", value)
            addProperty("orgId", orgId)
            addProperty("eventType", eventType)
            addProperty("countryISO", countryISO)
            addProperty("deviceCountry", deviceCountry)
            addProperty("source", source)
        }
        generated.value = Resource.loading()
        disposables.add(dataManager.generateUserOtp(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ generated.value = Resource.success(OtpSession(it.data?.sessionId ?: 0)) },
                { generated.value = Resource.error(ApiException(RetrofitException.from(it))) }))
    }

    fun verifyMobileOtp(sessionId: Long, otp: String, mobile: String?, countryISO: String) =
        verify(body(sessionId, otp, "mobile").apply { addProperty("mobile", mobile); addProperty("countryISO", countryISO) })

    fun verifyOtp(sessionId: Long, otp: String, email: String?) =
        verify(body(sessionId, otp, "email").apply { addProperty("email", email) })

    /** Email OTP that also confirms the bank details given (IFSC code, account…). */
    fun verifyBankOtp(sessionId: Long, otp: String, email: String?, extraParams: HashMap<String, String?>?) =
        verify(body(sessionId, otp, "bank").apply {
            addProperty("email", email)
            extraParams?.forEach { (key, value) -> addProperty(key, value) }
        })

    private fun body(sessionId: Long, otp: String, type: String) = JsonObject().apply {
        addProperty("sessionId", sessionId)
        addProperty("otp", otp)
        addProperty("type", type)
    }

    private fun verify(body: JsonObject) {
        verified.value = Resource.loading()
        disposables.add(dataManager.verifyUserOtp(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ verified.value = Resource.success(it) },
                { verified.value = Resource.error(ApiException(RetrofitException.from(it))) }))
    }

    override fun onCleared() = disposables.clear()
}
