/*
 * Shows a credit-offer dynamic card from an EzCredCardModel and handles two taps. A tap on the
 * emblem text logs an analytics event and opens the emblem's deeplink. A tap on the close icon
 * hides that icon and opens the deeplink of a second emblem, emblem1. Both listeners are attached
 * once in the constructor and look up the card by adapter position in the options list, while bind
 * resets visibility and content on every reuse. The analytics call in the emblem handler is not
 * wrapped in a try block, so an exception from it propagates before the deeplink is opened.
 */
package app.dynamiccards.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.loadDynamicCardImages
import app.common.utils.setColorFilterSolid
import app.common.utils.setColorTint
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardModel
import co.stan.xxnzg.R
import java.util.ArrayList
import java.util.HashMap

class EzCredCardViewHolder(
    itemView: View,
    viewtype: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>

) : CardViewHolder(itemView, viewtype, mContext) {
    /**
     * Close icon found by id in the constructor. It stays null when the layout has no such view,
     * and bind drives its image and visibility from emblem1.
     */
    var closeIcon: ImageView? = null


    init {
        emblemText = itemView.findViewById(R.id.tv_emblem)
        closeIcon = itemView.findViewById(R.id.ivCrossIcon)

        emblemText?.setOnClickListener { it1 ->
            onEzCredCardClicked(optionsList, this, mContext, it1)
        }
        // The close listener passes the tapped view as it, which lets the handler hide that exact
        // view.
        closeIcon?.setOnClickListener { onCloseIconClicked(optionsList, this, mContext, it) }
    }

    override fun bind(option: DynamicCardModel) {
        val cardData = option.data?.data as EzCredCardModel?
        cardData?.apply {
            // TextUtils.isEmpty treats null and empty strings the same way, so each image is
            // hidden unless its URL has text.
            if (TextUtils.isEmpty(imageUrl)) mainImage?.visibility = View.GONE
            else {
                mainImage?.visibility = View.VISIBLE
                mainImage.loadDynamicCardImages(imageUrl, null)
            }
            if (TextUtils.isEmpty(bgImageUrl)) bgImage?.visibility = View.GONE
            else {
                bgImage?.visibility = View.VISIBLE
                bgImage.loadDynamicCardImages(bgImageUrl, null)
            }
            // Inside apply, the bare name headingIcon means the model's URL string, so the
            // holder's view must be qualified with this@EzCredCardViewHolder.
            if (TextUtils.isEmpty(headingIcon)) this@EzCredCardViewHolder.headingIcon?.visibility = View.GONE
            else {
                this@EzCredCardViewHolder.headingIcon?.visibility = View.VISIBLE
                this@EzCredCardViewHolder.headingIcon.loadDynamicCardImages(headingIcon, null)
            }
            if (!TextUtils.isEmpty(bgImageUrl)) {
                bgImage?.visibility = View.VISIBLE
                bgImage.loadDynamicCardImages(bgImageUrl, null)
            } else bgImage?.visibility = View.GONE
            if (emblem?.icon.isNullOrEmpty()) emblemImage?.visibility = View.GONE
            else {
                emblemImage.loadDynamicCardImages(emblem?.icon, null)
                emblemImage?.setColorTint(emblem?.color, "#009AE0")
                emblemImage?.visibility = View.VISIBLE
            }
            // The close icon's image comes from emblem1 rather than a fixed drawable. Without an
            // emblem1 icon the view is GONE and cannot receive taps.
            if (!TextUtils.isEmpty(emblem1?.icon)) {
                closeIcon.loadDynamicCardImages(emblem1?.icon, null)
                closeIcon?.visibility = View.VISIBLE
            } else closeIcon?.visibility = View.GONE

            setTitle(title)

            // Qualified for the same reason as headingIcon: the bare name heading would mean the
            // model's string.
            this@EzCredCardViewHolder.heading?.text = this.heading
            subheading?.text = this.subHeading
            emblemText?.text = emblem?.text
            emblemText?.setColorFilterSolid(emblem?.color, "#009AE0")
        }

    }

    companion object {

        /**
         * The map gets heading, sub_heading, image_url (taken from imageUrl) and text, each only
         * when non-null. A card with none of these still sends the event, with an empty map.
         */
        fun onEzCredCardClicked(
            cardsList: ArrayList<DynamicCardModel>,
            holder: EzCredCardViewHolder,
            context: Context,
            it: View?
        ) {
            val cardData = cardsList[holder.absoluteAdapterPosition].data?.data as EzCredCardModel?
            val props: HashMap<String, Any> = HashMap()
            cardData?.heading?.let {
                props["heading"] = it
            }
            cardData?.subHeading?.let {
                props["sub_heading"] = it
            }
            cardData?.imageUrl?.let {
                props["image_url"] = it
            }
            cardData?.emblem?.text?.let {
                props["text"] = it
            }

            AnalyticsTracker.trackDynamicCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "ez_credit_card",
                null,
                cardData?.emblem?.deeplink,
                null,
                cardData?.title,
                cardsList[holder.absoluteAdapterPosition].cacheKey,
                props,
            )
            // The deeplink opens only when the emblem carries one.
            cardData?.emblem?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(
                    context,
                    it,
                    null,
                )
            }
        }

        /**
         * Handles the close tap by hiding the icon with INVISIBLE, which keeps its layout space,
         * and then opening emblem1's deeplink if there is one. No analytics event is sent for this
         * tap. A later bind makes the icon VISIBLE again if the card has an emblem1 icon.
         */
        fun onCloseIconClicked(
            cardsList: java.util.ArrayList<DynamicCardModel>,
            holder: EzCredCardViewHolder,
            context: Context,
            it: View?
        ) {
            it?.visibility = View.INVISIBLE
            // The card is read at tap time by adapter position, the same way as in the emblem
            // handler.
            val cardData = cardsList[holder.absoluteAdapterPosition].data?.data as EzCredCardModel?
            cardData?.emblem1?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(
                    context,
                    it,
                    null,
                )
            }
        }
    }
}
