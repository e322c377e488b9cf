package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ViewModelFactory
import app.common.utils.TestConstants
import app.config.RestartViewModel
import app.ui.binding.SettingsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.common.loginV2.LoginLandingActivity
import co.stan.xxnzg.R

/**
 * The settings screen (screen name SETTINGS): the email, SMS and group-study switches (saved on
 * the server), the push switch (kept here), this device with its remove action, and sign-out.
 */
class SettingsActivity : BaseActivity(), SettingsView {

    lateinit var binding: SettingsBinding
    lateinit var presenter: SettingsPresenter<SettingsView>
    lateinit var restartViewModel: RestartViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding.toolbar.setTitle(R.string.settings)
        binding.toolbar.setNavigationOnClickListener { finish() }
        presenter = ClassplusApplication.getInstance().graph.get(SettingsPresenter::class.java) as SettingsPresenter<SettingsView>
        presenter.onAttach(this)
        restartViewModel = ViewModelProvider(this, ViewModelFactory())[RestartViewModel::class.java]

        showSwitches()
        binding.swNotificationSound.setOnCheckedChangeListener { _, on -> presenter.isPushEnabled = on }
        showDevice()
        findViewById<TextView>(R.id.tv_remove_device).setOnClickListener { presenter.removeDevice() }

        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.tvAppVersion.text = getString(R.string.app_version, version)
        binding.llAppVersion.visibility = if (version.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSignOut.setOnClickListener { restartViewModel.logoutUser(SIGN_OUT) }
        restartViewModel.restartState.observe(this) { if (it != null) openSignIn() }
        restartViewModel.baseView.loading.observe(this) { if (it) showLoading() else hideLoading() }
        restartViewModel.baseView.events.observe(this) { event ->
            if (event is ViewModelPresenter.Event.Display.ShowMessage) showToast(event.message)
        }
    }

    /** The switches as stored; a change goes to the presenter, which saves it once the server takes it. */
    private fun showSwitches() {
        setSwitch(binding.swNotificationSound, presenter.isPushEnabled) { presenter.isPushEnabled = it }
        setSwitch(binding.swNotificationEmail, presenter.isEmailEnabled) { presenter.updateEmailSetting(it) }
        setSwitch(binding.swNotificationSms, presenter.isSmsEnabled) { presenter.updateSmsSetting(it) }
        setSwitch(binding.swGroupStudy, presenter.dataManager.getGroupStudySetting() == TestConstants.YesNo.YES.value) { presenter.updateGroupStudySetting(it) }
    }

    private fun setSwitch(view: CompoundButton, checked: Boolean, onChange: (Boolean) -> Unit) {
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.setOnCheckedChangeListener { _, on -> onChange(on) }
    }

    /** This device, when the server registered it at sign-in, and the org's device limit. */
    private fun showDevice() {
        val registered = presenter.isDeviceRegistered
        binding.usingProduct.text = if (!registered) getString(R.string.no_registered_device)
            else if (presenter.deviceLimit > 0) getString(R.string.this_device_of_limit, android.os.Build.MODEL, presenter.deviceLimit)
            else getString(R.string.this_device, android.os.Build.MODEL)
        findViewById<View>(R.id.tv_remove_device).visibility = if (registered) View.VISIBLE else View.GONE
    }

    /** Signed out: back to the launcher's sign-in screen, with nothing of this session left behind. */
    private fun openSignIn() {
        startActivity(LoginLandingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun showToast(resId: Int) = showToast(getString(resId))
    override fun onGroupStudyUpdateFailed() = setSwitch(binding.swGroupStudy, !binding.swGroupStudy.isChecked) { presenter.updateGroupStudySetting(it) }
    override fun onEmailUpdateFailed() = showSwitches()
    override fun onSmsUpdateFailed() = showSwitches()

    /** The device's place is freed on the server: this device's session ends with it. */
    override fun onDeviceRemoved() {
        showToast(R.string.device_removed)
        restartViewModel.logoutUser(SIGN_OUT)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val SIGN_OUT = "logout"
    }
}
