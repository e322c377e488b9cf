package app.common.utils

import android.net.Uri

/** Dates and durations as the course screens show them. */
object DateUtils {
    const val DISPLAY_DATE_FORMAT = "dd MMM yyyy"

    /** The video id of a YouTube link: "watch?v=ID", "youtu.be/ID" or "embed/ID". */
    @JvmStatic
    fun getVideoIdFromUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v") ?: uri.lastPathSegment
    }

    /** Milliseconds as "minutes:seconds" (type 1) or "hours:minutes:seconds" (any other type). */
    @JvmStatic
    fun getMillisToMinuteSeconds(millis: Long, type: Int): String {
        val seconds = millis / 1000
        return if (type == 1) "${seconds / 60}:${seconds % 60}" else "${seconds / 3600}:${seconds % 3600 / 60}:${seconds % 60}"
    }
}
