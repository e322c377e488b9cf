/*
 * Holds the card holders that show a card's items in an inner RecyclerView: a vertical course
 * list, rows and two-column grids of tiles, staggered text chips and a row of video thumbnails.
 * Each holder sets its layout manager once in init. On every bind it casts the card payload to its
 * model, sets title and view-all, and builds a new adapter. A payload of another type casts to
 * null, which passes a null title and null items on. Every adapter receives the card's cacheKey
 * and the holder's position as it is at bind time.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.ContentCarouselAdapter
import app.dynamiccards.adapters.CourseListingAdapter
import app.dynamiccards.adapters.StaggeredTextAdapter
import app.dynamiccards.adapters.StatsTilesAdapter
import app.dynamiccards.adapters.StatsTilesHorizontalAdapter
import app.dynamiccards.adapters.StatsTilesAdapterV2
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesModel

/** COURSE_LISTING_FILTER_SORT_1: the course list with its footer (view all). */
class FeaturedCardsViewHolder(itemView: View, viewType: Int, context: Context, private val screenName: String?,
                              private val adapterCallback: AdapterCallback) : CardViewHolder(itemView, viewType, context) {
    init {
        // Layout managers are set once per holder; a rebind only replaces the adapter.
        secondRecyclerView?.layoutManager = createVerticalLinearLayoutManager(context)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? CourseListingCardModel
        setTitle(data?.title)
        val adapter = CourseListingAdapter(context, data?.items, screenName, cardModel.cacheKey, adapterCallback, absoluteAdapterPosition)
        // The adapter also gets the whole card model, and the card title as its source name.
        adapter.setCardModel(data)
        adapter.setSourceName(data?.title)
        secondRecyclerView?.adapter = adapter
    }
}

/** STATS_TILES_HORIZONTAL: free-content tiles in a row. */
class FreeContentCardViewHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    init {
        secondRecyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? StatsTilesModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        // cacheKey becomes the adapter's trackingSource and the position becomes its sectionIndex,
        // and both are sent with each tile click.
        secondRecyclerView?.adapter = StatsTilesHorizontalAdapter(context, data?.items, cardModel.cacheKey, absoluteAdapterPosition)
    }
}

/** STATS_TILES_CARD: tiles of counts in a grid of two. */
class StatsTilesCardViewHolder(itemView: View, viewType: Int, context: Context, private val screenName: String?) :
    CardViewHolder(itemView, viewType, context) {
    init {
        // A span count of 2 lays the tiles out two per row.
        secondRecyclerView?.layoutManager = createGridLayoutManager(context, 2)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? StatsTilesModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        secondRecyclerView?.adapter = StatsTilesAdapter(context, data?.items, cardModel.cacheKey, absoluteAdapterPosition, screenName)
    }
}

/** STATS_TILES_CARD_V2: the same tiles in the layout variant the server names. */
class StatsTilesV2CardViewHolder(itemView: View, viewType: Int, context: Context, private val screenName: String?) :
    CardViewHolder(itemView, viewType, context) {
    init {
        secondRecyclerView?.layoutManager = createGridLayoutManager(context, 2)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? StatsTilesModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter = StatsTilesAdapterV2(context, screenName, absoluteAdapterPosition)
        // Data goes in through updateData rather than the constructor, and a missing layoutVariant
        // is passed as -1.
        adapter.updateData(data?.items, cardModel.cacheKey, data?.layoutVariant ?: -1)
        secondRecyclerView?.adapter = adapter
    }
}

/** STAGGERED_TEXT: chips of text in two staggered rows. */
class StaggeredCardsViewHolder(itemView: View, viewType: Int, context: Context, private val cards: ArrayList<DynamicCardModel>,
                               private val screenName: String?) : CardViewHolder(itemView, viewType, context) {
    init {
        secondRecyclerView?.layoutManager = createStaggeredLayout()
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? StaggeredTextModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter = StaggeredTextAdapter(context, data?.items, screenName, cardModel.cacheKey, absoluteAdapterPosition)
        // The card title is also given to the adapter as its page title.
        adapter.setPageTitle(data?.title)
        secondRecyclerView?.adapter = adapter
    }
}

/** JW_INLINE_LIST: a row of video thumbnails. */
class JwInlineListCardViewHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    init {
        secondRecyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? ContentCarouselModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        // Unlike ContinueLearningViewHolder, which reads contents from ContentCarouselModel, this
        // list reads images.
        val adapter = ContentCarouselAdapter(context, data?.images, absoluteAdapterPosition, cardModel.cacheKey, type)
        adapter.setSourceName(data?.title)
        secondRecyclerView?.adapter = adapter
    }
}
