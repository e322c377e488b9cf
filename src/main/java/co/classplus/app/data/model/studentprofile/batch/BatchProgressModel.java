package co.classplus.app.data.model.studentprofile.batch;

/** One of a student's batches on the profile (the performance filter lists them). */
public class BatchProgressModel {
    private int batchId;
    private String name;
    private String batchCode;

    public int getBatchId() { return batchId; }
    public String getName() { return name; }
    public String getBatchCode() { return batchCode; }
}
