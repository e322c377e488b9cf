/*
 * Declares what the preview screen asks of its presenter: delete or edit an announcement, retry a
 * request, and work out the strings it shows.
 */
package announcement.preview

import android.os.Bundle
import co.classplus.app.data.model.notices.history.Attachment

/** Deletes or edits an announcement and formats what its preview shows. */
interface AnnouncementPreviewPresenter<V : AnnouncementPreviewView> {
    fun deleteAnnouncement(noticeId: Int)
    fun retryRequest(bundle: Bundle?, apiIdentifier: String?)
    /**
     * The preview passes null as courseId when it was opened without one, along with the trimmed
     * new text and the notice's unchanged attachments.
     */
    fun editOnlineCourseAnnouncement(courseId: Int?, noticeId: Int, description: String?, attachments: ArrayList<Attachment>?)
    fun formatAuthorAndDate(date: String?, authorName: String?): String
    fun buildBlurredThumbnailUrl(fileUrl: String): String
    fun getAnnouncementTitle(): String
    fun getAttachmentFileName(attachment: String): String
    fun getAttachmentExtension(attachment: String): String
    fun isCurrentUserAnnouncement(userId: Int): Boolean
}
