/*
 * Renders a share card whose share button is built from an emblem icon, text and tint. Bind fills
 * the title, view-all row, heading, subheading and background image. It then sets up the share
 * button and hides it only when the emblem has neither icon nor text. A click records analytics
 * properties from the model, tracks a share_new_card event, and then opens the emblem deeplink.
 */
package app.dynamiccards.holders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import app.common.utils.loadImage
import app.common.utils.setTextColor
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class ShareCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, viewType, mContext) {

    companion object {
        private fun onShareClicked(
            model: ShareCardModel?,
            holder: ShareCardViewHolder,
            option: DynamicCardModel,
            view: View
        ) {
            // Only non-null model fields are added to the map, so a card with no subheading sends
            // no sub_heading key.
            val analyticsProps = hashMapOf<String, Any>()
            model?.heading?.let {
                analyticsProps["heading"] = it
            }

            model?.subHeading?.let {
                analyticsProps["sub_heading"] = it
            }

            model?.bgImageUrl?.let {
                analyticsProps["image_url"] = it
            }

            model?.emblem1?.text?.let {
                analyticsProps["cta_text"] = it
            }

            // The event is tracked before navigation, so it is recorded even when no deeplink
            // follows.
            AnalyticsTracker.trackEvent(
                holder.context, -1, holder.absoluteAdapterPosition, "share_new_card", null,
                model?.emblem1?.deeplink, null, model?.title, option.cacheKey, analyticsProps)
            model?.emblem1?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it)
            }
        }

    }

    override fun bind(option: DynamicCardModel) {
        val model = option.data?.data as ShareCardModel?
        setTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading
        subheading?.text = model?.subHeading
        model?.bgImageUrl?.let {
            mainImage.loadImage(it, null)
        }

        val llShare = itemView.findViewById<LinearLayout>(R.id.ll_Share)
        val ivShare = itemView.findViewById<ImageView>(R.id.iv_share)
        val tvShareText = itemView.findViewById<TextView>(R.id.tv_share)

        // loadImage is called even when the icon is null, with no placeholder.
        model?.emblem1?.icon.apply {
            ivShare.loadImage(this, null)
        }
        if (!TextUtils.isEmpty(model?.emblem1?.text)) {
            tvShareText.visibility = View.VISIBLE
            tvShareText.text = model?.emblem1?.text
            // White is the fallback text colour.
            tvShareText.setTextColor(model?.emblem1?.color, "#FFFFFF")
            // bgColor must be a string that Color.parseColor accepts, such as #RRGGBB, because it
            // is parsed directly and then used to tint the button background.
            if (!TextUtils.isEmpty(model?.emblem1?.bgColor)) {
                ViewUtils.setTint(
                    llShare.background,
                    Color.parseColor(model?.emblem1?.bgColor)
                )
            }
        } else {
            tvShareText.visibility = View.GONE
        }

        // The button is hidden only when both the icon and the text are empty. For example, an
        // icon with no text keeps it visible with the text view set to GONE.
        if (TextUtils.isEmpty(model?.emblem1?.icon)) {
            if (TextUtils.isEmpty(model?.emblem1?.text)) {
                llShare.visibility = View.GONE
            } else {
                llShare.visibility = View.VISIBLE
            }
        } else {
            llShare.visibility = View.VISIBLE
        }
        // The listener captures this bind's model and option, so a click reports the card
        // currently bound.
        llShare.setOnClickListener {
            onShareClicked(model, this, option, it)
        }
    }

}
