/*
 * A RecyclerView adapter for bottom-sheet rows. Each MyBottomSheetDTO shows its title, with its
 * icon drawn at the start of the text when it has one. A tap on the title reports the row's
 * adapter position to the onItemClick callback.
 */
package ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.stan.xxnzg.R

class MyBottomSheetAdapter(private val items: ArrayList<MyBottomSheetDTO>, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<MyBottomSheetAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyBottomSheetAdapter.ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_sheet, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        items[position].apply {
            holder.titleView.text = title
            // An icon is set only when it is non-null, as the left compound drawable, with 0 (no
            // drawable) for the top, right and bottom.
            icon?.let { holder.titleView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)

        init {
            titleView.setOnClickListener { view -> onItemClicked(this, view) }
        }

        private fun onItemClicked(itemHolder: ItemViewHolder, view: View) {
            // The position is read at click time, so it gives the row's current place in the
            // adapter rather than the place it was bound at.
            val adapterPosition: Int = itemHolder.adapterPosition
            onItemClick(adapterPosition)
        }
    }

}
