package app.common.utils

/** Text helpers for lists and search. */
object DateUtils2 {
    /** Whether the text contains the query, ignoring case; an empty query matches everything. */
    @JvmStatic
    fun matchesQuery(text: String?, query: String?): Boolean =
        query.isNullOrEmpty() || (text != null && text.contains(query, ignoreCase = true))

    // --- courses ---
    /** A duration "HH:mm:ss" (or "mm:ss") as "1h 5m 3s", leaving out the zero parts. */
    @JvmStatic
    fun formatDuration(duration: String?, context: android.content.Context?): String {
        val parts = duration?.split(":")?.mapNotNull { it.trim().toIntOrNull() } ?: return ""
        val units = listOf("h", "m", "s").takeLast(parts.size)
        return parts.zip(units).filter { it.first > 0 }.joinToString(" ") { "${it.first}${it.second}" }
    }

    /** The current time in UTC, in the given pattern. */
    @JvmStatic
    fun getCurrentTimeInUtc(pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())
}
