/* Stand-in for the Zoom Meeting SDK's UI service (see ZoomSDK.java). */
package us.zoom.sdk;

public final class ZoomUIService {
    public void hideMeetingInviteUrl(boolean hide) {}
    public void hideReactionsOnMeetingUI(boolean hide) {}
}
