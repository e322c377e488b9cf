/* Stand-in for the Zoom Meeting SDK's init parameters (see ZoomSDK.java). */
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String jwtToken;
    public String domain;
    public boolean enableLog;
}
