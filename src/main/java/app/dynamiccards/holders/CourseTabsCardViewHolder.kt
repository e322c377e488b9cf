/*
 * Fills a purchase-course card from its PurchaseCourseDataModel payload: heading, description,
 * their colours, an optional background image, and a pager of purchase cards with a dots
 * indicator. The dots are linked to the pager once, in `init`, so each `bind` only has to swap in
 * a new `CoursePurchaseCardAdapter` and set the dot count.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.extensions.isNotEmpty
import app.common.extensions.toVisibility
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.CoursePurchaseCardAdapter
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseDataModel
import co.stan.xxnzg.R

class CourseTabsCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) :
    CardViewHolder(itemView, viewType, mContext) {
    override fun bind(option: DynamicCardModel) {

        // The payload must be a PurchaseCourseDataModel or null. Null gives a null model, so every
        // later read yields null, while any other type throws ClassCastException here.
        val model = option.data?.data as PurchaseCourseDataModel?
        title = model?.title
        bindViewAll(model?.viewAll)
        getHeading()?.text = model?.heading
        getDescription()?.text = model?.description
        getDescription()?.visibility = (model?.description?.isNotEmpty()).toVisibility()

        getHeading()?.let {
            // The optional headingColor is passed with colorPrimaryText as the fallback colour.
            ViewUtils.setTextColor(
                it,
                model?.headingColor,
                ViewUtils.getColor(context, R.color.colorPrimaryText)
            )
        }


        getDescription()?.let {
            ViewUtils.setTextColor(
                it,
                model?.descriptionColor,
                ViewUtils.getColor(context, R.color.colorSecondaryText)
            )
        }

        // The background view's visibility follows whether bgImage has text, and the image load
        // below runs only when bgImage is non-null.
        getCardBackground()?.visibility = model?.bgImage?.isNotEmpty().toVisibility()
        model?.bgImage?.let {
            ViewUtils.loadImageWithResource(
                getCardBackground(), it, R.drawable.course_placeholder
            )
        }


        getDescription()?.text = model?.description

        // A fresh adapter is built on every bind. It gets the card's cacheKey and this holder's
        // current adapter position along with the card list.
        val cardAdapter =
            CoursePurchaseCardAdapter(
                context,
                model?.cards,
                option.cacheKey,
                absoluteAdapterPosition
            )
        cardAdapter.setPageTag(model?.title)
        // Missing cards count as zero, e.g. a null `cards` list passes 0 to updateDotsVisibility.
        val noOfCards = model?.cards?.size ?: 0
        updateDotsVisibility(noOfCards)

        viewPager?.adapter = cardAdapter
    }

    init {
        // The dots are bound here rather than in `bind`, so a recycled holder keeps one link to
        // its pager while its adapter is replaced.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

}
