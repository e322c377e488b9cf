package app.common.utils

import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDKInitializeListener

/** Logs how the Zoom SDK's initialisation went; start/join are tried again by the user. */
class ZoomInitListener : ZoomSDKInitializeListener {
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) Logger.e("ZoomMeetingHelper", "Zoom SDK not initialised: $errorCode/$internalErrorCode")
    }

    override fun onZoomAuthIdentityExpired() {
        Logger.e("ZoomMeetingHelper", "Zoom auth token expired")
    }
}

/** Runs [onMeetingOver] once the started meeting fails or ends. */
open class MeetingStartListener(private val onMeetingOver: () -> Unit) : MeetingServiceListener {
    override fun onMeetingStatusChanged(status: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        if (status == MeetingStatus.MEETING_STATUS_FAILED || status == MeetingStatus.MEETING_STATUS_DISCONNECTING) onMeetingOver()
    }
}

/** Runs [onMeetingOver] once the joined meeting fails or ends. */
class MeetingJoinListener(onMeetingOver: () -> Unit) : MeetingStartListener(onMeetingOver)
