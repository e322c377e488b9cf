/*
 * Shows a list of class timings, one row per Timing, with each row offering to mark or update
 * attendance. The adapter reads rows from the mutable timings list. updateTimings clears or
 * appends to that list in place and then redraws every row. Each row's holder fills its views from
 * one Timing in bind. Taps on rows where attendance can be taken are forwarded to the listener
 * with the row position, and other taps show a toast.
 */
package app.attendance.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ImageUtils
import app.common.utils.TestConstants
import co.classplus.app.data.model.batch.overview.Timing
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import java.util.Calendar
import java.util.Locale

/**
 * A null timings list makes the adapter report zero rows. The context passed in is kept for the
 * string, color and toast lookups the holders make.
 */
class TimingAdapter(mContext: Context,
                    var timings: ArrayList<Timing>?,
                    private val attendanceEnabled: Boolean) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    private val context: Context = mContext
    /**
     * Receives openAttendance calls from row taps. While it is null, taps on attendance rows do
     * nothing.
     */
    var listener: BatchAttendanceView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tutor_event, parent, false)
        return TimingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return timings?.size ?: 0
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        timings?.get(position)?.apply { holder.bind(this) }
    }


    /**
     * The holder is an inner class so bind can reach the adapter's context and listener. All views
     * are used through safe calls.
     */
    inner class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val moreIcon = itemView.findViewById<ImageView>(R.id.iv_more)
        val headingText = itemView.findViewById<TextView>(R.id.tvHeading)
        val timingsText = itemView.findViewById<TextView>(R.id.tv_timings)
        val statusText = itemView.findViewById<TextView>(R.id.tv_status)
        val tutorNameText = itemView.findViewById<TextView>(R.id.tv_tutor_name)
        val tutorIcon = itemView.findViewById<ImageView>(R.id.iv_tutor_icon)
        val presentText = itemView.findViewById<TextView>(R.id.tv_present)
        val oneTimeClassText = itemView.findViewById<TextView>(R.id.tv_one_time_class)

        @SuppressLint("SetTextI18n")
        fun bind(timing: Timing) {
            headingText?.text = timing.subjectName
            tutorNameText?.text = timing.facultyName
            // The time range is shown only when both ends are present and classId is not -1. Start
            // and end are passed as the first and second format arguments, in that order.
            if (timing.start != null && timing.end != null && timing.classId != -1) {
                timingsText?.text = String.format(Locale.getDefault(), itemView.context.getString(
                        R.string.label_xs_to_xs), timing.start, timing.end)
            } else {
                timingsText?.text = context.getString(R.string.no_timings)
            }
            ImageUtils.loadImage(tutorIcon, timing.facultyImageUrl, ImageUtils.getPlaceholder(timing.facultyName, "#1e88f5"))
            val c = Calendar.getInstance()
            val currTime = c.time
            // Holders are recycled, so the more icon and the status color are reset here first.
            // Each branch below then sets the status, present and more-icon visibility, which
            // stops a previous row's state from showing through.
            moreIcon?.visibility = View.GONE
            statusText?.setTextColor(context.resources.getColor(R.color.color_666666))
            if (timing.canTakeAttendance == TestConstants.YesNo.YES.value) {
                statusText?.visibility = View.VISIBLE
                if (timing.marked == TestConstants.YesNo.YES.value) {
                    presentText?.visibility = View.VISIBLE
                    // With presentStudents 18 and totalStudents 20, the text is the present label
                    // followed by " - 18/20".
                    presentText?.text = "${context.getString(R.string.present)} - ${timing.presentStudents}/${timing.totalStudents}"
                    statusText?.text = context.getString(R.string.update_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    statusText?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    statusText?.text = context.getString(R.string.mark_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    presentText?.text = ""
                    presentText?.visibility = View.GONE
                    statusText?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }
            } else {
                presentText?.text = ""
                presentText?.visibility = View.GONE
                moreIcon?.visibility = View.GONE
                statusText?.visibility = View.GONE
            }

            oneTimeClassText?.visibility = ViewUtils.toVisibility(ViewUtils.asBoolean(timing.isOneTimeClass))

            // The click listener is replaced on every bind, so a tap always acts on the current
            // timing. The first check compares the status label's displayed text with the upcoming
            // and ongoing strings. adapterPosition is read at tap time, so it reflects any moves
            // made since binding.
            itemView.setOnClickListener {
                if (statusText?.text?.equals(context.getString(R.string.upcoming))!! || statusText.text?.equals(context.getString(R.string.ongoing_small))!!) {
                    Toast.makeText(context, context.getString(R.string.class_not_over_yet), Toast.LENGTH_SHORT).show()
                } else if (timing.canTakeAttendance == TestConstants.YesNo.YES.value) {
                    listener?.openAttendance(adapterPosition, timing.isOneTimeClass)
                } else {
                    Toast.makeText(context, context.getString(R.string.you_cant_take_attendance), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * When clear is true the contents are replaced, and when it is false the new timings are
     * appended. The list object held in timings is edited in place rather than swapped.
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateTimings(timings: ArrayList<Timing>, clear: Boolean) {
        if (clear) {
            this.timings?.clear()
        }
        this.timings?.addAll(timings)
        notifyDataSetChanged()
    }

}
