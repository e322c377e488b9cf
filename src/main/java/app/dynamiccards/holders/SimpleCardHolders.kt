package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.utils.DeeplinkNavigator
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel

/** EMPTY_RESOURCE: a card with nothing to show yet; its layout says so. */
class EmptyCardViewHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        emptyCard?.visibility = View.VISIBLE
    }
}

/** A card of a type the app doesn't know: an empty row. */
class NoneCardViewHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {}
}

/**
 * FIXED: the org's subscription has ended. Display only: heading, description and the CTA that
 * the server gives (renewal); nothing here lifts the end of the subscription.
 */
class SubscriptionEndViewHolder(itemView: View, viewType: Int, context: Context) : CardViewHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? DynamicCardCommonDataModel
        bindHeading(data?.heading ?: data?.title, data?.headingColor)
        bindDescription(data?.description, data?.descriptionColor)
        ctav?.visibility = if (data?.cta != null) View.VISIBLE else View.GONE
        ctav?.text = data?.cta?.text
        ctav?.setOnClickListener { data?.cta?.deeplink?.let { DeeplinkNavigator.openDeeplink(context, it, null) } }
    }
}

/** INFO_1: an info line (heading, sub-heading, image); the emblem opens its deeplink. */
class InfoOneCardViewHolder(itemView: View, viewType: Int, context: Context, private val cards: ArrayList<DynamicCardModel>) :
    CardViewHolder(itemView, viewType, context) {
    override fun bind(cardModel: DynamicCardModel) {
        val data = cardModel.data?.data as? InfoTwoModel
        setTitle(data?.title)
        bindHeading(data?.heading, null)
        subheadingText?.text = data?.subHeading
        emblemText?.text = data?.emblem?.text
        emblemText?.visibility = if (data?.emblem?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener {
            val model = cards.getOrNull(absoluteAdapterPosition)?.data?.data as? InfoTwoModel
            model?.emblem?.deeplink?.let { DeeplinkNavigator.openDeeplink(context, it, null) }
        }
    }
}
