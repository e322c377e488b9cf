/*
 * Renders a titled card whose vertical list of items is drawn by EnquiryCardAdapter, separated by
 * divider lines, and handles its "view all" tap. The constructor sets up layout, dividers and the
 * tap listener once per holder, and bind swaps in a fresh adapter for each model. The tap handler
 * looks the model up again in the shared optionsList by the holder's current adapter position. It
 * logs a card click, then opens the view-all deeplink if one exists.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.common.analytics.AnalyticsTracker
import app.common.decorations.DividerItemDecoration
import app.common.utils.DeeplinkNavigator
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.EnquiryCardAdapter
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class ListingWithoutFilterCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, position, mContext) {
    init {
        // The divider drawable is required; the non-null assertion throws during construction if
        // it cannot be loaded.
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.divider)!!

        val itemDecoration = DividerItemDecoration(drawable)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = createVerticalLinearLayoutManager(mContext)

        viewAllText?.setOnClickListener {
            onViewAllClicked(optionsList, this@ListingWithoutFilterCardHolder, mContext, it)
        }

    }

    override fun bind(option: DynamicCardModel) {
        // The payload must be a ListingWithoutFilterModel or null; a null payload leaves the
        // title, view-all and list items null.
        val data = option.data?.data as ListingWithoutFilterModel?
        title = data?.title

        bindViewAll(data?.viewAll)
        val adapter = EnquiryCardAdapter(context, data?.items, absoluteAdapterPosition)
        // The card title also serves as the adapter's filter tag.
        adapter.filterTag = data?.title
        recyclerView?.adapter = adapter
    }
    companion object{
        fun onViewAllClicked(optionsList: ArrayList<DynamicCardModel>,dataHolder: ListingWithoutFilterCardHolder,context: Context,        view:View
        ){
            // Reads from optionsList rather than from what bind saw, so the list must still match
            // the adapter's order when the tap happens.
            val data = optionsList[dataHolder.absoluteAdapterPosition].data
                ?.data as ListingWithoutFilterModel?
            var headingMap: HashMap<String, Any> = hashMapOf()

            data?.viewAll?.heading?.let {
                headingMap["heading"] = it
            }
            val cta: CTAModel? = data?.viewAll
            val deeplink: DeeplinkModel? = data?.viewAll?.deeplink


            // Tracking runs on every tap, even with no view-all data; cardIndex is passed as -1
            // and the holder position as the item index.
            AnalyticsTracker.trackCardClick(
                context,
                cardIndex = -1,
                itemIndex = dataHolder.absoluteAdapterPosition,
                cardType = "listing_without_filter_sort_card",
                cta = cta,
                deeplink = deeplink,
                null,
                ctaName = data?.title,
                cardName = optionsList[dataHolder.absoluteAdapterPosition].cacheKey,
                extraParamsHashMap = headingMap
            )
            // Navigation comes after tracking and happens only when a deeplink is present.
            data?.viewAll?.deeplink?.let {
                DeeplinkNavigator.navigate(context, it)
            }
        }
    }

}
