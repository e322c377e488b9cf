/*
 * Renders one payment section row with an order number, a section title, up to two instalment
 * cards inflated into a container, and a "view more" link. The adapter position picks the section:
 * 1 due, 2 upcoming, 3 paid. It sets the title, the status label and colour, and whether the due
 * or the receipt date is shown. Taps go to listeners passed in by the adapter. A card tap sends
 * its transaction, and view more sends the position, the section name and the section key string.
 * Each bind clears the container first, because the holder is reused.
 */
package app.profile.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.stan.xxnzg.R
import java.util.ArrayList
import app.common.utils.TestConstants
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.extensions.setColor

/**
 * Both listeners are nullable; when one is null its tap is ignored.
 */
class InstalmentViewHolder(itemView: View, var instalmentListener: StudentPaymentsAdapter.InstalmentClickListener?, var viewMoreListener: StudentPaymentsAdapter.ViewMoreListener?) : RecyclerView.ViewHolder(itemView) {
    private var orderText: TextView = itemView.findViewById(R.id.order)
    private var sectionNameText: TextView = itemView.findViewById(R.id.sectionName)
    private var instalmentContainer: LinearLayout = itemView.findViewById(R.id.llInstalmentContainer)
    private var viewMoreText: TextView = itemView.findViewById(R.id.tvViewMore)

    /**
     * Any position other than 1 or 2 logs the paid event name.
     */
    private fun onViewMoreClicked(dueInstalment: String, viewMoreText: View) {
        // Positions 1, 2 and 3 hold the due, upcoming and paid sections
        val eventName = when (adapterPosition) {
            1 -> "Profile_Payment_UnpaidView"
            2 -> "Profile_Payment_UpcomingView"
            else -> "Profile_Payment_PaidView"
        }

        logEvent(itemView.context, eventName)

        // The name is read back from the title view, so bindInstalments must already have set it.
        viewMoreListener?.onSectionClick(adapterPosition, sectionNameText.text.toString(), dueInstalment)
    }

    private fun onFirstInstalmentClicked(instalmentList: ArrayList<FeeTransaction>, view: View) {
        // Index 0 is safe here because this listener is attached only when the list has at least
        // one item.
        instalmentListener?.onInstalmentClick(instalmentList[0])
    }

    private fun onSecondInstalmentClicked(instalmentList: ArrayList<FeeTransaction>, view: View) {
        // Attached only when the list has more than one item, so index 1 exists.
        instalmentListener?.onInstalmentClick(instalmentList[1])
    }

    @SuppressLint("SetTextI18n")
    fun bindInstalmentView(instalmentLayout: View, instalment: FeeTransaction, position: Int) {
        val instalmentNameText: TextView = instalmentLayout.findViewById(R.id.tv_installment_name)
        val instalmentAmountText: TextView = instalmentLayout.findViewById(R.id.tv_amount)
        val instalmentDateLabelText: TextView = instalmentLayout.findViewById(R.id.tv_date_label)
        val instalmentDateText: TextView = instalmentLayout.findViewById(R.id.tv_amount_date)
        val instalmentStatusText: TextView = instalmentLayout.findViewById(R.id.tv_instalment_status)
        val payViaEzCred: LinearLayout = instalmentLayout.findViewById(R.id.llPayViaEzCredAvailable)
        val instalmentInactiveText: TextView = instalmentLayout.findViewById(R.id.tv_inactive_label)

        instalmentNameText.text = instalment.transactionName
        instalmentAmountText.text = ShareHelper.getInstance().getFormattedAmount(instalment.discountedAmount.toString())

        // Any isActive value other than YES, including null, shows the inactive label.
        if (instalment.isActive == TestConstants.YESNO.YES.value) {
            instalmentInactiveText.visibility = View.GONE
        } else {
            instalmentInactiveText.visibility = View.VISIBLE
        }

        // The pay-via option shows only when ezEMIActive equals YES.
        if (instalment.ezEMIActive == TestConstants.YESNO.YES.value) {
            payViaEzCred.visibility = View.VISIBLE
        } else {
            payViaEzCred.visibility = View.GONE
        }

        // Positions 1, 2 and 3 hold the due, upcoming and paid sections
        when (position) {
            1 -> {
                instalmentDateLabelText.text = ClassplusApplication.context.getString(R.string.due_date)
                instalmentStatusText.text = ClassplusApplication.context.getString(R.string.unpaid)
                // Tints the existing status badge background with a fixed colour for each section.
                instalmentStatusText.background.setColor(Color.parseColor("#FF4058"))

                // Due and upcoming sections show dueDate; the paid section shows receiptDate.
                instalmentDateText.text = formatDate(itemView.context, instalment.dueDate)
            }

            2 -> {
                instalmentDateLabelText.text = ClassplusApplication.context.getString(R.string.due_date)
                instalmentStatusText.text = ClassplusApplication.context.getString(R.string.upcoming_caps)
                instalmentStatusText.background.setColor(Color.parseColor("#F5A623"))

                instalmentDateText.text = formatDate(itemView.context, instalment.dueDate)
            }

            3 -> {
                instalmentDateLabelText.text = ClassplusApplication.context.getString(R.string.receipt_date)
                instalmentStatusText.text = ClassplusApplication.context.getString(R.string.paid_caps)
                instalmentStatusText.background.setColor(Color.parseColor("#34C176"))

                instalmentDateText.text = formatDate(itemView.context, instalment.receiptDate)
            }
        }
    }

    fun bindInstalments(
        instalments: ArrayList<FeeTransaction>,
        dueInstallments: String,
    ) {
        // Shown one-based, so the due section at position 1 shows "2", after the summary row.
        orderText.text = (adapterPosition + 1).toString()

        // Positions outside 1 to 3 keep whatever title the view already had.
        when (adapterPosition) {
            1 -> sectionNameText.text = ClassplusApplication.context.getString(R.string.due_instalments)
            2 -> sectionNameText.text = ClassplusApplication.context.getString(R.string.upcoming_instalments)
            3 -> sectionNameText.text = ClassplusApplication.context.getString(R.string.paid_instalments)
        }

        viewMoreText.setOnClickListener { view -> onViewMoreClicked(dueInstallments, view) }

        // Cards from a previous bind must go, or a recycled row would add its cards to the old
        // ones.
        if (instalmentContainer.childCount > 0) {
            instalmentContainer.removeAllViews()
        }

        // An empty section shows a placeholder layout instead of cards.
        if (instalments.size == 0) {
            val instalmentLayout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_no_installment_item, null)
            instalmentContainer.addView(instalmentLayout)
        }

        // At most two cards are drawn, whatever the list size.
        if (instalments.size > 0) {
            val instalment1Layout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(instalment1Layout, instalments[0], adapterPosition)
            instalment1Layout.setOnClickListener { view -> onFirstInstalmentClicked(instalments, view) }
            instalmentContainer.addView(instalment1Layout)
        }

        if (instalments.size > 1) {
            val instalment2Layout = LayoutInflater.from(itemView.context).inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(instalment2Layout, instalments[1], adapterPosition)
            instalment2Layout.setOnClickListener { view -> onSecondInstalmentClicked(instalments, view) }
            instalmentContainer.addView(instalment2Layout)
        }

        // For example, 3 instalments give two cards and a visible link, and 2 give no link.
        // INVISIBLE keeps the link's space in the layout.
        if (instalments.size > 2) {
            viewMoreText.visibility = View.VISIBLE
        } else {
            viewMoreText.visibility = View.INVISIBLE
        }
    }

    /**
     * A date that fails to convert becomes an empty string.
     */
    private fun formatDate(context: Context, date: String): String {
        // Expects a UTC timestamp with milliseconds, like yyyy-MM-dd'T'HH:mm:ss.SSS'Z', and
        // returns it in DateTimeUtils.DATE_FORMAT.
        return DateTimeUtils.convertFromGmt(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT) ?: ""
    }

    private fun logEvent(context: Context, eventName: String) {
        // Intentionally does nothing
    }

}
