/* Stand-in for the Zoom Meeting SDK's in-meeting service (see ZoomSDK.java): never in a meeting. */
package us.zoom.sdk;

public final class InMeetingService {
    public boolean isMeetingConnected() { return false; }
    public void leaveCurrentMeeting(boolean endMeeting) {}
}
