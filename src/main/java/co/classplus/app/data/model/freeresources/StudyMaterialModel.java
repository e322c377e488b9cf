package co.classplus.app.data.model.freeresources;

/** A batch's external study-material link, as its row shows it: the link, a name and who set it. */
public class StudyMaterialModel {
    public String batchStudyMaterialUrl;
    public String name;
    public String createdByName;

    public String getBatchStudyMaterialUrl() { return batchStudyMaterialUrl; }
    public String getName() { return name; }
    public String getCreatedByName() { return createdByName; }
}
