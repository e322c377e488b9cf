package utils

/** Helpers on video links. */
object VideoUtils {
    private val youtubeId = Regex("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/)([A-Za-z0-9_-]{11})")

    /** The 11-character video id of a YouTube link (watch, youtu.be, embed, shorts, live); the text itself when it already is one. */
    @JvmStatic
    fun extractYoutubeVideoId(url: String?): String? {
        if (url.isNullOrBlank()) return null
        youtubeId.find(url)?.let { return it.groupValues[1] }
        return if (Regex("[A-Za-z0-9_-]{11}").matches(url)) url else null
    }
}
