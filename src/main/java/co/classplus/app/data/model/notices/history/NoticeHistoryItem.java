package co.classplus.app.data.model.notices.history;



/**
 * A notice picked from the history list (a copy of it).
 */
public class NoticeHistoryItem extends NoticeHistory {
    /** 0 waiting for the batch owner's approval, 1 published, 2 rejected. */
    @com.google.gson.annotations.SerializedName("status")
    private int status = 1;
    /** A date row of the list (only its time is read), not a notice. */
    private transient boolean onlyHeader;

    public NoticeHistoryItem() {}

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isOnlyHeader() { return onlyHeader; }
    public void setOnlyHeader(boolean onlyHeader) { this.onlyHeader = onlyHeader; }

    public NoticeHistoryItem(NoticeHistory notice) {
        setId(notice.getId());
        setDescription(notice.getDescription());
        setTutorName(notice.getTutorName());
        setTutorUserId(notice.getTutorUserId());
        setTime(notice.getTime());
        setAttachments(notice.getAttachments());
    }
}
