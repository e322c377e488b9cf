package app.common.utils

/** Durations written as "HH:mm:ss", "mm:ss" or "ss". */
object TimeUtils {
    /** "01:02:03" is 3 723 000 ms; a text that is not a duration throws NumberFormatException. */
    @JvmStatic
    fun durationToMillis(duration: String?): Long =
        (duration ?: throw NumberFormatException("no duration")).split(":").fold(0L) { total, part -> total * 60 + part.trim().toLong() } * 1000
}
