package app.common.utils

/** Text helpers for lists and search. */
object AppUtils {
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

    // --- batches ---
    /** A class time "HH:mm" (24-hour) as "hh:mm a"; other text is shown as it is. */
    fun formatTime(time: String?): String = try {
        java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).parse(time ?: "")!!)
    } catch (e: Exception) { time ?: "" }

    /** The date text in the pattern as a calendar (device zone); now when it does not parse. */
    fun parseDate(date: String?, pattern: String?): java.util.Calendar = java.util.Calendar.getInstance().also { c ->
        try { java.text.SimpleDateFormat(pattern ?: "yyyy-MM-dd", java.util.Locale.US).parse(date ?: "")?.let { c.time = it } } catch (e: java.text.ParseException) { }
    }

    /** Start of today moved `days` days ahead (or back), in UTC millis as the date picker counts days. */
    fun millisFromToday(days: Int, ahead: Boolean): Long = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).run {
        val local = java.util.Calendar.getInstance()
        clear()
        set(local.get(java.util.Calendar.YEAR), local.get(java.util.Calendar.MONTH), local.get(java.util.Calendar.DAY_OF_MONTH))
        add(java.util.Calendar.DAY_OF_MONTH, if (ahead) days else -days)
        timeInMillis
    }

    /** The date text in the pattern (the server's dates, UTC when the pattern ends in 'Z'); the epoch start when it does not parse. */
    fun stringToDate(date: String?, pattern: String): java.util.Date =
        try {
            java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { if (pattern.endsWith("'Z'")) timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(date ?: "") ?: java.util.Date(0)
        } catch (e: java.text.ParseException) { java.util.Date(0) }

    /** A date picker's day (UTC millis) in the pattern. */
    fun formatDate(utcMillis: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(utcMillis))

    // --- shared ---
    /** Millis in the device zone, in the given pattern. */
    fun formatTime(millis: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(millis))

    // --- feed ---
    /** The date text parsed with the pattern (the device's zone); null when it does not parse. */
    fun validateDate(date: String?, pattern: String): java.util.Date? =
        try { date?.let { java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).parse(it) } } catch (e: java.text.ParseException) { null }

    /** The date text parsed with the pattern as India time (the server's dates); the epoch start when it does not parse. */
    fun parseIstDate(date: String?, pattern: String): java.util.Date =
        try {
            java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("Asia/Kolkata") }.parse(date ?: "") ?: java.util.Date(0)
        } catch (e: java.text.ParseException) { java.util.Date(0) }
    // --- fees ---
    /** Ids as the server's list parameter "1,2,3"; null when there are none. */
    @JvmStatic
    fun joinIds(ids: Collection<Int>?): String? = if (ids.isNullOrEmpty()) null else ids.joinToString(",")

    @JvmStatic
    fun formatIds(ids: Collection<Int>?): String? = joinIds(ids)

    /** A fee with its tax: tax is added on top only when the fee excludes it (tax type 2). */
    @JvmStatic
    fun calculateTaxedAmount(amount: Double, taxType: Int, taxPercent: Double): Double =
        if (taxType == TestConstants.TaxType.FEES_EXCLUDING_TAX.value) amount + amount * taxPercent / 100.0 else amount

    @JvmStatic
    fun getAmountWithTax(amount: Double, taxType: Int, taxPercent: Double): Double = calculateTaxedAmount(amount, taxType, taxPercent)

    @JvmStatic
    fun calculateTotalWithTax(amount: Double, taxType: Int, taxPercent: Double): Double = calculateTaxedAmount(amount, taxType, taxPercent)

    @JvmStatic
    fun calculateDiscountedAmount(amount: Double, taxType: Int, taxPercent: Double): Double = calculateTaxedAmount(amount, taxType, taxPercent)
    // --- tests ---
    @JvmStatic fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
    @JvmStatic fun isTextNotEmpty(text: String?): Boolean = !text.isNullOrBlank()

    /** "HH:mm:ss" as "1h 2m 3s" (zero parts left out; "0s" for none). */
    @JvmStatic fun formatDuration(duration: String?): String {
        val s = toTotalSeconds(duration)
        val parts = listOfNotNull((s / 3600).takeIf { it > 0 }?.let { "${it}h" }, (s % 3600 / 60).takeIf { it > 0 }?.let { "${it}m" },
            (s % 60).takeIf { it > 0 }?.let { "${it}s" })
        return if (parts.isEmpty()) "0s" else parts.joinToString(" ")
    }

    /** Whole minutes of an "HH:mm:ss" duration. */
    @JvmStatic fun toMinutes(duration: String?): Long = toTotalSeconds(duration) / 60

    /** Seconds of an "HH:mm:ss" duration. */
    @JvmStatic fun toSeconds(duration: String?): Long = toTotalSeconds(duration)

    private fun toTotalSeconds(duration: String?): Long =
        duration?.split(":")?.mapNotNull { it.trim().toLongOrNull() }?.fold(0L) { acc, v -> acc * 60 + v } ?: 0L

    /** text with insert put in at index (clamped to the text). */
    @JvmStatic fun insertAt(text: String, insert: String, index: Int): String {
        val i = index.coerceIn(0, text.length)
        return text.substring(0, i) + insert + text.substring(i)
    }

    /** The body that asks the server for count signed upload URLs of files of this extension. */
    @JvmStatic fun createUploadRequest(extension: String?, count: Int, isPublic: Boolean): com.google.gson.JsonObject =
        com.google.gson.JsonObject().apply {
            addProperty("extension", extension)
            addProperty("count", count)
            addProperty("isPublic", if (isPublic) 1 else 0)
        }

    @JvmStatic fun formatBatchCount(context: android.content.Context, count: Int): String =
        context.resources.getQuantityString(co.stan.xxnzg.R.plurals.x_batch, count, count)

    @JvmStatic fun formatCourseCount(context: android.content.Context, count: Int): String =
        context.resources.getQuantityString(co.stan.xxnzg.R.plurals.x_course, count, count)

    // --- fees ---
    @JvmStatic fun getBatchCountText(context: android.content.Context, count: Int): String = formatBatchCount(context, count)
    @JvmStatic fun getCourseCountText(context: android.content.Context, count: Int): String = formatCourseCount(context, count)

    /** A count with grouping, e.g. 12345 -> "12,345". */
    @JvmStatic fun formatNumber(number: Long): String = java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(number)
    // --- courses ---
    /** Tags as a row shows them: "Maths, Physics" (empty without tags). */
    @JvmStatic fun formatTags(tags: List<co.classplus.app.data.model.base.NameId>?): String =
        tags.orEmpty().mapNotNull { it.name }.joinToString(", ")

    // --- courses: the YouTube link form ---
    @JvmStatic fun parseDate(time: String, pattern: String): java.util.Date =
        java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(time) ?: java.util.Date(0)

    /** "5" -> "05". */
    @JvmStatic fun formatTwoDigits(value: String): String = value.padStart(2, '0')

    /** The video id of a YouTube link: watch?v=ID, youtu.be/ID, embed/ID, live/ID or shorts/ID. */
    @JvmStatic fun getKeyFromUrl(url: String?): String? {
        val link = url?.trim() ?: return null
        Regex("[?&]v=([A-Za-z0-9_-]{6,})").find(link)?.let { return it.groupValues[1] }
        return Regex("(?:youtu\\.be/|/embed/|/live/|/shorts/)([A-Za-z0-9_-]{6,})").find(link)?.groupValues?.get(1)
    }
}
