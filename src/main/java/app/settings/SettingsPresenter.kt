/*
 * Presents the settings screen: it reads device, email, SMS and push preferences from the
 * DataManager and sends email, SMS and group-study changes to the server. Each update shows the
 * loader, posts a small JSON body through updateSettings on the io scheduler and observes on the
 * UI scheduler. On success it hides the loader, stores the new value locally and shows a toast. On
 * failure the requested value goes into a Bundle, and a RetrofitException goes to handleError with
 * an API tag that retryFailedApi maps back to the same call.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import json.JsonBody
import schedulers.SchedulerProvider
import app.common.utils.TestConstants

/**
 * Presenter for a SettingsView. The properties are thin pass-throughs to the DataManager, while
 * the update methods wait for a network round trip before changing the stored value.
 */
class SettingsPresenter<V : SettingsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    BaseFragment<V> {

    override val deviceLimit: Int
        get() = dataManager.getDeviceLimit()

    override fun setDeviceLimitReached(isReached: Boolean) {
        dataManager.setDeviceLimitReached(isReached)
    }

    override val isDeviceRegistered: Boolean
        get() = dataManager.isDeviceRegistered()

    /**
     * True only when the stored value equals the YES value of YesNo, so NO or any other stored
     * value reads as false.
     */
    override val isEmailEnabled: Boolean
        get() = dataManager.getEmailSetting() == TestConstants.YesNo.YES.value

    /**
     * Re-runs a failed call from the tag and bundle built in the error handlers below. A null or
     * unknown tag does nothing, since the when has no else branch. API_REMOVE_DEVICE ignores the
     * bundle because its error path passes null.
     */
    override fun retryFailedApi(data: Bundle?, apiTag: String?) {
        apiTag?.let { tag ->
            when (tag) {
                API_REMOVE_DEVICE -> {
                    removeDevice()
                }
                API_EMAIL_SETTING -> {
                    // The settings tags need a non-null bundle, because the !! throws otherwise. A
                    // missing key reads as false, the getBoolean default.
                    val isEmailOn = data!!.getBoolean(PARAM_EMAIL_ON)
                    updateEmailSetting(isEmailOn)
                }
                API_SMS_SETTING -> {
                    val isSmsOn = data!!.getBoolean(PARAM_SMS_ON)
                    updateSmsSetting(isSmsOn)
                }
                API_GROUP_STUDY_SETTING -> {
                    val isGroupStudy = data!!.getBoolean(PARAM_GROUP_STUDY)
                    updateGroupStudySetting(isGroupStudy)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun updateGroupStudySetting(isGroupStudy: Boolean) {
        getCurrentView().showLoading()
        // The subscription is held in the shared CompositeDisposable. The request runs on the io
        // scheduler and the callbacks on the UI scheduler, where they touch the view.
        compositeDisposable.add(dataManager.updateSettings(dataManager.getAuthToken(), getGroupStudyJson(isGroupStudy))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // If the view has detached by the time the response arrives, nothing runs, not
                // even the local persist, so the stored value stays as it was.
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    // The local value changes only after the server accepts, so a failed call
                    // leaves the stored setting untouched.
                    persistGroupStudySetting(isGroupStudy)
                    getCurrentView().showToast(R.string.settings_updated)
                }
            }
            ) {
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    // The view hears of every failure, but only a RetrofitException also reaches
                    // handleError.
                    getCurrentView().onGroupStudyUpdateFailed()
                    val data = Bundle()
                    // The requested value is kept under PARAM_GROUP_STUDY so that a retry through
                    // API_GROUP_STUDY_SETTING resends the same value.
                    data.putBoolean(PARAM_GROUP_STUDY, isGroupStudy)
                    if (it is RetrofitException) handleError(it, data, API_GROUP_STUDY_SETTING)
                }
            })
    }

    private fun getGroupStudyJson(isGroupStudy: Boolean): JsonBody {
        val jsonObject = JsonBody()
        // Sends an integer rather than a boolean: true gives {"isGroupStudyEnabled": 1} and false
        // gives 0.
        jsonObject.put("isGroupStudyEnabled", if (isGroupStudy) 1 else 0)
        return jsonObject
    }

    /**
     * Stores the YES or NO value of YesNo rather than the boolean itself.
     */
    private fun persistGroupStudySetting(isGroupStudy: Boolean) {
        if (isGroupStudy)
            dataManager.setGroupStudySetting(TestConstants.YesNo.YES.value)
        else
            dataManager.setGroupStudySetting(TestConstants.YesNo.NO.value)
    }

    /**
     * Same flow as updateGroupStudySetting, using the email key, the email toast and the
     * API_EMAIL_SETTING retry tag.
     */
    @SuppressLint("CheckResult")
    override fun updateEmailSetting(isEmail: Boolean) {
        getCurrentView().showLoading()
        compositeDisposable.add(dataManager.updateSettings(dataManager.getAuthToken(), getEmailJson(isEmail))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    persistEmailSetting(isEmail)
                    getCurrentView().showToast(R.string.email_settings_updated)
                }
            }
            ) {
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    getCurrentView().onEmailUpdateFailed()
                    val data = Bundle()
                    data.putBoolean(PARAM_EMAIL_ON, isEmail)
                    if (it is RetrofitException) handleError(it, data, API_EMAIL_SETTING)
                }
            })
    }

    private fun getEmailJson(isEmail: Boolean): JsonBody {
        val jsonObject = JsonBody()
        jsonObject.put("email", if (isEmail) 1 else 0)
        return jsonObject
    }

    /**
     * Writes the value that isEmailEnabled compares against, so after a successful update with
     * true the setting reads back as enabled.
     */
    private fun persistEmailSetting(isEmail: Boolean) {
        if (isEmail)
            dataManager.setEmailSetting(TestConstants.YesNo.YES.value)
        else
            dataManager.setEmailSetting(TestConstants.YesNo.NO.value)
    }

    override val isSmsEnabled: Boolean
        get() = dataManager.getSmsSetting() == TestConstants.YesNo.YES.value

    /**
     * Mirrors updateEmailSetting for SMS, keeping the value under PARAM_SMS_ON for API_SMS_SETTING
     * retries.
     */
    @SuppressLint("CheckResult")
    override fun updateSmsSetting(isSmsOn: Boolean) {
        getCurrentView().showLoading()
        compositeDisposable.add(dataManager.updateSettings(dataManager.getAuthToken(), getSmsJson(isSmsOn))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    persistSmsSetting(isSmsOn)
                    getCurrentView().showToast(R.string.sms_settings_updated)
                }
            }
            ) {
                if (isViewAttached()) {
                    getCurrentView().hideLoading()
                    getCurrentView().onSmsUpdateFailed()
                    val data = Bundle()
                    data.putBoolean(PARAM_SMS_ON, isSmsOn)
                    if (it is RetrofitException) handleError(it, data, API_SMS_SETTING)
                }
            })
    }

    private fun persistSmsSetting(isSmsOn: Boolean) {
        if (isSmsOn)
            dataManager.setSmsSetting(TestConstants.YesNo.YES.value)
        else
            dataManager.setSmsSetting(TestConstants.YesNo.NO.value)
    }

    private fun getSmsJson(isSmsOn: Boolean): JsonBody {
        val jsonObject = JsonBody()
        jsonObject.put("sms", if (isSmsOn) 1 else 0)
        return jsonObject
    }

    /**
     * Push is read and written only locally; setting it sends no request.
     */
    override var isPushEnabled: Boolean
        get() = dataManager.isPushEnabled()
        set(isEnable) {
            dataManager.setPushEnabled(isEnable)
        }

    @SuppressLint("CheckResult")
    override fun removeDevice() {
        val hashId = dataManager.getDeviceHashId()
        // No request (and no loader) when the hash id is null or empty.
        if (!TextUtils.isEmpty(hashId)) {
            getCurrentView().showLoading()
            compositeDisposable.add(dataManager.removeDevice(dataManager.getAuthToken(), buildDeviceJson(hashId, false))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Success only notifies the view and writes nothing locally.
                    if (isViewAttached()) {
                        getCurrentView().hideLoading()
                        getCurrentView().onDeviceRemoved()
                    }
                }
                ) {
                    if (isViewAttached()) {
                        getCurrentView().hideLoading()
                        // The bundle is null because a retry reads the hash id from the
                        // DataManager again.
                        if (it is RetrofitException) handleError(it, null, API_REMOVE_DEVICE)
                    }
                })
        }
    }

    companion object {
        // Tags and bundle keys used to retry a failed settings call
        private const val API_REMOVE_DEVICE = "API_REMOVE_DEVICE"
        private const val API_EMAIL_SETTING = "API_EMAIL_SETTING"
        private const val API_SMS_SETTING = "API_SMS_SETTING"
        private const val API_GROUP_STUDY_SETTING = "API_GROUP_STUDY_SETTING"
        private const val PARAM_EMAIL_ON = "PARAM_EMAIL_ON"
        private const val PARAM_SMS_ON = "PARAM_SMS_ON"
        private const val PARAM_GROUP_STUDY = "PARAM_GROUP_STUDY"
    }

}
