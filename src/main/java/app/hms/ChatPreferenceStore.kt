package app.hms

import live.hms.video.sdk.HMSSDK

/** The HMS (100ms) class's room connection: the SDK the class joined with (null outside a class). */
object ChatPreferenceStore {
    private var hmsSdk: HMSSDK? = null

    fun getHmsSdk(): HMSSDK? = hmsSdk

    fun setHmsSdk(sdk: HMSSDK?) {
        hmsSdk = sdk
    }

    /** A hand-raise message to one peer of the room (type handraise, the message as JSON). */
    fun sendHandRaiseMessage(message: co.classplus.app.data.model.antmedia.HandRaiseMessage, peer: live.hms.video.sdk.models.HMSPeer) {
        hmsSdk?.sendDirectMessage(com.google.gson.Gson().toJson(message), "handraise", peer, null)
    }

    /** The tutor's chat switch: the class manager's chat state follows it. */
    fun saveChatEnabled(enabled: Boolean) = app.core.LiveClassHelper.getInstance().setChatEnabled(enabled)
}
