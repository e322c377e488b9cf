/*
 * Supplies continue-learning cards as ViewPager pages, inflating a fresh view per page with
 * heading, sub-heading, progress, icon and thumbnail. Each page view also serves as its own page
 * key: instantiateItem adds and returns it, isViewFromObject matches it and destroyItem removes
 * it. A tap sends a card-click event built from the card's fields and then opens the card's
 * deeplink.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.ContentResponseModel
import co.stan.xxnzg.R

class ContinueLearningAdapter(
    private val mContext: Context,
    private val items: ArrayList<ContentResponseModel>?,
    private val screenSource: String?,
    private val sectionPosition: Int
) : PagerAdapter() {
    private var pageTag: String? = null

    fun setPageTag(pageTag: String?) {
        this.pageTag = pageTag
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The view is inflated without attaching so it can be added explicitly below. PagerAdapter
        // expects instantiateItem itself to place the page in the container.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_continue_learning, collection, false) as ViewGroup
        val item = items?.get(position)

        item?.let {
            view.findViewById<TextView>(R.id.heading).text = it.heading
            view.findViewById<TextView>(R.id.subHeading).text = it.subHeading
            view.findViewById<ProgressBar>(R.id.pb_view_progress).progress = it.progress
            ViewUtils.loadIcon(view.findViewById(co.stan.xxnzg.R.id.icon), it.icon)
            ViewUtils.loadImage(view.findViewById(R.id.iv_thumbnail), it.imageUrl, null)

            // Only pages with a non-null item get a click listener. The position is captured when
            // the page is created, so the tracked position is the one the page was instantiated
            // with.
            view.setOnClickListener {view1->
                onCardClick(item, this@ContinueLearningAdapter, position, view1)
            }
        }
        collection.addView(view)
        return view
    }

    private fun onCardClick(
        cardModel: ContentResponseModel,
        adapter: ContinueLearningAdapter,
        position: Int,
        itemView: View
    ) {
        // Null text fields are left out of the event map, while percentage_progress is always
        // present.
        val properties = HashMap<String, Any>()

        cardModel.heading?.let {
            properties["heading"] = it
        }
        cardModel.subHeading?.let {
            properties["sub_heading"] = it
        }
        cardModel.imageUrl?.let {
            properties["image_url"] = it
        }

        properties["percentage_progress"] = cardModel.progress

        // Tracking happens before navigation. A card with no deeplink is still tracked but opens
        // nothing.
        AnalyticsTracker.trackCardClick(
            adapter.mContext, position, adapter.sectionPosition,
            "continue_card", null, cardModel.deeplink,
            null, null, adapter.screenSource, properties)

        cardModel.deeplink?.let {
            DeeplinkNavigator.openDeeplink(adapter.mContext, it, null)
        }
    }

    /**
     * This equality check works because instantiateItem returns the page view itself as the page's
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
