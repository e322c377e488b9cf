package app.common.utils

import callbacks.UploadCallback
import co.classplus.app.data.model.notices.history.Attachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads one file to the given URL (a PUT of the file's bytes) on a background thread; the
 * callback gets the uploaded file (its url is the upload URL) or the error.
 */
class FileUploadTask(private val file: File, private val url: String) {

    private var callback: UploadCallback? = null

    fun setCallback(callback: UploadCallback) {
        this.callback = callback
    }

    fun execute() {
        Thread {
            val type = FileUtils.getFileExtension(file)
            try {
                val body = file.asRequestBody(FileUtils.getFileContentType(type).toMediaTypeOrNull())
                OkHttpClient().newCall(Request.Builder().url(url).put(body).build()).execute().use { response ->
                    if (response.isSuccessful) callback?.onSuccess(Attachment(type, url, file.path, file.name))
                    else callback?.onError(Exception("Error Code : " + response.code))
                }
            } catch (e: Exception) {
                callback?.onError(e)
            }
        }.start()
    }
}
