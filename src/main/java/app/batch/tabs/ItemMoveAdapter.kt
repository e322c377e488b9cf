package app.batch.tabs

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows can be dragged into a new order. */
interface ItemMoveAdapter {
    /** The dragged row (from) moved onto another row's place (to). */
    fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean

    /** Shows the drag handle of the row at this position (null: the row last shown). */
    fun bindIndicator(viewHolder: RecyclerView.ViewHolder?, position: Int)
}

/** Drags rows up and down (long press); the first row, the locked tab, stays where it is. */
class ItemMoveCallback(private val adapter: ItemMoveAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapterPosition == 0) 0 else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        target.bindingAdapterPosition != 0 && adapter.onItemMove(viewHolder, target)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.bindIndicator(viewHolder, viewHolder.bindingAdapterPosition)
    }
}
