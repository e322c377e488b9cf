/*
 * Binds a common-data dynamic card into a pager of course cards with a heading, a description, an
 * optional background image and page dots linked once at creation. Each bind builds a new
 * CourseCardPagerAdapter from a copy of the cards and sets the dots' visibility from the card
 * count.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.adapters.CourseCardPagerAdapter
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.stan.xxnzg.R
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.common.utils.loadImage
import app.common.extensions.isNotNullAndNotEmpty
import app.common.extensions.toVisibility

class TabbedCardViewHolder(
    itemView: View,
    itemViewType: Int,
    mContext: Context,
    adapterCallback: AdapterCallback
) : CardViewHolder(itemView, itemViewType, mContext) {

    private val callback: AdapterCallback = adapterCallback

    init {
        // Linked once, since the same pager receives a new adapter on each bind.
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

        val pagerAdapter = CourseCardPagerAdapter(
            context = context,
            cards = commonData?.cards?.let { ArrayList<CardResponseModel?>(it) },
            callback = callback,
            source = option.cacheKey,
            sectionType = absoluteAdapterPosition
        )
        // The card heading is passed to setPaymentMethod.
        pagerAdapter.setPaymentMethod(commonData?.heading)

        // Null cards count as 0, as in the pager card holder.
        val cardCount = commonData?.cards?.size ?: 0
        updateBoldDotsVisibility(cardCount)

        viewPager?.adapter = pagerAdapter
    }
}
