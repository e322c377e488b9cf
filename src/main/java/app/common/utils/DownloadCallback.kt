package app.common.utils

import android.view.View
import java.io.File

/** A file download: started from a view, and the downloaded file opened from it. */
interface DownloadCallback {
    fun onDownloadStart(view: View?)
    fun onViewClick(file: File?)
}
