/*
 * Carries one class a student was marked for, from the server's JSON into the screens. Gson fills
 * the fields by their serialized names, and the same Gson form is reused to pass the object
 * through a Parcel.
 */
package co.classplus.app.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A class a student was marked for: its date and time, subject, faculty and topic; present (1) or
 * absent (0); the student's rating and feedback and the tutor's remark.
 */
public class StudentAttendance implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("attendanceDate")
    private String attendanceDate;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("facultyName")
    private String facultyName;
    @SerializedName("topicName")
    private String topicName;
    /**
     * An int, so a record whose JSON lacks "isPresent" reads as 0, the absent mark, rather than as
     * null.
     */
    @SerializedName("isPresent")
    private int isPresent;
    /**
     * An Integer rather than an int, so a class the student has not rated stays null instead of
     * reading as 0.
     */
    @SerializedName("rating")
    private Integer rating;
    @SerializedName("feedback")
    private String feedback;
    @SerializedName("remark")
    private String remark;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAttendanceDate() { return attendanceDate; }
    public void setAttendanceDate(String attendanceDate) { this.attendanceDate = attendanceDate; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getSubjectName() { return subjectName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public String getFacultyName() { return facultyName; }
    public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
    public String getTopicName() { return topicName; }
    public void setTopicName(String topicName) { this.topicName = topicName; }
    public int getIsPresent() { return isPresent; }
    public void setIsPresent(int isPresent) { this.isPresent = isPresent; }
    public Integer getRating() { return rating; }
    public void setRating(Integer rating) { this.rating = rating; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    // Parcelled as its JSON form, so every field travels without a hand-written field list.
    @Override public int describeContents() { return 0; }
    /**
     * Writes the whole object as one JSON string, and createFromParcel reads back exactly that one
     * string; any further write added here needs the matching read there, in the same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public static final Creator<StudentAttendance> CREATOR = new Creator<StudentAttendance>() {
        // Gson builds a new instance through the class's implicit no-argument constructor and
        // reads the keys the server uses, so a field added with @SerializedName crosses the Parcel
        // with no change here.
        @Override public StudentAttendance createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), StudentAttendance.class); }
        // Only sizes an empty array for the Parcel framework; its slots stay null.
        @Override public StudentAttendance[] newArray(int size) { return new StudentAttendance[size]; }
    };
}
