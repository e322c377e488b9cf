/*
 * Maps one batch row of the profile answer onto fields through Gson @SerializedName keys, each
 * equal to its field's name. A nested Attendance object holds the student's class counts. Every
 * value is read and written through a plain getter and setter, and nothing is computed here.
 */
package co.classplus.app.data.model.studentprofile.batch;

import com.google.gson.annotations.SerializedName;

/**
 * A batch on a student's profile: its names, whether the student is active in it, whether the viewer
 * may act on it, and the student's attendance there.
 */
public class BatchProgressModel {
    @SerializedName("batchId")
    private int batchId;
    @SerializedName("batchCode")
    private String batchCode;
    @SerializedName("name")
    private String name;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * isActive and hasPermission are ints, not booleans. They read 0 when the key is missing,
     * because Gson leaves an absent primitive at its default.
     */
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("hasPermission")
    private int hasPermission;
    /**
     * The key "attendace" is matched exactly as written, so the annotation and the server key must
     * stay spelled the same for Attendance to be filled. If the key is absent the field stays
     * null.
     */
    @SerializedName("attendace")
    private Attendance attendace;

    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public int getIsActive() { return isActive; }
    public void setIsActive(int isActive) { this.isActive = isActive; }
    public int getHasPermission() { return hasPermission; }
    public void setHasPermission(int hasPermission) { this.hasPermission = hasPermission; }
    public Attendance getAttendace() { return attendace; }
    public void setAttendace(Attendance attendace) { this.attendace = attendace; }

    /**
     * How many of the batch's classes the student attended.
     */
    public static class Attendance {
        /**
         * Both counts are ints that default to 0. Nothing here divides them, so a caller showing a
         * share such as 18 of 20 must handle a totalClasses of 0.
         */
        @SerializedName("classesAttended")
        private int classesAttended;
        @SerializedName("totalClasses")
        private int totalClasses;

        public int getClassesAttended() { return classesAttended; }
        public void setClassesAttended(int classesAttended) { this.classesAttended = classesAttended; }
        public int getTotalClasses() { return totalClasses; }
        public void setTotalClasses(int totalClasses) { this.totalClasses = totalClasses; }
    }
}
