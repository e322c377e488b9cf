/*
 * Shows a single highlighted item with heading, subheading and background image, plus a play icon
 * for video items. Tapping the thumbnail area re-reads the model from optionsList at the holder's
 * adapter position. The tap handler logs the click with heading, subheading and type as extra
 * parameters, then opens the item's deeplink.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class FocusContentCardHolder(
    itemView: View, position: Int, mContext : Context,
    optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, position, mContext) {
    init {
        // The listener is set once per holder, so it cannot rely on data from a particular bind;
        // the handler reads the current model at tap time.
        itemView.findViewById<View>(R.id.rl_thumbnail)
            .setOnClickListener { view ->
                onThumbnailClicked(optionsList, this, mContext, view)
            }
    }
    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as FocusContentModel?
        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        // Null-safe equals on a nullable string: a null type gives false, and the match is
        // case-sensitive. Set both ways, so a recycled holder loses the icon of a video card.
        videoIcon?.visibility = if (data?.type.equals("VIDEO")) View.VISIBLE else View.GONE
        ViewUtils.loadImage(mediaImage, data?.bgImageUrl, null)
    }

    companion object {
        fun onThumbnailClicked(optionsList: ArrayList<DynamicCardModel>,dataHolder: FocusContentCardHolder,context: Context,        view:View
        ){
            val data = optionsList[dataHolder.absoluteAdapterPosition].data?.data as FocusContentModel?
            try {
                val headingMap = HashMap<String, Any>()
                data?.heading?.let { headingMap["heading"] = it }
                data?.subHeading?.let { headingMap["sub_heading"] = it }
                data?.type?.let { headingMap["type"] = it }
                AnalyticsTracker.trackCardClick(
                    context,
                    cardIndex = -1,
                    itemIndex = dataHolder.absoluteAdapterPosition,
                    cardType = "focus_content_card",
                    cta = null,
                    deeplink = data?.deeplink,
                    null,
                    ctaName = data?.title,
                    cardName = optionsList[dataHolder.absoluteAdapterPosition].cacheKey,
                    extraParamsHashMap = headingMap
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
            // Nothing opens when the item has no deeplink.
            data?.deeplink?.let { DeeplinkNavigator.navigate(context, it, null) }
        }
    }
}
