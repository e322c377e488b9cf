/*
 * Moves a batch between screens. It answers Selectable with its id as text and its name, and it
 * crosses a Parcel as a Gson JSON string keyed by the field names, so every field, subjects
 * included, travels without a per-field list.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

import co.classplus.app.ui.base.Selectable;

/** A batch as lists and forms pass it around: id, code, name, course, category and subjects. */
public class BatchBaseModel implements Selectable, Parcelable {
    private int batchId;
    private String batchCode;
    private String name;
    private String createdDate;
    private int courseId;
    private String courseName;
    private int categoryId;
    private String categoryName;
    private ArrayList<NameId> subjects;
    /** The tutor who owns the batch. */
    private int ownerId = -1;

    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }

    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public int getCourseId() { return courseId; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public ArrayList<NameId> getSubjects() { return subjects; }
    public void setSubjects(ArrayList<NameId> subjects) { this.subjects = subjects; }

    /**
     * A list keys this batch by its id as text: batchId 42 gives "42", and a batch never given an
     * id gives "0".
     */
    @Override
    public String getItemId() { return String.valueOf(batchId); }

    @Override
    public String getItemName() { return name; }

    @Override
    public int describeContents() { return 0; }

    /**
     * The JSON string is the only thing written, so createFromParcel reads one string back; any
     * further write added here must be matched there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<BatchBaseModel> CREATOR = new Creator<BatchBaseModel>() {
        // Builds a fresh batch from the parcelled JSON; subjects come back as new NameId objects,
        // so the result shares no list with the sender's instance.
        @Override
        public BatchBaseModel createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchBaseModel.class); }

        @Override
        public BatchBaseModel[] newArray(int size) { return new BatchBaseModel[size]; }
    };
}
