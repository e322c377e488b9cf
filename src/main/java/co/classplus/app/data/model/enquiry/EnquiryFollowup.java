/*
 * Defines the follow-up kinds offered for an enquiry, call and meeting, built fresh from string
 * resources on each call. valueOfFollowupName turns a displayed name back into one of them. The
 * Selectable methods use the server value as the item id and the label as the item name.
 * writeToParcel and CREATOR move the three final fields in one shared order.
 */
package co.classplus.app.data.model.enquiry;

import android.content.Context;
import android.os.Parcel;

import java.util.ArrayList;

import co.stan.xxnzg.R;

/** The ways of following an enquiry up: the name shown, the value sent to the server and its icon. */
public class EnquiryFollowup implements co.classplus.app.ui.base.Selectable {
    private final String name;
    private final String value;
    private final int icon;

    public EnquiryFollowup(String name, String value, int icon) {
        this.name = name;
        this.value = value;
        this.icon = icon;
    }

    /**
     * Builds a new list on each call, with names in the context's language; callers receive call
     * first, then meeting.
     */
    public static ArrayList<EnquiryFollowup> getEnquiryFollowups(Context context) {
        ArrayList<EnquiryFollowup> list = new ArrayList<>();
        list.add(new EnquiryFollowup(context.getString(R.string.followup_call), "call", R.drawable.ic_user));
        list.add(new EnquiryFollowup(context.getString(R.string.followup_meeting), "meeting", R.drawable.ic_calendar));
        return list;
    }

    /** The follow-up whose name is the given text; null when none is. */
    public static EnquiryFollowup valueOfFollowupName(String name, Context context) {
        // Matches only on the displayed name, which depends on the context's locale; a null name
        // returns null, because equals(null) is false.
        for (EnquiryFollowup followup : getEnquiryFollowups(context)) {
            if (followup.name.equals(name)) {
                return followup;
            }
        }
        return null;
    }

    public String getName() { return name; }
    /**
     * The server value, "call" or "meeting", serves as the item id.
     */
    @Override
    public String getItemId() { return value; }
    @Override
    public String getItemName() { return name; }
    public String getValue() { return value; }
    public int getIcon() { return icon; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnquiryFollowup> CREATOR = new Creator<EnquiryFollowup>() {
        @Override
        public EnquiryFollowup createFromParcel(Parcel in) {
            // Reads name, value and icon in writeToParcel's order; Java evaluates arguments left
            // to right, so the three reads happen in that order.
            return new EnquiryFollowup(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public EnquiryFollowup[] newArray(int size) {
            return new EnquiryFollowup[size];
        }
    };
}
