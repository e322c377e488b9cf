/*
 * Stand-in for the Zoom Meeting SDK (us.zoom.sdk, the mobilertc AAR), which needs Zoom's cloud and
 * is not served here. Only the members the app calls. Initialising answers that the SDK is not
 * available, and starting or joining a meeting answers an error, so the app shows its
 * "can't start the meeting" message.
 */
package us.zoom.sdk;

import android.content.Context;

public final class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final ZoomUIService zoomUIService = new ZoomUIService();
    private boolean initialized;

    public static ZoomSDK getInstance() { return INSTANCE; }

    public boolean isInitialized() { return initialized; }

    /** There is no Zoom cloud here: the listener hears that initialisation failed. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initialized = true;
        if (listener != null) listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SERVICE_UNAVAILABLE, 0);
    }

    public MeetingService getMeetingService() { return meetingService; }
    public InMeetingService getInMeetingService() { return inMeetingService; }
    public MeetingSettingsHelper getMeetingSettingsHelper() { return meetingSettingsHelper; }
    public ZoomUIService getZoomUIService() { return zoomUIService; }
}
