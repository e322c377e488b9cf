/*
 * Binds a CardResponseModel to the free-content horizontal layout. The layout shows a heading, an
 * optional CTA, a preview image, a text emblem and a play icon. Each optional field decides
 * whether its view is shown or filled. A tap on the CTA or the preview opens that element's
 * deeplink through DeeplinkNavigator.
 */
package app.dynamiccards.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.getColorHex
import app.common.utils.loadImage
import app.common.utils.setBgColor
import app.common.utils.setTextColor
import app.dynamiccards.AdapterCallback
import app.ui.binding.FreeContentsHorizontalBinding
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

class PromoCardViewHolder(
    val binding: FreeContentsHorizontalBinding,
    val adapterCallback: AdapterCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bindCard(card: CardResponseModel) {
        binding.apply {
            contentTitle.text = card.heading
            // "black" is given as the second colour argument, beside the card's own headingColor.
            contentTitle.setTextColor(card.headingColor, "black")

            card.cta?.let { ctaModel ->
                showContentText.text = ctaModel.text
                showContentText.setOnClickListener { onCtaClick(ctaModel, this@PromoCardViewHolder, it) }
                // The CTA text gets the app's primary colour as a hex string in the second
                // argument. The background gets "white" there.
                showContentText.setTextColor(ctaModel.color, binding.root.context.getColorHex(R.color.colorPrimary))
                showContentText.setBgColor(ctaModel.bgColor,"white")
            }

            card.imageUrl?.let {
                this@apply.contentPreview.loadImage(it)
            }

            // emblem2 drives the label: it is shown with its text and colour when present, and
            // hidden when null.
            card.emblem2?.let { emblem ->
                durationText.visibility = View.VISIBLE
                durationText.text = emblem.text
                durationText.setTextColor(emblem.color, "white")
            } ?: run {
                durationText.visibility = View.GONE
            }

            // The play icon is shown only when emblem1 and its icon are both non-null. Otherwise
            // it is hidden.
            card.emblem1?.icon?.let {
                playIcon.visibility = View.VISIBLE
                playIcon.loadImage(it)
            } ?: run {
                playIcon.visibility = View.GONE
            }

            // Without a deeplink, the preview's listener is cleared, so a recycled holder does not
            // keep the previous card's link.
            card.deeplink?.let { deeplink ->
                contentPreview.setOnClickListener {
                    onDeeplinkClick(this@apply, deeplink, it)
                }
            } ?: contentPreview.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * A CTA without a deeplink makes the tap do nothing.
         */
        private fun onCtaClick(ctaModel: CTAModel, holder: PromoCardViewHolder, view: View) {
            ctaModel.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(holder.binding.root.context, deeplink)
            }
        }

        private fun onDeeplinkClick(
            binding: FreeContentsHorizontalBinding,
            dModel: DeeplinkModel,
            view: View
        ) {
            DeeplinkNavigator.openDeeplink(binding.root.context, dModel)
        }
    }
}
