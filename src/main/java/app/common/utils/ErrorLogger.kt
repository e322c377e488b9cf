package app.common.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import permissions.PermissionRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logs caught errors (logcat only: the app has no crash reporter here) and holds the small
 * context helpers that callers reach through the same name: drawables, toasts, intents.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic fun logException(e: Throwable?) { Log.e(TAG, e?.message ?: "error", e) }
    @JvmStatic fun logError(e: Throwable?) = logException(e)
    @JvmStatic fun log(e: Throwable?) = logException(e)
    @JvmStatic fun warn(e: Throwable?) { Log.w(TAG, e?.message ?: "warning", e) }
    @JvmStatic fun w(e: Throwable?) = warn(e)

    /** Nothing is buffered: logcat writes at once. */
    @JvmStatic fun flush() {}

    @JvmStatic fun getDrawable(resId: Int, context: Context?): Drawable? =
        context?.let { ContextCompat.getDrawable(it, resId) }
    @JvmStatic fun getDrawableCompat(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)
    @JvmStatic fun loadDrawable(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)
    @JvmStatic fun getMutableDrawable(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)?.mutate()
    @JvmStatic fun getIconDrawable(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)
    @JvmStatic fun getPermissionDrawable(resId: Int?, context: Context?): Drawable? = resId?.let { getDrawable(it, context) }

    @JvmStatic fun toPermissionArray(vararg permissions: String): ArrayList<PermissionRequest> =
        ArrayList(permissions.map { PermissionRequest.fromManifestPermission(it) })

    @JvmStatic fun <T> copyList(list: List<T>?): ArrayList<T> = ArrayList(list ?: emptyList())

    @JvmStatic fun formatCurrentDate(format: String?): String = SimpleDateFormat(format ?: "yyyy-MM-dd", Locale.getDefault()).format(Date())

    // --- batches ---
    /**
     * The attendance day strip: every day from the batch's start to `daysAfter` days past the selected
     * day (never past today), the days in markedDates ("yyyy-MM-dd") flagged as marked.
     */
    @JvmStatic
    fun getAttendanceDaysList(selected: java.util.Calendar, daysAfter: Int, markedDates: ArrayList<String>, batchStartDate: Date): ArrayList<co.classplus.app.data.model.calendarview.VerticalDayModelSelected> {
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val end = (selected.clone() as java.util.Calendar).apply { add(java.util.Calendar.DAY_OF_MONTH, daysAfter) }
        val today = java.util.Calendar.getInstance()
        if (end.after(today)) end.time = today.time
        val cursor = java.util.Calendar.getInstance().apply { time = batchStartDate }
        if (cursor.after(end)) cursor.time = end.time
        val days = ArrayList<co.classplus.app.data.model.calendarview.VerticalDayModelSelected>()
        while (!cursor.after(end) || dateFormat.format(cursor.time) == dateFormat.format(end.time)) {
            val date = dateFormat.format(cursor.time)
            days.add(co.classplus.app.data.model.calendarview.VerticalDayModelSelected(dayName.format(cursor.time), cursor.get(java.util.Calendar.DAY_OF_MONTH), date, markedDates.contains(date)))
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /** "HH:mm:ss", "mm:ss" or plain seconds, in milliseconds; 0 when it doesn't parse. */
    @JvmStatic fun durationToMillis(duration: String?): Long {
        val parts = duration?.trim()?.split(":")?.map { it.trim().toLongOrNull() ?: return 0L } ?: return 0L
        return parts.fold(0L) { acc, p -> acc * 60 + p } * 1000
    }
    @JvmStatic fun parseDuration(duration: String?): Long = durationToMillis(duration)

    @JvmStatic fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic fun showToast(context: Context?, message: String?) {
        if (context != null && !message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic fun openUrl(context: Context, url: String?) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
    @JvmStatic fun callNumber(context: Context, number: String?) = start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    @JvmStatic fun sendSms(context: Context, number: String?) = start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
    @JvmStatic fun sendEmail(context: Context, email: String?) = start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    private fun start(context: Context, intent: Intent) {
        try {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /** A shown, non-cancelable "Loading…" dialog. */
    @JvmStatic fun createProgressDialog(activity: Activity?): ProgressDialog = ProgressDialog(activity).apply {
        setCancelable(false)
        setMessage(activity?.getString(co.stan.xxnzg.R.string.loading))
        show()
    }
}
