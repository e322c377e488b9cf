/*
 * Builds a full URL from the passed one and fetches it with OkHttp on a new thread. The body is
 * written to a file named after the URL's last path segment. A missing or empty URL stops the
 * service at once, and any failure, a non-success status included, is only logged.
 */
package co.classplus.app.ui.tutor.feemanagement.downloadreceipt

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.common.utils.ErrorLogger
import co.classplus.app.ClassplusApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a payment receipt ("param_bundle" → "param_download_url", absolute or relative to the
 * server) into the app's receipts folder, off the main thread, then stops.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getBundleExtra("param_bundle")?.getString("param_download_url")
        if (url.isNullOrEmpty()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // A value starting with http is used as is; otherwise leading slashes are dropped before
        // the base is prepended, so "/r/1.pdf" becomes base + "r/1.pdf".
        val full = if (url.startsWith("http")) url else ClassplusApplication.getInstance().apiBaseUrl() + url.trimStart('/')
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(full).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("Receipt download failed: HTTP ${response.code}")
                    val folder = File(filesDir, "receipts").apply { mkdirs() }
                    response.body?.bytes()?.let { File(folder, full.substringAfterLast('/')).writeBytes(it) }
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Stopping by startId ends the service only if no later start is pending.
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }
}
