// Stand-in for the 100ms (HMS) video SDK's HMSMessage (see live.hms.video.sdk.HMSSDK): a chat message of the room.
package live.hms.video.sdk.models;

import java.util.Date;

public class HMSMessage {
    private final String message;
    private final String type;
    private final HMSPeer sender;
    private final HMSPeer recipient;
    private final Date serverReceiveTime;

    public HMSMessage(String message, String type, HMSPeer sender, HMSPeer recipient, Date serverReceiveTime) {
        this.message = message;
        this.type = type;
        this.sender = sender;
        this.recipient = recipient;
        this.serverReceiveTime = serverReceiveTime;
    }

    public String getMessage() { return message; }
    public String getType() { return type; }
    public HMSPeer getSender() { return sender; }
    /** The peer a direct message went to; null for a broadcast. */
    public HMSPeer getRecipient() { return recipient; }
    public Date getServerReceiveTime() { return serverReceiveTime; }
}
