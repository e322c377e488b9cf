// Stand-in for the 100ms (HMS) video SDK's HMSException (see live.hms.video.sdk.HMSSDK).
package live.hms.video.error;

public class HMSException extends Exception {
    public HMSException(String description) { super(description); }

    public String getDescription() { return getMessage(); }
}
