/*
 * Stands for one selectable test: its id, name, type, preview link, assigned flag and creation
 * text, plus the selected state that a picker toggles through Selectable. It parcels as one Gson
 * JSON string. Because selected is a plain field, it is part of that JSON, so a selection survives
 * the trip between screens.
 */
package co.classplus.app.data.model.tests;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.ui.base.Selectable;

import com.google.gson.Gson;

/** An online test (topic) that can be assigned to a batch; its id becomes the batch test id. */
public class Topic implements Selectable, Parcelable {
    private int id;
    private String name;
    private int onlineTestType;
    private String previewUrl;
    /**
     * isAssigned is an int flag and reads 0 when the answer omits it.
     */
    private int isAssigned;
    private String createdAt;
    private boolean selected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getOnlineTestType() { return onlineTestType; }
    public void setOnlineTestType(int onlineTestType) { this.onlineTestType = onlineTestType; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public int getIsAssigned() { return isAssigned; }
    public void setIsAssigned(int isAssigned) { this.isAssigned = isAssigned; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    /**
     * The picker's id is the int id as text, so id 42 gives "42". The name returned below may be
     * null.
     */
    @Override
    public String getItemId() { return String.valueOf(id); }

    @Override
    public String getItemName() { return name; }

    /**
     * selected starts false for each new object and only setSelected changes it.
     */
    @Override
    public boolean isSelected() { return selected; }

    @Override
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), Topic.class); }

        @Override
        public Topic[] newArray(int size) { return new Topic[size]; }
    };
}
