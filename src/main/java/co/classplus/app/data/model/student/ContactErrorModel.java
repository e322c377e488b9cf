/*
 * Carries one contact the server rejected, with its name, mobile number and reason, as a read-only
 * Parcelable so a list of them can travel in a bundle. The Parcel constructor reads the three
 * strings in the same order writeToParcel writes them.
 */
package co.classplus.app.data.model.student;

import android.os.Parcel;
import android.os.Parcelable;

/** A contact the server could not add, with the reason. */
public class ContactErrorModel implements Parcelable {
    private String name;
    private String mobile;
    private String reason;

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getReason() { return reason; }

    // --- fees --- (kept in a bundle for a retry)
    public ContactErrorModel() {
    }

    /**
     * Swapping any two reads here would put, for example, the mobile number into name, since all
     * three are plain strings and nothing checks their order.
     */
    protected ContactErrorModel(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactErrorModel> CREATOR = new Creator<ContactErrorModel>() {
        @Override
        public ContactErrorModel createFromParcel(Parcel in) {
            return new ContactErrorModel(in);
        }

        @Override
        public ContactErrorModel[] newArray(int size) {
            return new ContactErrorModel[size];
        }
    };
}
