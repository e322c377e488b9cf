/*
 * Holds a student as the server lists it and as pickers select it. Gson reads the fields by their
 * serialized names, while writeToParcel and CREATOR move the object field by field, the pick flag
 * included.
 */
package co.classplus.app.data.model.base;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A student as the server lists it.
 */
public class StudentBaseModel implements Serializable, co.classplus.app.ui.base.Selectable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    // --- shared ---
    @SerializedName("studentId")
    private int studentId;
    @SerializedName("signedUp")
    private int signedUp;

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    public int getSignedUp() { return signedUp; }
    public void setSignedUp(int signedUp) { this.signedUp = signedUp; }

    /** Picked in a student picker (not sent to or from the server). */
    private transient boolean selected;

    /**
     * Pickers key a student by id, not by studentId; id 7 gives "7".
     */
    @Override public String getItemId() { return String.valueOf(id); }
    @Override public String getItemName() { return name; }
    /**
     * Because the flag is transient, Gson and Java serialization skip it, and it comes back false
     * from them, but the Parcel keeps it.
     */
    @Override public boolean isSelected() { return selected; }
    @Override public void setSelected(boolean selected) { this.selected = selected; }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes in a fixed order: id, name, imageUrl, studentId, signedUp, then the flag as 1 or
        // 0. createFromParcel reads in this same order, so a field added here must be read at the
        // same position there.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(studentId);
        dest.writeInt(signedUp);
        dest.writeInt(selected ? 1 : 0);
    }

    public static final android.os.Parcelable.Creator<StudentBaseModel> CREATOR = new android.os.Parcelable.Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(android.os.Parcel in) {
            StudentBaseModel s = new StudentBaseModel();
            s.id = in.readInt();
            s.name = in.readString();
            s.imageUrl = in.readString();
            s.studentId = in.readInt();
            s.signedUp = in.readInt();
            // Any value other than 1 reads as not selected.
            s.selected = in.readInt() == 1;
            return s;
        }

        @Override
        public StudentBaseModel[] newArray(int size) { return new StudentBaseModel[size]; }
    };
}
