/* Stand-in for the Zoom Meeting SDK's meeting error codes (see ZoomSDK.java). */
package us.zoom.sdk;

public final class MeetingError {
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_NETWORK_UNAVAILABLE = 5;
    private MeetingError() {}
}
