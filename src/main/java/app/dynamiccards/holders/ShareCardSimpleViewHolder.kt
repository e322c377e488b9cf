/*
 * Renders a simple share card with a heading, an optional subheading, a background image and a
 * share text. Tapping the share text opens the emblem's deeplink. Bind reads the payload as a
 * share model, and every field falls back to null or a hidden view when the payload is absent.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.toVisibility
import app.common.utils.DeeplinkNavigator
import app.common.utils.getColorCompat
import app.common.utils.loadImage
import app.common.utils.setTextColor
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class ShareCardSimpleViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : CardViewHolder(itemView, viewType, mContext) {

    override fun bind(
        option: DynamicCardModel
    ) {
        val model = option.data?.data as? ShareCardModel
        heading?.text = model?.heading
        subheading?.visibility = model?.subHeading.isNotNullOrEmpty().toVisibility()
        subheading?.text = model?.subHeading
        // No image is loaded when bgImageUrl is null, so the view keeps whatever it last showed.
        model?.bgImageUrl?.let {
            mainImage.loadImage(it, null)
        }

        val tvShareText = itemView.findViewById<TextView>(R.id.tv_share)
        // The share text is hidden when the emblem text is null or empty, and 3C4852 is used as
        // its colour fallback.
        tvShareText.visibility = model?.emblem1?.text.isNotNullOrEmpty().toVisibility()
        tvShareText.text = model?.emblem1?.text
        tvShareText.setTextColor(model?.emblem1?.color, context.getColorCompat(co.stan.xxnzg.R.color.color_3C4852))

        tvShareText.setOnClickListener {
            onShareClicked(model, this, it)
        }
    }

    companion object {

        private fun onShareClicked(
            model: ShareCardModel?,
            holder: ShareCardSimpleViewHolder,
            view: View
        ) {

            // If the emblem has no deeplink, the click does nothing.
            model?.emblem1?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it)
            }
        }

    }

}
