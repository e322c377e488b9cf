/*
 * Binds a nullable list of featured course cards into carousel item views and turns taps into
 * analytics events and deeplink navigation. Each bind fills in the heading, the price, and an
 * optional strike-through price, percentage, star icon and tag label. The view holder installs one
 * click listener that reads the item at the holder's current position when tapped, not when bound.
 * A null list counts as empty. The analyticsSource field is read at click time, so setting it
 * after creation still affects later clicks.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.dynamiccards.AdapterCallback
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel
import co.stan.xxnzg.R
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.loadDrawable
import app.common.utils.loadImage
import app.common.utils.loadImageUrl
import app.common.utils.logError
import app.common.utils.setBackgroundColorOrDefault
import app.common.utils.setTextColorOrDefault
import app.common.utils.setTintedBackground
import app.common.utils.toClickSource
import java.util.HashMap

class FeaturedCoursesAdapter(
    private val context: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    private val sectionIndex: Int,
    private val trackingSource: String?,
    private val paramSource: String?,
    private val adapterCallback: AdapterCallback,
    private val listPosition: Int
) : RecyclerView.Adapter<FeaturedCoursesAdapter.FeaturedCourseViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Passed to onCardClicked on every tap; it stays null unless a caller assigns it.
     */
    var analyticsSource: String? = null

    override fun onBindViewHolder(holder: FeaturedCourseViewHolder, position: Int) {
        // A null list gives a null item, so every text below is cleared and every optional view is
        // hidden.
        val item = items?.get(position)
        holder.headingText.text = item?.footer?.heading
        holder.priceText.text = item?.footer?.priceText
        holder.priceText.setTextColorOrDefault(item?.footer?.priceTextColor, "#000000")
        holder.strikeThroughPriceText.visibility =
            if (item?.footer?.strikeThroughPriceText != null) View.VISIBLE else View.GONE
        holder.strikeThroughPriceText.text = item?.footer?.strikeThroughPriceText
        // Any non-null percentage text shows the view, including an empty string.
        holder.percentageText.isVisible = item?.footer?.percentageText != null
        holder.percentageText.text = item?.footer?.percentageText

        // This block sets the final visibility: an empty string passes the null check above but is
        // hidden here.
        if (!item?.footer?.strikeThroughPriceText.isNullOrEmpty()) {
            holder.strikeThroughPriceText.isVisible = true
            // The OR keeps the view's other paint flags. The strike flag is only ever added, and
            // the else branch only hides the view.
            holder.strikeThroughPriceText.paintFlags =
                holder.strikeThroughPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.strikeThroughPriceText.isVisible = false
        }

        holder.thumbnail.loadImage(
            item?.url, R.drawable.course_placeholder
        )

        if (!item?.starUrl.isNullOrEmpty()) {
            holder.starIcon.visibility = View.VISIBLE
            holder.starIcon.loadImageUrl(item?.starUrl)
        } else {
            holder.starIcon.visibility = View.GONE
        }

        // The tag appears only when it has a heading. Its colours come from the tag, with the hex
        // strings passed alongside as fallbacks.
        if (item?.tag?.heading != null) {
            val triangleDrawable = R.drawable.bg_left_label_triangle.loadDrawable(context)

            triangleDrawable.setTintedBackground(
                holder.leftLabelTriangle, item.tag?.bgTriangleColor, "#FF5454"
            )
            holder.leftLabelContainer.setVisibility(View.VISIBLE)
            holder.leftLabel.text = item.tag?.heading
            holder.leftLabel.setTextColorOrDefault(
                item.tag?.color, "#ffffff"
            )
            holder.leftLabel.setBackgroundColorOrDefault(item.tag?.bgColor, "#FF5454")
        } else {
            holder.leftLabelContainer.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCourseViewHolder {
        val view = inflater.inflate(R.layout.item_featured_courses, parent, false)
        return FeaturedCourseViewHolder(view)
    }

    /**
     * With a null list the count is zero, so onBindViewHolder is never called.
     */
    override fun getItemCount() = items?.size ?: 0

    inner class FeaturedCourseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so rebinding a recycled holder does no view
         * searches.
         */
        val headingText: TextView = itemView.findViewById(R.id.textView4)
        val priceText: TextView = itemView.findViewById(R.id.textView5)
        val strikeThroughPriceText: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        val percentageText: TextView = itemView.findViewById(R.id.textView7)
        val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        var starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)

        init {

            itemView.setOnClickListener {

                try {

                    // absoluteAdapterPosition can be NO_POSITION (-1) for a detached holder, and
                    // get then throws. The catch below only skips tracking in that case.
                    val item = items?.get(absoluteAdapterPosition)
                    AnalyticsTracker.trackCardClick(
                        it.context,
                        absoluteAdapterPosition,
                        listPosition,
                        "course_image_carousel_description_tag_card",
                        null,
                        item?.deeplink,
                        paramSource,
                        null,
                        trackingSource,
                        HashMap<String, Any>().apply {
                            // A null heading leaves the apply block early, so the map stays empty
                            // and null is never put.
                            put("heading", item?.footer?.heading ?: return@apply)
                        })

                } catch (ex: Exception) {
                    // A tracking failure is logged, and the tap still goes on to navigation and
                    // the callback.
                    ex.logError()
                }

                // getOrNull makes navigation a no-op for a stale position or a null list. The
                // click and param sources are written onto the stored deeplink object before it is
                // opened.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.apply {
                    this.clickSource = paramSource.toClickSource(trackingSource)
                    this.paramSource = this@FeaturedCoursesAdapter.paramSource
                    DeeplinkNavigator.openDeeplink(context, this, null)
                }
                // Runs on every tap, whether or not a deeplink was opened.
                adapterCallback.onCardClicked(
                    this@FeaturedCoursesAdapter.analyticsSource,
                    TestConstants.DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.name
                )
            }
        }
    }
}
