package co.classplus.app.ui.common.videostore.batchdetail

import android.content.Context
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads a course file (a zip of content) into the app's downloads folder. */
class FileDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = inputData.getString(KEY_URL) ?: return Result.failure()
        val name = inputData.getString(KEY_NAME) ?: url.substringAfterLast('/')
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return Result.failure()
                val dir = File(applicationContext.filesDir, "downloads").apply { mkdirs() }
                File(dir, name).outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_NAME = "name"

        /** Enqueues the download; the work manager and the request, to observe its progress. */
        @JvmStatic
        fun startDownload(context: Context, url: String?, name: String?): Pair<WorkManager, OneTimeWorkRequest> {
            val workManager = try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
                WorkManager.getInstance(context)
            }
            val request = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setInputData(androidx.work.Data.Builder().putString(KEY_URL, url).putString(KEY_NAME, name).build()).build()
            workManager.enqueue(request)
            return workManager to request
        }
    }
}
