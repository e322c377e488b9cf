/*
 * Pages a list of purchase-course cards. For each position, instantiateItem inflates a card view,
 * fills its title, image, coupon badge, call-to-action button, price lines and tag row from that
 * card's optional parts, and adds the view to the pager container. The inflated view is itself the
 * key object returned to the pager, which is why isViewFromObject compares by equality and
 * destroyItem casts it back to a View to remove it. A card type name can be set at any time
 * through setCardTypeName. The click handler reads cardType only when a card is tapped, so the
 * callback receives the latest value.
 */
package app.dynamiccards.adapters

import app.dynamiccards.adapters.EmblemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import app.common.analytics.AnalyticsTracker
import app.common.extensions.ExtensionUtils
import app.dynamiccards.AdapterCallback

import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

import app.common.utils.TestConstants
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.PriceStrikeHelper
import app.common.utils.ViewUtils

/**
 * cards may be null, in which case getCount reports zero pages and no page is built. source and
 * screenType are passed unchanged to the click analytics call.
 */
class PurchaseCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val callback: AdapterCallback,
    private val source: String?,
    private val screenType: Int
) :
    PagerAdapter() {

    /**
     * Stays null until setCardTypeName is called, and is only read through the cardType getter.
     */
    private var cardTypeName: String? = null

    /**
     * Removes the same view that instantiateItem added and returned for this position.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    fun setCardTypeName(cardTypeName: String?) {
        this.cardTypeName = cardTypeName
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(
            R.layout.dynamic_card_purchase_course_new,
            collection,
            false
        ) as ViewGroup

        val rvTags = layout.findViewById<RecyclerView>(R.id.rv_tags)
        val tvCourseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val llAvailableCoupon = layout.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val ivCoupon = layout.findViewById<ImageView>(R.id.iv_icon_coupon)
        val tvCouponDiscount = layout.findViewById<TextView>(R.id.tv_coupon_discount)
        val ivCourseImg = layout.findViewById<ImageView>(R.id.iv_course_image)
        val tvPriceDiscounted = layout.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = layout.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = layout.findViewById<TextView>(R.id.tv_discount)
        val llPrice = layout.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchase = layout.findViewById<TextView>(R.id.tv_purchase_course)

        // The pager asks only for positions from 0 to getCount minus one, so this index falls
        // inside the list it counted.
        val course = cards?.get(position)

        tvCourseTitle.text = course?.heading
        ViewUtils.loadImage(ivCourseImg, course?.imageUrl, R.drawable.course_placeholder)

        // Each optional part of the card drives one view. The view's visibility follows whether
        // that part is present, and the styling block below runs only when it is.
        llAvailableCoupon.visibility = ExtensionUtils.toVisibility(course?.emblem1 != null)
        course?.emblem1?.let { emblem ->
            tvCouponDiscount.text = emblem.text

            // The coupon icon's visibility depends on the icon string having a value, separately
            // from the visibility of the badge as a whole.
            ivCoupon.visibility =
                ExtensionUtils.toVisibility(emblem.icon?.let { ExtensionUtils.hasValue(it) })
            ViewUtils.loadImage(ivCoupon, emblem.icon, R.drawable.ic_list)

            // The card's own color string is passed together with a resource color. For the badge,
            // white is passed both for the text and for the background tint.
            ViewUtils.setTextColor(
                tvCouponDiscount,
                emblem.color,
                ViewUtils.getColorCompat(context, co.stan.xxnzg.R.color.white)
            )

            ViewUtils.setBackgroundTint(
                ErrorLogger.getDrawableCompat(R.drawable.shape_rectangle_filled_orange_r2, context),
                llAvailableCoupon,
                emblem.bgColor,
                ViewUtils.getColorCompat(
                    context,
                    co.stan.xxnzg.R.color.white
                )
            )
        }

        tvPurchase.visibility = ExtensionUtils.toVisibility(course?.cta != null)
        course?.cta?.let { cta ->
            tvPurchase.text = cta.text

            ViewUtils.setTextColor(
                tvPurchase,
                cta.color,
                ViewUtils.getColorCompat(context, co.stan.xxnzg.R.color.white)
            )

            ViewUtils.setBackgroundTint(
                ErrorLogger.getDrawableCompat(R.drawable.shape_rectangle_filled_primary_r8, context),
                tvPurchase,
                cta.bgColor,
                ViewUtils.getColorCompat(
                    context,
                    R.color.colorPrimary
                )
            )
        }

        tvPriceDiscounted.visibility = ExtensionUtils.toVisibility(course?.emblem3 != null)
        course?.emblem3?.let { emblem ->
            tvPriceDiscounted.text = emblem.text

            ViewUtils.setTextColor(
                tvPriceDiscounted,
                emblem.color,
                ViewUtils.getColorCompat(context, R.color.colorPrimaryText)
            )
        }

        tvPrice.visibility = ExtensionUtils.toVisibility(course?.emblem4 != null)
        course?.emblem4?.let { emblem ->
            PriceStrikeHelper.setStrikeThrough(ExtensionUtils.isTrue(emblem.isTextStrike), tvPrice)

            tvPrice.text = emblem.text

            ViewUtils.setTextColor(
                tvPrice,
                emblem.color,
                ViewUtils.getColorCompat(context, R.color.colorSecondaryText)
            )
        }

        tvDiscount.visibility = ExtensionUtils.toVisibility(course?.emblem5 != null)
        course?.emblem5?.let { emblem ->
            tvDiscount.text = emblem.text

            ViewUtils.setTextColor(
                tvDiscount,
                emblem.color,
                ViewUtils.getColorCompat(context, R.color.colorSecondaryText)
            )

            // Unlike the other tinted views, the discount label is tinted only when bgColor has a
            // value. Otherwise it keeps the background it already has.
            if (ExtensionUtils.hasValue(emblem.bgColor))
                ViewUtils.setBackgroundTint(
                    ErrorLogger.getDrawableCompat(
                        R.drawable.shape_rectangle_filled_mild_green_r2,
                        context
                    ), tvDiscount, emblem.bgColor, ViewUtils.getColorCompat(context, R.color.color_6FBA00)
                )
        }

        // When the tag list is missing or empty, the tag row gets no layout manager and no
        // adapter.
        course?.tagsArray?.takeIf { it.size > 0 }?.let {
            rvTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvTags.adapter = EmblemAdapter(
                it,
                TestConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW.value
            )
        }

        // On a tap, the handler records analytics, then opens the call-to-action deeplink if there
        // is one, then notifies the callback.
        layout.setOnClickListener {
            // Tracking is wrapped so that any exception is only logged and never stops the
            // navigation and callback below.
            try {
                // Only non-null text fields are put into the params map. A card with no heading,
                // for example, simply leaves out that key.
                val params = HashMap<String, Any>()
                course?.heading?.let {
                    params["heading"] = it
                }
                course?.subHeading?.let {
                    params["sub_heading"] = it
                }
                course?.imageUrl?.let {
                    params["image_url"] = it
                }
                course?.text?.let {
                    params["text"] = it
                }

                AnalyticsTracker.trackCardClick(
                    context,
                    position,
                    screenType,
                    "info_4_card",
                    null,
                    course?.cta?.deeplink,
                    null,
                    course?.title,
                    source,
                    params
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            course?.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(
                    context = context,
                    deeplinkModel = it,
                    requestCode = null
                )
            }
            // Here this refers to the adapter, so cardType is evaluated at click time. It reflects
            // the latest setCardTypeName value, or the default design name when none is set.
            callback.onCardClick(this.cardType, TestConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW.name)
        }

        collection.addView(layout)

        return layout
    }

    // Falls back to the default design name when no card type was set
    val cardType: String
        get() {
            // Reading the field into a local once means the emptiness check and the returned value
            // come from the same read.
            val name = cardTypeName
            return if (name.isNullOrEmpty()) TestConstants.DynamicCardType.PURCHASE_COURSE_DESIGN_CARD_NEW.name else name
        }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
