package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.ui.base.Selectable;

/** A named id (chapter, subject, category, filter...) that a list can offer for selection. */
public class NameId implements Selectable, Parcelable {
    private int id;
    private String name;
    private boolean selected;

    public NameId() {
    }

    public NameId(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String getItemId() { return String.valueOf(id); }

    @Override
    public String getItemName() { return name; }

    @Override
    public boolean isSelected() { return selected; }

    @Override
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public String toString() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            NameId n = new NameId();
            n.id = in.readInt();
            n.name = in.readString();
            n.selected = in.readInt() == 1;
            return n;
        }

        @Override
        public NameId[] newArray(int size) { return new NameId[size]; }
    };
}
