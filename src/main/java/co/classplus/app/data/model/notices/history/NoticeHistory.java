package co.classplus.app.data.model.notices.history;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An announcement of a batch: its text, who sent it and when (UTC), and its attachments.
 */
public class NoticeHistory implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    @SerializedName("tutorName")
    private String tutorName;
    @SerializedName("time")
    private String time;
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;

    /** The user id of the tutor who wrote it (the preview lets that author edit or delete it). */
    @SerializedName("tutorUserId")
    private int tutorUserId;

    public int getTutorUserId() { return tutorUserId; }
    public void setTutorUserId(int tutorUserId) { this.tutorUserId = tutorUserId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getTutorName() { return tutorName; }
    public void setTutorName(String tutorName) { this.tutorName = tutorName; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public ArrayList<Attachment> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<Attachment> attachments) { this.attachments = attachments; }
}
