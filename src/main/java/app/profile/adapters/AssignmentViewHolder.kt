/*
 * Binds one of two layouts used in the assignment list: an item row with topic, creator, due date
 * and a coloured status label, or a header with the assignment count, a loader dot and a filter
 * button. One holder class serves both, so each bind method expects its own layout's views and
 * looks them up again on every call.
 */
package app.profile.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DateTimeUtils
import app.common.utils.ImageUtils
import app.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.stan.xxnzg.R

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bindAssignment(item: AssignmentModel) {
        val title = itemView.findViewById<TextView>(R.id.tvAssignmentName)
        val tv_creatorName = itemView.findViewById<TextView>(R.id.tvCreatorName)
        val submissionDate = itemView.findViewById<TextView>(R.id.tvDate)
        val tv_status = itemView.findViewById<TextView>(R.id.tv_hw_status)

        title.text = item.topic
        // The creator line is the created_by string with the tutor name appended directly; no
        // separator is added here.
        tv_creatorName.text = ClassplusApplication.context.getString(R.string.created_by) + item.tutorName
        submissionDate.text = DateTimeUtils.formatMillisWithSeparator(item.submissionDate)
        tv_status.text = item.statusToShow

        // A missing or unparseable colour falls back to grey.
        ImageUtils.setDrawableColor(tv_status.background, ViewUtils.parseColor(item.statusColor, Color.GRAY))

    }

    /**
     * showLoader switches the dot between visible and gone, and each call replaces the filter's
     * click listener with one that calls clickListener.
     */
    fun bindHeader(clickListener: (Unit) -> Unit, itemCount: Int, showLoader: Boolean) {
        val tvAssignmentText = itemView.findViewById<TextView>(R.id.tvAssignmentText)
        val llFilter = itemView.findViewById<RelativeLayout>(R.id.ll_filter)
        val iv_filter = itemView.findViewById<ImageView>(R.id.iv_dot)
        if (showLoader) {
            iv_filter.visibility = View.VISIBLE
        } else iv_filter.visibility = View.GONE

        tvAssignmentText.text = itemView.context.getString(R.string.assignment_count, itemCount)

        llFilter.setOnClickListener {
            clickListener(Unit)
        }
    }
}
