/*
 * Displays featured cards, each with a heading, a star icon, a thumbnail and an optional coloured
 * tag. cacheKey chooses between two row layouts. Together with sourceTag and cardIndex, it is sent
 * to analytics with each click. A click records analytics first, then opens the item's deeplink,
 * then reports to adapterCallback with the page title set through setPageTitle.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ImageUtils
import app.common.utils.TestConstants
import app.dynamiccards.AdapterCallback
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel
import co.stan.xxnzg.R
import java.util.HashMap

class CarouselAdapter(
    private val mContext: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    private val featureSlot: Int,
    private val cacheKey: String?,
    private val sourceTag: String?,
    private val adapterCallback: AdapterCallback,
    private val cardIndex:Int,
) : RecyclerView.Adapter<CarouselAdapter.CarouselCardViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        // A null items list is treated as empty.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselCardViewHolder, position: Int) {
        val model = items?.get(position)
        model?.let { model->
            holder.headingView.text = model.footer?.heading
            ImageUtils.loadImage(holder.starIcon, model.starUrl)
            ImageUtils.loadImageWithPlaceholder(holder.thumbnailView, model.url, R.drawable.course_placeholder)
            // With no tag, or a tag with an empty heading, the tag strip is hidden. This return
            // leaves onBindViewHolder from inside the inline let and skips the tag styling below.
            // Hiding the strip matters because a recycled holder may still show a previous item's
            // tag.
            if(model.tag == null || model.tag?.heading.isNullOrEmpty()){
                holder.tagLayout.visibility=View.GONE
                return
            }
            holder.tagLayout.visibility=View.VISIBLE
            holder.labelView.text = model.tag?.heading
            ImageUtils.setTextColor(holder.labelView, model.tag?.color, "#FFFFFF")
            ImageUtils.setBackgroundColor(holder.labelView, model.tag?.bgColor, "#FF5454")
            // The triangle is tinted from bgTriangleColor, which is separate from the label
            // background colour bgColor.
            ImageUtils.setImageTint(holder.triangleView, model.tag?.bgTriangleColor, "#FF5454")
        }
    }

    /**
     * Null until setPageTitle is called; it is passed to adapterCallback on every click.
     */
    private var pageTitle: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCardViewHolder {
        // These five cache keys use the course-style row layout; any other key, including null,
        // uses item_trending. Both layouts must provide every id the holder looks up.
        return if (cacheKey == "personalHomeScreenPurchasedCourseCache" || cacheKey == "carousal_purchased_cache" ||
            cacheKey == "recommended_student_cache" || cacheKey == "global_tutor_top_selling_cache" ||
            cacheKey == "global_tutor_recommended_cache"
        ) {
            val view = inflater.inflate(
                R.layout.item_trending_for_course,
                parent,
                false
            )
            CarouselCardViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_trending, parent, false)
            CarouselCardViewHolder(view)
        }
    }

    fun setPageTitle(title: String?) {
        pageTitle = title
    }

    inner class CarouselCardViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headingView: TextView = itemView.findViewById(R.id.tv_heading)
        var starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)
        var thumbnailView: ImageView = itemView.findViewById(R.id.img_thumbnail)
        var labelView: TextView = itemView.findViewById(R.id.tv_label_text)
        var triangleView: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        var tagLayout: LinearLayout = itemView.findViewById(R.id.ll2)

        init {
            // Analytics sits in its own try block, so a tracking failure is logged without
            // stopping the navigation and callback that follow.
            itemView.setOnClickListener { view ->
                try {
                    val model = items?.get(absoluteAdapterPosition)
                    val properties = HashMap<String, Any>()
                    // Only a non-null heading and image URL are added, because the map holds
                    // non-null values.
                    model?.footer?.heading?.let { properties.put("heading",it) }
                    model?.url?.let { properties.put("image_url", it) }
                    AnalyticsTracker
                        .trackCardClick(
                            this@CarouselAdapter.mContext,
                            absoluteAdapterPosition,
                            this@CarouselAdapter.cardIndex,
                            "image_carousel_title_tag_card",
                            null,
                            model?.deeplink,
                            sourceTag,
                            null,
                            cacheKey,
                            properties,
                        )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                val model = items?.get(absoluteAdapterPosition)
                // Tags the deeplink with a click source and a parameter source derived from
                // sourceTag before opening it; nothing opens when the item has no deeplink.
                model?.deeplink?.let {
                    it.clickSource=ImageUtils.resolveClickSource(sourceTag,"recommended_student_cache")
                    it.paramSource=sourceTag
                    DeeplinkNavigator.openDeeplink(this@CarouselAdapter.mContext,it)
                }
                // Called on every click, even when the item has no deeplink.
                adapterCallback.onCardClicked(pageTitle, TestConstants.DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG.name)
            }
        }
    }
}
