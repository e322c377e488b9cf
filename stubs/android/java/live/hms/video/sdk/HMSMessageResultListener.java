// Stand-in for the 100ms (HMS) video SDK's HMSMessageResultListener (see HMSSDK).
package live.hms.video.sdk;

import live.hms.video.error.HMSException;
import live.hms.video.sdk.models.HMSMessage;

public interface HMSMessageResultListener {
    void onSuccess(HMSMessage message);

    void onError(HMSException error);
}
