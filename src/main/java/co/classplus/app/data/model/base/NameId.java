package co.classplus.app.data.model.base;

import java.io.Serializable;

/** A name with its id (a tag, a filter, a category, a tab), and whether it is selected in a list. */
public class NameId implements Serializable, co.classplus.app.ui.base.Selectable {
    public Integer id;
    public String name;
    public boolean isSelected;

    public NameId() {}

    public NameId(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }

    // --- fees --- (a tutor picked as an enquiry's lead)
    @Override
    public String getItemId() { return id == null ? null : String.valueOf(id); }
    @Override
    public String getItemName() { return name; }
}
