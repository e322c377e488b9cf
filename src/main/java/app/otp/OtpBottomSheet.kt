/*
 * Verifies a mobile number or, when none is given, an email address with a one-time code inside a
 * bottom sheet. onCreateView builds the view model and calls setupOtpFlow, then registers
 * observers and listeners and resets the views. When a generate result succeeds, the session id is
 * stored and a countdown on a main-thread Handler runs once a second until it reaches zero, which
 * reveals the resend link; tapping it calls sendOtpRequest. The verify button sends the typed code
 * and the session id to one of three view-model verify calls, and success closes the sheet and
 * tells the callback which kind was verified.
 */
package app.otp

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.ui.ApiException
import app.base.ui.ResourceStatus
import app.base.ui.BaseDialogFragment
import app.base.ui.ViewModelFactory
import profileinfo.BottomSheetCallback
import app.common.extensions.isLengthEqualTo
import app.common.extensions.isNotEmpty
import app.common.extensions.setEnabledState
import app.common.extensions.toVisibility
import app.ui.binding.FragmentOtpBinding
import app.common.utils.TestConstants.EventType
import app.common.utils.TestConstants.FieldKey
import app.common.utils.TestConstants.YesNo
import app.common.utils.DeviceCountryProvider
import app.common.utils.NetworkUtils
import utils.ResourceHelper
import verification.OtpViewModel
import java.util.HashMap

/**
 * Arguments live only in constructor fields. Everywhere below, a non-empty mobileNumber selects
 * the mobile path, and otherwise email is used.
 */
class OtpBottomSheet (
    private val vmFactory: ViewModelFactory = ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java),
    private var email: String? = null,
    private val bottomSheetCallback: BottomSheetCallback? = null,
    private var sourceTag: String? = null,
    private var mobileNumber: String? = null,
    private var extraParams: HashMap<String, String?>? = null
) : BaseDialogFragment() {

    /**
     * Incremented each time a countdown runs out and reset to zero in setupViews.
     */
    private var retryCount: Int = 0

    /**
     * Taken from the latest successful generate response and sent with every verify call; it stays
     * 0 until one arrives.
     */
    private var sessionId: Long = 0

    /**
     * The single pending tick. scheduleTimerTick removes the previous one before posting, so only
     * one chain runs.
     */
    private var timerRunnable: Runnable? = null

    /**
     * Created lazily on the main looper by scheduleTimerTick and reused afterwards.
     */
    private var timerHandler: Handler? = null

    /**
     * Set in onStop so that onStart knows a countdown was interrupted and must be rescheduled.
     */
    private var timerPaused: Boolean = false

    /**
     * Seconds left before resend is offered. Because scheduling decrements first, a value of 46 is
     * first shown as 45.
     */
    private var resendCountdown: Int = 46

    private var otpMode: Int = YesNo.NO.value

    private lateinit var otpBinding: FragmentOtpBinding

    private lateinit var viewModel: OtpViewModel

    /* LIFECYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
        // Made again from saved state, the sheet has neither its number nor its callback: it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // With cancel disabled, the back key is intercepted so that it also hides the keyboard
        // before dismissing.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideAndDismiss()
                true
            } else false
        }
        dialog.setCanceledOnTouchOutside(false)
        // Opens fully expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        otpBinding = FragmentOtpBinding.inflate(inflater, container, false)
        // Scoped to this fragment through the injected factory.
        viewModel = ViewModelProvider(this, vmFactory)[OtpViewModel::class.java]
        viewModel.setDeviceCountry(getDeviceCountryCode())

        // The same value chosen here is passed to setupOtpFlow, together with a flag telling the
        // view model whether it is a mobile number.
        val value = if (mobileNumber.isNotEmpty()) {
            mobileNumber
        } else {
            email
        }

        viewModel.setupOtpFlow(
            value, viewModel.loginOrganizationDetails()?.orgId,
            EventType.LOGIN_EVENT.eventType,
            viewModel.currentOrganizationDetails()?.countryISO.orEmpty(),
            mobileNumber.isNotEmpty(),
            sourceTag
        )
        // Observers are registered before setupViews clears the field and attaches the text
        // watcher.
        observeViewModel()
        bindListeners()
        setupViews()
        return otpBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Resumes with the text countdown. Since scheduling decrements again, a count shown as 30
        // before stopping is shown as 28 next.
        if (timerPaused) {
            timerPaused = false
            scheduleTimerTick(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the queued tick stops the chain while the sheet is stopped. onStart restarts
        // it.
        timerRunnable?.let { timerHandler?.removeCallbacks(it) }
        timerPaused = true
    }

    /* SETUP */

    private fun setupViews() {
        otpBinding.tvTitle.text = getString(
            if (mobileNumber.isNotEmpty()) {
                R.string.verify_your_identity
            } else {
                R.string.verify_your_email_address
            }
        )

        otpBinding.tvSubtitle.text = if (mobileNumber.isNotEmpty()) {
            // Only a 9-character number is masked. replaceRange(2, 8) swaps indices 2 to 7, so
            // "912345678" becomes "91******8".
            if (mobileNumber?.length.isLengthEqualTo(9)) {
                // Hide the middle digits of the number
                getString(
                    R.string.enter_a_otp_sent_to_mobile_number_for_verification,
                    mobileNumber?.replaceRange(2, 8, "******")
                )
            } else {
                // Any other length shows an invalid-number message instead of the number.
                getString(R.string.enter_valid_mobile_numer)
            }
        } else {
            getString(
                R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email
            )
        }

        otpBinding.etEnterOtp.requestFocus()
        // The field starts empty, so the verify button stays disabled until updateVerifyState runs
        // on typing.
        otpBinding.etEnterOtp.setText("")
        retryCount = 0

        otpBinding.llVerifyOtp.setEnabledState(false)
        otpBinding.llVerifyOtp.updateState(
            false, getString(R.string.verify_otp), R.drawable.ic_lock_new
        )

        // Removing first keeps the watcher from being attached twice if setupViews runs again.
        otpBinding.etEnterOtp.removeTextChangedListener(otpTextWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(otpTextWatcher)
    }

    /* OBSERVERS */

    private fun observeViewModel() {
        viewModel.generateOtpResult().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    // Without a network, only a message is shown and the resend link keeps its
                    // state. Otherwise the link is hidden while the request runs.
                    if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                        showMessage(getString(R.string.no_internet_error))
                    } else {
                        setResendVisibility(false)
                        showMessage(getString(R.string.lbl_otp_generate_msg))
                    }
                }
                ResourceStatus.ERROR -> {
                    showToast(it.error?.message)
                    // A failed request shows the resend link again at once so the user can retry.
                    setResendVisibility(true)
                }
                ResourceStatus.SUCCESS -> {
                    it.data?.let { response -> sessionId = response.sessionId }
                    // Each successful send restarts the text countdown from 46.
                    setCountdownDuration(false)
                    scheduleTimerTick(false)
                }
                else -> {}
            }
        }

        viewModel.verifyResult().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // Only ApiException errors that carry an error model get feedback. Any other
                    // error just hides the loading view.
                    if (it.error is ApiException && it.error.errorModel != null) {
                        when (it.error.errorModel.code) {
                            // An error code of 400 marks the field with a red outline and shows
                            // the error text. clearErrorIfFilled reverts both when the user types.
                            400 -> {
                                otpBinding.tvErrorInfo.visibility = View.VISIBLE
                                otpBinding.etEnterOtp.background = ResourceHelper.getDrawable(
                                    R.drawable.shape_rectangle_red_outline,
                                    context
                                )
                            }

                            // An error code of 406 closes the sheet and then shows the server
                            // message.
                            406 -> {
                                hideAndDismiss()
                                showToast(it.error.errorModel.message)
                            }

                            else -> {
                                showToast(it.error.errorModel.message)
                            }
                        }
                    }
                }

                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // The sheet is dismissed before the callback runs, and the branch matches the
                    // one used for the request.
                    if (mobileNumber.isNotEmpty()) {
                        hideAndDismiss()
                        bottomSheetCallback?.onMobileVerified()
                    } else {
                        hideAndDismiss()
                        bottomSheetCallback?.onEmailVerified()
                    }
                }

                else -> {}
            }
        }
    }

    /* ACTIONS */

    private fun sendOtpRequest() {
        // The resend link is hidden as soon as a request is made, even before the LOADING state
        // arrives.
        otpBinding.tvResend.visibility = View.GONE
        if (mobileNumber.isNotEmpty()) {
            viewModel.generateOtp(
                mobileNumber,
                viewModel.loginOrganizationDetails()?.orgId,
                EventType.LOGIN_EVENT.eventType,
                viewModel.currentOrganizationDetails()?.countryISO.orEmpty(),
                mobileNumber.isNotEmpty(),
                sourceTag
            )
        } else {
            viewModel.generateOtp(
                email,
                viewModel.loginOrganizationDetails()?.orgId,
                EventType.LOGIN_EVENT.eventType,
                viewModel.currentOrganizationDetails()?.countryISO.orEmpty(),
                mobileNumber.isNotEmpty(),
                sourceTag
            )
        }

    }

    /* TIMER */

    private fun tickResendTimer(isVoice: Boolean) {
        // Returns without reposting, which ends the countdown chain when the sheet is not added or
        // not visible.
        if (!this.isAdded || !this.isVisible) return

        // At zero, the resend link replaces the timer and no further tick is posted.
        if (resendCountdown <= 0) {
            retryCount++
            setResendVisibility(true)
            return
        }

        otpBinding.tvResendTimer.visibility = View.VISIBLE
        otpBinding.tvResendTimer.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.gray100)
        )

        // Only the wording differs between the voice and text modes. Both show the remaining
        // seconds.
        if (isVoice) {
            otpBinding.tvResendTimer.text = getString(
                R.string.retry_via_call_in_seconds, resendCountdown.toString()
            )
        } else {
            otpBinding.tvResendTimer.text = getString(
                R.string.resend_code_in, resendCountdown.toString()
            )
        }

        scheduleTimerTick(isVoice)
    }

    /**
     * Decrements before posting, so a fresh 46 first shows 45 a second later; each tick reposts on
     * the shared main-thread Handler until the count reaches zero.
     */
    private fun scheduleTimerTick(isVoice: Boolean) {
        resendCountdown--
        val handler = timerHandler ?: Handler(Looper.getMainLooper()).also { timerHandler = it }
        // Clears any queued tick so that two chains cannot decrement the same counter.
        timerRunnable?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { tickResendTimer(isVoice) }
        timerRunnable = runnable
        handler.postDelayed(runnable, 1000)
    }

    private fun setResendVisibility(enabled: Boolean) {
        // Passing true hides the timer and shows the link. Passing false only hides the link and
        // leaves the timer alone.
        if (enabled) {
            otpBinding.tvResendTimer.visibility = View.GONE
        }
        otpBinding.tvResend.visibility = enabled.toVisibility()
    }

    private val otpTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            updateVerifyState()
        }
    }

    /* UTILITIES */

    private fun updateVerifyState() {
        // Verify is enabled only once at least 4 characters are entered. Fewer characters,
        // including an empty field, disable it.
        otpBinding.llVerifyOtp.setEnabledState(otpBinding.etEnterOtp.text.toString().length > 0 && otpBinding.etEnterOtp.text.length >= 4)
        clearErrorIfFilled()
    }

    private fun clearErrorIfFilled() {
        // Acts only while the 400 error is showing and the field has text. It restores the normal
        // gray outline.
        if (otpBinding.tvErrorInfo.visibility == View.VISIBLE && otpBinding.etEnterOtp.text.length > 0) {
            otpBinding.tvErrorInfo.visibility = View.GONE
            otpBinding.etEnterOtp.background = ResourceHelper.getDrawable(
                R.drawable.shape_rectangle_filled_white_outline_gray_r6,
                context
            )
        }
    }

    private fun setCountdownDuration(voice: Boolean) {
        // Voice mode uses 16 and text mode uses 46. Both are first shown one lower because of the
        // decrement in scheduleTimerTick.
        resendCountdown = if (voice) 16 else 46
    }

    private fun getDeviceCountryCode(): String {
        // A null country code becomes an empty string, and the result is uppercased.
        return DeviceCountryProvider(requireContext()).getCountryCode().orEmpty().uppercase()
    }

    private fun hideAndDismiss() {
        hideKeyboard()
        dismiss()
    }

    fun hideKeyboard() {
        // Skips the call when the view does not exist. The token comes from the main layout's
        // window.
        if (view != null) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(otpBinding.mainLayout.windowToken, 0)
        }
    }

    private fun bindListeners() {
        otpBinding.tvResend.setOnClickListener {
            clearErrorIfFilled()
            sendOtpRequest()
        }
        otpBinding.etEnterOtp.setOnClickListener {
            it.requestFocus()
        }
        otpBinding.llVerifyOtp.setOnClickListener {
            // The click listener ignores taps while the field is empty, so no verify call is made.
            if (otpBinding.etEnterOtp.text.toString().isEmpty()) return@setOnClickListener

            if (mobileNumber.isNotEmpty()) {
                viewModel.verifyMobileOtp(
                    sessionId,
                    otpBinding.etEnterOtp.text.toString(),
                    mobileNumber,
                    viewModel.currentOrganizationDetails()?.countryISO.orEmpty()
                )
            } else {
                try {
                    // If extraParams holds a non-empty IFSC code, the bank verify call receives
                    // the full map. Otherwise a plain email verify is sent.
                    if (extraParams?.get(FieldKey.IFSC_CODE.value).isNotEmpty()) {
                        viewModel.verifyBankOtp(
                            sessionId, otpBinding.etEnterOtp.text.toString(), email, extraParams
                        )
                    } else {
                        viewModel.verifyOtp(
                            sessionId, otpBinding.etEnterOtp.text.toString(), email
                        )
                    }
                } catch (e: Exception) {
                    // A thrown exception is only printed, and the sheet stays open with no
                    // feedback.
                    e.printStackTrace()
                }
            }
        }
        otpBinding.ivClose.setOnClickListener {
            // The close icon follows the same path as the back key.
            hideAndDismiss()
        }
    }

    companion object

}
