/*
 * Shows a student's batch tests as RecyclerView rows, each with the test name, tutor, marks,
 * timing and an online or offline label. Each holder fixes its icons, shows the marks block and
 * hides the footer once, when it is created. onBindViewHolder then sets every per-test field on
 * each bind, so a recycled row does not keep values from its previous test. All date and time text
 * comes from the presenter's formatFullDateTime. updateTests replaces the rows in place and
 * redraws the whole list.
 */
package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.stan.xxnzg.R
import java.util.Locale

/**
 * The adapter keeps the list reference it is given and updateTests clears and refills that same
 * object, so a caller holding the list sees the change too.
 */
class StudentBatchTestAdapter(
        private val testsList: ArrayList<StudentBatchTest>,
        context: Context?,
        private val presenter: DashboardPresenter<DashboardView>) : RecyclerView.Adapter<StudentBatchTestAdapter.BatchTestViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: BatchTestViewHolder, position: Int) {
        val test = testsList[position]

        holder.testNameView.text = test.testName
        holder.assigneeNameView.text = holder.itemView.context.getString(R.string.by_person, test.tutorName)

        // A null score marks the student absent; the total is blanked so a recycled row cannot
        // show an old maximum, while a score of 18 out of 25 renders as "18" and "/25".
        if (test.scoredMarks == null) {
            holder.marksObtainedView.setText(R.string.absent)
            holder.totalMarksView.text = ""
        } else {
            holder.marksObtainedView.text = test.scoredMarks.toString()
            holder.totalMarksView.text = String.format("/%s", test.maxMarks.toString())
        }
        // The separate date view stays hidden because every time string from formatFullDateTime
        // already includes the date.
        holder.testDateView.visibility = View.GONE
        if (test.getTestType() == TestConstants.TestType.Online.value) {
            // Only these two online test types show a start–end range, other online tests show
            // just the end time, and offline tests fall to the else branch and show the start
            // time.
            if (test.onlineTestType == TestConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == TestConstants.OnlineTestType.TB_CMS.value) {
                holder.testTimeView.text = String.format(Locale.getDefault(), "%s - %s",
                        presenter.formatFullDateTime(test.startTime),
                        presenter.formatFullDateTime(test.endTime))
            } else {
                holder.testTimeView.text = holder.itemView.context.getString(R.string.label_ends_at_xs, presenter.formatFullDateTime(test.endTime))
            }
            // Both labels are set on every bind because a recycled holder may still show the other
            // label.
            holder.onlineLabelLayout.visibility = View.VISIBLE
            holder.offlineLabelLayout.visibility = View.GONE
        } else {
            holder.testTimeView.text = holder.itemView.context.getString(R.string.label_starts_at_xs, presenter.formatFullDateTime(test.startTime))
            holder.offlineLabelLayout.visibility = View.VISIBLE
            holder.onlineLabelLayout.visibility = View.GONE
        }
    }

    override
    fun getItemCount(): Int {
        return testsList.size
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTestViewHolder {
        val view = inflater.inflate(R.layout.item_batch_test, parent, false)
        return BatchTestViewHolder(view)
    }

    /**
     * A null list leaves the adapter empty rather than keeping old rows, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun updateTests(list: ArrayList<StudentBatchTest>?) {
        testsList.clear()
        if (list != null) {
            testsList.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class BatchTestViewHolder
    internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testNameView = itemView.findViewById<TextView>(R.id.tv_test_name)
        val assigneeNameView = itemView.findViewById<TextView>(R.id.tv_assignee_name)
        val testTimeView = itemView.findViewById<TextView>(R.id.tv_test_time)
        val testDateView = itemView.findViewById<TextView>(R.id.tv_test_date)
        val marksObtainedView = itemView.findViewById<TextView>(R.id.tv_marks_obtained)
        val totalMarksView = itemView.findViewById<TextView>(R.id.tv_total_marks)
        private val marksLayout = itemView.findViewById<LinearLayout>(R.id.ll_marks)

        val onlineLabelLayout = itemView.findViewById<LinearLayout>(R.id.ll_online_label)
        val offlineLabelLayout = itemView.findViewById<LinearLayout>(R.id.ll_offline_label)

        private val footerLayout: View = itemView.findViewById(R.id.common_layout_footer)

        // Runs once per holder rather than per bind, so these settings must not depend on any
        // single test.
        init {
            marksLayout.visibility = View.VISIBLE
            footerLayout.visibility = View.GONE
            testTimeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)
            testDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_range_colorsecondarytext, 0, 0, 0)
        }
    }
}
