/*
 * Shows a ContentCarouselModel as a horizontal image list, with a gap decoration and layout
 * manager set once in init. Each bind sets the title and view-all, then builds a new
 * ContentCarouselAdapter. That adapter gets the images, sourceName, cache key and the holder's
 * position at bind time.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.dynamiccards.adapters.ContentCarouselAdapter
import app.common.decorations.ItemGapDecoration

class ContentCarouselViewHolder( itemView: View,viewType: Int, context: Context) : CardViewHolder(itemView, viewType,context) {

    init {
        // Add a spacing decoration
        val sh = context.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val itemDecoration = ItemGapDecoration(sh, 0)

        this.recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)

    }

    override fun bind(option: DynamicCardModel)
    {
        // A null payload makes every later field null. A payload of another type throws
        // ClassCastException.
        val contentCarouselModel = option.data?.data as ContentCarouselModel?
        setTitle(contentCarouselModel?.title)
        bindViewAll(contentCarouselModel?.viewAll)

        // absoluteAdapterPosition is captured now and does not update if the item moves later.
        val adapter = ContentCarouselAdapter(
            context,
            contentCarouselModel?.images,
            sourceName,
            option.cacheKey,
           absoluteAdapterPosition
        )
        adapter.setSourceName(contentCarouselModel?.title)
        recyclerView?.adapter = adapter
        adapter.setSourceName(contentCarouselModel?.title)
    }
}
