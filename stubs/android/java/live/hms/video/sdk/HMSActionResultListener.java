// Stand-in for the 100ms (HMS) video SDK's HMSActionResultListener (see HMSSDK).
package live.hms.video.sdk;

import live.hms.video.error.HMSException;

public interface HMSActionResultListener {
    void onSuccess();

    void onError(HMSException error);
}
