/*
 * Shows a student's attendance history as a RecyclerView list, one row per StudentAttendance. Each
 * row shows a date formatted by the presenter, an absent label, subject and faculty, a time range
 * and a feedback status. The adapter keeps its backing list and changes it in place through
 * updateAttendance, then redraws every row. A click on a row looks up the row's current position
 * and passes that record to AttendanceHistoryListener.
 */
package app.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.AppUtils
import app.common.utils.TestConstants
import co.classplus.app.data.model.attendance.StudentAttendance
import co.stan.xxnzg.R

/**
 * The constructor's ArrayList is kept by reference, so updateAttendance also changes the caller's
 * list.
 */
class AttendanceHistoryAdapter(
    private val attendanceHistoryList: ArrayList<StudentAttendance>,
    context: Context,
    private val presenter: AttendancePresenter<AttendanceView>,
    private val attendanceHistoryListener: AttendanceHistoryListener
) : RecyclerView.Adapter<AttendanceHistoryAdapter.AttendanceViewHolder>() {

    private val inflater = LayoutInflater.from(context)


    override fun getItemCount(): Int {
        return attendanceHistoryList.size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val attendance = attendanceHistoryList[position]

         holder.dateView.text = presenter.formatDate(attendance.attendanceDate)
         // Only an isPresent value of exactly 1 hides the absent label; any other value, including
         // 0, shows it.
         if(attendance.isPresent == 1){
             holder.absentView.visibility = View.GONE
         }else
             holder.absentView.visibility = View.VISIBLE

        holder.topicView.text = attendance.subjectName
        holder.facultyView.text = attendance.facultyName

        // Only null hides the "by" label; an empty faculty name still shows it, next to blank
        // text.
        if (attendance.facultyName == null) {
            holder.byLabelView.visibility = View.GONE
        } else holder.byLabelView.visibility = View.VISIBLE

        // Both times must be present to show a range such as "start - end"; if either is null, the
        // row shows the no_timings string instead.
        if(attendance.startTime != null && attendance.endTime != null){
            val startTime = AppUtils.formatTime(attendance.startTime)
            val endTime = AppUtils.formatTime(attendance.endTime)

            holder.startTimeView.text = "$startTime - $endTime"
        }
        else
        {
            holder.startTimeView.setText(R.string.no_timings)
        }

        // A rating equal to TestConstants.YesNo.NO.value means there is no rating to show. The
        // text then depends on presenter.canSubmitFeedback and on attendance. Any other value is
        // put into the rating string.
        when (attendance.rating) {
            TestConstants.YesNo.NO.value -> {
                holder.redDotLayout.visibility = View.GONE
                if (presenter.canSubmitFeedback()) {
                    if(attendance.isPresent == 1)
                    {
                        holder.feedbackRatingView.setText(R.string.label_submit_feedback_with_dot)
                        holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.progress_front))
                    }
                    else
                    {
                        // When feedback can be submitted but the student was absent, the text is
                        // cleared so a recycled row does not keep an earlier prompt.
                        holder.feedbackRatingView.text = ""
                        holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
                    }


                } else {
                    holder.feedbackRatingView.setText(R.string.label_feedback_not_submit_with_dot)
                    holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
                }

            }
            else -> {
                holder.redDotLayout.visibility = View.GONE
                holder.feedbackRatingView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorText_Black_Alpha_99))
                holder.feedbackRatingView.text = holder.itemView.context.getString(R.string.label_feedback_rating_with_dot, attendance.rating)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view = inflater.inflate(R.layout.row_student_attendance_history, parent, false)
        return AttendanceViewHolder(view)
    }

    /**
     * If clearData is true, the list is replaced; if false, items are appended. For example, 10
     * rows plus 5 new ones with clearData false gives 15. A null list with clearData true empties
     * the adapter.
     */
    fun updateAttendance(attendanceList: ArrayList<StudentAttendance>?, clearData: Boolean) {

        if (clearData) {
            this.attendanceHistoryList.clear()
        }
        if (attendanceList != null) {
            this.attendanceHistoryList.addAll(attendanceList)
        }
        // Every row is redrawn, because the exact inserted or removed ranges are not tracked.
        notifyDataSetChanged()

    }

    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val absentView: TextView = itemView.findViewById(R.id.tv_absent)
        val topicView: TextView = itemView.findViewById(R.id.tv_topic)
        val facultyView: TextView = itemView.findViewById(R.id.tv_faculty_name)
        val byLabelView: TextView = itemView.findViewById(R.id.tv_by_label)
        val startTimeView: TextView = itemView.findViewById(R.id.tv_class_start_time)
        val feedbackRatingView: TextView = itemView.findViewById(R.id.tv_feedback_rating)
        val topicLayout: View = itemView.findViewById(R.id.ll_topic)
        val redDotLayout: LinearLayout = itemView.findViewById(R.id.ll_red_dot)

        init {
            // The listener is set once per holder, and the position is read at click time, so a
            // recycled holder reports the item it shows now.
            itemView.setOnClickListener { view ->
                onItemClick(this@AttendanceViewHolder, this@AttendanceHistoryAdapter, view)
            }
        }

        private fun onItemClick(holder: AttendanceViewHolder, adapter: AttendanceHistoryAdapter, view: View) {

            // adapterPosition is -1 when the holder no longer maps to an item, for example during
            // removal, so indexing the list then would fail.
            if (holder.adapterPosition == -1) return
            val listener = adapter.attendanceHistoryListener
            val attendance = adapter.attendanceHistoryList[holder.adapterPosition]
            listener.onAttendanceClick(attendance)
        }
    }

    interface AttendanceHistoryListener {
        fun onAttendanceClick(attendance: StudentAttendance)
    }
}
