/*
 * Holds one enquiry as a Parcelable record so it can be passed between Android components. The
 * no-argument constructor builds an empty one, and the setters fill it. writeToParcel and the
 * Parcel constructor must write and read the thirteen fields in exactly the same order and types,
 * because a Parcel carries no field names. CREATOR hands the Parcel constructor to the platform.
 */
package co.classplus.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

/** An enquiry from a prospective student: who, about what, from where, its lead, status and follow-up. */
public class Enquiry implements Parcelable {
    /**
     * id and sendSms are primitive ints, so when they are not set they read as 0, not null.
     */
    private int id;
    private String name;
    private String mobile;
    private String subject;
    private String source;
    private String status;
    private String assignedLead;
    private String assignedLeadName;
    private String notes;
    /**
     * createdAt and the follow-up time are kept as plain strings; nothing here parses or checks
     * them.
     */
    private String createdAt;
    private String recentFollowUpType;
    private String recentFollowUpTime;
    private int sendSms;

    /**
     * Leaves every field at its default: 0 for the ints and null for the strings.
     */
    public Enquiry() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, then eleven strings, then
     * sendSms. A field added to only one of the two methods shifts every later read, so each
     * string lands in the wrong field.
     */
    protected Enquiry(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        subject = in.readString();
        source = in.readString();
        status = in.readString();
        assignedLead = in.readString();
        assignedLeadName = in.readString();
        notes = in.readString();
        createdAt = in.readString();
        recentFollowUpType = in.readString();
        recentFollowUpTime = in.readString();
        sendSms = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(subject);
        dest.writeString(source);
        dest.writeString(status);
        dest.writeString(assignedLead);
        dest.writeString(assignedLeadName);
        dest.writeString(notes);
        dest.writeString(createdAt);
        dest.writeString(recentFollowUpType);
        dest.writeString(recentFollowUpTime);
        // sendSms goes last, to match the final readInt in the Parcel constructor.
        dest.writeInt(sendSms);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field by name to rebuild Enquiry objects; newArray(3), for
     * example, returns an array with three null slots.
     */
    public static final Creator<Enquiry> CREATOR = new Creator<Enquiry>() {
        @Override
        public Enquiry createFromParcel(Parcel in) {
            return new Enquiry(in);
        }

        @Override
        public Enquiry[] newArray(int size) {
            return new Enquiry[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getAssignedLead() { return assignedLead; }
    public void setAssignedLead(String assignedLead) { this.assignedLead = assignedLead; }
    public String getAssignedLeadName() { return assignedLeadName; }
    public void setAssignedLeadName(String assignedLeadName) { this.assignedLeadName = assignedLeadName; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public String getRecentFollowUpType() { return recentFollowUpType; }
    public void setRecentFollowUpType(String recentFollowUpType) { this.recentFollowUpType = recentFollowUpType; }
    public String getRecentFollowUpTime() { return recentFollowUpTime; }
    public void setRecentFollowUpTime(String recentFollowUpTime) { this.recentFollowUpTime = recentFollowUpTime; }
    public int getSendSms() { return sendSms; }
    public void setSendSms(int sendSms) { this.sendSms = sendSms; }
}
