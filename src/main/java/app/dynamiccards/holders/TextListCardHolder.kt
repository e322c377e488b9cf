/*
 * Shows a titled card with a vertical, divider-separated list of text items through
 * TextListAdapter; layout is set once when the holder is created, and each bind creates a new
 * adapter.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.common.decorations.DividerItemDecoration
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.TextListAdapter
import co.classplus.app.data.model.dynamiccards.TextList.TextListModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class TextListCardHolder(itemView: View, position: Int, mContext : Context
) : CardViewHolder(itemView, position, mContext) {
    init {
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.divider)!!
        val itemDecoration = DividerItemDecoration(drawable)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = createVerticalLinearLayoutManager(mContext)

    }
    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as TextListModel?
        title  = data?.title

        bindViewAll(data?.viewAll)

        // The adapter gets the card's cache key and position along with the items; a null payload
        // gives it a null item list.
        val adapter = TextListAdapter(context, data?.items, option.cacheKey, absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        // The title is handed to the adapter as its search query after the adapter is attached.
        adapter.searchQuery = data?.title

    }

}
