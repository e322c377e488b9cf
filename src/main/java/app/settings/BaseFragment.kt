package app.settings

import android.os.Bundle
import json.JsonBody

/** The settings presenter's contract: the toggles, the device and its limit, retries. */
interface BaseFragment<V : SettingsView> {
    val deviceLimit: Int
    fun setDeviceLimitReached(isReached: Boolean)
    val isDeviceRegistered: Boolean
    val isEmailEnabled: Boolean
    val isSmsEnabled: Boolean
    var isPushEnabled: Boolean
    fun retryFailedApi(data: Bundle?, apiTag: String?)
    fun updateGroupStudySetting(isGroupStudy: Boolean)
    fun updateEmailSetting(isEmail: Boolean)
    fun updateSmsSetting(isSmsOn: Boolean)
    fun removeDevice()

    /** The device named by its hash id, to register (1) or remove (0). */
    fun buildDeviceJson(hashId: String?, isRegister: Boolean): JsonBody =
        JsonBody().apply { put("hashId", hashId); put("isRegister", if (isRegister) 1 else 0) }
}
