/*
 * Converts between date/time strings, Date, Calendar and epoch milliseconds with SimpleDateFormat
 * in the device's default locale. Most methods catch parse or format failures and return null, the
 * input, or the Date's text, so callers must handle those results. getDayNumber and
 * millisFromString let exceptions through. DATE_FORMAT and TIME_FORMAT are shared, mutable
 * patterns read on every call, so changing them changes all later display output. Several
 * formatters read string templates through ClassplusApplication.context, which must be set before
 * they are called.
 */
package app.common.utils

import android.util.Log
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /**
     * 60 × 60 × 1000.
     */
    const val MILLIS_PER_HOUR = 3600000


    @JvmField
    var DATE_FORMAT = "dd MMM yyyy"

    @JvmField
    var TIME_FORMAT = "hh:mm aa"

    // --- shared: the names callers also use ---
    /** The date the server sends (GMT). */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    @JvmField var STANDARD_DATE_FORMAT = "dd MMM yyyy"
    @JvmField var DISPLAY_DATE_FORMAT = "dd MMM yyyy"
    @JvmField var DATE_PATTERN = "dd MMM yyyy"
    @JvmField var TIME_PATTERN = "hh:mm aa"

    fun formatMillisWithPattern(timestamp: Long, format: String?): String? = formatDate(timestamp, format)
    fun formatMillis(timestamp: Long, format: String?): String? = formatDate(timestamp, format)

    /** A server (GMT) date as the app shows dates, in the device zone. */
    fun getFormattedDate(gmtDate: String?): String? = convertFromGmt(gmtDate, SERVER_DATE_FORMAT, DATE_FORMAT)

    // Sunday maps to 0, Monday to 1, ... Saturday to 6
    fun toMondayBasedIndex(calendarDay: Int): Int =
        if (calendarDay == Calendar.SUNDAY) 0 else (calendarDay - Calendar.MONDAY + 1) % 7

    /**
     * Turns 12-hour text into 24-hour text, for example "09:30 PM" becomes "21:30:00". The AM/PM
     * markers follow the default locale, so text that does not match them fails to parse and the
     * input comes back unchanged.
     */
    fun convertTime(timeStr: String): String {
        val inputFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val outputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            val date = inputFormat.parse(timeStr)
            outputFormat.format(date)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            timeStr
        }
    }

    /**
     * The string is parsed in the device zone. A null or unparseable string throws inside the try,
     * so the method returns null.
     */
    fun parseToCalendar(dateTime: String?, currentDateFormat: String): Calendar? {
        try {
            val formatter = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            val date1 = formatter.parse(dateTime)
            val d1 = Calendar.getInstance()
            d1.time = date1
            return d1
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Fills combined_full_date_at_time_format with the date part and then the time part.
     * formatMillisWithSeparator does the same steps with the comma_separated_full_date_time template
     * instead.
     */
    fun formatMillisAsDateTime(timeInMillis: Long): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        var date: String? = null
        try {
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            timeFormat.timeZone = TimeZone.getDefault()
            date = String.format(
                ClassplusApplication.context.getString(R.string.combined_full_date_at_time_format),
                dateFormat.format(calendar.time),
                timeFormat.format(calendar.time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * The input is parsed in the device zone, so only the pattern changes and not the time shown.
     */
    fun formatDateTime(time: String?, currentDateFormat: String): String? {
        var date: String? = null
        try {
            val inputDateTimeFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            val requiredDateTimeFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val requiredDateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val dateObj = inputDateTimeFormat.parse(time)

            date = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                requiredDateTimeFormat.format(dateObj), requiredDateFormat.format(dateObj)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Fills the template with the pattern strings themselves, not with a formatted time.
     */
    fun getDateTimePattern(): String {
        return String.format(
            ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
            DATE_FORMAT, TIME_FORMAT
        )
    }

    /**
     * Reads the input as GMT and writes it in the device zone. In a UTC+05:30 zone, a GMT time of
     * 10:00 comes out as "03:30 PM".
     */
    fun formatGMTToLocalDateTime(time: String?, currentDateFormat: String): String? {
        var date: String? = null
        try {
            val inputDateTimeFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            inputDateTimeFormat.timeZone = TimeZone.getTimeZone("GMT")
            val requiredDateTimeFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val requiredDateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val dateObj = inputDateTimeFormat.parse(time)
            requiredDateTimeFormat.timeZone = TimeZone.getDefault()
            requiredDateFormat.timeZone = TimeZone.getDefault()

            date = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                requiredDateTimeFormat.format(dateObj), requiredDateFormat.format(dateObj)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    fun formatMillisWithSeparator(millis: Long): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        var date: String? = null
        try {
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            timeFormat.timeZone = TimeZone.getDefault()
            date = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                dateFormat.format(calendar.time),
                timeFormat.format(calendar.time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    fun getCurrentDate(): String {

        val df = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return df.format(Date())
    }

    /**
     * A null date gives today's weekday. Unparseable text throws ParseException, and a null format
     * throws when the formatter is built.
     */
    fun getDayNumber(date: String?, format: String?): Int {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        var d: Date? = null
        if (date != null) {
            d = sdf.parse(date)
        }
        val cal = Calendar.getInstance()
        if (d != null) {
            cal.time = d
        }
        return toMondayBasedIndex(cal.get(Calendar.DAY_OF_WEEK))
    }

    /**
     * Parses the input as GMT. The returned Calendar uses the device zone but holds the same
     * instant; it is null on failure.
     */
    fun parseToGmtCalendar(date: String?, dateFormat: String?): Calendar? {
        var calendar: Calendar? = null
        try {
            val ncf = SimpleDateFormat(dateFormat, Locale.getDefault())
            ncf.timeZone = TimeZone.getTimeZone("GMT")
            val dev_date: java.util.Date
            dev_date = ncf.parse(date)
            calendar = Calendar.getInstance()
            calendar!!.time = dev_date

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return calendar
    }

    /**
     * When formatting fails, for example on a null date, the Date's string form is returned, which
     * is "null" for a null date.
     */
    fun formatDate(date: Date?, targetFormat: String): String? {
        try {
            val simpleDateFormat = SimpleDateFormat(targetFormat, Locale.getDefault())
            return simpleDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$date"
    }

    fun formatDate(timestamp: Long, format: String?): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        var date: String? = null
        try {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())

            dateFormat.timeZone = TimeZone.getDefault()
            date = dateFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Both sides use the device zone, so "14:05" with "HH:mm" and "hh:mm aa" becomes "02:05 PM".
     */
    fun convertDateFormat(
        dateString: String?,
        currentDateFormat: String,
        targetDateFormat: String
    ): String? {
        var result: String? = null
        try {
            val formatter =
                SimpleDateFormat(currentDateFormat, Locale.getDefault())
            val date = formatter.parse(dateString)
            result = SimpleDateFormat(targetDateFormat, Locale.getDefault()).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun convertFromGmt(
        gmtDate: String?,
        currentDateFormat: String,
        targetDateFormat: String
    ): String? {
        var localDate: String? = null
        try {
            val sdf = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val gmt = sdf.parse(gmtDate)
            val sdf2 = SimpleDateFormat(targetDateFormat, Locale.getDefault())
            sdf2.timeZone = TimeZone.getDefault()
            localDate = sdf2.format(gmt)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return localDate
    }

    /**
     * The reverse of convertFromGmt. In a UTC+05:30 zone, a local "15:30" becomes
     * "10:00" GMT.
     */
    fun convertLocalDateToGmtWithPatterns(
        localDate: String?,
        currentFormat: String,
        targetFormat: String
    ): String? {
        var gmt: String? = null
        try {
            val sdf = SimpleDateFormat(currentFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()
            val local = sdf.parse(localDate)
            val sdfG =
                SimpleDateFormat(targetFormat, Locale.getDefault())
            sdfG.timeZone = TimeZone.getTimeZone("GMT")
            gmt = sdfG.format(local)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return gmt
    }

    /**
     * A null input means now. Adding a day first and then zeroing the fields yields 00:00 UTC of
     * the UTC day after the given instant.
     */
    fun getNextDayUtcMillis(today: Long?): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        if (today != null) {
            calendar.timeInMillis = today
        }

        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }

    fun getMillisPerHour(): Int {
        return MILLIS_PER_HOUR
    }

    /**
     * 'Z' is a quoted literal, not a zone, so without isGmt the digits are read as device-local
     * time. A null input makes the cast throw.
     */
    @Throws(ParseException::class)
    fun millisFromString(input: String?, isGmt: Boolean = false): Long {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        if (isGmt) {
            utcFormat.timeZone = TimeZone.getTimeZone("GMT")
        }
        val date: Date?
        date = if (input != null) utcFormat.parse(input) else null
        return (date as Date).time
    }

    /**
     * The trailing Z is appended as literal text in both cases; the digits are device-local unless
     * isGmt is true. The output has no fractional seconds, unlike the pattern millisFromString
     * parses.
     */
    fun toUtcIsoString(millis: Long?, isGmt: Boolean): String? {
        if (millis == null) {
            return null
        }
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        if (isGmt) {
            df.timeZone = TimeZone.getTimeZone("GMT")
        }
        return df.format(Date(millis))
    }


    /**
     * Tries each pattern strictly, in order, and returns seconds since midnight from the first
     * that parses. "13:30:15" gives 46800 + 1800 + 15 = 48615, and "01:30 PM" fails the first
     * pattern and then gives 48600. TIME_FORMAT only adds a case when it differs from "hh:mm aa".
     * Null becomes "", which fails every pattern, so the result is null.
     */
    fun convertTimeToSeconds(time: String?): Int? {
        val comb = arrayOf("HH:mm:ss",
            "hh:mm aa",
            DateTimeUtils.TIME_FORMAT)
        val mycal = Calendar.getInstance()
        for(item in comb) {
            val tempDFparser: SimpleDateFormat = SimpleDateFormat(item, Locale.getDefault())
            tempDFparser.setLenient(false)
            try {
                val tempDate: Date? = tempDFparser.parse(time ?: "")
                if (tempDate != null) {
                    mycal.time = tempDate
                    return (mycal[Calendar.HOUR_OF_DAY] * 60 * 60) +
                            (mycal[Calendar.MINUTE] * 60).toInt() + mycal[Calendar.SECOND]
                }
            } catch (e: Exception) {
                Log.e("TAGG", "timeToSeconds: $e")
            }
        }
        return null
    }
}
