/*
 * Describes an error sheet the server sends: a heading, a description, an image, a
 * StudentErrorType, two optional Cta buttons and the list of contacts that failed. It is
 * Parcelable by way of Gson. writeToParcel turns the whole object into one JSON string and CREATOR
 * parses it back, so the nested Cta objects, the enum and each ContactErrorModel cross the parcel
 * as JSON rather than through their own parcel code.
 */
package co.classplus.app.data.model.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/** An error the server explains with a sheet: heading, HTML text, image and up to two buttons. */
public class StudentErrorModel implements Parcelable {
    private String heading;
    private String description;
    private String imageUrl;
    /**
     * Gson writes an enum by its constant name, so renaming a StudentErrorType constant changes
     * the JSON that a parcelled copy carries, and a name Gson does not know reads back as null.
     */
    private StudentErrorType type;
    private Cta cta1;
    private Cta cta2;
    private ArrayList<ContactErrorModel> errorList;

    public String getHeading() { return heading; }
    public void setHeading(String heading) { this.heading = heading; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImageUrl() { return imageUrl; }
    public StudentErrorType getType() { return type; }
    public void setType(StudentErrorType type) { this.type = type; }
    public Cta getCta1() { return cta1; }
    public void setCta1(Cta cta1) { this.cta1 = cta1; }
    public Cta getCta2() { return cta2; }
    public void setCta2(Cta cta2) { this.cta2 = cta2; }
    public ArrayList<ContactErrorModel> getErrorList() { return errorList; }
    public void setErrorList(ArrayList<ContactErrorModel> errorList) { this.errorList = errorList; }

    /** A button: its text and colours (#RRGGBB). */
    public static class Cta {
        private String text;
        private String color;
        private String bgColor;
        private String borderColor;

        public Cta() {
        }

        /**
         * Sets only the text, so a button made this way has null colour, background colour and
         * border colour.
         */
        public Cta(String text) {
            this.text = text;
        }

        public String getText() { return text; }
        public String getColor() { return color; }
        public String getBgColor() { return bgColor; }
        public String getBorderColor() { return borderColor; }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<StudentErrorModel> CREATOR = new Creator<StudentErrorModel>() {
        @Override
        public StudentErrorModel createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), StudentErrorModel.class); }

        @Override
        public StudentErrorModel[] newArray(int size) { return new StudentErrorModel[size]; }
    };
}
