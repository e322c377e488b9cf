// Stand-in for the 100ms (HMS) video SDK's HMSRoom (see live.hms.video.sdk.HMSSDK).
package live.hms.video.sdk.models;

import java.util.List;

public class HMSRoom {
    private final String roomId;
    private final HMSPeer localPeer;
    private final List<HMSPeer> peerList;

    public HMSRoom(String roomId, HMSPeer localPeer, List<HMSPeer> peerList) {
        this.roomId = roomId;
        this.localPeer = localPeer;
        this.peerList = peerList;
    }

    public String getRoomId() { return roomId; }
    public HMSPeer getLocalPeer() { return localPeer; }
    public List<HMSPeer> getPeerList() { return peerList; }
}
