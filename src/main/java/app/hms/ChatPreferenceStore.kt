package app.hms

import live.hms.video.sdk.HMSSDK

/** The HMS (100ms) class's room connection: the SDK the class joined with (null outside a class). */
object ChatPreferenceStore {
    private var hmsSdk: HMSSDK? = null

    fun getHmsSdk(): HMSSDK? = hmsSdk

    fun setHmsSdk(sdk: HMSSDK?) {
        hmsSdk = sdk
    }
}
