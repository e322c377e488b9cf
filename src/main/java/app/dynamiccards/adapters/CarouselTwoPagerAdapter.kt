/*
 * Shows cards as pages of a `ViewPager`. Each page has a heading, a subheading, an image with a
 * placeholder, and an optional coloured emblem. `instantiateItem` builds a page, adds it to the
 * container and returns the page view itself as the page key. `isViewFromObject` and `destroyItem`
 * rely on that same view. Tapping a page logs an analytics event and then opens the card's
 * `deeplink`.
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
import app.common.utils.ViewUtils
import app.common.analytics.AnalyticsTracker
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R

/**
 * When `items` is null, the pager has zero pages.
 */
class CarouselTwoPagerAdapter(
    private val mContext: Context,
    private val items: ArrayList<CardResponseModel>?, private val source: String?,
    private val screenId: Int
) : PagerAdapter() {

    var label: String? = null

    override fun getCount(): Int = items?.size ?: 0

    /**
     * The key returned by `instantiateItem` is the page view itself, so an identity check is
     * enough to match a view to its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * The view is inflated with attachToRoot false, so the page must be added to `collection` by
     * hand before it is returned.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(mContext).inflate(R.layout.item_carousel_with_text_two, collection, false) as ViewGroup

        items?.get(position)
        val item = items?.get(position)

        val headingView = layout.findViewById<TextView>(R.id.heading)
        headingView.text = item?.heading

        // Set subheading text
        val subHeadingView = layout.findViewById<TextView>(R.id.subHeading)
        subHeadingView.text = item?.subHeading

        // Load image
        val imageView = layout.findViewById<ImageView>(R.id.image)
        val emblemTextView = layout.findViewById<TextView>(R.id.tvEmblem)
        ViewUtils.loadImageWithPlaceholder(imageView, item?.imageUrl, R.drawable.course_placeholder)
        // The emblem text and colours are set only when the item has an emblem. If the emblem's
        // colours cannot be used, the text falls back to white and the background to color_FF5454.
        item?.emblem?.let {
            emblemTextView.text =
                it.text
            ViewUtils.setTextColor(
                emblemTextView,
                it.color,
                ViewUtils.getColor(mContext, R.color.white)
            )
            ViewUtils.setBackgroundColor(
                emblemTextView,
                it.bgColor,
                ViewUtils.getColor(mContext, R.color.color_FF5454)
            )
        }

        // The listener keeps the `item` and `position` from the time the page was built. Those
        // values are used for both analytics and navigation.
        layout.setOnClickListener { view ->
            handleItemClick(item, this@CarouselTwoPagerAdapter, position, view)
        }
        collection.addView(layout)
        return layout
    }

    /**
     * Removes exactly the view that `instantiateItem` added and returned as this page's key.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Logs the tap, then navigates. The analytics event uses the card's top-level `deeplink`
     * rather than a CTA object, and adds `text` to the parameters when it is present.
     */
    private fun handleItemClick(
        item: CardResponseModel?,
        pagerAdapter: CarouselTwoPagerAdapter,
        position: Int,
        view: View
    ) {
        // Any exception thrown while building the parameters or tracking is caught and logged
        // here, so it never reaches the click listener.
        try {
            val params = HashMap<String, Any>()
            item?.heading?.let { params.put("heading", it) }
            item?.subHeading?.let { params.put("sub_heading", it) }
            item?.imageUrl?.let { params.put("image_url", it) }
            item?.text?.let { params.put("text", it) }
            AnalyticsTracker.trackEvent(
                mContext,
                position,
                screenId,
                "carousel_cards_with_text_2_card",
                null,
                item?.deeplink,
                null,
                item?.title,
                source,
                params
            )
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        // Navigation is outside the try, so it still runs after a logging failure. It is skipped
        // when the item or its deeplink is null.
        if (item != null) {
            val deeplink = item.deeplink
            if(deeplink != null){
                DeeplinkNavigator.navigate(mContext, deeplink, null)
            }
        }
    }
}
