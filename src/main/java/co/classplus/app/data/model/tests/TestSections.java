/*
 * Keeps a section's id, name and marks as boxed values with plain accessors. It parcels itself as
 * one Gson JSON string that the CREATOR parses back.
 */
package co.classplus.app.data.model.tests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** One section of a test: its name, its maximum and (for a student) the marks scored in it. */
public class TestSections implements Parcelable {
    private Integer sectionId;
    private String sectionName;
    /**
     * Marks are nullable Doubles, so null stays distinct from 0.0, and unboxing a null throws.
     */
    private Double maxMarks;
    private Double scoredMarks;

    public TestSections() {
    }

    /**
     * Builds a section without an id, so sectionId stays null until it is set or read from JSON.
     * For example, ("Physics", 40.0, 31.5) gives a section with those two marks and no id.
     */
    public TestSections(String sectionName, Double maxMarks, Double scoredMarks) {
        this.sectionName = sectionName;
        this.maxMarks = maxMarks;
        this.scoredMarks = scoredMarks;
    }

    public Integer getSectionId() { return sectionId; }
    public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
    public String getSectionName() { return sectionName; }
    public void setSectionName(String sectionName) { this.sectionName = sectionName; }
    public Double getMaxMarks() { return maxMarks; }
    public void setMaxMarks(Double maxMarks) { this.maxMarks = maxMarks; }
    public Double getScoredMarks() { return scoredMarks; }
    public void setScoredMarks(Double scoredMarks) { this.scoredMarks = scoredMarks; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<TestSections> CREATOR = new Creator<TestSections>() {
        @Override
        public TestSections createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), TestSections.class); }

        @Override
        public TestSections[] newArray(int size) { return new TestSections[size]; }
    };
}
