/* Stand-in for the Zoom Meeting SDK's start options (see ZoomSDK.java). */
package us.zoom.sdk;

public class StartMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public int invite_options;
    public int meeting_views_options;
}
