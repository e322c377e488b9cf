/*
 * Shows a heading over a horizontal carousel that HeadingCarouselAdapter fills from the card's
 * ActionCarouselModel; init sets the spacing and layout once, and bind swaps in a new adapter for
 * each card.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.HeadingCarouselAdapter
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import app.common.decorations.ItemGapDecoration
import co.stan.xxnzg.R

/**
 * View holder for the heading carousel card
 */
class HeadingCarouselHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val cacheKey: String?) :
    CardViewHolder(itemView, viewType, mContext) {

    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val space0 = ItemGapDecoration(spacing, 0)
        recyclerView?.addItemDecoration(space0)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: DynamicCardModel) {
        // The payload must be an ActionCarouselModel or null; a payload of any other type throws
        // ClassCastException.
        val data = option.data?.data as ActionCarouselModel?

        bindHeading(data?.heading, data?.headingColor)

        // With no data the adapter becomes null, which clears items left over from the holder's
        // previous card.
        recyclerView?.adapter = data?.let {
            HeadingCarouselAdapter(
                context,
                it,
                cacheKey,
                option.cacheKey,
                absoluteAdapterPosition
            )
        }
    }
}
