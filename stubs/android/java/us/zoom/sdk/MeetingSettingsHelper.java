/* Stand-in for the Zoom Meeting SDK's meeting settings (see ZoomSDK.java). */
package us.zoom.sdk;

public final class MeetingSettingsHelper {
    private boolean noLeaveMeetingButtonForHost;
    private boolean copyMeetingUrlDisabled;
    private boolean videoPreviewDisabled;

    public boolean isNoLeaveMeetingButtonForHostEnabled() { return noLeaveMeetingButtonForHost; }
    public void setNoLeaveMeetingButtonForHostEnabled(boolean enabled) { noLeaveMeetingButtonForHost = enabled; }
    public void disableCopyMeetingUrl(boolean disable) { copyMeetingUrlDisabled = disable; }
    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) { videoPreviewDisabled = disable; }
}
