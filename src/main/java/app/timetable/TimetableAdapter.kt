/*
 * Shows one day's timetable events in a RecyclerView, one row per entry of the list passed in,
 * which the adapter then fills and clears itself. updateEvents replaces or appends a page and
 * records the day. onBindViewHolder fills each row and routes taps. The options icon goes to the
 * Listener's showOptions. A type 2 row with a batch test id asks the presenter for the test link.
 * Any other row goes to onDeeplinkClick.
 */
package app.timetable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.timetable.TimetableEvent
import co.stan.xxnzg.R

/**
 * A day's timetable rows: name, times and batch. Teachers get the
 * options of a row; a test opens its link, any other row its deeplink.
 */
class TimetableAdapter(
    context: Context,
    private val presenter: MvpPresenter<TimetableScreen>,
    private val events: ArrayList<TimetableEvent?>
) : RecyclerView.Adapter<TimetableAdapter.EventHolder>() {

    /**
     * Taps the adapter hands back to its host; until setListener is called, calls go through a
     * null listener and are dropped.
     */
    interface Listener {
        fun showOptions(timetableEvent: TimetableEvent)
        fun onDeeplinkClick(timetableEvent: TimetableEvent)
    }

    private val inflater = LayoutInflater.from(context)
    private var listener: Listener? = null
    private var date: String? = null

    fun setListener(listener: Listener) { this.listener = listener }

    /** The day the rows belong to ("yyyy-MM-dd"). */
    fun getDate(): String? = date

    /** A reload replaces the rows (and the day); otherwise the page is appended. */
    fun updateEvents(date: String?, reload: Boolean?, list: ArrayList<TimetableEvent?>?) {
        // Only an explicit false appends; a null reload clears the rows just as true does.
        if (reload != false) events.clear()
        this.date = date
        // Null entries of the page are dropped; a null page adds nothing, so reload=true with null
        // leaves an empty day.
        list?.let { events.addAll(it.filterNotNull()) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventHolder(inflater.inflate(R.layout.item_timetable_event, parent, false))

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        // The list type allows nulls, so a null row binds nothing and keeps whatever the recycled
        // holder showed.
        val event = events[position] ?: return
        holder.name.text = event.name
        // Both times are needed for a range such as "10:00 - 11:00"; if either is missing the row
        // shows no_timings.
        holder.time.text = if (event.startTime != null && event.endTime != null) "${event.startTime} - ${event.endTime}"
            else holder.itemView.context.getString(R.string.no_timings)
        holder.batch.text = event.batchName
        // Set on every bind because holders are recycled between rows.
        holder.options.visibility = if (presenter.isTeacher()) View.VISIBLE else View.GONE
        holder.options.setOnClickListener { listener?.showOptions(event) }
        holder.itemView.setOnClickListener {
            val testId = event.batchTestId
            if (event.type == 2 && testId != null) presenter.fetchTestLink(TestBaseModel().apply { batchTestId = testId })
            else listener?.onDeeplinkClick(event)
        }
    }

    class EventHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_event_name)
        val time: TextView = view.findViewById(R.id.tv_event_time)
        val batch: TextView = view.findViewById(R.id.tv_batch_name)
        val options: ImageView = view.findViewById(R.id.iv_options)
    }
}
