/*
 * Carries one test between the test screens. It crosses a Parcel as a Gson JSON string keyed by
 * field names, and clone gives an editing screen its own copy, whose id lists can change without
 * touching the caller's. Neither id-list getter returns null; each puts a new empty list in place
 * of a null one, which a JSON null or a null passed to a setter can leave. Gson builds the object
 * through the explicit no-argument constructor, so the field initializers run: isAllSelected
 * starts at 1 and both lists start empty when the JSON leaves them out.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A test given to a batch (offline class test, online test, practice paper) as the test screens
 * pass it around: it is carried in bundles as JSON and copied (clone) before a screen edits it.
 */
public class TestBaseModel implements Parcelable, Cloneable {

    /** Where a test stands in time; the list cards and headers use the ordinal. */
    public enum TestDateType { UpComing, OnGoing, Completed }

    private int testId;
    private int batchTestId;
    private String testName;
    private int testType;
    private int onlineTestType;
    private int batchId;
    private String batchCode;
    private String batchName;
    private int subjectId;
    private int chapterId;
    private String chapterName;
    private String tutorName;
    private String startTime;
    private String endTime;
    private String resultTime;
    private int resultCheck;
    private int resultSMS;
    private long numberOfAttempts;
    private int isAttempted;
    /**
     * Holds the ordinal of TestDateType: 0 for UpComing, 1 for OnGoing, 2 for Completed.
     */
    private int testDateType;
    private int isAllSelected = 1;
    private String firstSelectedStudentName;
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Integer> unselectedIds = new ArrayList<>();

    public TestBaseModel() {
    }

    public int getTestId() { return testId; }
    public void setTestId(int testId) { this.testId = testId; }
    public int getBatchTestId() { return batchTestId; }
    public void setBatchTestId(int batchTestId) { this.batchTestId = batchTestId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public int getTestType() { return testType; }
    public void setTestType(int testType) { this.testType = testType; }
    public int getOnlineTestType() { return onlineTestType; }
    public void setOnlineTestType(int onlineTestType) { this.onlineTestType = onlineTestType; }
    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getBatchName() { return batchName; }
    public void setBatchName(String batchName) { this.batchName = batchName; }
    public int getSubjectId() { return subjectId; }
    public void setSubjectId(int subjectId) { this.subjectId = subjectId; }
    public int getChapterId() { return chapterId; }
    public void setChapterId(int chapterId) { this.chapterId = chapterId; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public String getTutorName() { return tutorName; }
    public void setTutorName(String tutorName) { this.tutorName = tutorName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getResultTime() { return resultTime; }
    public void setResultTime(String resultTime) { this.resultTime = resultTime; }
    public int getResultCheck() { return resultCheck; }
    public void setResultCheck(int resultCheck) { this.resultCheck = resultCheck; }
    public int getResultSMS() { return resultSMS; }
    public void setResultSMS(int resultSMS) { this.resultSMS = resultSMS; }
    /** -1 means unlimited attempts. */
    public long getNumberOfAttempts() { return numberOfAttempts; }
    public void setNumberOfAttempts(long numberOfAttempts) { this.numberOfAttempts = numberOfAttempts; }
    public int getIsAttempted() { return isAttempted; }
    public void setIsAttempted(int isAttempted) { this.isAttempted = isAttempted; }
    public int getTestDateType() { return testDateType; }
    public void setTestDateType(int testDateType) { this.testDateType = testDateType; }
    public int getIsAllSelected() { return isAllSelected; }
    public void setIsAllSelected(int isAllSelected) { this.isAllSelected = isAllSelected; }
    public String getFirstSelectedStudentName() { return firstSelectedStudentName; }
    public void setFirstSelectedStudentName(String name) { this.firstSelectedStudentName = name; }

    public ArrayList<Integer> getSelectedIds() {
        // The assignment inside the ternary stores the new list, so later calls, and any items a
        // caller adds, work on the same list the object keeps.
        return selectedIds == null ? selectedIds = new ArrayList<>() : selectedIds;
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) { this.selectedIds = selectedIds; }

    public ArrayList<Integer> getUnselectedIds() {
        return unselectedIds == null ? unselectedIds = new ArrayList<>() : unselectedIds;
    }

    public void setUnselectedIds(ArrayList<Integer> unselectedIds) { this.unselectedIds = unselectedIds; }

    /** A deep copy, so a screen's edits stay off the caller's test until it reports them. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field as it is: numbers by value and strings by shared
        // reference, which does no harm because strings cannot change.
        TestBaseModel copy = (TestBaseModel) super.clone();
        // Without a fresh list, the copy and the original would share one ArrayList, so ticking a
        // student on the copy would tick it on the original too. A null list stays null, and the
        // getter later gives the copy its own list.
        copy.selectedIds = selectedIds == null ? null : new ArrayList<>(selectedIds);
        copy.unselectedIds = unselectedIds == null ? null : new ArrayList<>(unselectedIds);
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the JSON string, and CREATOR reads one string back; numberOfAttempts travels
        // as a JSON number, so -1 stays -1.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel in) {
            // Returns a new object, so the receiver's edits never reach the sender's instance.
            return new Gson().fromJson(in.readString(), TestBaseModel.class);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            // Only sizes an empty array for the Parcel framework.
            return new TestBaseModel[size];
        }
    };
}
