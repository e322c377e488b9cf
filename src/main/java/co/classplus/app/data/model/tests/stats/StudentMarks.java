/*
 * Holds one student's row of a batch test: identity, marks, presence, rank, grade, time, solution
 * link and per-section marks. It parcels as one Gson JSON string that the CREATOR reads back, and
 * its TestSections list travels inside that JSON.
 */
package co.classplus.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.tests.TestSections;

import com.google.gson.Gson;

import java.util.ArrayList;

/** One student's result in a batch test: null marks means absent / not entered. */
public class StudentMarks implements Parcelable {
    private int studentId;
    private String name;
    private String imageUrl;
    /**
     * marks is a boxed Float, so a mark of 0 stays distinct from no mark, and unboxing a null
     * throws.
     */
    private Float marks;
    /**
     * isPresent starts at 1. Gson builds the object through its no-argument constructor, so it
     * keeps that 1 when the key is absent, while rank falls to 0.
     */
    private int isPresent = 1;
    private int rank;
    private String grade;
    private String duration;
    private String solutionUrl;
    private ArrayList<TestSections> sectionsList;

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Float getMarks() { return marks; }
    public void setMarks(Float marks) { this.marks = marks; }
    public int getIsPresent() { return isPresent; }
    public void setIsPresent(int isPresent) { this.isPresent = isPresent; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getSolutionUrl() { return solutionUrl; }
    public void setSolutionUrl(String solutionUrl) { this.solutionUrl = solutionUrl; }

    /**
     * A null list is replaced by an empty one that is stored, so sections added to it stay with
     * the row.
     */
    public ArrayList<TestSections> getSectionsList() {
        return sectionsList == null ? sectionsList = new ArrayList<>() : sectionsList;
    }

    public void setSectionsList(ArrayList<TestSections> sectionsList) { this.sectionsList = sectionsList; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<StudentMarks> CREATOR = new Creator<StudentMarks>() {
        @Override
        public StudentMarks createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), StudentMarks.class); }

        @Override
        public StudentMarks[] newArray(int size) { return new StudentMarks[size]; }
    };
}
