/*
 * Binds a dynamic card whose payload is a common-data model into a vertical list, with a heading,
 * a top "see all" link, an optional footer link, a background colour and a child adapter built
 * from the card's cards. The layout manager is set once when the holder is created. Each bind call
 * builds a new CardListAdapter, so a reused holder never shows rows from its previous card. The
 * footer text opens its CTA deeplink when tapped.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import app.dynamiccards.adapters.CardListAdapter
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.stan.xxnzg.R
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.common.utils.DeeplinkNavigator
import app.common.utils.applyColoredBackground
import app.common.utils.bgColor
import app.common.utils.getColorFromRes
import app.common.utils.getDrawableFromRes
import app.common.utils.setTextColor
import app.common.utils.boldHide
import app.common.utils.boldShow
import app.common.extensions.isNotNullAndNotEmpty

class ListCardViewHolder(
    itemView: View,
    itemViewType: Int,
    mContext: Context,
    adapterCallback: AdapterCallback
) : CardViewHolder(itemView, itemViewType, mContext) {

    /**
     * Kept so that each new CardListAdapter created in bind gets the same callback.
     */
    private var callback: AdapterCallback = adapterCallback
    /**
     * Both footer views are nullable and every use is null-safe, so a layout without these ids
     * binds without the footer.
     */
    private var lineView: View? = itemView.findViewById(R.id.vw_line)
    private var footerText: TextView? = itemView.findViewById(R.id.tv_footer)

    init {
        // Set only once per holder; bind only swaps the adapter.
        recyclerView?.layoutManager = createVerticalLinearLayoutManager(mContext)
    }

    private fun openDeeplink(footerViewAll: CTAModel, view: View) {
        // A CTA without a deeplink leaves the tap doing nothing.
        footerViewAll.deeplink?.let {
            DeeplinkNavigator.handleDeeplink(context, it, null)
        }
    }

    private fun bindFooter(viewAll: CTAModel?) {
        // The footer shows only when the CTA text is non-null and non-empty. Otherwise both views
        // are hidden, so a recycled holder does not keep the footer of an earlier card.
        if (viewAll?.text.isNotNullAndNotEmpty()) {
            viewAll?.also {
                lineView?.boldShow()
                footerText?.boldShow()

                footerText?.also { cta ->
                    cta.text = it.text
                    cta.setOnClickListener { view ->
                        openDeeplink(it, view)
                    }
                }

                footerText?.apply {
                    if (it.color.isNotNullAndNotEmpty()) {
                        // colorPrimary is passed as the fallback value; with no colour given, the
                        // text colour is left as it was.
                        setTextColor(it.color, this@ListCardViewHolder.context.getColorFromRes(R.color.colorPrimary))
                    }
                    if (it.bgColor.isNotNullAndNotEmpty()) {
                        // Fills the footer with the rounded primary shape drawable, coloured with
                        // bgColor, and colorPrimary as the fallback.
                        getDrawableFromRes(R.drawable.shape_rectangle_filled_primary_r8, this@ListCardViewHolder.context)
                            .applyColoredBackground(this, it.bgColor, this@ListCardViewHolder.context.getColorFromRes(R.color.colorPrimary))
                    }
                }
            }
        } else {
            lineView?.boldHide()
            footerText?.boldHide()
        }
    }

    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data
        // Safe cast: any other payload type gives null, so every field below binds as null instead
        // of throwing.
        val commonData = data as? DynamicCardCommonDataModel

        bindHeading(commonData?.heading, commonData?.headingColor)
        bindSeeAll(commonData?.viewAll, commonData?.heading)
        bindFooter(viewAll = commonData?.viewAllBottom)

        rootLayout?.bgColor(commonData?.bgColor, context.getColorFromRes(co.stan.xxnzg.R.color.white))

        val listAdapter = CardListAdapter(
            context = context,
            cards = commonData?.cards,
            adapterCallback = callback
        )
        // The card heading is handed to the list adapter as its selected source.
        listAdapter.setSelectedSource(commonData?.heading)

        // Replaced on every bind, which resets the child list for the new card.
        recyclerView?.adapter = listAdapter
    }
}
