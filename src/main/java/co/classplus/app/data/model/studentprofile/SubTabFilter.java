package co.classplus.app.data.model.studentprofile;

/** A filter a profile tab offers (key: dateRange, testType, batchIdColl, courses...). */
public class SubTabFilter {
    private String key;
    private String name;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
}
