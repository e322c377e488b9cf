/*
 * Builds carousel cards that show their items as pages of a ViewPager with page-indicator dots.
 * PagerCardHolder links the dots to the pager once per holder, and showPages is the bind path
 * every subclass uses: title, view-all, dot visibility from the item count, then the adapter. Each
 * subclass only casts the payload to its model, builds the pager adapter of its type with the
 * cacheKey and the position at bind time, and passes the count of the list that adapter shows.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DynamicCardCallbacks
import app.dynamiccards.adapters.AnnouncementCardPagerAdapter
import app.dynamiccards.adapters.CardsPagerAdapter
import app.dynamiccards.adapters.CarouselTwoPagerAdapter
import app.dynamiccards.adapters.ContinueLearningAdapter
import app.dynamiccards.adapters.LiveClassPagerAdapter
import app.dynamiccards.adapters.LiveClassesPagerAdapter
import co.classplus.app.data.model.dynamiccards.LiveClassesModel
import co.classplus.app.data.model.dynamiccards.UpcomingLiveClassesModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel

/** A card of pages (viewPager) with dots: title, view-all, and the pager adapter of its type. */
abstract class PagerCardHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    init {
        // Done once here because the pager view is the same across binds; each bind only swaps the
        // adapter.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    protected fun showPages(title: String?, viewAll: co.classplus.app.data.model.dynamiccards.CTAModel?, count: Int, adapter: androidx.viewpager.widget.PagerAdapter) {
        setTitle(title)
        bindViewAll(viewAll)
        // Dots are updated before the adapter is attached; count is the size of the list handed to
        // the adapter, or 0 when that list is null.
        updateDotsVisibility(count)
        viewPager?.adapter = adapter
    }

    /**
     * The safe cast gives null for a payload of another type, which the subclasses pass on as a
     * null title, a count of 0 and null cards.
     */
    protected fun common(model: DynamicCardModel) = model.data?.data as? DynamicCardCommonDataModel
}

/** CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT: the org's announcements, as image-and-text pages. */
class AnnouncementsViewHolder(itemView: View, viewType: Int, context: Context) : PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = common(cardModel)
        showPages(data?.title, data?.viewAll, data?.cards?.size ?: 0,
            AnnouncementCardPagerAdapter(context, data?.cards, cardModel.cacheKey, absoluteAdapterPosition))
    }
}

/** CAROUSEL_CARDS_WITH_TEXT_1: status cards (assignments and the like), with a label. */
class CarouselTextOneCardViewHolder(itemView: View, viewType: Int, context: Context) : PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = common(cardModel)
        val adapter = CardsPagerAdapter(context, data?.cards, cardModel.cacheKey, absoluteAdapterPosition)
        // The title is used both as the pager label and as the card title.
        adapter.setLabel(data?.title)
        showPages(data?.title, data?.viewAll, data?.cards?.size ?: 0, adapter)
    }
}

/** CAROUSEL_CARDS_WITH_TEXT_2: image and text pages. */
class CarouselTextTwoViewHolder(itemView: View, viewType: Int, context: Context) : PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = common(cardModel)
        showPages(data?.title, data?.viewAll, data?.cards?.size ?: 0,
            CarouselTwoPagerAdapter(context, data?.cards, cardModel.cacheKey, absoluteAdapterPosition))
    }
}

/** CONTINUE: the contents the user was watching, with their progress. */
class ContinueLearningViewHolder(itemView: View, viewType: Int, context: Context) : PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        // This model lists its pages in contents, not cards, so the count comes from contents too.
        val data = cardModel.data?.data as? ContentCarouselModel
        val adapter = ContinueLearningAdapter(context, data?.contents, cardModel.cacheKey, absoluteAdapterPosition)
        adapter.setPageTag(data?.title)
        showPages(data?.title, data?.viewAll, data?.contents?.size ?: 0, adapter)
    }
}

/** LIVE: the live classes now on; the view hears of their updates. */
class LiveClassesCardViewHolder(itemView: View, viewType: Int, context: Context, private val callbacks: DynamicCardCallbacks?) :
    PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? LiveClassesModel
        // Only this holder passes the DynamicCardCallbacks on to its adapter.
        val adapter = LiveClassesPagerAdapter(context, data?.cards, callbacks, cardModel.cacheKey, absoluteAdapterPosition)
        adapter.updateTitle(data?.title)
        showPages(data?.title, data?.viewAll, data?.cards?.size ?: 0, adapter)
    }
}

/** UPCOMING_LIVE_CLASSES: the next live classes, with the join countdown. */
class UpcomingLiveClassesCardViewHolder(itemView: View, viewType: Int, context: Context) : PagerCardHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? UpcomingLiveClassesModel
        // showFacultyName and trialMode are passed as false when they are missing.
        showPages(data?.title, data?.viewAll, data?.classes?.size ?: 0,
            LiveClassPagerAdapter(context, data?.classes, data?.showFacultyName ?: false, data?.trialMode ?: false,
                cardModel.cacheKey, absoluteAdapterPosition))
    }
}
