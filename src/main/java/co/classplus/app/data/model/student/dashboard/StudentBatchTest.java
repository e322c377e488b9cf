/*
 * Holds one test with its batch, course, times and marks, and orders tests by startTime through
 * compareTo. scoredMarks is a boxed Float and can be null, while maxMarks is a plain float that
 * reads 0 when it is never set.
 */
package co.classplus.app.data.model.student.dashboard;

/** A test a student took or can take, with the marks scored; sorts by start time. */
public class StudentBatchTest implements Comparable<StudentBatchTest> {
    private int id;
    private int batchTestId;
    private String testName;
    private String tutorName;
    private int testType;
    private int onlineTestType;
    private String batchName;
    private String courseName;
    private String startTime;
    private String endTime;
    private Float scoredMarks;
    private float maxMarks;
    private String solutionUrl;

    public int getId() { return id; }
    public int getBatchTestId() { return batchTestId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public String getTutorName() { return tutorName; }
    public int getTestType() { return testType; }
    public void setTestType(int testType) { this.testType = testType; }
    public int getOnlineTestType() { return onlineTestType; }
    public String getBatchName() { return batchName; }
    public String getCourseName() { return courseName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public Float getScoredMarks() { return scoredMarks; }
    public void setScoredMarks(Float scoredMarks) { this.scoredMarks = scoredMarks; }
    public float getMaxMarks() { return maxMarks; }
    public void setMaxMarks(float maxMarks) { this.maxMarks = maxMarks; }
    public String getSolutionUrl() { return solutionUrl; }
    public void setSolutionUrl(String solutionUrl) { this.solutionUrl = solutionUrl; }

    /** Earlier tests first (ISO times compare as text); tests without a time go last. */
    @Override
    public int compareTo(StudentBatchTest other) {
        // A null start sorts after any non-null one: when this start is null and the other's is
        // set, the result is 1, and when both are null it is 0.
        if (startTime == null) return other.startTime == null ? 0 : 1;
        if (other.startTime == null) return -1;
        // Plain text comparison: "09:30" against "10:15" first differs at '0' versus '1', so the
        // first sorts earlier; this ordering matches time order only while all times share one
        // fixed-width format.
        return startTime.compareTo(other.startTime);
    }
}
