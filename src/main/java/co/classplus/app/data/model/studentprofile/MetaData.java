/*
 * Carries the identity of a profile as boxed fields, each read and written through a plain getter
 * and setter. It crosses screens as a Parcelable by turning the whole object into one Gson JSON
 * string. writeToParcel writes that string and the CREATOR parses it back, so both sides must use
 * this same class.
 */
package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** Whose profile is shown: the user and, for a student, the student id. */
public class MetaData implements Parcelable {
    /**
     * All fields are boxed, so a value never sent stays null, and unboxing it into an int throws.
     * Gson by default leaves null fields out of the JSON, so they come back null.
     */
    private Integer userId;
    private Integer studentId;
    private Integer type;
    private String name;
    private String imageUrl;
    private String mobile;
    private String email;

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public Integer getStudentId() { return studentId; }
    public void setStudentId(Integer studentId) { this.studentId = studentId; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), MetaData.class); }

        @Override
        public MetaData[] newArray(int size) { return new MetaData[size]; }
    };
}
