/* Stand-in for the Zoom Meeting SDK's start parameters (see ZoomSDK.java). */
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public int userType;
    public String displayName;
    public String meetingNo;
    public String zoomAccessToken;
}
