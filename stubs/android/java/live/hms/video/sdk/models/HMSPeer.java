// Stand-in for the 100ms (HMS) video SDK's HMSPeer (live.hms:android-sdk needs 100ms's cloud and is
// not served here): a peer of the room: its id, name, role, the app's user id and its metadata.
package live.hms.video.sdk.models;

import live.hms.video.sdk.models.role.HMSRole;

public class HMSPeer {
    private final String peerID;
    private final String name;
    private final String customerUserID;
    HMSRole hmsRole;

    public void setHmsRole(HMSRole hmsRole) { this.hmsRole = hmsRole; }
    String metadata;

    public void setMetadata(String metadata) { this.metadata = metadata; }

    public HMSPeer(String peerID, String name, String customerUserID, HMSRole hmsRole, String metadata) {
        this.peerID = peerID;
        this.name = name;
        this.customerUserID = customerUserID;
        this.hmsRole = hmsRole;
        this.metadata = metadata;
    }

    public String getPeerID() { return peerID; }
    public String getName() { return name; }
    public String getCustomerUserID() { return customerUserID; }
    public HMSRole getHmsRole() { return hmsRole; }
    public String getMetadata() { return metadata; }
}
