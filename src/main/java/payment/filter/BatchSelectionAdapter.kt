/*
 * A RecyclerView adapter that shows batches with checkboxes and keeps the ids of checked batches
 * in selectedIds. It tells a SelectionListener whether every batch is checked and how many are.
 * setBatches replaces the rows. setSelectedBatches adds ids, marks each batch and reorders the
 * rows so selected ones come first. Only five rows show until toggleExpanded is called. Every
 * selection change passes through notifySelectionChanged, which drops ids not in the current list
 * before reporting.
 */
package payment.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.batch.list.BatchList
import co.stan.xxnzg.R
import java.util.Locale

@SuppressLint("UseSparseArrays")
class BatchSelectionAdapter : RecyclerView.Adapter<BatchSelectionAdapter.BatchViewHolder>() {
    private val batches = mutableListOf<BatchList>()
    /**
     * The set may hold null, since its type is Int?.
     */
    val selectedIds = hashSetOf<Int?>()
    var expanded = false
        private set

    private var listener: SelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_payment_filter_batch_item,
                parent,
                false
            )
        )
    }

    /**
     * Leaves selectedIds untouched and reports nothing, so ids missing from the new list stay
     * until the next selection change.
     */
    fun setBatches(data: List<BatchList>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(interaction: SelectionListener) {
        listener = interaction
    }

    /**
     * Merges the given ids into the current ones instead of replacing them.
     */
    fun setSelectedBatches(selectedBatches: HashSet<Int?>) {
        selectedIds.addAll(selectedBatches)
        val sortedBatches = mutableListOf<BatchList>()
        sortedBatches.addAll(batches)
        sortedBatches.forEach {
            if(selectedIds.contains(it.batchId)) it.setIsSelected(true)
            else it.setIsSelected(false)
        }
        // Alphabetical order, then selected batches first
        sortedBatches.sortBy { it.name.lowercase(Locale.getDefault()) }
        // The sort keeps the alphabetical order among equal keys. For "delta", "Alpha" and
        // "charlie" with only charlie selected, the name sort gives Alpha, charlie, delta, and
        // this step gives charlie, Alpha, delta.
        sortedBatches.sortByDescending {
            it.isSelected
        }
        batches.clear()
        batches.addAll(sortedBatches)
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    // Shows at most five rows unless expanded
    override fun getItemCount(): Int {
        // Eight batches show 5 rows when collapsed and 8 when expanded. Three batches always show
        // 3.
        return if (batches.size > 5) {
            if (expanded) batches.size
            else 5
        } else {
            batches.size
        }
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.nameView?.apply {
            text = batch.name
            setOnClickListener {
                // A tap on the name flips the selection based on the checkbox's current state.
                // notifyItemChanged then rebinds the row so the checkbox matches.
                if (holder.checkBox?.isChecked == false) {
                    selectedIds.add(batch.batchId)
                } else {
                    selectedIds.remove(batch.batchId)
                }
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }
        holder.checkBox?.apply {
            // The old listener is removed before isChecked is set, so a recycled holder does not
            // change the selection of a different batch.
            setOnCheckedChangeListener(null)
            isChecked = selectedIds.contains(batch.batchId)
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedIds.add(batch.batchId)
                } else {
                    selectedIds.remove(batch.batchId)
                }
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }
    }

    fun clearSelection() {
        selectedIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Adds every batch, including rows hidden while collapsed.
        batches.forEach {
            selectedIds.add(it.batchId)
        }
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    private fun notifySelectionChanged() {
        // This stays true for an empty list and turns false if any batch is unchecked.
        var allSelected = true
        batches.forEach {
            if (selectedIds.contains(it.batchId)) {
                selectedIds.add(it.batchId)
            } else {
                allSelected = false
                selectedIds.remove(it.batchId)
            }
        }
        // Removes ids of batches that are no longer in the list, so the count reported next covers
        // shown data only.
        selectedIds.retainAll(batches.map { it.batchId }.toSet())
        listener?.onAllSelectionChanged(allSelected)
        listener?.onSelectedCountChanged(selectedIds.size)
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = null
        var checkBox: CheckBox? = null

        init {
            nameView = itemView.findViewById(R.id.tv_batch_name)
            checkBox = itemView.findViewById(R.id.cb_batch)
        }
    }

    interface SelectionListener {
        fun onAllSelectionChanged(allSelected: Boolean)
        fun onSelectedCountChanged(selectedCount: Int)
    }
}
