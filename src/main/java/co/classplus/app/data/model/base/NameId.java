package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import co.classplus.app.ui.base.Selectable;

/** A name with its id (a tag, a filter, a category, a tab), and whether it is selected in a list. */
public class NameId implements Serializable, Selectable, Parcelable {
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
    public void setIsSelected(boolean selected) { isSelected = selected; }

    /** Its name, as lists of picks show it ("Maths, Physics"). */
    @Override
    public String toString() { return name; }

    /** The same item when the ids match (a pick returned by a picker). */
    @Override
    public boolean equals(Object o) { return o instanceof NameId && java.util.Objects.equals(id, ((NameId) o).id); }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(id); }

    // --- as a list item (Selectable) and in bundles (Parcelable): chapters, subjects
    @Override
    public String getItemId() { return String.valueOf(id); }

    @Override
    public String getItemName() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(isSelected ? 1 : 0);
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            NameId n = new NameId(null, (Integer) in.readValue(Integer.class.getClassLoader()));
            n.name = in.readString();
            n.isSelected = in.readInt() == 1;
            return n;
        }

        @Override
        public NameId[] newArray(int size) { return new NameId[size]; }
    };
}
