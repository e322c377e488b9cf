/*
 * Keeps sign-in state for the landing screen. stepData starts at MOBILE, moves to OTP once an OTP
 * is sent, and moves from OTP to HOME for a known number or to REGISTER for a new one. The number,
 * OTP and session id stay readable afterwards for the registration call. Loading and errors go
 * through the shared presenter, and a device refusal is published separately.
 */
package co.classplus.app.ui.common.loginV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Sign-in by mobile number: asks the server for an OTP, verifies it, and either signs the known
 * user in or asks for registration (SignupViewModel.registerUser) when the number is new.
 */
class LoginViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    val base: ViewModelPresenter
) : ViewModel() {

    enum class Step { MOBILE, OTP, REGISTER, HOME }

    /**
     * Starts at MOBILE, and the activity observes every change.
     */
    private val stepData = MutableLiveData(Step.MOBILE)
    val step: LiveData<Step> get() = stepData

    /**
     * These four values are set only by sendOtp and verifyOtp, and read by the activity when it
     * registers a new user.
     */
    var countryExt: String = ""
        private set
    var mobile: String = ""
        private set
    var otp: String = ""
        private set
    var sessionId: Long? = null
        private set

    fun sendOtp(countryExt: String, mobile: String) {
        // Only 6 to 15 digits pass. "98765" is rejected with a message, no request is made, and
        // the stored number stays as it was.
        if (!mobile.matches(Regex("\\d{6,15}"))) {
            base.showError(ClassplusApplication.context.getString(R.string.enter_valid_mobile))
            return
        }
        this.countryExt = countryExt
        this.mobile = mobile
        val body = JsonObject().apply {
            addProperty("countryExt", countryExt)
            addProperty("mobile", mobile)
            addProperty("orgId", dataManager.orgId)
            addProperty("viaSms", 1)
        }
        base.setLoading(true)
        compositeDisposable.add(dataManager.generateOtp(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                base.setLoading(false)
                // A response without data leaves the session id null, and verifyOtp then sends it
                // as null.
                sessionId = it.data?.sessionId
                stepData.value = Step.OTP
            }, { fail(it) }))
    }

    fun verifyOtp(otp: String) {
        // Stored before the request, so the registration call uses this OTP.
        this.otp = otp
        val body = JsonObject().apply {
            addProperty("countryExt", countryExt)
            addProperty("mobile", mobile)
            addProperty("otp", otp)
            addProperty("sessionId", sessionId)
            addProperty("orgId", dataManager.orgId)
            addProperty("fingerprintId", ClassplusApplication.getFingerprintId())
        }
        base.setLoading(true)
        compositeDisposable.add(dataManager.verifyOtp(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                base.setLoading(false)
                val data = response.data
                // No user data means the number is unknown, so the user must register.
                if (data == null) {
                    stepData.value = Step.REGISTER
                } else {
                    // The user is persisted and the login completed before HOME is set, because
                    // HOME makes the activity open home.
                    base.persistUserInfo(data)
                    base.persistUserDetails(data)
                    base.completeLogin()
                    stepData.value = Step.HOME
                }
            }, { fail(it) }))
    }

    /** The server's message when it refuses this device (the user's device limit is reached). */
    private val deviceLimitData = MutableLiveData<String>()
    val deviceLimitMessage: LiveData<String> get() = deviceLimitData

    /** A refused OTP (400) or device (403) says so; other errors go through the presenter. */
    private fun fail(error: Throwable) {
        base.setLoading(false)
        val e = RetrofitException.from(error)
        // Both special cases need the OTP step, so a 400 or 403 from sending the OTP at MOBILE
        // goes to the general handler.
        if (e.code == 403 && stepData.value == Step.OTP) {
            // The limit is stored before the message is published.
            dataManager.setDeviceLimitReached(true)
            deviceLimitData.value = e.errorMessage
        } else if (e.code == 400 && stepData.value == Step.OTP) {
            base.showError(ClassplusApplication.context.getString(R.string.invalid_otp_try_again))
        } else {
            base.handleError(e, null, null)
        }
    }

    /**
     * Called when registration asks for the OTP again.
     */
    fun backToOtp() { stepData.value = Step.OTP }

    /**
     * Pending requests are cleared when the view model goes away.
     */
    override fun onCleared() = compositeDisposable.clear()
}
