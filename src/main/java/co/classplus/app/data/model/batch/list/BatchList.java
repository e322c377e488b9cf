/*
 * Holds one batch as Gson parses it from the server's JSON, each field under its @SerializedName
 * key, and passes it between Android components as a Parcelable. The scalar details, the lists of
 * Timing, NoticeHistory, StudentBaseModel and BatchOwner, the four LiveCard slots and the
 * ScoreBoardSummary form one object graph that Gson reads and writes as a whole. Parcelling turns
 * that whole graph into a single JSON string and back. A new field with a @SerializedName key
 * therefore crosses a parcel with no further code. The nested LiveCard and Emblem types are plain
 * holders with no logic of their own.
 */
package co.classplus.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage;
import co.classplus.app.data.model.notices.history.NoticeHistory;
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary;
import co.classplus.app.data.model.dynamiccards.CTAModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A batch as the server gives it: name, code, owner, course and subjects, timings, latest notices,
 * students and faculties, today's attendance counts, its live-class cards and scoreboard.
 */
public class BatchList implements Parcelable {
    /**
     * batchId is a primitive int, so a response without the key leaves it 0 rather than null, and
     * a missing id cannot be told apart from an id of 0.
     */
    @SerializedName("batchId")
    private int batchId;
    /**
     * name and batchCode are kept exactly as sent; nothing here trims or checks them, and either
     * is null when its key is absent.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("batchCode")
    private String batchCode;
    /**
     * ownerId is a primitive int and reads 0 when the key is missing, like courseId and categoryId
     * below.
     */
    @SerializedName("ownerId")
    private int ownerId;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * subjects holds plain strings in the order the server sends them; an empty JSON array gives
     * an empty list and a missing key leaves null.
     */
    @SerializedName("subjects")
    private ArrayList<String> subjects;
    /**
     * createdDate stays a raw string; no date parsing or format check happens in this class.
     */
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("shareMessage")
    private String shareMessage;
    /**
     * isArchive is an int flag, not a boolean, and reads 0 when the server leaves it out.
     */
    @SerializedName("isArchive")
    private int isArchive;
    /**
     * presentStudents and absentStudents are separate primitive counts that default to 0; this
     * class does not derive one from the other or from the student list.
     */
    @SerializedName("presentStudents")
    private int presentStudents;
    @SerializedName("absentStudents")
    private int absentStudents;
    /**
     * currentStudentsCount and requestedStudentsCount are boxed Integers, so they stay null when
     * their key is missing. Unboxing a null one into an int throws NullPointerException, so check
     * it before use.
     */
    @SerializedName("currentStudentsCount")
    private Integer currentStudentsCount;
    @SerializedName("requestedStudentsCount")
    private Integer requestedStudentsCount;
    /**
     * None of the list fields has an initializer, so each is null, not empty, when its key is
     * absent; only an explicit empty JSON array yields an empty list.
     */
    @SerializedName("timings")
    private ArrayList<Timing> timings;
    @SerializedName("announcements")
    private ArrayList<NoticeHistory> announcements;
    @SerializedName("students")
    private ArrayList<StudentBaseModel> students;
    /**
     * faculties reuses BatchOwner, the same type the batch settings use for the owner and
     * co-owners.
     */
    @SerializedName("faculties")
    private ArrayList<BatchOwner> faculties;
    /**
     * Four LiveCard slots share one type but come from four separate keys, so any of them may be
     * null on its own and each must be checked separately.
     */
    @SerializedName("liveCard")
    private LiveCard liveCard;
    @SerializedName("zoomLiveCard")
    private LiveCard zoomLiveCard;
    @SerializedName("zoomLiveCardV2")
    private LiveCard zoomLiveCardV2;
    @SerializedName("zoomCardWebinar")
    private LiveCard zoomCardWebinar;
    @SerializedName("scoreboardSummary")
    private ScoreBoardSummary scoreboardSummary;
    @SerializedName("batchStudyMaterialUrl")
    private String batchStudyMaterialUrl;

    /** Whether the batch is ticked in a selection list (not sent by the server). */
    private transient boolean isSelected;

    /**
     * The field is transient, so Gson leaves it out both when parsing and when building the parcel
     * JSON. A BatchList rebuilt by CREATOR therefore always reads false here, even if it was
     * ticked before it was parcelled.
     */
    public boolean isSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }

    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    /**
     * courseId, categoryId and categoryName have getters but no setters, so only parsing or
     * restoring from a parcel fills them.
     */
    public int getCourseId() { return courseId; }
    public int getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    /**
     * The list getters return the stored list itself, so a caller that adds or removes entries
     * changes this batch's data directly.
     */
    public ArrayList<String> getSubjects() { return subjects; }
    public void setSubjects(ArrayList<String> subjects) { this.subjects = subjects; }
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
    public String getShareMessage() { return shareMessage; }
    public void setShareMessage(String shareMessage) { this.shareMessage = shareMessage; }
    public int getIsArchive() { return isArchive; }
    public void setIsArchive(int isArchive) { this.isArchive = isArchive; }
    public int getPresentStudents() { return presentStudents; }
    public void setPresentStudents(int presentStudents) { this.presentStudents = presentStudents; }
    public int getAbsentStudents() { return absentStudents; }
    public void setAbsentStudents(int absentStudents) { this.absentStudents = absentStudents; }
    public Integer getCurrentStudentsCount() { return currentStudentsCount; }
    public void setCurrentStudentsCount(Integer currentStudentsCount) { this.currentStudentsCount = currentStudentsCount; }
    public Integer getRequestedStudentsCount() { return requestedStudentsCount; }
    public void setRequestedStudentsCount(Integer requestedStudentsCount) { this.requestedStudentsCount = requestedStudentsCount; }
    public ArrayList<Timing> getTimings() { return timings; }
    public void setTimings(ArrayList<Timing> timings) { this.timings = timings; }
    public ArrayList<NoticeHistory> getAnnouncements() { return announcements; }
    public void setAnnouncements(ArrayList<NoticeHistory> announcements) { this.announcements = announcements; }
    public ArrayList<StudentBaseModel> getStudents() { return students; }
    public void setStudents(ArrayList<StudentBaseModel> students) { this.students = students; }
    public ArrayList<BatchOwner> getFaculties() { return faculties; }
    public void setFaculties(ArrayList<BatchOwner> faculties) { this.faculties = faculties; }
    public LiveCard getLiveCard() { return liveCard; }
    public void setLiveCard(LiveCard liveCard) { this.liveCard = liveCard; }
    public LiveCard getZoomLiveCard() { return zoomLiveCard; }
    public void setZoomLiveCard(LiveCard zoomLiveCard) { this.zoomLiveCard = zoomLiveCard; }
    public LiveCard getZoomLiveCardV2() { return zoomLiveCardV2; }
    public void setZoomLiveCardV2(LiveCard zoomLiveCardV2) { this.zoomLiveCardV2 = zoomLiveCardV2; }
    public LiveCard getZoomCardWebinar() { return zoomCardWebinar; }
    public void setZoomCardWebinar(LiveCard zoomCardWebinar) { this.zoomCardWebinar = zoomCardWebinar; }
    public ScoreBoardSummary getScoreboardSummary() { return scoreboardSummary; }
    public void setScoreboardSummary(ScoreBoardSummary scoreboardSummary) { this.scoreboardSummary = scoreboardSummary; }
    public String getBatchStudyMaterialUrl() { return batchStudyMaterialUrl; }
    public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) { this.batchStudyMaterialUrl = batchStudyMaterialUrl; }

    // Parcelled as its JSON form, so every field travels without a hand-written field list.
    /**
     * A live-class card of a batch (Agora, Zoom, Zoom V2 or webinar): its texts, the session it
     * stands for, what the user may do with it (canEdit/canDelete/canStartnew: 1 = yes), the
     * live-class eligibility and credits state, and its action.
     */
    public static class LiveCard implements Serializable {
        /**
         * text, text1 and text2 are three independent strings; none is built from another here.
         */
        @SerializedName("text")
        private String text;
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;
        /**
         * scheduledTime is a boxed Long and stays null when the key is missing, so unbox it only
         * after a null check.
         */
        @SerializedName("scheduledTime")
        private Long scheduledTime;
        @SerializedName("imageUrl")
        private String imageUrl;
        /**
         * The permission and state flags are boxed Integers. A flag the server omits is null, and
         * comparing it as an int without a null check throws.
         */
        @SerializedName("canEdit")
        private Integer canEdit;
        @SerializedName("canDelete")
        private Integer canDelete;
        @SerializedName("canStartnew")
        private Integer canStartnew;
        @SerializedName("isAgora")
        private Integer isAgora;
        @SerializedName("isLiveClassEligible")
        private Integer isLiveClassEligible;
        @SerializedName("showRechargeButton")
        private Integer showRechargeButton;
        @SerializedName("eligibilityText")
        private String eligibilityText;
        /**
         * liveSessionId is numeric and sessionId is a string; each comes from its own key, and
         * neither is derived from the other here.
         */
        @SerializedName("liveSessionId")
        private Integer liveSessionId;
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("meetingId")
        private String meetingId;
        @SerializedName("password")
        private String password;
        /**
         * cta and creditsExhaustedMessage are nested objects that Gson fills from their own JSON
         * objects, or leaves null when absent.
         */
        @SerializedName("cta")
        private CTAModel cta;
        /**
         * emblem and emblem2 are two separate labels of the same Emblem type, and either may be
         * null.
         */
        @SerializedName("emblem")
        private Emblem emblem;
        @SerializedName("emblem2")
        private Emblem emblem2;
        @SerializedName("creditsExhaustedMessage")
        private CreditsExhaustedMessage creditsExhaustedMessage;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getText1() { return text1; }
        public void setText1(String text1) { this.text1 = text1; }
        public String getText2() { return text2; }
        public void setText2(String text2) { this.text2 = text2; }
        public Long getScheduledTime() { return scheduledTime; }
        public void setScheduledTime(Long scheduledTime) { this.scheduledTime = scheduledTime; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public Integer getCanEdit() { return canEdit; }
        public void setCanEdit(Integer canEdit) { this.canEdit = canEdit; }
        public Integer getCanDelete() { return canDelete; }
        public void setCanDelete(Integer canDelete) { this.canDelete = canDelete; }
        public Integer getCanStartnew() { return canStartnew; }
        public void setCanStartnew(Integer canStartnew) { this.canStartnew = canStartnew; }
        public Integer getIsAgora() { return isAgora; }
        public void setIsAgora(Integer isAgora) { this.isAgora = isAgora; }
        public Integer getIsLiveClassEligible() { return isLiveClassEligible; }
        public void setIsLiveClassEligible(Integer isLiveClassEligible) { this.isLiveClassEligible = isLiveClassEligible; }
        public Integer getShowRechargeButton() { return showRechargeButton; }
        public void setShowRechargeButton(Integer showRechargeButton) { this.showRechargeButton = showRechargeButton; }
        public String getEligibilityText() { return eligibilityText; }
        public void setEligibilityText(String eligibilityText) { this.eligibilityText = eligibilityText; }
        public Integer getLiveSessionId() { return liveSessionId; }
        public void setLiveSessionId(Integer liveSessionId) { this.liveSessionId = liveSessionId; }
        public String getSessionId() { return sessionId; }
        public void setSessionId(String sessionId) { this.sessionId = sessionId; }
        public String getMeetingId() { return meetingId; }
        public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public CTAModel getCta() { return cta; }
        public void setCta(CTAModel cta) { this.cta = cta; }
        public Emblem getEmblem() { return emblem; }
        public void setEmblem(Emblem emblem) { this.emblem = emblem; }
        public Emblem getEmblem2() { return emblem2; }
        public void setEmblem2(Emblem emblem2) { this.emblem2 = emblem2; }
        public CreditsExhaustedMessage getCreditsExhaustedMessage() { return creditsExhaustedMessage; }
        public void setCreditsExhaustedMessage(CreditsExhaustedMessage creditsExhaustedMessage) { this.creditsExhaustedMessage = creditsExhaustedMessage; }
    }

    /**
     * A label of a live card: text and colours, or a start/end time (epoch millis).
     */
    public static class Emblem implements Serializable {
        @SerializedName("text")
        private String text;
        @SerializedName("color")
        private String color;
        @SerializedName("bgColor")
        private String bgColor;
        @SerializedName("iconUrl")
        private String iconUrl;
        /**
         * Both times are boxed Longs and null when their keys are missing, so an emblem may carry
         * text and colours with no time at all.
         */
        @SerializedName("startDateEpoch")
        private Long startDateEpoch;
        @SerializedName("endDateEpoch")
        private Long endDateEpoch;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
        public String getBgColor() { return bgColor; }
        public void setBgColor(String bgColor) { this.bgColor = bgColor; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        public Long getStartDateEpoch() { return startDateEpoch; }
        public void setStartDateEpoch(Long startDateEpoch) { this.startDateEpoch = startDateEpoch; }
        public Long getEndDateEpoch() { return endDateEpoch; }
        public void setEndDateEpoch(Long endDateEpoch) { this.endDateEpoch = endDateEpoch; }
    }

    /**
     * This returns 0 because the parcel holds only one string and no file descriptors.
     */
    @Override public int describeContents() { return 0; }
    /**
     * A new Gson is built on each call, and the whole batch goes out as one string, including
     * students, announcements and live cards. A batch with many students therefore makes a
     * correspondingly long parcel entry. LiveCard and Emblem travel inside this JSON, so their
     * Serializable interface plays no part on this path.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        // This reads back the single string that writeToParcel wrote, so the two must stay
        // mirrored. Any extra write added there needs a matching read here, in the same order.
        @Override public BatchList createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), BatchList.class); }
        // Parcel uses this to make a typed array; every slot starts null until it is filled.
        @Override public BatchList[] newArray(int size) { return new BatchList[size]; }
    };
}
