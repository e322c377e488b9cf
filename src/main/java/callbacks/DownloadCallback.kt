package callbacks

/** The end of a chat attachment's download: the saved file's path, or why it failed. */
interface DownloadCallback {
    fun onSuccess(filePath: String)
    fun onFailure(message: String)
}
