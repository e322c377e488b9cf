/*
 * Downloads one URL to a file in the background through WorkManager. doWork reads the link, file
 * name and folder from the input data, streams the response body into folder/name, and reports
 * folder and name back as output data so that an observer can find the file. startDownload gets or
 * initializes WorkManager, targets a downloads folder under the app's files directory and enqueues
 * the request. createWorkRequest builds a request without enqueueing it and shows a cancelable
 * downloading dialog, returning both.
 */
package co.classplus.app.ui.common.videostore.batchdetail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.stan.xxnzg.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads one file (a link) into a folder under a name, in the background (WorkManager). */
class FileDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing link or name fails the work at once, with no retry; a missing folder falls
        // back to the app's files directory.
        val link = inputData.getString(KEY_LINK) ?: return Result.failure()
        val name = inputData.getString(KEY_NAME) ?: return Result.failure()
        val folder = File(inputData.getString(KEY_FOLDER) ?: applicationContext.filesDir.path)
        return try {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the catch turns that into failure.
            folder.mkdirs()
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { response ->
                val body = response.body
                // An HTTP error status or an absent body fails the work before any file is opened;
                // returning from inside use still closes the response.
                if (!response.isSuccessful || body == null) return Result.failure()
                File(folder, name).outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            Result.success(Data.Builder().putString(KEY_FOLDER, folder.path).putString(KEY_NAME, name).build())
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        const val KEY_LINK = "link"
        const val KEY_NAME = "name"
        const val KEY_FOLDER = "folder"

        /**
         * The download's request, and a "downloading" dialog shown meanwhile, which the caller
         * closes when the work ends.
         */
        @JvmStatic
        fun createWorkRequest(context: Context, link: String?, fileName: String?, folder: String?): Pair<OneTimeWorkRequest, Dialog> {
            val request = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_LINK, link).putString(KEY_NAME, fileName).putString(KEY_FOLDER, folder).build())
                .build()
            // Cancelable, so Back dismisses the dialog; that alone does not touch the work
            // request.
            val dialog = AlertDialog.Builder(context).setMessage(R.string.downloading).setCancelable(true).create()
            dialog.show()
            return Pair(request, dialog)
        }

        /** Enqueues the download into the app's downloads folder; the work manager and the request, to observe its progress. */
        @JvmStatic
        fun startDownload(context: Context, url: String?, name: String?): Pair<WorkManager, OneTimeWorkRequest> {
            val workManager = try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                // getInstance throws IllegalStateException when WorkManager has not been
                // initialized; this initializes it with a default configuration and fetches it
                // again.
                WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
                WorkManager.getInstance(context)
            }
            val folder = File(context.filesDir, "downloads").path
            // Without a name, the file is named after the URL's last path segment: a URL ending in
            // /a/b.pdf gives b.pdf; a null url leaves the name null, so doWork fails.
            val request = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_LINK, url).putString(KEY_NAME, name ?: url?.substringAfterLast('/')).putString(KEY_FOLDER, folder).build()).build()
            workManager.enqueue(request)
            return workManager to request
        }
    }
}
