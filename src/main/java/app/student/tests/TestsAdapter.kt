/*
 * Fills a RecyclerView with a header row, a performance chart row and one row per test. Position 0
 * is the header, 1 is the chart, and each position n from 2 up shows tests[n - 2]. Every position
 * is its own view type, which onCreateViewHolder maps to a layout and a holder. The list passed in
 * is used directly, so clear also empties the caller's list.
 */
package app.student.tests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.stan.xxnzg.R

class TestsAdapter(
    private val context: Context?,
    private val tests: ArrayList<StudentBatchTest>,
    private val isCourse: Boolean,
    private val clickListener: ((Int) -> Unit),
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val defaultLimit = 8
    }

    /**
     * Given to test rows when their holders are created, so setItemListener has to come before
     * those rows are made for taps to reach it.
     */
    private var itemListener: ItemClickListener? = null
    private var showDot = false

    private var headerListener: HeaderListener? = null

    interface HeaderListener

    interface ItemClickListener {
        fun onItemClick(test: StudentBatchTest)
    }

    fun clear() {
        tests.clear()
        notifyDataSetChanged()
    }

    fun setHeaderListener(listener: HeaderListener?) {
        headerListener = listener
    }

    fun setItemListener(listener: ItemClickListener) {
        itemListener = listener
    }

    fun setShowDot(showDot: Boolean) {
        this.showDot = showDot
        // Only the header shows the dot, so only row 0 is refreshed.
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the type stops header, chart and test holders from being reused
        // across positions.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_perfomance_profile, parent, false)
                holder = TestItemHolder(view, viewType, isCourse, null)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_graph_layout, parent, false)
                holder = PerformanceChartHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_perfomance, parent, false)
                holder = TestItemHolder(view, viewType, isCourse, itemListener)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is TestItemHolder) {
                    context?.apply {
                        // Bound only when a context exists, and the title formats
                        // R.string.tests_size with the test count.
                        holder.bindHeader(getString(R.string.tests_size, tests.size), clickListener, showDot)
                    }
                }
            }

            1 -> {
                if (holder is PerformanceChartHolder) {
                    if (tests.size > 0) {
                        // Gets the whole list, and the holder keeps only the first ten.
                        holder.bind(tests)
                    }
                }
            }

            else -> {
                if (holder is TestItemHolder && tests.size > 0) {
                    // Rows 0 and 1 are taken by the header and chart, so row 2 shows tests[0].
                    holder.bind(tests[position - 2], context)
                    trackEvent(holder.itemView.context, "ProfilePerformanceItemClicked")
                }
            }

        }
    }

    // No-op event hook
    fun trackEvent(context: Context, event: String) {}

    /**
     * With no tests only the header is shown; 3 tests give 5 rows, with the tests at positions 2
     * to 4.
     */
    override fun getItemCount(): Int {
        return if (tests.size == 0) {
            tests.size + 1
        } else {
            tests.size + 2
        }
    }
}
