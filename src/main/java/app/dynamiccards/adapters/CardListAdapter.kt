/*
 * Shows a RecyclerView list of course cards from a list that may be null, inflating one
 * RecentlyAddedCourseCardBinding per row and filling it in bindCard. Each optional emblem on a
 * card decides whether its badge or price view is shown and, if so, its text and colours. A row
 * click reports resolveSource() and the card type name to the AdapterCallback, then opens the
 * card's deeplink if it has one. The selected source is the only mutable state; clicks read it
 * when they happen, so setSelectedSource takes effect without rebinding.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.hasText
import app.common.extensions.orFalse
import app.common.extensions.visibilityOf
import app.common.extensions.visibilityOrGone
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.PriceStrikeHelper
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import app.ui.binding.RecentlyAddedCourseCardBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

class CardListAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: AdapterCallback
) : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    private var selectedSource: String? = null

    fun setSelectedSource(source: String?) {
        selectedSource = source
    }


    /**
     * A null or empty selectedSource falls back to the enum name, so both null and "" resolve to
     * RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name.
     */
    fun resolveSource(): String = selectedSource?.takeIf { it.isNotEmpty() }
        ?: TestConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = RecentlyAddedCourseCardBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        holder.bindCard(cards?.get(position))
    }

    inner class CardViewHolder(
        val binding: RecentlyAddedCourseCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder and reads absoluteAdapterPosition at click
         * time, so it follows whichever card the recycled row now shows. If that position is -1 or
         * out of range, getOrNull yields null: the callback still fires, but no deeplink opens.
         */
        init {
            binding.root.setOnClickListener {
                adapterCallback.onCardSelected(
                    resolveSource(),
                    TestConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name
                )
                cards?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(context, it, null)
                }
            }
        }

        fun bindCard(card: CardResponseModel?) = with(binding) {
            val tvPrice = priceText // the binding's price view, under the name used below
            courseTitleText.text = card?.heading

            ViewUtils.loadRoundedImage(
                courseImage,
                card?.imageUrl,
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.course_placeholder
                ),
                4f
            )

            // Visibility is set before the let block so that a recycled row whose new card has no
            // emblem1 hides the badge left over from the previous card; the emblem3, emblem4 and
            // emblem5 views below follow the same pattern.
            couponDiscountLayout.visibility =
                (card?.emblem1 != null).visibilityOf()
            card?.emblem1?.let {
                couponDiscountText.text = it.text
                // The icon view's visibility comes from icon.hasText(); when icon is null, the let
                // yields null and that null is what visibilityOf receives.
                couponIcon.visibility = it.icon?.let { icon ->
                    icon.hasText()
                }.visibilityOf()
                ViewUtils.loadImage(couponIcon, it.icon, R.drawable.ic_list)
                ViewUtils.setTextColorOrDefaultInt(
                    couponDiscountText,
                    it.color,
                    ViewUtils.getColorInt(context, co.stan.xxnzg.R.color.white)
                )
                ViewUtils.tintBackgroundOrDefaultInt(
                    ErrorLogger.getDrawableCompat(
                        R.drawable.shape_rectangle_filled_orange_r2,
                        context
                    ),
                    couponDiscountLayout,
                    it.bgColor,
                    ViewUtils.getColorInt(context, R.color.color_FC7C49)
                )
            }

            discountedPriceText.visibility = (card?.emblem3 != null).visibilityOf()
            card?.emblem3?.let {
                discountedPriceText.text = it.text
                ViewUtils.setTextColorOrDefaultInt(
                    discountedPriceText,
                    it.color,
                    ViewUtils.getColorInt(context, R.color.colorPrimaryText)
                )
            }

            tvPrice.visibility = (card?.emblem4 != null).visibilityOf()
            card?.emblem4?.let {
                tvPrice.text = it.text
                // The strike state is set on every bind, with a null isTextStrike treated as
                // false, so a reused view does not keep a strike from an earlier card.
                PriceStrikeHelper.applyStrike(it.isTextStrike.orFalse(), tvPrice)
                ViewUtils.setTextColorOrDefaultInt(
                    tvPrice,
                    it.color,
                    ViewUtils.getColorInt(context, R.color.colorSecondaryText)
                )
            }

            discountText.visibility = (card?.emblem5 != null).visibilityOf()
            card?.emblem5?.let {
                discountText.text = it.text
                ViewUtils.setTextColorOrDefaultInt(
                    discountText,
                    it.color,
                    ViewUtils.getColorInt(context, R.color.colorSecondaryText)
                )
                // Unlike emblem1, this background is tinted only when bgColor has text; if bgColor
                // is blank, no background call is made.
                if (it.bgColor.hasText()) {
                    ViewUtils.tintBackgroundOrDefaultInt(
                        ErrorLogger.getDrawableCompat(
                            R.drawable.shape_rectangle_filled_mild_green_r2,
                            context
                        ),
                        discountText,
                        it.bgColor,
                        ViewUtils.getColorInt(context, R.color.color_6FBA00)
                    )
                }
            }

            // The adapter is cleared first so that a card with a null or empty tagsArray does not
            // show the previous card's tags in a reused row.
            tagsList.adapter = null
            card?.tagsArray?.takeIf { it.isNotEmpty() }?.let { tags ->
                tagsList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tagsList.adapter =
                    EmblemAdapter(
                        tags,
                        TestConstants.DynamicCardType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value
                    )
            }

            // The divider is hidden only on the last row. With 3 cards, position 2 makes the inner
            // test true, so false goes to visibilityOrGone, while positions 0 and 1 pass true.
            bottomDivider.visibility =
                (!(cards != null && absoluteAdapterPosition == cards.size - 1)).visibilityOrGone()
        }
    }
}
