/*
 * Fills one course card row from a CardResponseModel and wires its click. bind shows or hides each
 * optional section (emblem, CTA, the four numbered emblems and the tag strip) by whether its part
 * of the model is present, then sets text, colours and backgrounds. Each colour call passes a
 * resource colour alongside the model's own colour. A click records analytics, opens the CTA
 * deeplink when there is one and then reports to the AdapterCallback. The name it reports comes
 * from resolveTrackingName, which uses a fixed card type name until setTrackingName stores a
 * non-empty one.
 */
package app.dynamiccards.holders

import app.common.analytics.AnalyticsTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.PriceStrikeHelper
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import app.dynamiccards.adapters.EmblemAdapter
import app.ui.binding.CourseCardBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import app.common.extensions.ExtensionUtils

/**
 * cacheKey is only passed on to click analytics, and adapterCallback is told about every click
 * after any navigation.
 */
class CourseCardViewHolder(val binding: CourseCardBinding, val adapterCallback: AdapterCallback, val cacheKey: String?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Source name stored by setTrackingName; null or empty means resolveTrackingName returns the
     * default type name.
     */
    private var trackingName: String? = null
    fun bind(cardResponseModel: CardResponseModel) {
        binding.apply {
            // The binding's views under the names used below.
            val heading = tvCourseTitle; val courseImage = ivCourseImage; val tagsRecycler = rvTags
            val emblemContainer = llExtraCoupon; val emblemText = tvExtraCoupon; val emblemIcon = ivExtraCoupon
            val emblemOneContainer = llPreview; val emblemOneText = tvPreview; val emblemOneIcon = ivPreview
            val emblemValue = tvPreviewValue; val ctaButton = tvPurchaseCourse; val emblemTwoText = tvDiscPrice
            val emblemFourText = tvDiscount
            heading.text = cardResponseModel.heading
            ViewUtils.loadImage(courseImage, cardResponseModel.imageUrl, R.drawable.course_placeholder)
            // Visibility is set on every bind, not only when the emblem exists, so a recycled row
            // hides an emblem left from its previous card.
            emblemContainer.visibility = ExtensionUtils.visibilityOf(cardResponseModel.emblem != null)
            val emblem = cardResponseModel.emblem
            if (emblem != null) {
                emblemText.text = emblem.text
                // White is passed as the default that goes with the model's colour; the same
                // colour-plus-default pattern repeats for each section below.
                ViewUtils.setTextColor(emblemText, emblem.color, ViewUtils.getColor(binding.root.context, co.stan.xxnzg.R.color.white))
                emblemIcon.visibility = ExtensionUtils.visibleIf(ExtensionUtils.hasText(emblem.icon))
                // The icon is loaded only when its URL has text, matching the visibility just set,
                // so a blank icon never starts a load.
                if (ExtensionUtils.hasText(emblem.icon)) {
                    ViewUtils.loadImage(emblemIcon, emblem.icon, R.drawable.shape_rectangle_gray_outline_white_filled_r4)
                }
                emblemValue.visibility = ExtensionUtils.visibleIf(ExtensionUtils.hasText(emblem.value))
                emblemValue.text = emblem.value
                // The rounded outline drawable is the base shape; the emblem's bgColor is applied
                // to it with white as the default.
                ViewUtils.applyBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_gray_outline_white_filled_r4, binding.root.context), emblemContainer, emblem.bgColor, ViewUtils.getColor(binding.root.context, co.stan.xxnzg.R.color.white))
            }

            // Same show-if-present rule as the emblem, here for the purchase button.
            ctaButton.visibility = ExtensionUtils.visibilityOf(cardResponseModel.cta != null)
            cardResponseModel.cta?.let {
                ctaButton.text = it.text
                ViewUtils.setTextColor(ctaButton, it.color, ViewUtils.getColor(binding.root.context, co.stan.xxnzg.R.color.white))
                ViewUtils.applyBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, binding.root.context), ctaButton, it.bgColor, ViewUtils.getColor(binding.root.context, R.color.colorPrimary))
            }

            emblemTwoText.visibility = ExtensionUtils.visibilityOf(cardResponseModel.emblem2 != null)
            cardResponseModel.emblem2?.let {
                emblemTwoText.text = it.text
                ViewUtils.setTextColor(emblemTwoText, it.color, ViewUtils.getColor(binding.root.context, R.color.colorPrimaryText))
            }
            tvPrice.visibility = ExtensionUtils.visibilityOf(cardResponseModel.emblem3 != null)
            cardResponseModel.emblem3?.let {
                // Strike-through follows the model's isTextStrike flag, which passes through
                // orFalse before reaching the helper.
                PriceStrikeHelper.applyStrike(ExtensionUtils.orFalse(it.isTextStrike), tvPrice)
                tvPrice.text = it.text
                ViewUtils.setTextColor(tvPrice, it.color, ViewUtils.getColor(binding.root.context, R.color.colorSecondaryText))
            }

            emblemFourText.visibility = ExtensionUtils.visibilityOf(cardResponseModel.emblem4 != null)
            cardResponseModel.emblem4?.let {
                emblemFourText.text = it.text
                ViewUtils.setTextColor(emblemFourText, it.color, ViewUtils.getColor(binding.root.context, R.color.colorSecondaryText))
                // The green rounded background is applied only when bgColor has text; otherwise
                // the view keeps whatever background it already has.
                if (ExtensionUtils.hasText(it.bgColor)) {
                    ViewUtils.applyBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, binding.root.context), emblemFourText, it.bgColor, ViewUtils.getColor(binding.root.context, R.color.color_6FBA00))
                }
            }

            emblemOneContainer.visibility = ExtensionUtils.visibilityOf(cardResponseModel.emblem1 != null)
            cardResponseModel.emblem1?.let {
                emblemOneText.text = it.text
                ViewUtils.setTextColor(emblemOneText, it.color, ViewUtils.getColor(binding.root.context, R.color.color_FC7C49))
            }
            // The icon loads with no placeholder, and only when emblem1 and its icon are both
            // non-null; the icon view's visibility is not changed here.
            cardResponseModel.emblem1?.icon?.let { ViewUtils.loadImage(emblemOneIcon, it, null) }

            // isNullOrEmpty hides the strip for both a null and an empty tag list, and the size
            // check below limits adapter setup to the same non-empty case.
            tagsRecycler.visibility = ExtensionUtils.visibilityOf(!cardResponseModel.tagsArray.isNullOrEmpty())
            cardResponseModel.tagsArray?.let {
                if (it.size > 0) {
                    // A new horizontal layout manager and EmblemAdapter, typed as
                    // COURSE_IMAGE_CAROUSEL_V2, are created on every bind that has tags.
                    tagsRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    tagsRecycler.adapter = EmblemAdapter(cardResponseModel.tagsArray, TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.value)
                }
            }
        }
        binding.root.setOnClickListener {
            // Tracking sits in a try block so an exception there is only logged and does not stop
            // the deeplink and callback steps after it.
            try {
                val metaData: HashMap<String, Any> = HashMap<String, Any>()
                // Keys are added only for non-null values, so metaData is empty when the card has
                // neither heading nor subHeading.
                cardResponseModel.heading?.let { metaData["heading"] = it }
                cardResponseModel.subHeading?.let { metaData["sub_heading"] = it }
                // Sends -1 and the holder's current adapter position with the card's CTA, the
                // emblem's deeplink, the title and cacheKey.
                AnalyticsTracker.trackCardClick(binding.root.context, -1, absoluteAdapterPosition,
                    "course_image_carousel_v2_card",
                    cardResponseModel.cta, cardResponseModel.emblem?.deeplink, null, cardResponseModel.title, this.cacheKey, metaData)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            cardResponseModel.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(binding.root.context, it, null)
            }
            // Runs on every click, whether or not a deeplink was opened, with the
            // CAROUSEL_PURCHASE_CARD_V2 type name as the second argument.
            this.adapterCallback.onCardClicked(resolveTrackingName(), TestConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2.name)
        }
    }

    /**
     * Example: with nothing set, or after setTrackingName(""), this returns
     * COURSE_IMAGE_CAROUSEL_V2's name; after setTrackingName("home") it returns "home".
     */
    fun resolveTrackingName(): String? {
        return if (trackingName.isNullOrEmpty()) {
            TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_V2.name
        } else trackingName
    }

    /**
     * Only stores the value; it is read when a click calls resolveTrackingName, so it can be set
     * before or after bind.
     */
    fun setTrackingName(sourceTag: String?) {
        this.trackingName = sourceTag
    }
}
