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
    fun calculateDiscountedAmount(amount: Double, taxType: Int, taxPercent: Double): Double = calculateTaxedAmount(amount, taxType, taxPercent)
}
