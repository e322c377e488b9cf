package app.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list: [orientation] 0 puts [space] after each item of a horizontal
 * list, 1 under each item of a vertical list.
 */
class SpacingItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 0) outRect.right = space else outRect.bottom = space
    }
}
