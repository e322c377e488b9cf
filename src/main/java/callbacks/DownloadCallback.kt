package callbacks

/** The end of a file's download: the downloaded file's path, or why it failed. */
interface DownloadCallback {
    fun onFailure(errorMessage: String)
    fun onSuccess(downloadFilePath: String)
}
