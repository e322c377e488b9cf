/*
 * Adapts a list of Selectable options to plain padded TextView rows built in code, each showing
 * itemName, and calls onSelected with the tapped row's itemId. The adapter keeps no selection
 * state of its own.
 */
package co.classplus.app.ui.common.videostore.editCourse

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.base.Selectable

/** The options of a filter sheet, one row each; a tap reports the option's id. */
class FilterAdapter(
    private val context: Context?,
    private val items: ArrayList<Selectable>,
    private val multiSelect: Boolean,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<FilterAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
        setPadding(32, 24, 32, 24)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = items[position].itemName
        // The listener is set again at every bind, replacing the one left from the row's previous
        // position.
        holder.text.setOnClickListener { onSelected(items[position].itemId) }
    }

    override fun getItemCount() = items.size
}
