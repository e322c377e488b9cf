/*
 * Shows a list of course cards in a RecyclerView, optionally followed by one "view all" footer
 * row. The row count and the row type both depend on the view-all deeplink of the card model
 * passed to setCardModel, so the footer appears only after such a model is set. Each course row
 * copies its item's fields into child views and hides any section whose data is empty. Tapping a
 * row opens its deeplink, sends an analytics event and reports to the callback with the name
 * passed to setSourceName. The status chip and the footer each open their own deeplink.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ImageUtils
import app.common.utils.TestConstants
import app.dynamiccards.AdapterCallback
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.CourseListingItemModel
import co.stan.xxnzg.R
import java.util.HashMap

/**
 * items may be null, which counts as an empty list. clickSource and paramSource are written onto a
 * tapped item's deeplink, and sectionIndex goes only into the analytics event.
 */
class CourseListingAdapter(
    private val context: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val clickSource: String?,
    private val paramSource: String?,
    private val callback: AdapterCallback,
    private val sectionIndex : Int
) : RecyclerView.Adapter<CourseListingAdapter.BaseViewHolder>() {

    /**
     * Passed to callback.onFilterSelected on every row tap, and null until setSourceName is
     * called.
     */
    private var sourceName: String? = null
    /**
     * Only viewAll.deeplink is read from this model. It decides whether the footer slot exists and
     * where the footer button navigates.
     */
    private var cardModel: CourseListingCardModel? = null

    fun getSourceName(): String? = sourceName

    fun setCardModel(model: CourseListingCardModel?) {
        this.cardModel = model
    }
    fun setSourceName(name: String?) {
        this.sourceName = name
    }

    /**
     * All child views are looked up once, when the holder is created, and then reused by every
     * later bind.
     */
    inner class CourseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var thumbnail: ImageView = itemView.findViewById(R.id.img_Thumbnail)
        var likeIcon: ImageView = itemView.findViewById(R.id.img_Like)
        var emblemIcon: ImageView = itemView.findViewById(R.id.img_emblem_icon)
        var subheadingIcon: ImageView = itemView.findViewById(R.id.img_subheading_icon)
        var statusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)
        var emblemText: TextView = itemView.findViewById(R.id.tv_emblem_text)
        var heading: TextView = itemView.findViewById(R.id.heading)
        var subheadingText: TextView = itemView.findViewById(R.id.tv_subheading)
        var likeText: TextView = itemView.findViewById(R.id.tv_like)
        var priceText: TextView = itemView.findViewById(R.id.tv_price_text)
        var strikePriceText: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        var offPercentText: TextView = itemView.findViewById(R.id.tv_off_percent_text)
        var leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label_text)
        var statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        var leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)
        var courseTitle: LinearLayout = itemView.findViewById(R.id.course_title)
        var subheadingLayout: LinearLayout = itemView.findViewById(R.id.ll_subheading)
        var emblemLayout: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val statusLayout: LinearLayout = itemView.findViewById(R.id.ll_status)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.price_layout)
        var leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        var likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)


        /**
         * The listener is attached once per holder, so the tapped row is found from the holder's
         * position at click time rather than captured during bind.
         */
        init {
            itemView.setOnClickListener { onCourseClick(it) }
        }
        private fun onCourseClick(view: View) {
            // NO_POSITION means the holder is detached or waiting for layout. Returning here keeps
            // the list from being indexed with -1.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // The same item is read again here so the analytics block below still has it after
            // navigation.
            val model = items?.get(absoluteAdapterPosition)
            items?.get(absoluteAdapterPosition)?.let { item ->
                item.deeplink?.apply {
                    this.clickSource = ImageUtils.buildClickSource(
                        this@CourseListingAdapter.paramSource,
                        this@CourseListingAdapter.clickSource
                    )
                    this.paramSource = this@CourseListingAdapter.paramSource
                    DeeplinkNavigator.navigate(
                       context
                        , this, null
                    )
                }
            }
            // Navigation has already happened by this point. A failure while building or sending
            // the event is only logged, so it cannot stop the callback below.
            try {
                AnalyticsTracker.trackEvent(
                    context,
                    absoluteAdapterPosition,
                    sectionIndex,
                    "course_listing_filter_sort_1_card",
                    null,
                    model?.deeplink,
                    paramSource,
                    null,
                    clickSource,
                    HashMap<String, Any>().apply {
                        // Only non-null fields go into the extras map. For example, an item with
                        // no percentageText sends no percentage_text key.
                        model?.heading?.let { put("heading", it) }
                        model?.subHeading?.let { put("sub_heading", it) }
                        model?.priceText?.let { put("price_text", it) }
                        model?.imageUrl?.let { put("image_url", it) }
                        model?.strikeThroughPriceText?.let { put("strike_through_price_text", it) }
                        model?.percentageText?.let { put("percentage_text", it) }
                    }
                )

            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // This runs on every tap that has a position, even when the item has no deeplink and
            // whether or not the analytics call threw.
            callback.onFilterSelected(
                sourceName,
                TestConstants.DynamicCardType.COURSE_LISTING_FILTER_SORT_1.name
            )

        }

    }

    /**
     * Holder for the footer, which holds only the view-all button.
     */
    inner class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewAllButton: AppCompatButton = itemView.findViewById(R.id.viewAll)
    }

    /**
     * TYPE_FOOTER is 1 and the default from super.getItemViewType is 0, so every other row becomes
     * a course row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.course_listing_footer, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_listing, parent, false)
            CourseViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder->{
                // Visibility and the listener are set again on every bind in case a recycled
                // holder carries other state.
                holder.viewAllButton.visibility= View.VISIBLE
                holder.viewAllButton.setOnClickListener {
                    onViewAllClick(it)
                }
            }
            is CourseViewHolder->{
                // Course rows only occur at positions below items.size, because the extra last
                // slot is bound as a FooterViewHolder.
                val model = items?.get(position)
                model?.let { item ->
                    val drawable = ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)
                    holder.emblemText.text = item.emblem?.text
                    holder.subheadingText.text = item.subHeading
                    holder.likeText.text = item.likeEmblem?.text
                    holder.priceText.text = item.priceText
                    holder.strikePriceText.text = item.strikeThroughPriceText
                    // This assigns the flags rather than adding to them, so strike-through is the
                    // only paint flag left on this view.
                    holder.strikePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.offPercentText.text = item.percentageText
                    holder.leftLabelText.text = item.tag?.heading
                    holder.heading.text=item.heading
                    // The reset is needed because holders are recycled. Without it, a row dimmed
                    // for an earlier item would stay at 0.7 alpha.
                    holder.itemView.alpha=1.0f
                    item.faded?.let{faded->
                        if(faded.isNotEmpty()){
                            // A value of "1" dims the row. Any other non-empty value restores full
                            // opacity. A null or empty value also gives full opacity.
                            if(item.faded=="1")
                                holder.itemView.alpha=0.7f
                            else
                                holder.itemView.alpha=1.0f
                        }
                    }

                    ImageUtils.loadImage(holder.thumbnail,item.imageUrl,ContextCompat.getDrawable(holder.itemView.context,R.drawable.course_placeholder),8f)
                    ImageUtils.loadIcon(holder.likeIcon,item.likeEmblem?.icon)
                    ImageUtils.loadIcon(holder.emblemIcon,item.emblem?.icon)
                    ImageUtils.loadIcon(holder.subheadingIcon,item.subHeadingIcon)

                    // Color.parseColor throws on a null or malformed string, so emblem.color must
                    // be a valid color whenever the emblem text is non-empty.
                    if(item.emblem != null && !item.emblem?.text.isNullOrEmpty()) {
                        holder.emblemLayout.isVisible=true
                        holder.emblemText.
                        setTextColor(Color.parseColor(item.emblem!!.color))
                    }
                    else     holder.emblemLayout.isVisible=false
                    // The left label is shown only when the tag heading has text. Missing tag
                    // colors fall back to the default strings given in each call.
                    if(item.tag?.heading.isNullOrEmpty()) holder.leftLabelLayout.isVisible=false
                    else{
                        holder.leftLabelLayout.isVisible=true
                        ImageUtils.applyBackground(
                            drawable,
                            holder.leftLabelTriangle,
                            item.tag?.bgTriangleColor,
                            "#000000"
                        )
                        ImageUtils.setBackgroundColor(holder.leftLabelText,item.tag?.bgColor,"#FF5454")
                        ImageUtils.setTextColor(holder.leftLabelText,item.tag?.color,"#FF5454")
                    }
                    // The like row is hidden when likeEmblem is null or when both its icon and
                    // text are empty. For example, an empty icon with the text "4.5" keeps the row
                    // visible.
                    if(item.likeEmblem==null)  holder.likeStatusLayout.isVisible=false
                    else{
                        if(item.likeEmblem?.icon.isNullOrEmpty() && item.likeEmblem?.text.isNullOrEmpty())
                            holder.likeStatusLayout.isVisible=false
                        else
                            holder.likeStatusLayout.isVisible=true
                    }

                    // This background is applied on every bind, including when the emblem layout
                    // has just been hidden.
                    ImageUtils.applyBackground(
                        ErrorLogger.getMutableDrawable(R.drawable.shape_rectangle_filled_white_radius_2, context),
                        holder.emblemLayout,
                        item.emblem?.bgColor,
                        "#ffffff"
                    )
                    // Visibility here depends on priceText alone. The strike-through and
                    // percentage texts are set above whatever this check decides.
                    if(!item.priceText.isNullOrEmpty()) holder.priceLayout.isVisible=true
                    else   holder.priceLayout.isVisible=false

                    // The chip is tappable only when the status deeplink has a non-empty screen.
                    // Otherwise the old listener is cleared, because a recycled holder may still
                    // hold a listener from a previous item.
                    if (!item.status?.text.isNullOrEmpty()) {
                        holder.statusLayout.isVisible=true
                        holder.statusText.text=item.status?.text
                        if(item.status?.deeplink!=null&&!item.status?.deeplink?.screen.isNullOrEmpty())
                            holder.statusLayout.setOnClickListener {  onStatusClick(item,it) }
                        else { holder.statusLayout.setOnClickListener(null); holder.statusLayout.isClickable = false }
                    } else holder.statusLayout.isVisible=false

                }
            }
        }
    }

    /**
     * The !! relies on the fact that this listener is attached only when status text was non-empty
     * at bind time, which means status was non-null then.
     */
    private fun onStatusClick(model: CourseListingItemModel, view: View) {

        model.status!!.let { status ->
            status.deeplink?.let {deeplink->
                DeeplinkNavigator.navigate(
                  context,deeplink,null
                )

            }
        }
    }

    /**
     * Does nothing when the card model or its view-all deeplink is null.
     */
    private fun onViewAllClick(view: View) {

        cardModel?.viewAll?.deeplink?.let { deeplink ->
            DeeplinkNavigator.navigate(
                context,
                deeplink, null)
        }
    }

    /**
     * For example, 5 items with a view-all deeplink give 6 rows. When items is null the count is 0
     * even if a deeplink is present.
     */
    override fun getItemCount(): Int {
        return if (cardModel?.viewAll?.deeplink != null)
            items?.size?.plus(1) ?: 0 else (items?.size?:0)
    }

    // The "view all" footer occupies the slot after the last item when a deeplink is present
    override fun getItemViewType(position: Int): Int {
        // Only the extra slot matches here. With 5 items, position 5 is the footer and positions 0
        // to 4 are courses.
        return if (cardModel?.viewAll?.deeplink != null && items != null && position == items.size) TYPE_FOOTER
        else super.getItemViewType(position)
    }

    /**
     * Shared base type, so one adapter can create and bind both course and footer holders.
     */
    abstract class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Any value other than the default 0 would work here, as long as it is used consistently
         * by onCreateViewHolder and getItemViewType.
         */
        private const val TYPE_FOOTER = 1
    }

}
