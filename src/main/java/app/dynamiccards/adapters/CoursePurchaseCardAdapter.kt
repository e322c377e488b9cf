/*
 * Builds ViewPager pages for course cards, each showing a heading, a subheading, an image, a price
 * strip and up to four emblem-driven labels. instantiateItem inflates a new page, adds it to the
 * container and returns the view itself as the key that isViewFromObject matches and destroyItem
 * removes. emblem sets the purchase label, emblem1 and emblem2 set two price texts with emblem2
 * drawn struck through, and emblem3 sets a tinted discount tag. A tap on a page logs an analytics
 * event and opens the emblem deeplink when one exists.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

import app.common.analytics.AnalyticsTracker

import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

import app.common.extensions.toVisibility

class CoursePurchaseCardAdapter(
    val mContext: Context,
    val cards: ArrayList<CardResponseModel>?,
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
        // A null card list gives zero pages, so no position is ever requested in that case.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(mContext)
        // Inflated without attaching, because the page is added to the container explicitly at the
        // end of this method.
        val layout = inflater.inflate(
            R.layout.dynamic_card_purchase_course,
            collection, false
        ) as ViewGroup

        val ivCourseImage: ImageView = layout.findViewById(R.id.iv_course_image)
        val tvCourseTitle: TextView = layout.findViewById(R.id.tv_course_title)
        val tvCourseSubheading: TextView = layout.findViewById(R.id.tv_course_subheading)
        val tvPurchaseCourse: TextView = layout.findViewById(R.id.tv_purchase_course)
        val tvPrice: TextView = layout.findViewById(R.id.tv_price)
        val tvDiscPrice: TextView = layout.findViewById(R.id.tv_disc_price)
        val tvDiscount: TextView = layout.findViewById(R.id.tv_discount)
        val llPriceInfo: LinearLayout = layout.findViewById(R.id.ll_price_info)

        // position is below getCount, so the list is non-null here, and the card itself may still
        // be null.
        val card = cards?.get(position)
        tvCourseTitle.text = card?.heading
        tvCourseSubheading.text = card?.subHeading

        ViewUtils.loadImage(
            ivCourseImage,
            card?.imageUrl,
            R.drawable.course_placeholder
        )

        // The price strip background comes from emblemBgColor, with color_FAFAFA passed as the
        // fallback color.
        ViewUtils.setBackgroundColor(llPriceInfo, card?.emblemBgColor, ViewUtils.getColor(mContext, R.color.color_FAFAFA))

        // The purchase label is visible only when emblem exists; its text, text color and tinted
        // background all come from that emblem.
        tvPurchaseCourse.visibility = toVisibility(card?.emblem != null)
        card?.emblem?.let { emblemObj ->
            tvPurchaseCourse?.apply {
                text = emblemObj.text
                ViewUtils.setTextColor(
                    this, emblemObj.color, ViewUtils.getColor(
                        mContext, co.stan.xxnzg.R.color.white
                    )
                )
                // Unlike the carousel adapter, there is no isValidColor check here, so bgColor
                // goes straight to setTintedBackground with green_approved as the fallback.
                ViewUtils.setTintedBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_green_r2, mContext),
                    tvPurchaseCourse,
                    emblemObj.bgColor,
                    ViewUtils.getColor(mContext, R.color.green_approved)
                )
            }
        }

        // emblem1, emblem2 and emblem3 each drive one TextView the same way: a missing emblem
        // hides the view, and a present one sets its text and a text color with that view's own
        // fallback.
        tvDiscPrice.visibility = toVisibility(card?.emblem1 != null)
        card?.emblem1?.let { emblemObj ->
            tvDiscPrice?.apply {
                text = emblemObj.text
                ViewUtils.setTextColor(
                    this, emblemObj.color, ViewUtils.getColor(
                        mContext, R.color.colorPrimaryText
                    )
                )
            }
        }

        tvPrice.visibility = toVisibility(card?.emblem2 != null)
        card?.emblem2?.let { emblemObj ->
            tvPrice?.apply {
                text = emblemObj.text
                ViewUtils.setTextColor(
                    this, emblemObj.color, ViewUtils.getColor(
                        mContext, R.color.colorSecondaryText
                    )
                )
                // OR-ing keeps the view's existing paint flags and only adds strike-through, so
                // emblem2 text is drawn crossed out.
                paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        tvDiscount.visibility = toVisibility(card?.emblem3 != null)
        card?.emblem3?.let { emblemObj ->
            tvDiscount?.apply {
                text = emblemObj.text
                ViewUtils.setTextColor(
                    this, emblemObj.color, ViewUtils.getColor(
                        mContext, R.color.colorSecondaryText
                    )
                )
                // The discount tag background is tinted from emblem3.bgColor, falling back to
                // color_6FBA00.
                ViewUtils.setTintedBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, mContext),
                    tvDiscount,
                    emblemObj.bgColor,
                    ViewUtils.getColor(mContext, R.color.color_6FBA00)
                )
            }
        }

        // card and position are captured at build time, so a click reports the values this page
        // was created with.
        layout.setOnClickListener { onCardClick(card, this, position, it) }

        collection.addView(layout)
        return layout
    }

    /**
     * Unlike the carousel adapter, a click here only records analytics and opens the deeplink, and
     * no callback is notified.
     */
    private fun onCardClick(
        card: CardResponseModel?,
        coursePurchaseAdapter: CoursePurchaseCardAdapter,
        position: Int,
        it: View
    ) {

        try {
            // Only non-null fields go into extraInfo, so a card with just a heading sends a
            // one-entry map holding heading.
            val extraInfo = hashMapOf<String, Any>().apply {
                card?.heading?.let {
                    put("heading", it)
                }
                card?.subHeading?.let {
                    put("sub_heading", it)
                }
                card?.imageUrl?.let {
                    put("image_url", it)
                }
                card?.text?.let {
                    put("text", it)
                }
            }
            // The event uses the type string info_3_card, passes null where the carousel passes
            // its cta, and sends the emblem deeplink as the link.
            AnalyticsTracker.trackCardClick(
                coursePurchaseAdapter.mContext,
                position,
                screenId,
                "info_3_card",
                null,
                card?.emblem?.deeplink,
                null,
                card?.title,
                sourceScreen,
                extraInfo
            )
        } catch (e: Exception) {
            // A failure in analytics is only logged, so the deeplink below still opens.
            ErrorLogger.logException(e)
        }

        // Navigation happens only when both emblem and its deeplink are present.
        card?.emblem?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(coursePurchaseAdapter.mContext, it, null)
        }
    }

    fun setPageTag(pageTag: String?) {
        this.pageTag = pageTag
    }
}
