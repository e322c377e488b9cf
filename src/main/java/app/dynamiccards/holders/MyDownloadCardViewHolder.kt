/*
 * Fills a fixed downloads card from a DynamicCardCommonDataModel payload: title, description, text
 * colours, main image, background colour and an optional call-to-action arrow icon. Tapping the
 * card first reports a card click to AnalyticsTracker, then opens the call-to-action deeplink
 * through DeeplinkNavigator. Each colour and image call is given a default resource, so a null
 * model still leaves the views with placeholder colours and images.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.common.analytics.AnalyticsTracker
import app.common.extensions.isNotEmpty
import app.common.extensions.toVisibility
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.stan.xxnzg.R

class MyDownloadCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {
    override fun bind(option: DynamicCardModel) {
        // The safe cast turns a payload of any other type into null rather than throwing, and
        // every access below is null-safe.
        val cardModel = option.data?.data as? DynamicCardCommonDataModel
        getHeading()?.text = cardModel?.title
        getDescription()?.text = cardModel?.description
        getDescription()?.visibility = cardModel?.description?.isNotEmpty().toVisibility()


        getHeading()?.let {
            ViewUtils.setTextColor(
                it,
                cardModel?.color,
                ViewUtils.getColor(context, R.color.colorPrimaryText)
            )
        }
        getDescription()?.let {
            ViewUtils.setTextColor(
                it,
                cardModel?.descriptionColor,
                ViewUtils.getColor(context, R.color.colorSecondaryText)
            )
        }
        // A null imageUrl is passed through as is, with ic_image as the placeholder drawable.
        ViewUtils.loadImage(
            mainImage,
            cardModel?.imageUrl,
            ContextCompat.getDrawable(context, R.drawable.ic_image)
        )
        // bgColor is applied to the root layout, with white as the fallback colour.
        getRootLayout()?.let {
            ViewUtils.setBackgroundColor(
                it,
                cardModel?.bgColor,
                ViewUtils.getColor(context, co.stan.xxnzg.R.color.white)
            )
        }
        // The arrow is visible only when the call-to-action icon has text, and it loads with the
        // chevron drawable as its placeholder.
        getRightArrowIcon()?.visibility = cardModel?.cta?.icon?.isNotEmpty().toVisibility()
        cardModel?.cta?.icon?.let {
            ViewUtils.loadImage(
                getRightArrowIcon(), it, ContextCompat.getDrawable(
                    context, R.drawable.ic_chevron_right_black
                )
            )
        }


        // The listener is replaced on each bind and captures this bind's cardModel and option, so
        // a recycled holder reports and navigates for the card it currently shows.
        itemView.setOnClickListener {

            // Tracking runs inside try/catch, so an analytics exception is logged and the deeplink
            // navigation below still happens.
            try {
                AnalyticsTracker.trackCardClick(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "my_download_fixed_card",
                    cardModel?.cta,
                    cardModel?.cta?.deeplink,
                    null,
                    cardModel?.title,
                    option.cacheKey,
                    HashMap<String, Any>()
                )
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }

            // With no call-to-action or deeplink, a tap is only tracked and goes nowhere.
            cardModel?.cta?.deeplink?.let { deeplink ->
                DeeplinkNavigator.navigate(
                    context, deeplink, null
                )
            }

        }
    }


}
