/*
 * Shows an info-style dynamic card from its InfoTwoModel payload and turns taps on the emblem text
 * into an analytics event followed by a deeplink. The constructor attaches the click listener
 * once. bind runs on every reuse of the holder, so it must set each view it touches. The click
 * handler reads the card again from the options list at the holder's adapter position, so it uses
 * whichever card sits at that position when tapped. Any exception raised while building or sending
 * the analytics event is logged, and the deeplink still opens.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.loadDynamicCardImages
import app.common.utils.setColorFilterSolid
import app.common.utils.setColorTint
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import java.util.ArrayList
import java.util.HashMap

class InfoCardViewHolder(
    itemView: View,
    viewtype: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>

) : CardViewHolder(itemView, viewtype, mContext) {

    /**
     * The listener is set once per holder, not on each bind, and passes the holder itself so the
     * card can be looked up when the tap happens.
     */
    init {
        emblemText = itemView.findViewById(R.id.tv_emblem)
        emblemText?.setOnClickListener { it1 ->
            onInfoCardClicked(optionsList, this, mContext, it1)
        }
    }

    override fun bind(option: DynamicCardModel) {
        val cardData = option.data?.data as InfoTwoModel?
        cardData?.apply {
            // Each optional image is hidden when its URL is null or empty and shown otherwise, so
            // a reused holder does not leave the previous card's image visible.
            if (imageUrl.isNullOrEmpty()) mainImage?.visibility = View.GONE
            else {
                mainImage?.visibility = View.VISIBLE
                mainImage.loadDynamicCardImages(imageUrl, null)
            }
            if (bgImageUrl.isNullOrEmpty()) bgImage?.visibility = View.GONE
            else {
                bgImage?.visibility = View.VISIBLE
                bgImage.loadDynamicCardImages(bgImageUrl, null)
            }
            // The emblem icon is tinted from emblem.color, with the hex string passed as the
            // second argument to the tint helper.
            if (emblem?.icon.isNullOrEmpty()) emblemImage?.visibility = View.GONE
            else {
                emblemImage.loadDynamicCardImages(emblem?.icon, null)
                emblemImage?.setColorTint(emblem?.color, "#009AE0")
                emblemImage?.visibility = View.VISIBLE
            }
            setTitle(title)
            bindViewAll(viewAll)
            // Inside apply, the bare name heading means the model's string, so the holder's
            // heading view needs the this@InfoCardViewHolder qualifier.
            this@InfoCardViewHolder.heading?.text = this.heading
            subheading?.text = this.subHeading
            emblemText?.text = emblem?.text
            emblemText?.setColorFilterSolid(emblem?.color, "#009AE0")
        }

    }

    companion object {

        /**
         * Only non-null model fields go into the properties map, so missing fields are left out
         * instead of being sent as null. For example, a card with a heading and emblem text but no
         * sub-heading gives a map with only heading and text.
         */
        private fun onInfoCardClicked(
            cardsList: ArrayList<DynamicCardModel>,
            holder: InfoCardViewHolder,
            context: Context,
            it: View?
        ) {
            val cardData = cardsList[holder.absoluteAdapterPosition].data?.data as InfoTwoModel?
            try {
                val props: HashMap<String, Any> = HashMap()
                cardData?.heading?.let {
                    props["heading"] = it
                }
                cardData?.subHeading?.let {
                    props["sub_heading"] = it
                }
                cardData?.subHeadingIcon?.let {
                    props["sub_heading_ICON"] = it
                }
                cardData?.bgImageUrl?.let {
                    props["image_url"] = it
                }
                cardData?.emblem?.text?.let {
                    props["text"] = it
                }

                AnalyticsTracker.trackDynamicCardClick(
                    context,
                    -1,
                    holder.absoluteAdapterPosition,
                    "info_2_card",
                    null,
                    cardData?.emblem?.deeplink,
                    null,
                    cardData?.title,
                    cardsList[holder.absoluteAdapterPosition].cacheKey,
                    props,
                )
            } catch (e: Exception) {
                // Logging and swallowing the exception lets the deeplink below still open when the
                // analytics call fails.
                ErrorLogger.logException(e)
            }
            // Navigation happens only when the emblem has a deeplink. Otherwise the tap just
            // records the event.
            cardData?.emblem?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(
                    context,
                    it,
                    null,
                )
            }
        }
    }

}
