/*
 * Builds card holders that show a heading and then either a horizontal list or a pager of the
 * card's items, taken from a DynamicCardCommonDataModel. CardItemsViewHolder sets the horizontal
 * layout manager once per holder. On each bind it fills heading, description and see-all, then
 * asks its subclass for a fresh adapter over the cards; the three subclasses differ only in that
 * adapter. CardItemsAdapter is the generic list behind two of them, taking one function that
 * creates a holder and one that binds a card to it.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeContentsHorizontalBinding
import app.ui.binding.VideoCardBinding
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.CardListAdapter
import app.dynamiccards.adapters.CarouselPurchaseCardAdapter
import app.dynamiccards.holders.PromoCardViewHolder
import app.dynamiccards.holders.VideoCardViewHolder
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel

/** A horizontal list of item holders made by `create` and bound by `bind`, one per card. */
class CardItemsAdapter<H : RecyclerView.ViewHolder>(
    private val cards: List<CardResponseModel>,
    private val create: (LayoutInflater, ViewGroup) -> H,
    private val bind: (H, CardResponseModel) -> Unit
) : RecyclerView.Adapter<H>() {
    /**
     * The view type is ignored, so every row uses the holder built by create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = create(LayoutInflater.from(parent.context), parent)
    override fun onBindViewHolder(holder: H, position: Int) = bind(holder, cards[position])
    override fun getItemCount() = cards.size
}

/** Heading, description and a horizontal list of the card's items. */
abstract class CardItemsViewHolder(itemView: View, viewType: Int, context: Context) :
    CardViewHolder(itemView, viewType, context) {

    init {
        // Set once per holder; bind only swaps adapters.
        secondRecyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
    }

    abstract fun adapterFor(model: DynamicCardModel, cards: List<CardResponseModel>): RecyclerView.Adapter<*>

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? DynamicCardCommonDataModel
        // title is used when heading is null.
        bindHeading(data?.heading ?: data?.title, data?.headingColor)
        bindDescription(data?.description, data?.descriptionColor)
        handleSeeAll(data?.viewAll, data?.heading)
        // A new adapter is made on every bind, and missing cards give an empty list and so no
        // rows.
        secondRecyclerView?.adapter = adapterFor(cardModel, data?.cards ?: emptyList())
    }
}

/** CONTENT_LISTING: free videos, each a VideoCardViewHolder. */
class FreeContentsFooterViewHolder(itemView: View, viewType: Int, context: Context) :
    CardItemsViewHolder(itemView, viewType, context) {
    /**
     * The binding is inflated with attachToParent false, because RecyclerView adds the row view
     * itself.
     */
    override fun adapterFor(model: DynamicCardModel, cards: List<CardResponseModel>) =
        CardItemsAdapter(cards, { i, p -> VideoCardViewHolder(VideoCardBinding.inflate(i, p, false)) }) { h, c -> h.bindCard(c) }
}

/** COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2: free content promos, each a PromoCardViewHolder. */
class FreeContentsHeaderViewHolder(itemView: View, viewType: Int, context: Context, private val adapterCallback: AdapterCallback) :
    CardItemsViewHolder(itemView, viewType, context) {
    override fun adapterFor(model: DynamicCardModel, cards: List<CardResponseModel>) =
        CardItemsAdapter(cards, { i, p -> PromoCardViewHolder(FreeContentsHorizontalBinding.inflate(i, p, false), adapterCallback) }) { h, c -> h.bindCard(c) }
}

/** COURSE_IMAGE_CAROUSEL_V2: popular courses in a row, as course cards. */
class PopularCoursesViewHolder(itemView: View, viewType: Int, context: Context, private val adapterCallback: AdapterCallback) :
    CardItemsViewHolder(itemView, viewType, context) {
    /**
     * ArrayList(cards) hands the adapter a new list of the same cards, and cacheKey is set as its
     * selected source.
     */
    override fun adapterFor(model: DynamicCardModel, cards: List<CardResponseModel>) =
        CardListAdapter(context, ArrayList(cards), adapterCallback).also { it.setSelectedSource(model.cacheKey) }
}

/** CAROUSEL_PURCHASE_CARD_V2: the courses bought, in a pager with dots. */
class PurchasedCoursesViewHolder(itemView: View, viewType: Int, context: Context, private val adapterCallback: AdapterCallback) :
    CardViewHolder(itemView, viewType, context) {

    init {
        // The dots are linked to the pager once per holder, since the pager view stays the same
        // across binds.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? DynamicCardCommonDataModel
        bindHeading(data?.heading ?: data?.title, data?.headingColor)
        handleSeeAll(data?.viewAll, data?.heading)
        // absoluteAdapterPosition is read at bind time and kept by the adapter.
        val adapter = CarouselPurchaseCardAdapter(context, data?.cards, adapterCallback, cardModel.cacheKey, absoluteAdapterPosition)
        adapter.setPageTag(data?.heading)
        // Dot visibility is set from the card count, 0 when cards is null, before the adapter is
        // attached.
        updateDotsVisibility(data?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
