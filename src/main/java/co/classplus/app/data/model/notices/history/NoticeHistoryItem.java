package co.classplus.app.data.model.notices.history;



/**
 * A notice picked from the history list (a copy of it).
 */
public class NoticeHistoryItem extends NoticeHistory {
    public NoticeHistoryItem() {}

    public NoticeHistoryItem(NoticeHistory notice) {
        setId(notice.getId());
        setDescription(notice.getDescription());
        setTutorName(notice.getTutorName());
        setTime(notice.getTime());
        setAttachments(notice.getAttachments());
    }
}
