package app.common.download

/** The end of a download: the saved file's path, or why it failed. */
interface DownloadCallback {
    fun onDownloadFailed(errorMessage: String)
    fun onDownloadSucceeded(downloadFilePath: String)
}
