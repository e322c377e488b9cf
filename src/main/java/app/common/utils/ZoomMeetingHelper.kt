/*
 * Wraps the Zoom Android SDK to start, join and leave meetings. The SDK is initialised from a JWT
 * held by the app's data manager. startMeeting and joinMeeting act only once the SDK is
 * initialised; otherwise they call initZoomSdk and return without a meeting, so the caller must
 * try again. Both methods set meeting options and UI settings, register a listener that wraps the
 * caller's callback, then call the SDK and show an error toast on a non-success result.
 */
package app.common.utils

import android.content.Context
import app.base.ui.MvpView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.zoomAuth.ZoomData
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingError
import us.zoom.sdk.StartMeetingOptions
import us.zoom.sdk.StartMeetingParamsWithoutLogin
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

object ZoomMeetingHelper {

    fun leaveMeeting() {
        // Leaves only when the SDK is initialised and a meeting is connected, so a call with no
        // meeting does nothing.
        if (ZoomSDK.getInstance().isInitialized && ZoomSDK.getInstance().inMeetingService.isMeetingConnected)
            ZoomSDK.getInstance().inMeetingService.leaveCurrentMeeting(true)
    }

    val appContext: Context?
        get() = ClassplusApplication.getInstance().applicationContext

    val authToken: String?
        get() = ClassplusApplication.getInstance().getDataManager().getZoomAuthToken()

    fun initZoomSdk() {
        // With no stored token nothing is initialised, and every later start or join call keeps
        // taking the initialisation branch.
        authToken?.let {
            val zoomSDK = ZoomSDK.getInstance()
            val params = ZoomSDKInitParams().apply {
                this.jwtToken = it
                this.domain = "zoom.us"
                this.enableLog = true
            }
            zoomSDK.initialize(
                appContext,
                ZoomInitListener(),
                params
            )
        }

    }

    /*
    * static function for starting zoom sdk meeting
    * */
    fun startMeeting(context: Context?, data: ZoomData?, func: () -> Unit) {
        if (ZoomSDK.getInstance().isInitialized) {
            val meetingService = ZoomSDK.getInstance().meetingService
            // If the meeting service is null, the method returns without starting and without
            // calling func.
            if (meetingService != null) {
                var options: StartMeetingOptions = StartMeetingOptions()
                options.no_driving_mode = true
                options.no_invite = true
                options.invite_options = 0
                options.meeting_views_options = 112
                val meetingSettingsHelper = ZoomSDK.getInstance().meetingSettingsHelper
                meetingSettingsHelper.isNoLeaveMeetingButtonForHostEnabled = true
                meetingSettingsHelper.disableCopyMeetingUrl(true)
                meetingSettingsHelper.disableShowVideoPreviewWhenJoinMeeting(true)
                ZoomSDK.getInstance().zoomUIService.hideMeetingInviteUrl(true)
                ZoomSDK.getInstance().zoomUIService.hideReactionsOnMeetingUI(true)
                val params = StartMeetingParamsWithoutLogin().apply {
                    this.userType = 0
                    this.displayName = data?.zoomUserName
                    this.meetingNo = data?.meetingId
                    this.zoomAccessToken = data?.zAccessToken
                }

                // func is handed to MeetingStartListener before the start call. On an immediate
                // failure it is also called directly below, so the caller hears back either way.
                meetingService.addListener(MeetingStartListener(func))
                var result = meetingService.startMeetingWithParams(
                    context,
                    params,
                    options
                )
                if (result != MeetingError.MEETING_ERROR_SUCCESS) {
                    // MvpView is checked before BaseActivity. A context that is neither gets no
                    // toast, but func still runs.
                    if (context is MvpView) {
                        context.showToast(context.getString(R.string.zoom_meeting_error))
                    }
                    else if (context is BaseActivity) {
                        context.showToast(context.getString(R.string.zoom_meeting_error))
                    }
                    func()
                }
            }
        } else {
            initZoomSdk()
        }
    }

    fun joinMeeting(context: Context?, data: ZoomData?, func: () -> Unit) {
        if (ZoomSDK.getInstance().isInitialized) {
            val opts = JoinMeetingOptions()
            opts.no_invite = true
            opts.no_record = true
            opts.no_driving_mode = true
            opts.meeting_views_options = 120
            opts.invite_options = 0
            val meetingService = ZoomSDK.getInstance().meetingService
            val meetingSettingsHelper = ZoomSDK.getInstance().meetingSettingsHelper
            meetingSettingsHelper.disableCopyMeetingUrl(true)
            meetingSettingsHelper.disableShowVideoPreviewWhenJoinMeeting(true)
            val params = JoinMeetingParams().apply {
                this.displayName = data?.zoomUserName
                this.meetingNo = data?.meetingId
                this.password = data?.password
            }
            // Unlike startMeeting, a failed join only shows a toast. func is reached only through
            // MeetingJoinListener.
            meetingService.addListener(MeetingJoinListener(func))
            val zoomUIService = ZoomSDK.getInstance().zoomUIService
            zoomUIService.hideReactionsOnMeetingUI(true)
            zoomUIService.hideMeetingInviteUrl(true)

            // The password from ZoomData is sent with the join parameters. Null ZoomData leaves
            // the display name, number and password all null.
            val result = meetingService.joinMeetingWithParams(context, params, opts)
            if (result != MeetingError.MEETING_ERROR_SUCCESS) {
                if (context is MvpView){
                    context.showToast(context.getString(R.string.zoom_meeting_error))
                }
                else if (context is BaseActivity){
                    context.showToast(context.getString(R.string.zoom_meeting_error))
                }
            }
        } else {
            initZoomSdk()
        }
    }

    /**
     * Pairs each stack kind with an integer code: 1 for the SDK and 2 for webinars.
     */
    enum class ZoomStackType(var stackType: Int) {
        ZOOM_SDK(1),
        ZOOM_WEBINAR(2)
    }
}
