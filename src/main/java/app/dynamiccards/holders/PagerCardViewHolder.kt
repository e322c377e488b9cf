/*
 * Binds a common-data dynamic card into a swipeable pager with a heading, a description, an
 * optional background image and page dots. The dots are linked to the pager once at creation. Each
 * bind builds a fresh PurchaseCardPagerAdapter and sets the dots' visibility from the card count.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.adapters.PurchaseCardPagerAdapter
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.stan.xxnzg.R
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.common.utils.loadImage
import app.common.extensions.isNotNullAndNotEmpty
import app.common.extensions.toVisibility

class PagerCardViewHolder(
    itemView: View,
    itemViewType: Int,
    mContext: Context,
    adapterCallback: AdapterCallback
) :
    CardViewHolder(itemView, itemViewType, mContext) {

    private val callback: AdapterCallback = adapterCallback

    init {
        // Done once per holder because the pager instance persists; only its adapter changes on
        // bind.
        boldDotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data
        val commonData = data as? DynamicCardCommonDataModel

        bindHeading(commonData?.heading, commonData?.headingColor)
        bindDescription(commonData?.description, commonData?.descriptionColor)

        // Visibility follows whether bgImage holds text; the image is loaded only when bgImage is
        // non-null.
        cardBackground?.visibility = commonData?.bgImage?.isNotNullAndNotEmpty().toVisibility()
        commonData?.bgImage?.let {
            cardBackground.loadImage(it, R.drawable.course_placeholder)
        }

        val pagerAdapter = PurchaseCardPagerAdapter(
            context = context,
            cards = commonData?.cards,
            callback = callback,
            source = option.cacheKey,
            screenType = absoluteAdapterPosition
        )
        pagerAdapter.setCardTypeName(commonData?.heading)

        // Update dots visibility based on card count
        val cardCount = commonData?.cards?.size ?: 0
        // Null cards count as 0 here.
        updateBoldDotsVisibility(cardCount)

        viewPager?.adapter = pagerAdapter
    }
}
