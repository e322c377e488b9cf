/*
 * Models one weekly class slot of a batch as Gson reads it from the server, and parcels itself as
 * that same JSON. The no-arg constructor sets classId to -1. Gson uses that constructor when it
 * parses, so a slot whose JSON lacks classId keeps -1 rather than 0. The three-argument
 * constructor chains to it, so slots built in the app start the same way.
 */
package co.classplus.app.data.model.batch.overview;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One weekly class of a batch: the day (1-7), its start and end time, and the subject, faculty and
 * attendance figures that the attendance calendar shows for it.
 */
public class Timing implements Parcelable {
    /**
     * A JSON without day leaves 0 here, outside the 1 to 7 range the class comment gives.
     */
    @SerializedName("day")
    private int day;
    /**
     * start and end are stored as sent; nothing here parses them or checks that start comes before
     * end.
     */
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("classId")
    private int classId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("facultyName")
    private String facultyName;
    @SerializedName("facultyImageUrl")
    private String facultyImageUrl;
    /**
     * canTakeAttendance, marked and isOneTimeClass are int flags, and each reads 0 when its key is
     * missing.
     */
    @SerializedName("canTakeAttendance")
    private int canTakeAttendance;
    @SerializedName("marked")
    private int marked;
    /**
     * presentStudents and totalStudents are independent numbers here, and no check keeps present
     * at or below total.
     */
    @SerializedName("presentStudents")
    private int presentStudents;
    @SerializedName("totalStudents")
    private int totalStudents;
    @SerializedName("isOneTimeClass")
    private int isOneTimeClass;

    public Timing() { classId = -1; }

    /**
     * Only day, start and end are set after this() runs. For example, new Timing(2, start, end)
     * has classId -1, marked 0, presentStudents 0 and null subject and faculty names.
     */
    public Timing(int day, String start, String end) {
        this();
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getStart() { return start; }
    public void setStart(String start) { this.start = start; }
    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }
    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public String getSubjectName() { return subjectName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public String getFacultyName() { return facultyName; }
    public void setFacultyName(String facultyName) { this.facultyName = facultyName; }
    public String getFacultyImageUrl() { return facultyImageUrl; }
    public void setFacultyImageUrl(String facultyImageUrl) { this.facultyImageUrl = facultyImageUrl; }
    public int getCanTakeAttendance() { return canTakeAttendance; }
    public void setCanTakeAttendance(int canTakeAttendance) { this.canTakeAttendance = canTakeAttendance; }
    public int getMarked() { return marked; }
    public void setMarked(int marked) { this.marked = marked; }
    public int getPresentStudents() { return presentStudents; }
    public void setPresentStudents(int presentStudents) { this.presentStudents = presentStudents; }
    public int getTotalStudents() { return totalStudents; }
    public void setTotalStudents(int totalStudents) { this.totalStudents = totalStudents; }
    public int getIsOneTimeClass() { return isOneTimeClass; }
    public void setIsOneTimeClass(int isOneTimeClass) { this.isOneTimeClass = isOneTimeClass; }

    // Parcelled as its JSON form, so every field travels without a hand-written field list.
    @Override public int describeContents() { return 0; }
    /**
     * classId is part of the JSON, so a -1 survives a parcel round trip unchanged.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public static final Creator<Timing> CREATOR = new Creator<Timing>() {
        @Override public Timing createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), Timing.class); }
        @Override public Timing[] newArray(int size) { return new Timing[size]; }
    };
}
