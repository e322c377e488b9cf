// Stand-in for the 100ms (HMS) video SDK's HMSUpdateListener (see HMSSDK): what a room tells the app.
package live.hms.video.sdk;

import live.hms.video.error.HMSException;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;

public interface HMSUpdateListener {
    void onJoin(HMSRoom room);

    void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer);

    void onMessageReceived(HMSMessage message);

    void onError(HMSException error);
}
