package co.classplus.app.data.model.tests.student;

/** One student's stats of one test (the stats views receive it; no screen here reads it). */
public class StudentTestStatsv2 {
    private float scoredMarks;
    private float maxMarks;
    private int rank;

    public float getScoredMarks() { return scoredMarks; }
    public float getMaxMarks() { return maxMarks; }
    public int getRank() { return rank; }
}
