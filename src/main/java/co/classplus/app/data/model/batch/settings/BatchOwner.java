/*
 * Holds a person's id, name and image URL as Gson reads them. The same type fills a batch's owner
 * and co-owner list in the batch settings and the faculty list of BatchList, and it parcels itself
 * as its JSON form.
 */
package co.classplus.app.data.model.batch.settings;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * An owner, co-owner or faculty of a batch.
 */
public class BatchOwner implements Parcelable {
    /**
     * id is a primitive int, so an entry without the key reads 0.
     */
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

    // Parcelled as its JSON form, so every field travels without a hand-written field list.
    @Override public int describeContents() { return 0; }
    /**
     * The three fields go out as one JSON string, and createFromParcel reads that one string back,
     * so the write and the read must stay paired.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public static final Creator<BatchOwner> CREATOR = new Creator<BatchOwner>() {
        @Override public BatchOwner createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchOwner.class); }
        @Override public BatchOwner[] newArray(int size) { return new BatchOwner[size]; }
    };
}
