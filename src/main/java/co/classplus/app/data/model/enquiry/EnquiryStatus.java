/*
 * Lists the four enquiry statuses, each with a localised name, a server value and a hex colour.
 * valueOfStatusName maps either a displayed name or a stored value back to its status, so server
 * data and on-screen text both resolve. Selectable uses the value as the item id and the name as
 * the label. The Parcel constructor and writeToParcel move the three fields in one order.
 */
package co.classplus.app.data.model.enquiry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import co.stan.xxnzg.R;

/** The statuses an enquiry can have: the name shown, the value sent to the server and its colour. */
public class EnquiryStatus implements Parcelable, co.classplus.app.ui.base.Selectable {
    private final String name;
    private final String value;
    private final String colorCode;

    public EnquiryStatus(String name, String value, String colorCode) {
        this.name = name;
        this.value = value;
        this.colorCode = colorCode;
    }

    /**
     * Returns a new list on each call, in this order; each colour is a "#RRGGBB" string.
     */
    public static ArrayList<EnquiryStatus> getEnquiryStatuses(Context context) {
        ArrayList<EnquiryStatus> list = new ArrayList<>();
        list.add(new EnquiryStatus(context.getString(R.string.enquiry_status_open), "open", "#009AE0"));
        list.add(new EnquiryStatus(context.getString(R.string.enquiry_status_follow_up), "follow_up", "#F5A623"));
        list.add(new EnquiryStatus(context.getString(R.string.enquiry_status_converted), "converted", "#34C176"));
        list.add(new EnquiryStatus(context.getString(R.string.enquiry_status_closed), "closed", "#FF4058"));
        return list;
    }

    /** The status whose name (or stored value) is the given text; null when none is. */
    public static EnquiryStatus valueOfStatusName(String text, Context context) {
        // Checks each status in turn, name first, then value; for example, "follow_up" matches the
        // second entry by its value. Unknown text or null returns null.
        for (EnquiryStatus status : getEnquiryStatuses(context)) {
            if (status.name.equals(text) || status.value.equals(text)) {
                return status;
            }
        }
        return null;
    }

    public String getName() { return name; }
    /**
     * The server value, for example "closed", serves as the item id.
     */
    @Override
    public String getItemId() { return value; }
    @Override
    public String getItemName() { return name; }
    public String getValue() { return value; }
    public String getColorCode() { return colorCode; }

    /**
     * Reads in writeToParcel's order: name, value, then colorCode.
     */
    protected EnquiryStatus(Parcel in) {
        name = in.readString();
        value = in.readString();
        colorCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(colorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnquiryStatus> CREATOR = new Creator<EnquiryStatus>() {
        @Override
        public EnquiryStatus createFromParcel(Parcel in) {
            return new EnquiryStatus(in);
        }

        @Override
        public EnquiryStatus[] newArray(int size) {
            return new EnquiryStatus[size];
        }
    };
}
