/*
 * Uploads one local file through dataManager.uploadToS3 and reports the outcome to an
 * UploadCallback. The constructor fixes the file, key, url and media type. setCallback must be
 * given a non-null callback before either execute method runs, because both dereference it with
 * !!. Both methods call Call.execute, which blocks the calling thread until the HTTP response
 * arrives. On success the callback gets an Attachment built from the media type, the url (passed
 * twice) and the file name.
 */
package app.common.utils

import callbacks.UploadCallback
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.notices.history.Attachment
import co.stan.xxnzg.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import co.classplus.app.data.DataManager
import retrofit2.Call
import retrofit2.Response
import java.io.File

class FileUploader(
    private var file: File?,
    private val key: String?,
    private val url: String?,
    private val mediaType: String,
    private val dataManager: DataManager
) {
    private var callback: UploadCallback? = null

    fun setCallback(callback: UploadCallback?) {
        this.callback = callback
    }

    /**
     * Throws before any network work when file, key or url is null, so these must be supplied
     * through the constructor.
     */
    fun execute() {
        if (file == null || key == null || url == null) {
            throw RuntimeException("Set file and S3 key/Url before calling execute()")
        }
        file?.let {
            val requestFile = it.asRequestBody(mediaType.toMediaTypeOrNull())
            val awsServiceCall =
                dataManager.uploadToS3(key, requestFile, FileUtils.getFileContentType(mediaType))
            try {
                val response = awsServiceCall.execute()
                // Only status 200 counts as success; any other code, such as 201 or 204, goes to
                // onError together with the error body text.
                if (response.code() == 200) {
                    callback!!.onSuccess(Attachment(mediaType,url,url,it.name))
                }else {
                    callback!!.onError(Exception("Error Code : " + response.code()
                            + "\n                            Error : " + response.errorBody()))

                    println(ClassplusApplication.appContext.getString(R.string.failed_to_upload))
                    println(response.errorBody())
                }
            } catch (e: Exception) {
                callback!!.onError(e)
                e.printStackTrace()
            }
        }
    }

    fun executeWithProgress() {
        if (file == null || key == null || url == null) {
            throw RuntimeException("Set file and S3 key/Url before calling execute()")
        }

        // The body is a ProgressRequestBody built with the callback itself, and its content type
        // comes from FileUtils.getFileContentType rather than from the raw mediaType.
        val fileRequestBody = ProgressRequestBody(file!!, FileUtils.getFileContentType(mediaType), callback!!)
        val awsServiceCall : Call<ResponseBody?> = dataManager.uploadToS3(key, fileRequestBody, FileUtils.getFileContentType(mediaType))
        try {
            val response: Response<ResponseBody?> = awsServiceCall.execute()
            if (response.code() == 200) {
                callback!!.onSuccess(Attachment(mediaType,url,url,file!!.name))
            } else {
                callback!!.onError(
                    Exception(
                        "Error Code : " + response.code()
                            + "\n Error : " + response.errorBody()
                    )
                )
            }
        } catch (e: Exception) {
            // If onError itself throws, that second exception goes to the same callback once more;
            // a throw from this second call propagates to the caller.
            try {
                callback!!.onError(e)
                e.printStackTrace()
            } catch (ex: Exception) {
                callback!!.onError(ex)
                ex.printStackTrace()
            }
        }
    }
}
