/*
 * Shows a payment carousel section: a title, an optional CTA button, a view-all link and a
 * horizontal list of payment cards. init sets the layout manager, the item gap and both click
 * listeners once per holder, while bind only refreshes content, so rebinding never adds a second
 * decoration or listener. Each click handler looks up its card in the shared optionsList by the
 * holder's current adapter position and logs it through AnalyticsTracker. It then opens the
 * matching deeplink.
 */
package app.dynamiccards.holders

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.View
import app.common.utils.DeeplinkNavigator
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.PaymentCardAdapter
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.common.decorations.ItemGapDecoration

class PaymentCardsViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>) : CardViewHolder(itemView, viewType, mContext) {
    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)

        // getDimension gives pixels as a float and toInt drops the fraction; 0 is the second gap
        // argument.
        val itemDecoration = ItemGapDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(itemDecoration)

        ctaButton?.setOnClickListener { onCtaClicked(optionsList, this, mContext, it) }
        viewAllText?.setOnClickListener { onViewAllClicked(optionsList, this, mContext, it) }
    }

    private fun onCtaClicked(optionsList: ArrayList<DynamicCardModel>, holder: PaymentCardsViewHolder, context: Context, view: View?) {
        // The card is read at click time from optionsList, not captured in bind, so it matches the
        // row now at this position.
        val card = optionsList[holder.absoluteAdapterPosition].data?.data as PaymentCarouselCardModel?
        AnalyticsTracker.trackCardClick(
            context, -1, holder.absoluteAdapterPosition, "payment_carousel_card",
            card?.cta, card?.cta?.deeplink, null, card?.title, optionsList[holder.absoluteAdapterPosition].cacheKey, HashMap<String, Any>()
        )
        // Analytics is sent even when there is no deeplink to open.
        card?.cta?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(context, it)
        }
    }
    private fun onViewAllClicked(optionsList: ArrayList<DynamicCardModel>, holder: PaymentCardsViewHolder, context: Context, view: View?) {
        // Same lookup as the CTA handler, but null is sent as the CTA and the view-all deeplink is
        // tracked.
        val card = optionsList[holder.absoluteAdapterPosition].data?.data as PaymentCarouselCardModel?
        AnalyticsTracker.trackCardClick(
            context, -1, holder.absoluteAdapterPosition, "payment_carousel_card",
            null, card?.viewAll?.deeplink, null, card?.title, optionsList[holder.absoluteAdapterPosition].cacheKey, HashMap<String, Any>()
        )
        card?.viewAll?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(context, it)
        }
    }
    override fun bind(option: DynamicCardModel) {
        // as? yields null for a missing or differently typed payload, and a null card hides the
        // CTA and gives the adapter null items.
        val card = option.data?.data as? PaymentCarouselCardModel
        setTitle(card?.title)
        bindViewAll(card?.viewAll)

        if (card?.cta != null) {
            ctaButton?.visibility = View.VISIBLE
            ctaButton?.text = card.cta?.text
        } else {
            ctaButton?.visibility = View.GONE
        }

        // Each bind creates a new adapter with this card's items, cacheKey and position; its
        // sourceTag is set after it is attached.
        val adapter = PaymentCardAdapter(context, card?.items, option.cacheKey, absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        adapter.sourceTag = card?.title
    }
}
