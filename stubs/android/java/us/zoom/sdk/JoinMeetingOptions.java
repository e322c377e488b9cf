/* Stand-in for the Zoom Meeting SDK's join options (see ZoomSDK.java). */
package us.zoom.sdk;

public class JoinMeetingOptions extends StartMeetingOptions {
    public boolean no_record;
}
