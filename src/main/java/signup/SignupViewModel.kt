/*
 * Registers a new user by sending a JSON body to dataManager.usersRegisterVerify and reports
 * progress through stateData as Resource values. buildRegisterRequest assembles the body from
 * whichever credential was used. registerUser runs the call on the io scheduler and observes on
 * the ui scheduler. On success it stores the user, completes login and opens the flow for the
 * user's role before posting OPEN_HOME. Subscriptions go into the injected CompositeDisposable,
 * and BaseViewContract is delegated to base, with several members overridden to forward to base's
 * own methods.
 */
package signup

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.login_signup_otp.AllUserData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource

import co.stan.xxnzg.R

import com.truecaller.android.sdk.TrueProfile

import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider

class SignupViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: ViewModelPresenter
) : ViewModel(), BaseViewContract by base {

    init {
        base.attachViewModel(this)
    }

    private val stateLiveData = MutableLiveData<Resource<LogUtil>>()
    val stateData: LiveData<Resource<LogUtil>> get() = stateLiveData

    fun registerUser(
        userType: Int, name: String?, countryCode: String?, mobile: String?,
        email: String?, otp: String?, sessionId: Long?, trueProfile: TrueProfile?,
        whatsappId: String?, otpType: Int?
    ) {
        // Posted before the request is subscribed, so observers see loading before any result.
        stateLiveData.value = Resource.loading()
        val request = buildRegisterRequest(userType, name, countryCode, mobile, email, otp, sessionId, trueProfile, whatsappId, otpType)
        compositeDisposable.add(
            dataManager.usersRegisterVerify(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val user = response.data
                        // A response without data is shown as a login error, and nothing is saved
                        // or opened.
                        if (user == null) {
                            base.showErrorMessage(ClassplusApplication.context.getString(R.string.error_logging_in))
                            return@subscribe
                        }
                        // A missing notificationCount falls back to the NO value of
                        // TestConstants.YesNo.
                        dataManager.setNotificationCount(response.data?.notificationCount ?: TestConstants.YesNo.NO.value)
                        saveUserInfo(user)
                        saveUserDetails(user)
                        onLoginComplete()
                        // type is converted with toInt; a null or unmatched value opens no flow,
                        // yet OPEN_HOME is still posted below.
                        when (user.user?.type?.toInt()) {
                            TestConstants.UserRole.TUTOR.value -> navigateToTutorFlow(user)
                            TestConstants.UserRole.STUDENT.value -> navigateToStudentFlow(user)
                            TestConstants.UserRole.PARENT.value -> navigateToParentFlow(user)
                        }
                        stateLiveData.value = Resource.success(LogUtil.OPEN_HOME)
                    },
                    { throwable ->
                        val e = throwable as? RetrofitException
                        // Only an HTTP 400 that carries an error body is treated as a wrong OTP,
                        // which shows the message and posts OPEN_OTP as a success state. Anything
                        // else, including a throwable that is not a RetrofitException (for which e
                        // is null), goes to handleError and ends in an error state.
                        if (e != null && e.getCode() == 400 && e.hasErrorBody()) {
                            base.postEvent(ViewModelPresenter.Event.Display.ShowMessage(ClassplusApplication.context.getString(R.string.invalid_otp_try_again)))
                            stateLiveData.value = Resource.success(LogUtil.OPEN_OTP)
                        } else {
                            base.handleError(e, null, null)
                            stateLiveData.value = Resource.error(null)
                        }
                    }
                )
        )
    }

    // Sends the TrueCaller profile, the WhatsApp id or the OTP with its session, whichever was used to log in
    fun buildRegisterRequest(
        userType: Int, name: String?, countryCode: String?, mobile: String?,
        email: String?, otp: String?, sessionId: Long?, trueProfile: TrueProfile?,
        whatsappId: String?, otpType: Int?
    ): JsonObject {
        val request = JsonObject()
        request.addProperty("type", userType)
        request.addProperty("name", name)
        // The delivery channel is sent only on the OTP path: otpType 0 sets viaSms, any other
        // non-null value such as 1 sets viaEmail, and null sets neither.
        if (trueProfile == null && whatsappId == null) {
            if (ViewUtils.isNotNull(otpType)) {
                if (otpType == 0) request.addProperty("viaSms", TestConstants.YesNo.YES.value)
                else request.addProperty("viaEmail", TestConstants.YesNo.YES.value)
            }
        }
        // Gson writes a null argument to addProperty as JSON null, so countryExt, mobile and email
        // are always keys in contact.
        val contact = JsonObject()
        contact.addProperty("countryExt", countryCode)
        contact.addProperty("mobile", mobile)
        contact.addProperty("email", email)
        request.add("contact", contact)
        request.addProperty("orgId", base.getOrgId())
        request.addProperty("fingerprintId", ClassplusApplication.getFingerprintId())
        // Credentials are exclusive and checked in order: trueProfile wins over whatsappId, which
        // wins over otp and sessionId. Gson turns the profile into a nested object.
        if (trueProfile != null) {
            request.add("trueCallerProfile", Gson().toJsonTree(trueProfile))
        } else if (whatsappId != null) {
            request.addProperty("whatsappId", whatsappId)
            request.addProperty("newOtpLessURL", true)
        } else {
            request.addProperty("otp", otp)
            request.addProperty("sessionId", sessionId)
        }
        val guestToken = dataManager.getGuestToken()
        // guestToken is left out rather than sent as null.
        if (guestToken != null) request.addProperty("guestToken", guestToken)
        return request
    }

    /**
     * Null or empty input returns false before the platform email pattern is applied.
     */
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Each override below replaces a delegated BaseViewContract member and forwards to a
     * differently named ViewModelPresenter method.
     */
    override fun saveUserDetails(data: AllUserData) {
        base.persistUserDetails(data)
    }

    override fun saveUserInfo(data: AllUserData) {
        base.persistUserInfo(data)
    }

    override fun navigateToParentFlow(data: AllUserData) {
        base.openParentFlow(data)
    }

    override fun navigateToStudentFlow(data: AllUserData) {
        base.openStudentFlow(data)
    }

    override fun navigateToTutorFlow(data: AllUserData) {
        base.openTutorFlow(data)
    }

    override fun onLoginComplete() {
        base.completeLogin()
    }
}
