/*
 * Renders a horizontally scrolling carousel card. The constructor sets the horizontal layout
 * manager and the item gap once per holder. Each bind reads the card payload as a carousel model,
 * fills the title and view-all row, and attaches a new CarouselAdapter. That adapter gets the
 * images, the shared carousel state, the cache key, the screen name, the callback and this card's
 * position.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.decorations.ItemGapDecoration
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.CarouselAdapter
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class CarouselViewHolder(
    itemView: View,
    viewType: Int, mContext: Context,
    private val screenName: String?,
    private val cardCallback: AdapterCallback
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)

        // The gap is added in init because each addItemDecoration call stacks another decoration,
        // so adding it in bind would widen the gaps every time the holder is recycled.
        val spacingDecoration = ItemGapDecoration(
            mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(),
            0)
        recyclerView?.addItemDecoration(spacingDecoration)
    }

    override fun bind(
        option: DynamicCardModel,
    ) {
        // A null payload gives a null model, so the title, view-all and images below are all
        // passed as null.
        val model = option.data?.data as CarouselFeaturedCardModel?
        setTitle(model?.title)
        bindViewAll(model?.viewAll)
        // A new adapter is built on every bind, and absoluteAdapterPosition tells it where this
        // card sits in the outer list.
        val carouselAdapter = CarouselAdapter(context,
            model?.images,
            carouselState,
            option.cacheKey,
            screenName,
            cardCallback,
            absoluteAdapterPosition)
        recyclerView?.adapter = carouselAdapter
        carouselAdapter.setPageTitle(model?.title)

    }

}
