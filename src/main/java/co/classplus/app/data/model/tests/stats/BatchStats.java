/*
 * Gathers a batch test's totals (max and average marks, grade, time and student counts), a grade
 * histogram, the test id, its sections and one page of student marks. It parcels as a single Gson
 * JSON string. Every nested object, TestDetails and TestGrades included, travels inside that
 * string without Parcelable code of its own.
 */
package co.classplus.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.tests.TestSections;

import com.google.gson.Gson;

import java.util.ArrayList;

/** A batch test's stats and a page of its students' marks (maxMarks 0: marks not uploaded yet). */
public class BatchStats implements Parcelable {
    /**
     * Totals are primitives and read 0 or 0.0 when the key is missing, so an absent value and a
     * real zero look alike.
     */
    private double maxMarks;
    private double avgMarks;
    private String avgGrade;
    private String avgTimeTaken;
    private int appearedStudents;
    private int totalStudents;
    /**
     * isSectionsEnabled is an int flag that reads 0 when absent. testSections is a separate list
     * that may still be null.
     */
    private int isSectionsEnabled;
    /**
     * grades has no fallback and may be null. Pass it to TestGrades.getGradeValues only when it is
     * set, since that method reads its fields directly.
     */
    private TestGrades grades;
    private TestDetails testDetails;
    private ArrayList<TestSections> testSections;
    private ArrayList<StudentMarks> students;

    public double getMaxMarks() { return maxMarks; }
    public void setMaxMarks(double maxMarks) { this.maxMarks = maxMarks; }
    public double getAvgMarks() { return avgMarks; }
    public void setAvgMarks(double avgMarks) { this.avgMarks = avgMarks; }
    public String getAvgGrade() { return avgGrade; }
    public void setAvgGrade(String avgGrade) { this.avgGrade = avgGrade; }
    public String getAvgTimeTaken() { return avgTimeTaken; }
    public void setAvgTimeTaken(String avgTimeTaken) { this.avgTimeTaken = avgTimeTaken; }
    public int getAppearedStudents() { return appearedStudents; }
    public void setAppearedStudents(int appearedStudents) { this.appearedStudents = appearedStudents; }
    public int getTotalStudents() { return totalStudents; }
    public void setTotalStudents(int totalStudents) { this.totalStudents = totalStudents; }
    public int getIsSectionsEnabled() { return isSectionsEnabled; }
    public void setIsSectionsEnabled(int isSectionsEnabled) { this.isSectionsEnabled = isSectionsEnabled; }
    public TestGrades getGrades() { return grades; }
    public void setGrades(TestGrades grades) { this.grades = grades; }
    /**
     * getTestDetails and getStudents create and store an empty object on first read. After either
     * call, a parcel carries that object instead of leaving the key out.
     */
    public TestDetails getTestDetails() { return testDetails == null ? testDetails = new TestDetails() : testDetails; }
    public void setTestDetails(TestDetails testDetails) { this.testDetails = testDetails; }
    public ArrayList<TestSections> getTestSections() { return testSections; }
    public void setTestSections(ArrayList<TestSections> testSections) { this.testSections = testSections; }

    public ArrayList<StudentMarks> getStudents() {
        return students == null ? students = new ArrayList<>() : students;
    }

    public void setStudents(ArrayList<StudentMarks> students) { this.students = students; }

    /** The test behind the batch test. */
    public static class TestDetails {
        private int testId;

        public int getTestId() { return testId; }
        public void setTestId(int testId) { this.testId = testId; }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<BatchStats> CREATOR = new Creator<BatchStats>() {
        @Override
        public BatchStats createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchStats.class); }

        @Override
        public BatchStats[] newArray(int size) { return new BatchStats[size]; }
    };
}
