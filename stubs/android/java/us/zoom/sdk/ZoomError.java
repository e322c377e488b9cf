/* Stand-in for the Zoom Meeting SDK's error codes (see ZoomSDK.java). */
package us.zoom.sdk;

public final class ZoomError {
    public static final int ZOOM_ERROR_SUCCESS = 0;
    public static final int ZOOM_ERROR_SERVICE_UNAVAILABLE = 7;
    private ZoomError() {}
}
