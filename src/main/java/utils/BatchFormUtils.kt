package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Text helpers of the batch form: batch codes and its dates. */
object BatchFormUtils {
    @JvmStatic
    fun isAlphanumeric(text: String?): Boolean = text != null && text.all { it.isLetterOrDigit() }

    /** A batch code made from a batch name: its letters and digits, lower case. */
    @JvmStatic
    fun formatName(name: String): String = name.filter { it.isLetterOrDigit() }.lowercase(Locale.getDefault())

    /** Millis in the pattern, in GMT (the pattern of the server's dates ends in 'Z'). */
    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(millis))

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    // --- courses ---
    /** The ids of the picked items, comma-separated ("3,7"); null when none is picked. */
    fun joinIds(items: List<co.classplus.app.data.model.base.NameId>?): String? =
        items.orEmpty().filter { it.isSelected }.joinToString(",") { it.id.toString() }.ifEmpty { null }
}
