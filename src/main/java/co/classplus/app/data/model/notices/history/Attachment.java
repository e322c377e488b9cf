package co.classplus.app.data.model.notices.history;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A file attached to a notice or a paper: its server url, or the local path before upload.
 */
public class Attachment implements Serializable {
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
    private transient android.net.Uri pathUri;
    @SerializedName("failureReason")
    private String failureReason;

    public int getIsUploaded() { return isUploaded; }
    public void setIsUploaded(int isUploaded) { this.isUploaded = isUploaded; }
    public android.net.Uri getPathUri() { return pathUri; }
    public void setPathUri(android.net.Uri pathUri) { this.pathUri = pathUri; }
    public String getFailureReason() { return failureReason; }
    public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
}
