/*
 * Shows a share card whose two emblems act as separate actions. A tap on either emblem sends a
 * share_card analytics event and opens that emblem's deeplink. The constructor creates one
 * properties map and gives it to both click handlers, so every tap on this holder writes into the
 * same map. bind fills text and icons from the ShareCardModel on every reuse. The handlers read
 * the card again from the options list at the holder's adapter position.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.loadDynamicCardImages
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import java.util.ArrayList
import java.util.HashMap

class ShareAppCardViewHolder(
    itemView: View,
    viewtype: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>

) : CardViewHolder(itemView, viewtype, mContext) {


    init {
        // This map lasts as long as the holder, across binds of different cards. The handlers
        // clear it on each tap, so keys added for one card do not carry over to a later card.
        val props: HashMap<String, Any> = HashMap()
        // Listeners go on the views with ids ll_emblemOne and ll_emblemTwo and are wired once per
        // holder, not on each bind.
        itemView.findViewById<View>(R.id.ll_emblemOne).apply {
            setOnClickListener { it1 ->
                onShareEmblemOneClicked(optionsList, this@ShareAppCardViewHolder, mContext, props, it1)
            }
        }
        itemView.findViewById<View>(R.id.ll_emblemTwo).apply {
            setOnClickListener { it1 ->
                onShareEmblemTwoClicked(optionsList, this@ShareAppCardViewHolder, mContext, props, it1)
            }
        }

    }

    /**
     * Text fields are set directly from nullable values, so a missing field sets null text on its
     * view.
     */
    override fun bind(option: DynamicCardModel) {
        val cardData = option.data?.data as ShareCardModel?
        setTitle(cardData?.title)
        bindViewAll(cardData?.viewAll)
        heading?.text = cardData?.heading
        subheading?.text = cardData?.subHeading
        emblemOneText?.text = cardData?.emblem1?.text
        emblemTwoText?.text = cardData?.emblem2?.text
        // The main image shows bgImageUrl, and the load call is skipped when that URL is null.
        cardData?.bgImageUrl?.let {
            mainImage.loadDynamicCardImages(it, null)
        }
        emblemOneIcon.loadDynamicCardImages(cardData?.emblem1?.icon, null)
        emblemTwoIcon.loadDynamicCardImages(cardData?.emblem2?.icon, null)
    }

    companion object {
        /**
         * Sends the event with emblem1's deeplink and emblem1's text, where the other holders pass
         * the emblem deeplink and the card title, and then opens that deeplink.
         */
        fun onShareEmblemOneClicked(
            cardsList: java.util.ArrayList<DynamicCardModel>,
            holder: ShareAppCardViewHolder,
            context: Context,
            props: java.util.HashMap<String, Any>,
            it: View?
        ) {
            // The cast with as ShareCardModel? lets a null payload through as null, and each safe
            // call below then skips its step.
            if (holder.absoluteAdapterPosition < 0) return
            props.clear()
            val cardData = cardsList[holder.absoluteAdapterPosition].data?.data as ShareCardModel?
            cardData?.heading?.let {
                props["heading"] = it
            }
            cardData?.subHeading?.let {
                props["sub_heading"] = it
            }
            // The image_url key here comes from imageUrl, while bind shows bgImageUrl in the main
            // image.
            cardData?.imageUrl?.let {
                props["image_url"] = it
            }

            AnalyticsTracker.trackDynamicCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "share_card",
                null,
                cardData?.emblem1?.deeplink,
                null,
                cardData?.emblem1?.text,
                cardsList[holder.absoluteAdapterPosition].cacheKey,
                props,
            )
            cardData?.emblem1?.apply {
                deeplink?.let { it1 ->
                    DeeplinkNavigator.openDeeplink(
                        context,
                        it1,
                    )
                }
            }
        }

        /**
         * Works like onShareEmblemOneClicked but uses emblem2. Both handlers send the same event
         * name, share_card, so a tap on the second emblem is told apart only by the emblem2
         * deeplink and text passed with it.
         */
        fun onShareEmblemTwoClicked(
            cardsList: java.util.ArrayList<DynamicCardModel>,
            holder: ShareAppCardViewHolder,
            context: Context,
            props: java.util.HashMap<String, Any>,
            it: View?
        ) {
            if (holder.absoluteAdapterPosition < 0) return
            props.clear()
            val cardData = cardsList[holder.absoluteAdapterPosition].data?.data as ShareCardModel?
            cardData?.heading?.let {
                props["heading"] = it
            }
            cardData?.subHeading?.let {
                props["sub_heading"] = it
            }
            cardData?.imageUrl?.let {
                props["image_url"] = it
            }

            AnalyticsTracker.trackDynamicCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "share_card",
                null,
                cardData?.emblem2?.deeplink,
                null,
                cardData?.emblem2?.text,
                cardsList[holder.absoluteAdapterPosition].cacheKey,
                props,
            )
            // openDeeplink is called only when emblem2 exists and has a deeplink.
            cardData?.emblem2?.apply {
                deeplink?.let { it1 ->
                    DeeplinkNavigator.openDeeplink(
                        context,
                        it1,
                    )
                }
            }
        }
    }
}
