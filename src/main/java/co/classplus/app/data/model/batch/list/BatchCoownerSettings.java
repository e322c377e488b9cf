package co.classplus.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * What a co-owner of a batch may do (1 = yes, 0 = no): mark attendance, manage students, edit the batch.
 */
public class BatchCoownerSettings implements Parcelable {
    @SerializedName("attendancePermission")
    private Integer attendancePermission;
    @SerializedName("studentManagementPermission")
    private Integer studentManagementPermission;
    @SerializedName("batchEditPermission")
    private Integer batchEditPermission;

    @SerializedName("announcementPermission")
    private Integer announcementPermission;

    public Integer getAnnouncementPermission() { return announcementPermission; }
    public void setAnnouncementPermission(Integer announcementPermission) { this.announcementPermission = announcementPermission; }
    public Integer getAttendancePermission() { return attendancePermission; }
    public void setAttendancePermission(Integer attendancePermission) { this.attendancePermission = attendancePermission; }
    public Integer getStudentManagementPermission() { return studentManagementPermission; }
    public void setStudentManagementPermission(Integer studentManagementPermission) { this.studentManagementPermission = studentManagementPermission; }
    public Integer getBatchEditPermission() { return batchEditPermission; }
    public void setBatchEditPermission(Integer batchEditPermission) { this.batchEditPermission = batchEditPermission; }
    // --- tests: may the co-owner manage the batch's homework (HomeworkListFragment)
    @SerializedName("homeworkManagementPermission")
    private Integer homeworkManagementPermission;
    public Integer getHomeworkManagementPermission() { return homeworkManagementPermission; }
    // --- courses: may the co-owner manage the batch's videos and study material
    @SerializedName("resourceManagementPermission")
    private Integer resourceManagementPermission;
    public Integer getResourceManagementPermission() { return resourceManagementPermission; }

    /** A co-owner permission, by the key the server keeps it under. */
    public enum PERMISSIONS {
        ATTENDANCE("attendancePermission"), STUDENT_MANAGEMENT("studentManagementPermission"), BATCH_EDIT("batchEditPermission");

        private final String value;

        PERMISSIONS(String value) { this.value = value; }

        public String getValue() { return value; }
    }

    // Parcelled as its JSON form, so every field travels without a hand-written field list.
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public static final Creator<BatchCoownerSettings> CREATOR = new Creator<BatchCoownerSettings>() {
        @Override public BatchCoownerSettings createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchCoownerSettings.class); }
        @Override public BatchCoownerSettings[] newArray(int size) { return new BatchCoownerSettings[size]; }
    };
}
