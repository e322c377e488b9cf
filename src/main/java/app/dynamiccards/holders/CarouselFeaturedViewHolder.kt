/*
 * Shows a featured-courses card as a horizontal list. The layout manager and gap decoration are
 * set once, at construction. Each bind builds a new FeaturedCoursesAdapter from the card's images.
 * It also passes sourceName, the cache key, sourceId, adapterCallback and the holder's position at
 * bind time.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.dynamiccards.adapters.FeaturedCoursesAdapter
import app.common.decorations.ItemGapDecoration

class CarouselFeaturedViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    val sourceId: String?,
    val adapterCallback: AdapterCallback
) : CardViewHolder(itemView,viewType, context) {


    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
        val sh = context.resources.getDimension(R.dimen.ayp_3_5dp).toInt()
        val itemDecoration = ItemGapDecoration(sh, 0)
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun bind(option: DynamicCardModel) {
        // A null payload makes every later field null. A payload of another type throws
        // ClassCastException.
        val carouselFeaturedCard = option.data?.data as CarouselFeaturedCardModel?

        setTitle(carouselFeaturedCard?.title)
        bindViewAll(carouselFeaturedCard?.viewAll)

        val adapter = FeaturedCoursesAdapter(
            context,
            carouselFeaturedCard?.images,
            sourceName,
            option.cacheKey,
            sourceId,
            adapterCallback,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        // analyticsSource is set after the adapter is attached. It is null when the payload is
        // null.
        adapter.analyticsSource = carouselFeaturedCard?.title
    }
}
