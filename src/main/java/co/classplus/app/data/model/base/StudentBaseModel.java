package co.classplus.app.data.model.base;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A student as the server lists it.
 */
public class StudentBaseModel implements Serializable {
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
}
