package callbacks

import co.classplus.app.data.model.notices.history.Attachment

/** An upload's progress (percent), then the uploaded file or the error. */
interface UploadCallback {
    fun onProgress(value: Long) {}
    fun onSuccess(attachment: Attachment)
    fun onError(e: Exception) = onFailure(e)

    // --- tests ---
    /** The upload dialog's and the profile photo's name for onError. */
    fun onFailure(exception: Exception) {}
}
