/*
 * Fills one summary row of the student payments list from a StudentSummary. The row shows a
 * 1-based order number, a fixed overview title and three amounts formatted as currency.
 */
package app.profile.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ShareHelper
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.stan.xxnzg.R

class StudentSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var orderText: TextView = itemView.findViewById(R.id.order)
    var sectionNameText: TextView = itemView.findViewById(R.id.sectionName)
    var dueAmountText: TextView = itemView.findViewById(R.id.tv_due_amount)
    var upcomingAmountText: TextView = itemView.findViewById(R.id.tv_upcoming_amount)
    var paidAmountText: TextView = itemView.findViewById(R.id.tv_paid_amount)

    fun bind(item: StudentSummary?) {
        // A holder at adapter position 0 shows "1".
        orderText.text = (adapterPosition + 1).toString()
        sectionNameText.text = ClassplusApplication.context.getString(R.string.overview)
        // A null item or null field passes the text "null" to formatCurrency. If formatting
        // throws, the stack trace is printed, and any amount fields not yet set keep the text they
        // had before.
        try {
            dueAmountText.text = ShareHelper.instance.formatCurrency(item?.totalUnpaid.toString(), 0)
            upcomingAmountText.text = ShareHelper.instance.formatCurrency(item?.totalFees?.toString(), 0)
            paidAmountText.text = ShareHelper.instance.formatCurrency(item?.totalPaid?.toString(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
