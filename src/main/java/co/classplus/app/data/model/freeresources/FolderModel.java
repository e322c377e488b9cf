package co.classplus.app.data.model.freeresources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;

/** A folder of video resources or study material: its name, tags and who made it. */
public class FolderModel {
    public int id;
    public String name;
    public ArrayList<NameId> tags = new ArrayList<>();
    public String createdByName;
    public Integer createdBy;

    public int getId() { return id; }
    public String getName() { return name; }
    public ArrayList<NameId> getTags() { return tags; }
    public String getCreatedByName() { return createdByName; }
}
