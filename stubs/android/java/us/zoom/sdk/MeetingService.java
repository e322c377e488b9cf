/* Stand-in for the Zoom Meeting SDK's meeting service (see ZoomSDK.java): no meeting can start here. */
package us.zoom.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();

    public void addListener(MeetingServiceListener listener) { listeners.add(listener); }
    public void removeListener(MeetingServiceListener listener) { listeners.remove(listener); }

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        return MeetingError.MEETING_ERROR_NETWORK_UNAVAILABLE;
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        return MeetingError.MEETING_ERROR_NETWORK_UNAVAILABLE;
    }
}
