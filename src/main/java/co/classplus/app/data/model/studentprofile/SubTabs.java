/*
 * Holds a sub-tab's id, name and filter list, and parcels itself as one Gson JSON string that the
 * CREATOR reads back.
 */
package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/** A sub-tab of a profile tab (e.g. Batch test / Course test) and its filters. */
public class SubTabs implements Parcelable {
    private Integer id;
    private String name;
    /**
     * The filters travel inside that JSON, so SubTabFilter needs no Parcelable code of its own. A
     * null list stays null after the round trip.
     */
    private ArrayList<SubTabFilter> filters;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ArrayList<SubTabFilter> getFilters() { return filters; }
    public void setFilters(ArrayList<SubTabFilter> filters) { this.filters = filters; }

    /**
     * describeContents is 0 because nothing but a string is written.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<SubTabs> CREATOR = new Creator<SubTabs>() {
        @Override
        public SubTabs createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), SubTabs.class); }

        @Override
        public SubTabs[] newArray(int size) { return new SubTabs[size]; }
    };
}
