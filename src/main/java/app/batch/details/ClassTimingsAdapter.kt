package app.batch.details

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.batch.overview.Timing
import java.text.DateFormatSymbols

/**
 * The weekly class timings of a batch as a row of labels ("Mon 10:00 - 11:00"). Day 1 is Monday.
 * selectedIndex and isEditable are kept for the callers that give them; this list only shows.
 */
class ClassTimingsAdapter(
    private val context: Context,
    private val timings: ArrayList<Timing>,
    private val selectedIndex: Int,
    private val isEditable: Boolean
) : RecyclerView.Adapter<ClassTimingsAdapter.TimingHolder>() {

    class TimingHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingHolder {
        val label = TextView(context)
        label.gravity = Gravity.CENTER
        val pad = (8 * context.resources.displayMetrics.density).toInt()
        label.setPadding(pad, pad, pad, pad)
        return TimingHolder(label)
    }

    override fun onBindViewHolder(holder: TimingHolder, position: Int) {
        val timing = timings[position]
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val day = if (timing.day in 1..7) names[timing.day % 7 + 1] else ""
        holder.label.text = "$day ${timing.start ?: ""} - ${timing.end ?: ""}".trim()
    }

    override fun getItemCount(): Int = timings.size
}
