package utils

/** YouTube links as the players take them. */
object YoutubeUtils {
    /** The video id of a YouTube link (see VideoUtils.extractYoutubeVideoId). */
    @JvmStatic
    fun getVideoId(url: String?): String? = VideoUtils.extractYoutubeVideoId(url)
}
