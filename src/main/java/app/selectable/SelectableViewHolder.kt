/*
 * Binds one row of a selectable list: it shows an item's name and checked state, and reports check
 * changes through a callback. A tap anywhere on the row toggles the checkbox, which fires the
 * listener that bind installed.
 */
package app.selectable

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.base.Selectable
import co.stan.xxnzg.R

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameText: TextView? = itemView.findViewById(R.id.tv_selectable_name)
    private val selectCheckBox: CheckBox? = itemView.findViewById(R.id.cb_selectable)

    init {
        itemView.setOnClickListener { selectCheckBox?.also { it.isChecked = !it.isChecked } }
    }

    fun bind(selectable: Selectable, isSelected: Boolean, callback: SelectableListener) {
        nameText?.text = selectable.itemName
        // Detach the listener so restoring the state does not report a change
        selectCheckBox?.setOnCheckedChangeListener(null)
        selectCheckBox?.isChecked = isSelected
        // The listener captures this bind's item, so a recycled holder reports the item it
        // currently shows.
        selectCheckBox?.setOnCheckedChangeListener { _, b -> callback.onItemChecked(selectable, b) }
    }
}
