/*
 * Binds a stats card as a titled horizontal list. init adds the item gap and layout manager once.
 * Each bind builds a StatsCardAdapter from the model's cards, the base class's sourceName, the
 * card's cache key and its adapter position.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.StatsCardAdapter
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.common.decorations.ItemGapDecoration

class StatsCardHolder(itemView: View, viewType: Int, mContext: Context) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val space0 = ItemGapDecoration(spacing, 0)
        recyclerView?.addItemDecoration(space0)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: DynamicCardModel) {
        // The payload must be a StatsCardModel or null; a payload of any other type throws
        // ClassCastException.
        val data = option.data?.data as StatsCardModel?
        setTitle(data?.title)
        bindViewAll(data?.viewAll)

        val adapter = StatsCardAdapter(context, data?.cards, sourceName, option.cacheKey, absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        // The title is handed to the adapter after it is attached; a null model passes null cards
        // and a null title.
        adapter.setQuery(data?.title)
    }
}
