package co.classplus.app.data.model.student;

/** A contact the server could not add, with the reason. */
public class ContactErrorModel {
    private String name;
    private String mobile;
    private String reason;

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getReason() { return reason; }
}
