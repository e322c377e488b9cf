/*
 * Shows a list of BatchList entries, each with a name and a round marker whose background tells
 * whether the entry is selected, and lets the user toggle entries one at a time or all at once.
 * The selection lives on the BatchList objects themselves, so getBatchList hands back the same
 * list carrying the flags set here. Each change redraws the whole list.
 */
package ui.batch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import co.classplus.app.data.model.batch.list.BatchList
import co.stan.xxnzg.R

class BatchSelectAdapter(
    var context: Context,
    private val batchList: ArrayList<BatchList>
) : RecyclerView.Adapter<BatchSelectAdapter.BatchViewHolder>() {

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Returns the adapter's own list rather than a copy, so callers read the selection flags
     * exactly as they were toggled here.
     */
    fun getBatchList(): ArrayList<BatchList> = batchList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder = BatchViewHolder(inflater!!.inflate(R.layout.item_select_single, parent, false))

    fun setAllSelected(isSelected: Boolean) {
        batchList.forEach { item -> item.setIsSelected(isSelected) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = batchList.size

    override fun onBindViewHolder(batchViewHolder: BatchViewHolder, i: Int) {
        batchList[i].apply {
            batchViewHolder.nameView.text = name
            // The background is picked on every bind, since a recycled row may still carry the
            // other state's drawable.
            if (isSelected)
                batchViewHolder.selectedLayout.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_filled_green, context))
            else
                batchViewHolder.selectedLayout.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_filled_white_gray_outline, context))
            batchViewHolder.selectedLayout.setOnClickListener { view -> onItemClicked(this, view) }
        }
    }

    /**
     * Flips the flag on the bound item, then redraws every row so its marker shows the new state;
     * the view argument is not read.
     */
    private fun onItemClicked(batchList: BatchList, view: View) {
        val isSelected = batchList.isSelected
        batchList.setIsSelected(!isSelected)
        notifyDataSetChanged()
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val selectedLayout: RelativeLayout = itemView.findViewById(R.id.rl_selected)

        init {
            itemView.setOnClickListener { view -> onItemClicked(this, view) }
        }

        private fun onItemClicked(viewHolder: BatchViewHolder, view: View) {
            viewHolder.adapterPosition
        }
    }

}
