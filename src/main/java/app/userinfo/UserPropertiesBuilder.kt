/*
 * Collects user, organization, device and app details into a string-keyed map, reading stored user
 * values from private shared preferences and the rest from session, device and resource helpers.
 * Missing preference values fall back to -1, 0 or an empty name.
 */
package app.userinfo

import android.content.Context
import co.stan.xxnzg.R
import app.config.AppSessionInfo
import app.device.DeviceInfo
import app.common.utils.ViewUtils

object UserPropertiesBuilder {

    fun buildProperties(ctx: Context): HashMap<String, Any> {

        val mSPrefs = ctx.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)

        val properties = HashMap<String, Any>()
        properties["org_id"] = AppSessionInfo.getOrgId().toInt()
        properties["org_code"] = AppSessionInfo.getOrgCode()
        properties["org_name"] = ctx.getResources().getString(R.string.app_name)
        properties["user_type"] = mSPrefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
        properties["premium_status"] = ViewUtils.intToBoolean(mSPrefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", 0))
        properties["user_name"] = mSPrefs.getString("PREF_KEY_CURRENT_USER_NAME", null) ?: ""
        // The user id is added only for users who are not guests, while the evenness flag below is
        // added for every user.
        if (!ViewUtils.isGuestUser(mSPrefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1))) {
            properties["cp_user_id"] = mSPrefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        }
        // With no stored id the default -1 gives -1 % 2 = -1 in Kotlin, so the flag is false; a
        // stored id of 42 gives true.
        properties["is_user_id_even"] = (mSPrefs.getInt("PREF_KEY_CURRENT_USER_ID", -1) % 2 == 0)
        properties["is_active_subscriber"] = ViewUtils.intToBoolean(mSPrefs.getInt("PREF_KEY_IS_ACTIVE_SUBSCRIBER", -1))
        properties["cp_sdk_source"] = "android"
        properties["android_version"] = DeviceInfo.getAndroidVersion()
        properties["webview_version"] = DeviceInfo.getWebViewVersion(ctx)
        properties["chrome_version"] = DeviceInfo.getChromeVersion(ctx)
        properties["is_apk"] = ViewUtils.stringToBoolean(ctx.getResources().getString(co.stan.xxnzg.R.string.is_apk))
        properties["app_version"] = AppSessionInfo.getAppVersion()

        // Screen density is added only for builds whose is_apk resource reads true, and only when
        // a non-empty density has been stored.
        if (ViewUtils.stringToBoolean(ctx.getResources().getString(co.stan.xxnzg.R.string.is_apk))) {
            val sPrefsApp = ctx.getSharedPreferences("classplus_pref_app", Context.MODE_PRIVATE)
            if (ViewUtils.isNotNullOrEmpty(sPrefsApp.getString("PREF_KEY_SCREEN_DENSITY", null))) {
                properties["screen_density"] = sPrefsApp.getString("PREF_KEY_SCREEN_DENSITY", "Universal") ?: "Universal"
            }
        }

        return properties
    }
}
