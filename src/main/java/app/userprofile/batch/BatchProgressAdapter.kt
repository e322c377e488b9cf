/*
 * Feeds a list of batch progress models into BatchViewHolder rows. The access flag is passed to
 * each holder when it is created, and the optional listener is passed in each time a row is bound.
 */
package app.userprofile.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.stan.xxnzg.R

/**
 * hasFullAccess is given to every holder and lets option clicks through regardless of each batch's
 * own permission.
 */
class BatchProgressAdapter(private val hasFullAccess: Boolean) : RecyclerView.Adapter<BatchViewHolder>() {
    private var batches = arrayListOf<BatchProgressModel>()
    /**
     * Each row captures the listener that was set at its bind time. Rows bound before setListener
     * is called keep a null listener until they are bound again, and their clicks do nothing.
     */
    private var listener: BatchActionListener? = null

    /**
     * Copies the items into the adapter's own list and redraws every row.
     */
    fun setBatches(items: ArrayList<BatchProgressModel>) {
        batches.clear()
        batches.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        batches[position].let { holder.bind(it, listener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchViewHolder(view, hasFullAccess)
    }

    fun setListener(callback: BatchActionListener) {
        listener = callback
    }

    interface BatchActionListener {
        fun onBatchSelected(hasPermission: Boolean, batchCode: String?)
        fun onBatchOptionsClick(batchId: Int, batchCode: String, active: Int, createdDate: String?)
    }
}
