/*
 * Opens home at once for a stored user; otherwise it drives the mobile, OTP and registration
 * steps. LoginViewModel moves through its Step values, and the step observer shows the matching
 * section. SignupViewModel handles registration and reports OPEN_HOME or OPEN_OTP. Messages and
 * the progress bar from both view models share one message view and one progress view. The country
 * list comes from a string array, and the chosen entry's code is sent with the mobile number.
 */
package co.classplus.app.ui.common.loginV2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ViewModelFactory
import app.common.utils.TestConstants
import app.country.CountryBottomSheet
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.signups.CountryResponse
import co.classplus.app.ui.base.ViewModelPresenter
import app.base.ui.ResourceStatus
import co.stan.xxnzg.R
import signup.LogUtil
import signup.SignupViewModel

/** The launcher: sign-in for a new user, home for the stored one. */
class LoginLandingActivity : AppCompatActivity(), CountryBottomSheet.CountrySelectionListener {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var signupViewModel: SignupViewModel
    private lateinit var countries: ArrayList<CountryResponse>
    private lateinit var country: CountryResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataManager = ClassplusApplication.getInstance().getDataManager()
        // A stored user never sees this layout; the view models are not created.
        if (dataManager.isUserLoggedIn) {
            openHome()
            return
        }
        setContentView(R.layout.activity_login_landing)
        val provider = ViewModelProvider(this, ViewModelFactory())
        loginViewModel = provider[LoginViewModel::class.java]
        signupViewModel = provider[SignupViewModel::class.java]

        // Each entry must hold at least three "|"-separated parts, in flag, name, code order;
        // extra parts are ignored.
        countries = ArrayList(resources.getStringArray(R.array.countries).map {
            val (flag, name, code) = it.split("|")
            CountryResponse(name, code, flag, false)
        })
        val orgCode = dataManager.orgSettings?.data?.countryCode
        // The org's country code picks the start entry; with no match the first entry is used, so
        // the array must not be empty.
        country = countries.firstOrNull { it.countryISO == orgCode } ?: countries[0]
        showCountry()
        findViewById<TextView>(R.id.tv_country_code).setOnClickListener {
            // The sheet reports a choice back through onCountryChosen.
            CountryBottomSheet(this, country, countries, this).apply { setupContent() }.show()
        }
        findViewById<Button>(R.id.btn_get_otp).setOnClickListener {
            message(null)
            // A leading "+" is stripped, so "+91" is sent as "91".
            loginViewModel.sendOtp(country.countryISO.removePrefix("+"), text(R.id.et_mobile))
        }
        findViewById<Button>(R.id.btn_verify).setOnClickListener {
            message(null)
            loginViewModel.verifyOtp(text(R.id.et_otp))
        }
        findViewById<Button>(R.id.btn_register).setOnClickListener { register() }

        // Only the section for the current step is visible, and the Get OTP button shows only at
        // MOBILE. At MOBILE the sent-to line holds empty values; HOME also leaves this screen.
        loginViewModel.step.observe(this) { step ->
            show(R.id.ll_otp, step == LoginViewModel.Step.OTP)
            show(R.id.ll_register, step == LoginViewModel.Step.REGISTER)
            show(R.id.btn_get_otp, step == LoginViewModel.Step.MOBILE)
            findViewById<TextView>(R.id.tv_otp_sent).text = getString(R.string.otp_sent_to, "+${loginViewModel.countryExt} ${loginViewModel.mobile}")
            if (step == LoginViewModel.Step.HOME) openHome()
        }
        // OPEN_OTP sends the user back to OTP entry after a failed registration.
        signupViewModel.stateData.observe(this) {
            show(R.id.progress, it.status == ResourceStatus.LOADING)
            when (it.data) {
                LogUtil.OPEN_HOME -> openHome()
                LogUtil.OPEN_OTP -> loginViewModel.backToOtp()
                null -> Unit
            }
        }
        // The sheet's second action closes every activity of the task.
        loginViewModel.deviceLimitMessage.observe(this) { text ->
            app.dialog.sheet.BlockingMessageSheet(getString(R.string.device_limit_reached), text ?: "", {}, { finishAffinity() })
                .show(supportFragmentManager, "BlockingMessageSheet")
        }
        // Whichever presenter emitted last sets the shared message and progress.
        listOf(loginViewModel.base, signupViewModel.base).forEach { base ->
            base.events.observe(this) { event ->
                when (event) {
                    is ViewModelPresenter.Event.Display.ShowMessage -> message(event.message)
                    is ViewModelPresenter.Event.Ui.MessageData -> message(event.message)
                }
            }
            base.loading.observe(this) { show(R.id.progress, it) }
        }
    }

    private fun register() {
        val name = text(R.id.et_name)
        if (name.isBlank()) {
            message(getString(R.string.enter_your_name))
            return
        }
        // No checked role counts as student.
        val type = when (findViewById<RadioGroup>(R.id.rg_role).checkedRadioButtonId) {
            R.id.rb_tutor -> TestConstants.UserRole.TUTOR.value
            R.id.rb_parent -> TestConstants.UserRole.PARENT.value
            else -> TestConstants.UserRole.STUDENT.value
        }
        message(null)
        // The number, OTP and session id are the ones stored by the view model during sendOtp and
        // verifyOtp, so registration depends on those calls having run.
        signupViewModel.registerUser(type, name, loginViewModel.countryExt, loginViewModel.mobile, null,
            loginViewModel.otp, loginViewModel.sessionId, null, null, 0)
    }

    override fun onCountryChosen(countryResponse: CountryResponse) {
        country = countryResponse
        showCountry()
    }

    private fun showCountry() {
        findViewById<TextView>(R.id.tv_country_code).text = "${country.countryFlag} ${country.countryISO}"
    }

    /**
     * Input is trimmed before it is checked or sent.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun show(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun message(text: String?) {
        findViewById<TextView>(R.id.tv_message).text = text ?: ""
    }

    /** Home is the same activity for every role; it shows the drawer and tabs of the signed-in role. */
    private fun openHome() {
        // Home is started by class name, and clearing the task keeps Back from returning here.
        startActivity(Intent().setComponent(ComponentName(this, HOME))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    companion object {
        const val HOME = "app.base.ui.MainTabActivity"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LoginLandingActivity::class.java)
    }
}
