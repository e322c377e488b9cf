package co.classplus.app.ui.common.offline.manager

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest

/**
 * The offline copies of course videos: each download by its video's link, with its state
 * (queued, downloading, completed...). A download asked for starts queued; the player's download
 * service moves it on and reports through [update]. Screens pass it to the parts that list or sync
 * downloads.
 */
class OfflineManager(val context: Context) {

    private val downloads = LinkedHashMap<Uri, Download>()
    private val contentIds = HashMap<Int, Uri>()

    fun getDownload(uri: Uri): Download? = synchronized(downloads) { downloads[uri] }

    fun isAvailableOffline(uri: Uri): Boolean = getDownload(uri)?.state == Download.STATE_COMPLETED

    fun startOfflineDownload(
        fragmentManager: FragmentManager?, name: String?, uri: Uri, extension: String, renderersFactory: RenderersFactory?,
        isDrm: Boolean, host: String?, contentId: String, courseId: Int = -1, contentType: Int = -1
    ) {
        val request = DownloadRequest.Builder(contentId, uri).setData((name ?: "").toByteArray()).build()
        contentId.toIntOrNull()?.let { contentIds[it] = uri }
        update(Download(request, Download.STATE_QUEUED, System.currentTimeMillis(), System.currentTimeMillis(), -1, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE))
    }

    /** A download's new state, from the download service. */
    fun update(download: Download) = synchronized(downloads) { downloads[download.request.uri] = download }

    fun cancelDownload(contentId: Int) {
        val uri = contentIds.remove(contentId) ?: return
        synchronized(downloads) { downloads.remove(uri) }
    }
}
