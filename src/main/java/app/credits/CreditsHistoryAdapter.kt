/*
 * Shows credit history entries as rows with a points line, an action text and a formatted time.
 * Data arrives in pages. appendHistory adds entries to the end of the list and announces only the
 * inserted range, while clearHistory empties the list before a fresh load. Time formatting is
 * delegated to the presenter passed in.
 */
package app.credits

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.credit.CreditsHistory
import co.stan.xxnzg.R
import app.ui.binding.CreditHistoryRowBinding

class CreditsHistoryAdapter(
    private val creditsHistories: ArrayList<CreditsHistory>, context: Context?,
    private val presenter: CreditsPresenterApi<CreditsView>
) : RecyclerView.Adapter<CreditsHistoryAdapter.CreditsViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsViewHolder {
        val binding = CreditHistoryRowBinding.inflate(inflater, parent, false)
        return CreditsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditsViewHolder, position: Int) {
        // Running on the presenter makes formatTime below resolve to the presenter.
        presenter.run {
            val creditsHistory = creditsHistories[position]
            // amount must not be null. A negative integer value picks the debited text with the
            // sign dropped, so -15 shows as 15. Otherwise type "credit" picks the credited text
            // and any other type picks the deducted text, both with the amount as given.
            if (creditsHistory.amount!!.toInt() < 0)
                holder.view.pointsText.text =
                    holder.view.pointsText.context.getString(
                        R.string.coins_debited,
                        Math.abs(creditsHistory.amount!!.toInt())
                    )
            else if (creditsHistory.type == "credit")
                holder.view.pointsText.text =
                    holder.view.pointsText.context.getString(
                        R.string.coins_credited,
                        creditsHistory.amount
                    )
            else
                holder.view.pointsText.text =
                    holder.view.pointsText.context.getString(
                        R.string.coins_deducted,
                        creditsHistory.amount
                    )

            holder.view.actionText.text = creditsHistory.action
            holder.view.timeText.text = formatTime(creditsHistory.createdAt)
        }
    }

    override fun getItemCount(): Int {
        return creditsHistories.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearHistory() {
        creditsHistories.clear()
        notifyDataSetChanged()
    }

    inner class CreditsViewHolder(val view: CreditHistoryRowBinding) :
        RecyclerView.ViewHolder(view.root)

    /**
     * An empty list does nothing. The inserted range starts at the old size: with 20 rows and 8
     * new ones, the size becomes 28 and the range covers indices 20 to 27.
     */
    fun appendHistory(dataList: ArrayList<CreditsHistory>) {
        if (dataList.size > 0) {
            creditsHistories.addAll(dataList);
            notifyItemRangeInserted(creditsHistories.size - dataList.size, dataList.size)
        }
    }

    companion object {
        const val ITEM_LIMIT = 8
    }
}
