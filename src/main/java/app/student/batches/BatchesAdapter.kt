/*
 * Shows a student's batches in a RecyclerView, with a name and code on each row, and hands the
 * tapped row's batch to the listener. The list passed to the constructor is the adapter's backing
 * list: addBatches changes it in place and redraws every row.
 */
package app.student.batches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.stan.xxnzg.R

/** A student's batches: name and code; a tap opens the batch. */
class BatchesAdapter(
    private val context: Context,
    private val batches: ArrayList<BatchesListingModel.BatchNew>
) : RecyclerView.Adapter<BatchesAdapter.BatchHolder>() {

    interface OnItemClickListener {
        fun onBatchClick(batch: BatchesListingModel.BatchNew)
    }

    /**
     * Null until setListener is called, and taps do nothing while it is null.
     */
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) { this.listener = listener }

    /** refresh: the page replaces the list; otherwise it is appended. */
    fun addBatches(list: ArrayList<BatchesListingModel.BatchNew>, refresh: Boolean?) {
        // A null refresh is treated like false, so the page is appended.
        if (refresh == true) batches.clear()
        batches.addAll(list)
        // Every row is rebound, even when the page is only appended.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BatchHolder(LayoutInflater.from(context).inflate(R.layout.item_student_batch, parent, false))

    override fun onBindViewHolder(holder: BatchHolder, position: Int) {
        val batch = batches[position]
        holder.name.text = batch.name
        holder.code.text = batch.getBatchCode()
        // The listener is read when the tap happens, so one set after binding still receives taps
        // on rows already shown.
        holder.itemView.setOnClickListener { listener?.onBatchClick(batch) }
    }

    override fun getItemCount() = batches.size

    class BatchHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_batch_name)
        val code: TextView = view.findViewById(R.id.tv_batch_code)
    }
}
