/*
 * Shows a checkbox list of batches for a filter, keeping the chosen batch ids in a set that
 * outlasts rebinding and list changes. Taps on a name or a checkbox edit that set, redraw the row
 * and call updateSelectAllState, which trims the set to ids still in the list and tells the
 * listener whether every batch is chosen and how many are. setSelectedBatches preloads a selection
 * and reorders the list, and at most five rows show until toggleExpanded is called.
 */
package app.profile.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.stan.xxnzg.R
import java.util.Collections
import java.util.Locale

@SuppressLint("UseSparseArrays")
class BatchFilterAdapter: RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private var batches: MutableList<MyBottomSheetDTO> = mutableListOf()
    /**
     * Selection is kept by id, not by row, so it survives setBatches and reordering.
     */
    private val selectedBatchIds = HashSet<Int>()
    private val batchNames = HashSet<String>()
    private var interactionListener: BatchFilterListener? = null
    private var isExpanded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = batches[position]
        holder.nameView?.text = item.name

        // Handle single item selection or deselection
        holder.nameView?.setOnClickListener {
            // Toggle selection for the item
            if (holder.checkBox?.isChecked == false) {
                // An unchecked box adds the id; a checked box, or a row without a checkbox,
                // removes it.
                selectedBatchIds.add(item.id)
            } else {
                selectedBatchIds.remove(item.id)
            }

            // position is the value captured at bind time; the rebind redraws the checkbox to
            // match the set.
            notifyItemChanged(position)
            updateSelectAllState()
        }

        holder.checkBox?.apply {
            // The listener is detached before isChecked is set, so restoring the saved state
            // during binding does not fire it and change the set.
            setOnCheckedChangeListener(null)
            isChecked = selectedBatchIds.contains(item.id)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedBatchIds.add(item.id)
                } else {
                    selectedBatchIds.remove(item.id)
                }
                notifyItemChanged(position)
                updateSelectAllState()
            }
        }
    }

    interface BatchFilterListener {
        fun onSelectionCountChanged(count: Int)
        fun onSelectAllChanged(selectAll: Boolean)
    }

    fun setInteractionListener(listener: BatchFilterListener) {
        interactionListener = listener
    }

    fun setBatches(batches: List<MyBottomSheetDTO>) {
        this.batches.clear()
        this.batches.addAll(batches)
        notifyDataSetChanged()
    }

    /**
     * Adds every batch's id, including batches beyond the five rows shown while collapsed.
     */
    fun selectAll() {
        for (batch in batches) {
            selectedBatchIds.add(batch.id)
        }
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedBatchIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    /**
     * The given ids are merged into the current selection, not put in its place. The list is
     * sorted by lowercase name and then by isSelected, descending; since Collections.sort is
     * stable, selected batches come first and each group stays alphabetical, so b and c selected
     * with A unselected give b, c, A.
     */
    fun setSelectedBatches(ids: HashSet<Int>) {
        selectedBatchIds.addAll(ids)
        val tempSort = ArrayList<MyBottomSheetDTO>()
        tempSort.addAll(batches)
        for (batch in tempSort) {
            if (selectedBatchIds.contains(batch.id)) {
                batch.setIsSelected(true)
            } else {
                batch.setIsSelected(false)
            }
        }
        Collections.sort(tempSort) { o1: MyBottomSheetDTO, o2: MyBottomSheetDTO ->
            val name1 = o1.name.lowercase(Locale.getDefault())
            val name2 = o2.name.lowercase(Locale.getDefault())
            name1.compareTo(name2)
        }
        Collections.sort(
            tempSort
        ) { o1: MyBottomSheetDTO, o2: MyBottomSheetDTO ->
            o2.isSelected.compareTo(
                o1.isSelected
            )
        }
        batches.clear()
        batches.addAll(tempSort)
        setBatches(tempSort)
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun updateSelectAllState() {
        // Starts true, so an empty list reports everything selected; retainAll below drops ids
        // that match no batch, so the count sent to the listener covers only current batches.
        var isAllSelected = true
        for (batch in batches) {
            if (selectedBatchIds.contains(batch.id)) {
                selectedBatchIds.add(batch.id)
            } else {
                isAllSelected = false
                selectedBatchIds.remove(batch.id)
            }
        }
        selectedBatchIds.retainAll(batches.map { it.id }.toSet())

        println(" isAllSelected $isAllSelected")
        interactionListener?.onSelectAllChanged(isAllSelected)
        interactionListener?.onSelectionCountChanged(selectedBatchIds.size)
    }

    fun clearSelection() {
        println(" clearBatchIds ")
        selectedBatchIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, so a caller that changes it changes the selection.
     */
    fun getSelectedBatchIds(): HashSet<Int> = selectedBatchIds

    fun isExpanded(): Boolean = isExpanded

    fun toggleExpanded() {
        isExpanded = !isExpanded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Eight batches show five rows while collapsed and eight once expanded.
        return if (batches.size > 5) // Show up to 5 items initially
            if (isExpanded) {
                batches.size // Show all items if expanded
            } else {
                5 // Show only the first 5 items when collapsed
            }
        else {
            batches.size
        }
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        var checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }
}
