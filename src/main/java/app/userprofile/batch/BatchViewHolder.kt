/*
 * Fills one batch row with its names, its active state, an options button that depends on
 * permission, and an attendance summary. The attendance percentage drives three things: the
 * caption text, the colour bucket and the progress bar value. The click handlers live in the
 * companion object and receive the holder or listener as arguments. They report back through
 * BatchActionListener.
 */
package app.userprofile.batch

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.stan.xxnzg.R
import java.util.Locale

/**
 * hasFullAccess is mutable and is read again when the options icon is clicked, not only when the
 * row is bound.
 */
class BatchViewHolder(itemView: View, var hasFullAccess: Boolean) : RecyclerView.ViewHolder(itemView) {
    private var batchNameView: TextView = itemView.findViewById(R.id.tvBatchName)
    private var courseNameView: TextView = itemView.findViewById(R.id.tvCourseName)
    private var categoryNameView: TextView = itemView.findViewById(R.id.tvCategoryName)
    private var inactiveLabel: TextView = itemView.findViewById(R.id.tv_inactive_label)
    private var optionsIcon: ImageView = itemView.findViewById(R.id.ivOptions)
    private var attendancePercentageView: TextView = itemView.findViewById(R.id.tvAttendancePercentage)
    private var attendanceView: TextView = itemView.findViewById(R.id.tvAttendance)
    private var progressBar: ProgressBar = itemView.findViewById(R.id.pb_view_progress)

    @SuppressLint("SetTextI18n")
    fun bind(batch: BatchProgressModel, listener: BatchProgressAdapter.BatchActionListener?) {
        itemView.setOnClickListener { onItemClick(listener, batch, it) }
        batchNameView.text = batch.name
        courseNameView.text = batch.courseName
        categoryNameView.text = batch.categoryName
        // INVISIBLE keeps the icon's space in the layout, so rows line up whether or not the
        // options icon is shown.
        if (!hasFullAccess && batch.hasPermission != TestConstants.YesNo.YES.value) {
            optionsIcon.visibility = View.INVISIBLE
        } else {
            optionsIcon.visibility = View.VISIBLE
            optionsIcon.setOnClickListener { onOptionsClick(this, batch, listener, it) }
        }
        if (batch.isActive == TestConstants.YesNo.YES.value) {
            inactiveLabel.visibility = View.INVISIBLE
        } else {
            inactiveLabel.visibility = View.VISIBLE
        }

        // A missing attendance object shows as "0/0". The percentage below then falls back to 0.
        if (batch.attendace == null) {
            attendanceView.text = "0/0"
        }

        // The percentage is classesAttended / totalClasses * 100. For example, 7 of 10 gives 70f,
        // and 1 of 3 gives about 33.33f.
        val attendancePercent = if (batch.attendace?.classesAttended != null && batch.attendace?.totalClasses != null) {
            attendanceView.text = String.format(Locale.getDefault(), "%d/%d", batch.attendace?.classesAttended, batch.attendace?.totalClasses)
            // No classes held yet counts as zero attendance
            if (batch.attendace!!.totalClasses == 0) 0f else (batch.attendace!!.classesAttended.toFloat() / batch.attendace!!.totalClasses) * 100
        } else {
            0f
        }

        // An exact 0 uses its own string. Other values are formatted through the
        // classes_attended_per resource, and "%)" is appended.
        if (attendancePercent == 0f) {
            attendancePercentageView.text = ClassplusApplication.W.getString(R.string.class_attended_zero)
        } else {
            attendancePercentageView.text = String.format(Locale.getDefault(), ClassplusApplication.W.getString(R.string.classes_attended_per), attendancePercent) + "%)"
        }

        // Buckets are half-open. For example, 30.9f gets progress_0_30, 33.33f gets
        // progress_31_60, and 60f or more gets progress_61_100.
        val color = when {
            attendancePercent < 31f -> R.color.progress_0_30
            attendancePercent < 60f -> R.color.progress_31_60
            else -> R.color.progress_61_100
        }

        // This requires the bar's progress drawable to be a LayerDrawable. Only the
        // android.R.id.progress layer is tinted, so the background stays as it is.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable
        val progressbar = progressDrawable.findDrawableByLayerId(android.R.id.progress)
        ViewUtils.setDrawableColor(progressbar, ContextCompat.getColor(itemView.context, color))
        // toInt truncates, so 33.33f shows as 33 on the bar.
        progressBar.progress = attendancePercent.toInt()

    }

    companion object {
        private fun onItemClick(
            listener: BatchProgressAdapter.BatchActionListener?,
            batch: BatchProgressModel,
            view: View
        ) {
            // The listener receives true only when the batch's hasPermission equals YES.
            // hasFullAccess is not considered here.
            listener?.onBatchSelected(batch.hasPermission == TestConstants.YesNo.YES.value, batch.batchCode)
        }

        private fun onOptionsClick(
            holder: BatchViewHolder,
            batch: BatchProgressModel,
            listener: BatchProgressAdapter.BatchActionListener?,
            view: View
        ) {
            // Repeats the permission test from bind at click time. Batches without permission show
            // a toast instead of calling the listener.
            if (!holder.hasFullAccess && batch.hasPermission != TestConstants.YesNo.YES.value) {
                Toast.makeText(
                    holder.itemView.context,
                    ClassplusApplication.W.getString(R.string.you_dont_have_permission),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                listener?.onBatchOptionsClick(batch.batchId, batch.batchCode, batch.isActive, batch.createdDate)
            }
        }
    }
}
