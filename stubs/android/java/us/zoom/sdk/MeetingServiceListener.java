/* Stand-in for the Zoom Meeting SDK's meeting listener (see ZoomSDK.java). */
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode);
}
