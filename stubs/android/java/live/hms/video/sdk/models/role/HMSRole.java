// Stand-in for the 100ms (HMS) video SDK's HMSRole (live.hms:android-sdk needs 100ms's cloud and
// is not served here): a peer's role in the video room, by name (host, student, demostudent...).
package live.hms.video.sdk.models.role;

public class HMSRole {
    private final String name;

    public HMSRole(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
