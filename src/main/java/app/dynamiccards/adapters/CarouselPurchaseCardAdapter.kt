/*
 * Builds one ViewPager page per card, each showing the heading, the image and an optional
 * call-to-action label styled from the card's cta colors. instantiateItem inflates a new page,
 * adds it to the container and returns the view itself as the page key, so isViewFromObject
 * compares the view with the key directly and destroyItem removes it. A tap sends an analytics
 * event, opens the cta deeplink if there is one, then reports the click to the AdapterCallback
 * with the current page tag.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.common.utils.ViewUtils

import app.dynamiccards.AdapterCallback

import app.common.analytics.AnalyticsTracker

import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

import app.common.extensions.isValidColor
import app.common.extensions.toVisibility

class CarouselPurchaseCardAdapter(
    val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: AdapterCallback,
    private val sourceScreen: String?,
    private val screenId: Int
) :
    PagerAdapter() {
    private var pageTag: String? = null
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null card list gives zero pages, so instantiateItem is not asked for any position in
        // that case.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(mContext)
        // Inflated with attachToRoot false, so the view can be added to the container explicitly
        // below and returned as the page key.
        val layout = inflater.inflate(
            R.layout.dynamic_card_items_purchased_courses,
            collection, false
        ) as ViewGroup

        val ivCourseImage: ImageView = layout.findViewById(R.id.iv_course_image)
        val tvCourseTitle: TextView = layout.findViewById(R.id.tv_course_title)
        val tvPurchaseCourse: TextView = layout.findViewById(R.id.tv_purchase_course)

        val card = cards?.get(position)
        tvCourseTitle.text = card?.heading

        ViewUtils.loadImage(
            ivCourseImage,
            card?.imageUrl,
            R.drawable.course_placeholder
        )

        // The label is shown only when the card has a cta, and its text and colors are applied
        // just below with white passed as the text color fallback.
        tvPurchaseCourse.visibility = toVisibility(card?.cta != null)
        card?.cta?.let { emblemObj ->
            tvPurchaseCourse.apply {
                text = emblemObj.text
                ViewUtils.setTextColor(
                    this, emblemObj.color, ViewUtils.getColor(
                        mContext, co.stan.xxnzg.R.color.white
                    )
                )
                // The tinted background is applied only when bgColor passes isValidColor;
                // otherwise the label keeps the background its layout gives it.
                if (isValidColor(emblemObj.bgColor)) {
                    ViewUtils.setTintedBackground(
                        ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r4, mContext),
                        tvPurchaseCourse,
                        emblemObj.bgColor,
                        ViewUtils.getColor(mContext, R.color.colorPrimary)
                    )
                }

            }
        }

        // card and position are captured here, so a later click reports the values this page was
        // built with.
        layout.setOnClickListener { onCardClick(card, this, position, it) }

        collection.addView(layout)
        return layout
    }

    private fun onCardClick(
        card: CardResponseModel?,
        carouselAdapter: CarouselPurchaseCardAdapter,
        position: Int,
        view: View?
    ) {
        // Analytics is wrapped so that any exception there is only logged, and the deeplink and
        // callback below still run.
        try {
            val extraInfo = hashMapOf<String, Any>().apply {
                card?.heading?.let {
                    put("heading", it)
                }
            }
            AnalyticsTracker.trackCardClick(
                carouselAdapter.mContext,
                position,
                screenId,
                "carousel_purchase_v2_card",
                card?.cta, card?.cta?.deeplink,
                null,
                card?.title,
                sourceScreen,
                extraInfo
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        card?.cta?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(carouselAdapter.mContext, it, null)
        }
        // The callback fires on every click, even when the card has no cta or deeplink.
        adapterCallback.onItemClicked(getPageTag(), TestConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2.name)
    }

    // Falls back to the card type name when no page tag was set
    fun getPageTag(): String? {
        // Because isNullOrEmpty is used, an empty tag also falls back: setPageTag("") makes this
        // return CAROUSEL_PURCHASE_CARD_V2.
        val pageTagValue = if (pageTag.isNullOrEmpty()) TestConstants.DynamicCardType.CAROUSEL_PURCHASE_CARD_V2.name
        else pageTag
        return pageTagValue
    }

    fun setPageTag(pageTag: String?) {
        this.pageTag = pageTag
    }
}
