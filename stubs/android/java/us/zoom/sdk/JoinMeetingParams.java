/* Stand-in for the Zoom Meeting SDK's join parameters (see ZoomSDK.java). */
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}
