package co.classplus.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;

/**
 * A student on a batch's attendance sheet for a date and class: marked present (1) or absent (0), or
 * not marked (-1); the remark the tutor gave, and the rating and feedback the student gave.
 * attendaceId is -1 until the attendance is saved.
 */
public class AttendanceItem {
    @SerializedName("studentId")
    private int studentId;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("isPresent")
    private int isPresent;
    @SerializedName("remark")
    private String remark;
    @SerializedName("rating")
    private Integer rating;
    @SerializedName("feedback")
    private String feedback;
    @SerializedName("attendaceId")
    private int attendaceId;

    public AttendanceItem() { isPresent = -1; attendaceId = -1; }

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getIsPresent() { return isPresent; }
    public void setIsPresent(int isPresent) { this.isPresent = isPresent; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public Integer getRating() { return rating; }
    public void setRating(Integer rating) { this.rating = rating; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
    public int getAttendaceId() { return attendaceId; }
    public void setAttendaceId(int attendaceId) { this.attendaceId = attendaceId; }
}
