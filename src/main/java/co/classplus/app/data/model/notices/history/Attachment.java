/*
 * Holds one file's server url or local path, its name, format and upload state, filled by Gson
 * from JSON or built locally with the four-argument constructor. It crosses screens two ways: Java
 * serialization, which skips the transient pathUri, and Parcelable, where writeToParcel and
 * CREATOR move all ten fields in one fixed order.
 */
package co.classplus.app.data.model.notices.history;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A file attached to a notice or a paper: its server url, or the local path before upload.
 */
public class Attachment implements Serializable, android.os.Parcelable {
    @SerializedName("url")
    private String url;
    @SerializedName("localPath")
    private String localPath;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }

    // --- courses ---
    @SerializedName("id")
    private int id;
    @SerializedName("fileName")
    private String fileName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    /** Study material: who added the file, and its id in the folder. */
    @SerializedName("createdByName")
    private String createdByName;
    @SerializedName("itemId")
    private int itemId;
    public String getCreatedByName() { return createdByName; }
    public int getItemId() { return itemId; }
    // --- shared ---
    @SerializedName("format")
    private String format;
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }

    /**
     * createFromParcel needs this, because it builds an empty object and then fills its fields
     * directly.
     */
    public Attachment() {}

    /** An uploaded file: its type, where it now is (and its preview), and its name. */
    public Attachment(String format, String url, String localPath, String fileName) {
        this.format = format;
        this.url = url;
        this.localPath = localPath;
        this.fileName = fileName;
    }
    // --- tests ---
    /** 1 once uploaded, 2 when the upload failed (the upload dialog's marks). */
    @SerializedName("isUploaded")
    private int isUploaded;
    /**
     * Being transient, this Uri is left out by Java serialization and by Gson, so it is lost on
     * those paths, while the parcel path still carries it.
     */
    private transient android.net.Uri pathUri;
    @SerializedName("failureReason")
    private String failureReason;

    /**
     * This is 0 when the key is absent, which is neither of the two marks.
     */
    public int getIsUploaded() { return isUploaded; }
    public void setIsUploaded(int isUploaded) { this.isUploaded = isUploaded; }
    public android.net.Uri getPathUri() { return pathUri; }
    public void setPathUri(android.net.Uri pathUri) { this.pathUri = pathUri; }
    public String getFailureReason() { return failureReason; }
    public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
    // --- dpp: handed between screens in a bundle ---
    @Override public int describeContents() { return 0; }
    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one. A new field
     * must go at the same position in both, or every later read gets the wrong value.
     */
    @Override public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(url); out.writeString(localPath); out.writeInt(id); out.writeString(fileName);
        out.writeString(createdByName); out.writeInt(itemId); out.writeString(format); out.writeInt(isUploaded);
        out.writeParcelable(pathUri, flags); out.writeString(failureReason);
    }
    /**
     * Rebuilds an Attachment by reading the parcel in exactly writeToParcel's order, and pathUri
     * needs Uri's class loader to be read.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override public Attachment createFromParcel(android.os.Parcel in) {
            Attachment a = new Attachment();
            a.url = in.readString(); a.localPath = in.readString(); a.id = in.readInt(); a.fileName = in.readString();
            a.createdByName = in.readString(); a.itemId = in.readInt(); a.format = in.readString(); a.isUploaded = in.readInt();
            a.pathUri = in.readParcelable(android.net.Uri.class.getClassLoader()); a.failureReason = in.readString();
            return a;
        }
        // Gives the platform an empty array of the requested size for lists of parcelled
        // attachments.
        @Override public Attachment[] newArray(int size) { return new Attachment[size]; }
    };
}
