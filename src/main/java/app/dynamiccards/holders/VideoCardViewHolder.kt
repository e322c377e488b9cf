/*
 * Binds a CardResponseModel to the video card layout. The layout shows a heading, a description,
 * an optional CTA, a thumbnail, a text emblem and an icon emblem. Each bind shows or hides the
 * optional views and sets or clears their click listeners. A tap on the CTA or the thumbnail opens
 * its deeplink through DeeplinkNavigator.
 */
package app.dynamiccards.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.getColorHex
import app.common.utils.loadImage
import app.common.utils.loadImageWithPlaceholder
import app.common.utils.setBgColor
import app.common.utils.setTextColor
import app.ui.binding.VideoCardBinding
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.toVisibility

class VideoCardViewHolder(
    val binding: VideoCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindCard(card: CardResponseModel) {
        binding.apply {
            // The binding's views under the names used below.
            val heading = tvContTitle; val description = tvContSubHeading; val cta = tvViewCourse
            val thumbnail = ivContentPreview; val emblemLabel = tvDuration; val emblemIcon = ivPlayIcon
            heading.text = card.heading
            // The card colours come first, with "black" for the heading and "grey" for the
            // description as the second argument.
            heading.setTextColor(card.headingColor, "black")

            description.text = card.description
            description.setTextColor(card.descriptionColor, "grey")

            card.cta?.let { ctaModel ->
                cta.text = ctaModel.text
                cta.setOnClickListener { onCtaClick(ctaModel, this@VideoCardViewHolder, it) }
                // The CTA text gets the app's primary colour as a hex string in the second
                // argument. The background gets "white" there.
                cta.setTextColor(ctaModel.color, binding.root.context.getColorHex(R.color.colorPrimary))
                cta.setBgColor(ctaModel.bgColor, "white")
            }

            card.imageUrl?.let {
                thumbnail.loadImage(it)
            }

            // emblem2 decides the label: it is shown with its text and colour when present, and
            // hidden when null.
            card.emblem2?.let { emblem ->
                emblemLabel.visibility = View.VISIBLE
                emblemLabel.text = emblem.text
                emblemLabel.setTextColor(emblem.color, "white")
            } ?: run {
                emblemLabel.visibility = View.GONE
            }

            val emblem1 = card.emblem1
            // The icon is visible only when emblem1's icon is non-null and non-empty.
            emblemIcon.visibility = emblem1?.icon.isNotNullOrEmpty().toVisibility()
            // The load still runs when the view is hidden, with the play-video drawable as its
            // placeholder.
            emblemIcon.loadImageWithPlaceholder(emblem1?.icon, R.drawable.ic_play_video_free_content)

            // Without a deeplink, the thumbnail's listener is cleared, so a recycled holder does
            // not open the previous card's link.
            card.deeplink?.let { deeplink ->
                thumbnail.setOnClickListener {
                    onDeeplinkClick(this@apply, deeplink, it)
                }
            } ?: thumbnail.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * A CTA without a deeplink makes the tap do nothing.
         */
        private fun onCtaClick(ctaModel: CTAModel, holder: VideoCardViewHolder, view: View) {
            ctaModel.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(holder.binding.root.context, deeplink)
            }
        }

        private fun onDeeplinkClick(binding: VideoCardBinding, dModel: DeeplinkModel, view: View) {
            DeeplinkNavigator.openDeeplink(binding.root.context, dModel)
        }
    }
}
