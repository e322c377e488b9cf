/*
 * Turns a list of course card models into ViewPager pages, each inflated from the same buy-now
 * layout and filled with a title, an image, several optional emblems, tags and a purchase button.
 * The pager calls instantiateItem to build and attach a page and destroyItem to detach it. While
 * building a page, the adapter parses course details from the second CTA's deeplink into the
 * shared courseInfo field, and trackCardEvent later reads that field to fill in analytics
 * properties. A tap on the purchase button goes either to payment checkout through the
 * AdapterCallback or to the course overview, and a tap on the rest of the card always goes to the
 * overview.
 */
package app.dynamiccards.adapters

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
import app.common.extensions.hasText
import app.common.extensions.isAtLeast
import app.common.extensions.orFalse
import app.common.extensions.toVisibility
import com.google.gson.Gson
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.PriceStrikeHelper
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.revampModels.RecentCourseInfoCardModel
import co.stan.xxnzg.R
import java.util.ArrayList
import java.util.HashMap

/**
 * source and sectionType are used only to pass through to AnalyticsTracker.trackEvent for each
 * tracked click.
 */
class CourseCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel?>?,
    private val callback: AdapterCallback,
    private val source: String?,
    private val sectionType: Int
) : PagerAdapter() {

    /**
     * Holds one value for the whole adapter. Each instantiateItem call overwrites it with the
     * value parsed for the page being built, and trackCardEvent reads whatever it holds at the
     * moment a click is tracked.
     */
    private var courseInfo: RecentCourseInfoCardModel? = null
    private var paymentMethod: String? = null
    fun setPaymentMethod(paymentMethod: String?) {
        this.paymentMethod = paymentMethod
    }

    /**
     * A null or empty payment method falls back to the BUY_NOW_PAYMENT_CARD name, so the !! on the
     * else branch cannot see null.
     */
    fun getPaymentMethod(): String {
        return if (paymentMethod.isNullOrEmpty()) {
            TestConstants.CardType.BUY_NOW_PAYMENT_CARD.name
        } else {
            paymentMethod!!
        }
    }

    override fun getCount(): Int {
        // A null list yields zero pages rather than a crash.
        return cards?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated page itself as its key, so identity with the view
        // is enough here.
        return view == obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false, so it must be added to the collection
        // explicitly before it is returned.
        val binding = inflater.inflate(R.layout.dynamic_card_buy_now_payment, collection, false) as ViewGroup

        val rvTags = binding.findViewById<RecyclerView>(R.id.rv_tags)
        val tvCourseTitle = binding.findViewById<TextView>(R.id.tv_course_title)
        val llCouponDiscount = binding.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val ivCouponIcon = binding.findViewById<ImageView>(R.id.iv_icon_coupon)
        val tvCouponDiscount = binding.findViewById<TextView>(R.id.tv_coupon_discount)
        val ivCourseImage = binding.findViewById<ImageView>(R.id.iv_course_image)
        val tvDiscPrice = binding.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = binding.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = binding.findViewById<TextView>(R.id.tv_discount)
        val llPriceInfo = binding.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchaseCourse = binding.findViewById<TextView>(R.id.tv_purchase_course)
        val llCouponApplied = binding.findViewById<LinearLayout>(R.id.ll_applied_coupon)
        val ivCouponApplied = binding.findViewById<ImageView>(R.id.iv_coupon_applied)
        val tvCouponApplied = binding.findViewById<TextView>(R.id.tv_applied_coupon)

        // The element itself may be null. Every binding below uses safe calls, so a null card
        // gives a page whose optional sections are all hidden.
        val card = cards?.get(position)

        tvCourseTitle.text = card?.heading
        ViewUtils.loadImage(
            ivCourseImage,
            card?.imageUrl,
            R.drawable.course_placeholder
        )

        // Each optional section gets its visibility from whether its emblem or CTA is present, and
        // is styled only when it is present.
        llCouponDiscount.visibility = toVisibility(card?.emblem1 != null)
        card?.emblem1?.let { emblem ->
            tvCouponDiscount.text = emblem.text
            // The icon's visibility follows whether the icon string has text. A null icon passes
            // null to toVisibility.
            ivCouponIcon.visibility = toVisibility(emblem.icon?.hasText())
            ViewUtils.loadImage(ivCouponIcon, emblem.icon, R.drawable.ic_list)
            ViewUtils.setTextColorOrDefault(tvCouponDiscount, emblem.color, ViewUtils.getColor(context, co.stan.xxnzg.R.color.white))
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, context),
                llCouponDiscount,
                emblem.bgColor,
                ViewUtils.getColor(context, co.stan.xxnzg.R.color.white)
            )
        }
        // The purchase button appears only when cta2 exists. The click handler below still runs
        // its routing if cta2 is absent.
        tvPurchaseCourse.visibility = toVisibility(card?.cta2 != null)
        card?.cta2?.let { cta ->
            tvPurchaseCourse.text = cta.text
            ViewUtils.setTextColorOrDefault(tvPurchaseCourse, cta.color, ViewUtils.getColor(context, co.stan.xxnzg.R.color.white))
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, context),
                tvPurchaseCourse,
                cta.bgColor,
                ViewUtils.getColor(context, R.color.colorPrimary)
            )
        }

        // Price Info Section
        tvDiscPrice.visibility = toVisibility(card?.emblem3 != null)
        card?.emblem3?.let { emblem ->
            tvDiscPrice.text = emblem.text
            ViewUtils.setTextColorOrDefault(tvDiscPrice, emblem.color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }

        tvPrice.visibility = toVisibility(card?.emblem4 != null)
        card?.emblem4?.let { emblem ->
            PriceStrikeHelper.setStrike(emblem.isTextStrike.orFalse(), tvPrice)
            tvPrice.text = emblem.text
            ViewUtils.setTextColorOrDefault(tvPrice, emblem.color, ViewUtils.getColor(context, R.color.colorSecondaryText))
        }

        tvDiscount.visibility = toVisibility(card?.emblem5 != null)
        card?.emblem5?.let { emblem ->
            tvDiscount.text = emblem.text
            ViewUtils.setTextColorOrDefault(tvDiscount, emblem.color, ViewUtils.getColor(context, R.color.colorSecondaryText))

            // The background is replaced only when bgColor has text. Otherwise the layout's own
            // background for tvDiscount stays.
            if (emblem.bgColor.hasText()) {
                ViewUtils.setBackgroundWithColor(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                    tvDiscount,
                    emblem.bgColor,
                    ViewUtils.getColor(context, R.color.color_6FBA00)
                )
            }
        }

        llCouponApplied.visibility = toVisibility(card?.emblem6 != null)
        card?.emblem6?.let { emblem ->
            tvCouponApplied.text = emblem.text
            ivCouponApplied.visibility = toVisibility(emblem.icon?.hasText())
            ViewUtils.loadImage(ivCouponApplied, emblem.icon, R.drawable.ic_list)
            ViewUtils.setTextColorOrDefault(tvCouponApplied, emblem.color, ViewUtils.getColor(context, co.stan.xxnzg.R.color.white))
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_gradient_orange_r2, context),
                llCouponApplied,
                emblem.bgColor,
                ViewUtils.getColor(context, co.stan.xxnzg.R.color.white)
            )
        }
        // Tags RecyclerView
        card?.let { cardModel ->
            cardModel.tagsArray?.takeIf { it.size > 0 }?.let {
                // Each page inflates a fresh RecyclerView, so when the tag list is null or empty
                // nothing needs to be cleared. The list simply gets no adapter.
                rvTags.apply {
                    layoutManager = LinearLayoutManager(this@CourseCardPagerAdapter.context, RecyclerView.HORIZONTAL, false)
                    adapter = EmblemAdapter(cardModel.tagsArray, TestConstants.CardType.BUY_NOW_PAYMENT_CARD.value)
                }
            }
        }

        try {
            // paramFour is expected to hold JSON for RecentCourseInfoCardModel. If paramFour is
            // null, Gson returns null and courseInfo becomes null.
            courseInfo = Gson().fromJson(
                card?.cta2?.deeplink?.paramFour,
                RecentCourseInfoCardModel::class.java
            )
        } catch (e: Exception) {
            // When parsing throws, the assignment is skipped, so courseInfo keeps the value from
            // the previously built page.
            e.printStackTrace()
        }

        tvPurchaseCourse.setOnClickListener {
            val screen = card?.cta2?.deeplink?.screen

            // The match ignores case, so "payment_checkout" also counts. A null screen never
            // matches and falls through to the overview path.
            if (screen.equals("PAYMENT_CHECKOUT", ignoreCase = true)) {
                trackCardEvent(
                    card,
                    position,
                    "course_drop_card_buy_now_click"
                )
                callback.openPaymentCheckout(
                    card?.cta?.deeplink,
                    card?.cta2?.deeplink
                )
            } else {
                openCourseOverview(card, position)
            }
        }
        // Tapping anywhere else on the card bypasses the checkout check and always takes the
        // overview path.
        binding.setOnClickListener { openCourseOverview(card, position) }
        collection.addView(binding)
        return binding
    }
    fun openCourseOverview(card: CardResponseModel?, position: Int) {
        trackCardEvent(card, position, "course_overview_drop_card")
        // The deeplink opens only when cta.deeplink exists, but onBuyNowClicked below is called in
        // both cases.
        card?.cta?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(context, it, null)
        }
        callback.onBuyNowClicked(getPaymentMethod(), TestConstants.CardType.BUY_NOW_PAYMENT_CARD.name)
    }


    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // This mirrors the addView in instantiateItem. The object is the page view that
        // instantiateItem returned.
        collection.removeView(view as View)
    }

    fun trackCardEvent(
        card: CardResponseModel?,
        position: Int,
        eventName: String
    ) {
        try {
            val properties = HashMap<String, Any?>()
            card?.heading?.let { properties["heading"] = it }
            card?.subHeading?.let { properties["sub_heading"] = it }
            card?.imageUrl?.let { properties["image_url"] = it }
            card?.text?.let { properties["text"] = it }
            // course_id is the first element of courseList as a string, and it is added only when
            // isAtLeast(1) holds for the list size.
            if (courseInfo?.courseList?.size.isAtLeast(1)) {
                properties["course_id"] = courseInfo?.courseList?.get(0).toString()
            }
            // Falls back to the card heading when the course name is blank
            val courseNameRaw = courseInfo?.courseName?.toString().orEmpty()
            // A null, empty or whitespace-only courseName becomes "" through toString().orEmpty()
            // and trim(). For example, a courseName of "  " with a heading of "Physics" gives
            // "Physics".
            val courseName = if (courseNameRaw.trim().isEmpty()) {
                card?.heading
            } else {
                courseInfo?.courseName
            }
            // toString() on a null value yields the text "null", so course_name, course_price and
            // coupon_code are always present, possibly as "null".
            properties["course_name"] = courseName.toString()
            properties["course_price"] = courseInfo?.currentAmount.toString()
            properties["has_coupon"] = courseInfo?.isCouponApplied.orFalse().toString()
            properties["coupon_code"] = courseInfo?.couponCode.toString()
            properties["is_installment"] = courseInfo?.installmentId.orFalse().toString()
            AnalyticsTracker.trackEvent(
                context,
                position,
                sectionType,
                eventName,
                null,
                card?.cta?.deeplink,
                "drop_card",
                card?.title,
                source,
                properties
            )
        } catch (e: Exception) {
            // Any exception while building or sending the event is logged and swallowed, so the
            // click's navigation still runs afterwards.
            ErrorLogger.logError(e)
        }
    }


}
