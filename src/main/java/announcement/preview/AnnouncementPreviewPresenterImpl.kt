/*
 * Presents an announcement preview: it deletes or edits the announcement and formats the details
 * the view shows. Delete and edit each send a blocking update request on the IO dispatcher, then
 * switch to Main to update the view. On a non-200 reply they build a RetrofitException and a
 * Bundle of the request arguments. Both go to handleApiError with an identifier, which
 * retryRequest later matches so it can send the request again. The rest are small string helpers
 * for the author line, a blurred thumbnail URL and attachment names.
 */
package announcement.preview

import android.os.Bundle

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import java.io.IOException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants

class AnnouncementPreviewPresenterImpl<V : AnnouncementPreviewView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AnnouncementPreviewPresenter<V> {

    /**
     * Sends the same update payload as an edit, but with the delete flag set to YES and no
     * description or attachments.
     */
    override fun deleteAnnouncement(noticeId: Int) {
        view.showProgress()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // The IOException is kept outside the try, so hideProgress can run on Main after the
            // try ends. A network failure only hides the spinner and shows no error message.
            var ioException: IOException? = null
            try {
                val resp = dataManager.updateAnnouncement(dataManager.getAccessToken(), createAnnouncementPayload(noticeId, TestConstants.YesNo.YES.value, null, null)).execute()
                withContext(Dispatchers.Main) {
                    // Only exactly 200 counts as success, so any other code, including other 2xx
                    // codes, takes the error path.
                    if (resp.code() == 200) {
                        view.onAnnouncementDeleted()
                        view.hideProgress()
                    } else {
                        // The notice id saved in the bundle is what retryRequest reads back to
                        // send the delete again.
                        val error = RetrofitException.fromResponse(resp.raw().request.url.toString(), resp, null)
                        val payloadBundle = Bundle()
                        payloadBundle.putInt(ARG_NOTICE_ID, noticeId)
                        view.hideProgress()
                        view.showError(R.string.error_deleting_announcement_try_again)
                        handleApiError(error, payloadBundle, DELETE_API)
                    }
                }
            } catch (ex: IOException) {
                ioException = ex
            }
            if(ioException != null) {
                withContext(Dispatchers.Main) {
                    view.hideProgress()
                }
            }
        }
    }

    override fun retryRequest(bundle: Bundle?, apiIdentifier: String?) {
        when (apiIdentifier) {
            DELETE_API -> {
                // Does nothing without a bundle. A missing id falls back to 0.
                if (bundle != null) {
                    deleteAnnouncement(bundle.getInt(ARG_NOTICE_ID, 0))
                }
            }
            EDIT_API -> {
                if (bundle != null) {
                    val attachments = bundle.getString(PARAM_ATTACHMENT)?.let { Gson().fromJson(it, Array<Attachment>::class.java)?.toCollection(ArrayList()) }
                    editOnlineCourseAnnouncement(bundle.getInt("PARAM_COURSE_ID"), bundle.getInt(ARG_NOTICE_ID), bundle.getString(PARAM_DESCRIPTION), attachments)
                }
            }
        }
    }

    override fun editOnlineCourseAnnouncement(
        courseId: Int?,
        noticeId: Int,
        description: String?,
        attachments: ArrayList<Attachment>?
    ) {
        view.showProgress()
        val scope = CoroutineScope(Dispatchers.IO)
        // Unlike delete, this path catches any Exception, not just IOException.
        scope.launch {
            var exception: Exception? = null
            try {
                // The delete flag is NO here, and the description and attachments go into the
                // payload when present.
                val resp = dataManager.updateAnnouncement(dataManager.getAccessToken(), createAnnouncementPayload(noticeId,TestConstants.YesNo.NO.value,description,attachments)).execute()
                withContext(Dispatchers.Main) {
                    if (resp.isSuccessful && resp.code() == 200) {
                        view.onAnnouncementEdited(description)
                    } else {
                        val error = RetrofitException.fromResponse(resp.raw().request.url.toString(), resp, null)
                        val payloadBundle = Bundle()
                        payloadBundle.putInt(ARG_NOTICE_ID, noticeId)
                        payloadBundle.putString(PARAM_DESCRIPTION,description)
                        payloadBundle.putString(PARAM_ATTACHMENT, Gson().toJson(attachments))
                        view.showError(R.string.error_editing_announcement)
                        // The bundle holds the notice id, description and attachments, under the same keys that
                        // retryRequest reads; the edit tag makes a retry edit again, never delete.
                        handleApiError(error, payloadBundle, EDIT_API)
                    }
                    // Runs after either branch, so the spinner is hidden on success and on error
                    // alike.
                    view.hideProgress()
                }
            } catch (ex: Exception) {
                exception = ex
            }
            if(exception != null){
                withContext(Dispatchers.Main){
                    view.hideProgress()
                    view.showError(R.string.error_editing_announcement)
                }
            }
        }
    }

    /**
     * The delete flag and the notice id are always written. The description is added only when it
     * is non-null, and attachments only when the list is non-null and not empty, so a null or
     * empty list leaves the key out.
     */
    fun createAnnouncementPayload(
        noticeId: Int,
        toBeDeleted: Int,
        description: String?,
        attachments: ArrayList<Attachment>?
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty(TO_DELETE, toBeDeleted)
        jsonObject.addProperty(ANNOUNCEMENT_ID, noticeId)
        if (description != null) {
            jsonObject.addProperty(DESCRIPTION, description)
        }
        if (attachments?.isEmpty() == false) {
            val jsonArray = JsonArray()
            for (attachment in attachments) {
                // Each attachment is serialised on its own and then appended to the array.
                jsonArray.add(Gson().toJsonTree(attachment).getAsJsonObject())
            }
            jsonObject.add(PARAM_ATTACHMENT, jsonArray)
        }
        return jsonObject
    }

    override fun formatAuthorAndDate(date: String?, authorName: String?): String {
        // The date is parsed with an ISO pattern in UTC ending in Z, such as
        // 2020-01-05T10:30:00.000Z, and turned into DateTimeUtils.TIME_FORMAT. It is joined after the
        // localized "by", the author and the "at" strings.
        return ClassplusApplication.context.getString(R.string.by) + authorName +
                ClassplusApplication.context.getString(R.string.at) + DateTimeUtils.convertFromGmt(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.TIME_FORMAT)
    }

    /**
     * For example, .../upload/v1/a.jpg becomes .../upload/w_300,h_300,e_blur:500/v1/a.jpg.
     */
    override fun buildBlurredThumbnailUrl(fileUrl: String): String {
        // Inserts the blur transformation right after the "upload/" segment
        return AppUtils.insertAt(fileUrl, PREVIEW_CROP_BLUR, fileUrl.indexOf(UPLOAD_MARKER) + UPLOAD_MARKER.length)
    }

    override fun getAnnouncementTitle(): String {
        return view.getAnnouncementTitle()
    }

    override fun getAttachmentFileName(attachment: String): String {
        // When there is no slash, lastIndexOf gives -1, so substring(0) returns the whole string.
        // For example, "docs/x/report.pdf" gives "report.pdf".
        val index = attachment.lastIndexOf(FORWARD_SLASH)
        return attachment.substring(index + 1)
    }

    override fun getAttachmentExtension(attachment: String): String {
        val index = attachment.lastIndexOf(DOT)
        // The result keeps the dot, so "report.pdf" gives ".pdf". A string with no dot gives an
        // empty extension.
        return if (index < 0) "" else attachment.substring(index)
    }

    override fun isCurrentUserAnnouncement(userId: Int): Boolean {
        // Compares the id against the logged-in user's id from dataManager.
        return userId == dataManager.getUserId()
    }

    /**
     * DELETE_API and ARG_NOTICE_ID tie the bundles given to handleApiError to what retryRequest
     * reads. The payload keys are the field names sent in the update request.
     */
    companion object {
        private const val DELETE_API = "Delete_API"
        private const val EDIT_API = "Edit_API"
        private const val ARG_NOTICE_ID = "param_announcement_id"
        private const val PARAM_DESCRIPTION = "param_description"
        private const val TO_DELETE = "toDelete"
        private const val ANNOUNCEMENT_ID = "announcementId"
        private const val DESCRIPTION = "description"
        private const val PARAM_ATTACHMENT = "attachments"
        private const val PREVIEW_CROP_BLUR = "w_300,h_300,e_blur:500/"
        private const val UPLOAD_MARKER = "upload/"
        private const val FORWARD_SLASH = "/"
        private const val DOT = "."
    }
}
