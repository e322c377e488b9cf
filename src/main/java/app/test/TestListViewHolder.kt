package app.test

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the test list's view holders. */
abstract class TestListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(uiModel: TestUiModel, interactionListener: TestInteractionListener)
}
