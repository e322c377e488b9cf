/*
 * Shows a checkable list of batches for a filter and keeps the chosen batch ids in selectedIds.
 * Rows show at most five entries until toggleExpanded opens the rest. Taps, applySelected,
 * selectAll, deselectAll and clearSelection change the set, then call refreshSelection.
 * refreshSelection tells the FilterListener whether every item is chosen and how many ids are
 * held.
 */
package app.student.tests

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.stan.xxnzg.R

@SuppressLint("UseSparseArrays")
class BatchFilterAdapter : RecyclerView.Adapter<BatchFilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        var checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }

    interface FilterListener {
        fun onAllSelectedChanged(all: Boolean)
        fun onSelectionCountChanged(size: Int)
    }

    private val items = mutableListOf<MyBottomSheetDTO>()
    /**
     * Can hold ids that are not in items, because applySelected adds every id it is given, and the
     * reported count is this set's size.
     */
    private val selectedIds = HashSet<Int>()
    private val selectedNames = HashSet<String>()
    private var allExpanded = false
    private var interaction: FilterListener? = null

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.nameView?.let { nameView ->
            nameView.text = item.name
            // A name tap toggles from the checkbox's current state: unchecked adds the id, checked
            // or missing removes it; the rebind from notifyItemChanged then updates the box.
            nameView.setOnClickListener {
                val checkBox = holder.checkBox
                if (checkBox != null && !checkBox.isChecked) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
                notifyItemChanged(position)
                refreshSelection()
            }
        }
        holder.checkBox?.let { checkBox ->
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = selectedIds.contains(item.id)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
                notifyItemChanged(position)
                refreshSelection()
            }
        }
    }

    /**
     * While collapsed the count is capped at five: 8 items give 5, or 8 once expanded; 3 items
     * give 3 either way.
     */
    override fun getItemCount(): Int {
        return if (items.size > 5) {
            if (allExpanded) {
                items.size
            } else {
                5
            }
        } else {
            items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        )
    }

    fun setItems(data: List<MyBottomSheetDTO>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: FilterListener) {
        this.interaction = interaction
    }

    fun toggleExpanded() {
        allExpanded = !allExpanded
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return allExpanded
    }

    /**
     * Adds the given ids to the current selection, marks each DTO's isSelected and reorders items
     * so selected batches come first.
     */
    fun applySelected(selectedBatches: HashSet<Int>) {
        this.selectedIds.addAll(selectedBatches)
        val sorted = items.toMutableList()
        sorted.forEach {
            if (selectedIds.contains(it.id)) {
                it.setIsSelected(true)
            } else {
                it.setIsSelected(false)
            }
        }
        // alphabetical first, then selected items move to the top
        sorted.sortWith { dto1, dto2 -> dto1.name.lowercase().compareTo(dto2.name.lowercase()) }
        // This sort is stable, so alphabetical order holds inside each group, and comparing dto2
        // to dto1 puts selected first: b (selected), A, c (selected) becomes A, b, c, then b, c,
        // A.
        sorted.sortWith { dto1, dto2 -> dto2.isSelected.compareTo(dto1.isSelected) }
        items.clear()
        items.addAll(sorted)
        refreshSelection()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, so a caller's changes to it change the selection.
     */
    fun getSelectedIds(): HashSet<Int> {
        return selectedIds
    }

    /**
     * The flag turns false at the first item whose id is missing and stays false; the listener is
     * called after each item, so its last call carries the final answer.
     */
    private fun refreshSelection() {
        if (items.isNotEmpty()) {
            var isAllSselected = true
            items.forEach {
                if (selectedIds.contains(it.id)) {
                    selectedIds.add(it.id)
                } else {
                    selectedIds.remove(it.id)
                    isAllSselected = false
                }
                interaction?.onAllSelectedChanged(isAllSselected)
                interaction?.onSelectionCountChanged(selectedIds.size)
            }
        } else {
            interaction?.onAllSelectedChanged(false)
            interaction?.onSelectionCountChanged(selectedIds.size)
        }
    }

    fun selectAll() {
        items.forEach {
            selectedIds.add(it.id)
        }
        refreshSelection()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        refreshSelection()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        refreshSelection()
        notifyDataSetChanged()
    }
}
