/*
 * Shows a CarouselCardNew card as a horizontal list with a fixed gap between items. The layout
 * manager and gap decoration are set up once, when the holder is built. Each bind sets the title
 * and view-all, then builds a new CarouselCardNewAdapter from the card's content and puts it on
 * the list.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNew
import co.stan.xxnzg.R
import app.dynamiccards.adapters.CarouselCardNewAdapter
import app.common.decorations.ItemGapDecoration

/**
 * sourceId is passed on to every CarouselCardNewAdapter this holder creates.
 */
class CarouselCardNewViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    val sourceId: String?
) : CardViewHolder(itemView, viewType, context) {

    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)

        val sh = context.resources.getDimension(R.dimen.ayp_3_5dp).toInt()
        val itemDecoration = ItemGapDecoration(sh, 0)
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun bind(option: DynamicCardModel) {
        // A null payload leaves ccn null, so the title, view-all and content all become null. A
        // payload of any other type throws ClassCastException.
        val ccn = option.data?.data as CarouselCardNew?

        setTitle(ccn?.title)
        bindViewAll(ccn?.viewAll)

        // A null cacheKey reaches the adapter as an empty string, while sourceId is passed as the
        // screen name unchanged.
        val carouselAdapter = CarouselCardNewAdapter(
            context = context,
            cards = ccn?.content,
            cacheKey = option.cacheKey.orEmpty(),
            screenName = sourceId)

        recyclerView?.adapter = carouselAdapter
        carouselAdapter.screenSource = ccn?.title


    }


}
