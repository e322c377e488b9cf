/*
 * Builds a run of day entries centred on a given day, each holding its short weekday name, day of
 * month and yyyy-MM-dd date, with none selected. It also looks up drawables by resource id.
 */
package app.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ToolbarUtils {
    // --- batches ---
    /** The days from `span` days before the given day to `span` days after it (index `span` is the day itself). */
    @JvmStatic
    fun getDayList(day: Calendar, span: Int): ArrayList<VerticalDayModelSelected> {
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The clone leaves the caller's Calendar untouched. With span 3 the cursor starts 3 days
        // back and 7 entries follow, and Calendar.add carries the count across month ends.
        val cursor = day.clone() as Calendar
        cursor.add(Calendar.DAY_OF_MONTH, -span)
        val days = ArrayList<VerticalDayModelSelected>()
        for (i in 0..2 * span) {
            days.add(VerticalDayModelSelected(dayName.format(cursor.time), cursor.get(Calendar.DAY_OF_MONTH), dateFormat.format(cursor.time), false))
            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    @JvmStatic
    fun getDrawable(id: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, id)
}
