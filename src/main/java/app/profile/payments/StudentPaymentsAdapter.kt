/*
 * Feeds a fixed four-row list: a summary at position 0, then due, upcoming and paid instalment
 * sections at 1 to 3. updateData replaces the summary, copies the three lists into lists owned by
 * the adapter and redraws everything. Set the listeners before any holder is created, because
 * onCreateViewHolder hands their current values to each InstalmentViewHolder.
 */
package app.profile.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.stan.xxnzg.R
import java.util.ArrayList

class StudentPaymentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var studentSummary: StudentSummary? = null
    /**
     * These three lists are never reassigned, only cleared and refilled, so the caller's later
     * changes to its own lists do not reach the adapter.
     */
    private var dueInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    private var upcomingInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    private var paidInstalments: ArrayList<FeeTransaction> = ArrayList(0)

    private var instalmentListener: InstalmentClickListener? = null
    private var viewMoreListener: ViewMoreListener? = null

    fun setInstalmentListener(instalmentListener: InstalmentClickListener?) {
        this.instalmentListener = instalmentListener
    }

    fun setViewMoreListener(viewMoreListener: ViewMoreListener?) {
        this.viewMoreListener = viewMoreListener
    }

    fun updateData(
        summary: StudentSummary?,
        dueInstalments: ArrayList<FeeTransaction>,
        upcomingInstalments: ArrayList<FeeTransaction>,
        paidInstalments: ArrayList<FeeTransaction>
    ) {
        studentSummary = summary

        // Each section is cleared and then refilled with the caller's elements.
        this.dueInstalments.clear()
        this.dueInstalments.addAll(dueInstalments)

        this.upcomingInstalments.clear()
        this.upcomingInstalments.addAll(upcomingInstalments)

        this.paidInstalments.clear()
        this.paidInstalments.addAll(paidInstalments)

        // Redraws all four rows, since any section may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_SUMMARY) {
            val summaryLayout = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_payment_summary_item, parent, false)
            viewHolder = StudentSummaryViewHolder(summaryLayout)
        } else {
            val instalmentLayout = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_payment_instalment_item, parent, false)
            // The listeners are captured now; later setter calls do not reach holders that already
            // exist.
            viewHolder = InstalmentViewHolder(instalmentLayout, instalmentListener, viewMoreListener)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            // The type checks skip binding if a holder of the other kind arrives at a position.
            if (holder is StudentSummaryViewHolder) {
                holder.bind(studentSummary)
            }
        } else {
            if (holder is InstalmentViewHolder) {
                // Positions 1, 2 and 3 hold the due, upcoming and paid sections
                when (position) {
                    // The key string is passed through to ViewMoreListener when view more is
                    // tapped.
                    1 -> holder.bindInstalments(dueInstalments, "due")
                    2 -> holder.bindInstalments(upcomingInstalments, "upcoming")
                    3 -> holder.bindInstalments(paidInstalments, "paid")
                }
            }
        }
    }

    /**
     * Always four rows, even with empty lists; an empty section shows the placeholder.
     */
    override fun getItemCount(): Int = 4

    /**
     * Only position 0 uses the summary layout; all others share the instalment layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_SUMMARY else TYPE_INSTALMENTS

    interface InstalmentClickListener {
        fun onInstalmentClick(instalment: FeeTransaction)
    }

    interface ViewMoreListener {
        /**
         * Receives the row position, the displayed section title and the key given in
         * onBindViewHolder.
         */
        fun onSectionClick(position: Int, name: String, dueInstalment: String)
    }

    companion object {
        private const val TYPE_SUMMARY = 0
        private const val TYPE_INSTALMENTS = 1
    }
}
