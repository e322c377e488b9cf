/*
 * Binds a list of carousel card models to item views. Each card shows a heading and thumbnail,
 * plus optional center and title icons, an optional left tag label and up to three emblem chips.
 * onCreateViewHolder inflates one layout per card, and the view holder looks up all child views
 * once. onBindViewHolder then shows or hides each optional part for the card at that position.
 * Click handlers are set once per holder and find the card from the holder's current position at
 * click time. They open the card's deeplink, the third emblem's deeplink (tagged with a click
 * source built from screenName and cacheKey) or the heading icon's deeplink.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.EmblemModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardItemNew
import co.stan.xxnzg.R

class CarouselCardNewAdapter(
    private val context: Context,
    private val cards: ArrayList<CarouselCardItemNew>?,
    private val cacheKey: String,
    private val screenName: String?
) : RecyclerView.Adapter<CarouselCardNewAdapter.CarouselViewHolder>() {

    /**
     * Created once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var screenSource: String? = null

    /**
     * A null card list counts as zero items, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = cards?.size ?: 0

    /**
     * Every optional view gets an explicit VISIBLE or GONE on each bind because holders are
     * recycled. Without the else branches, a card with no iconUrl would keep a centerThumb made
     * visible by an earlier card.
     */
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val card = cards?.get(position)

        holder.title.text = card?.heading.orEmpty()
        ViewUtils.loadImage(holder.thumbnail, card?.imgUrl, R.drawable.course_placeholder)

        // If the card itself is null, iconUrl is null too, so the icon is hidden and the image
        // load is skipped.
        if (!card?.iconUrl.isNullOrEmpty()) {
            holder.centerThumb.visibility = View.VISIBLE
            ViewUtils.loadIcon(holder.centerThumb, card?.iconUrl)
        } else {
            holder.centerThumb.visibility = View.GONE
        }

        if (!card?.headingIconUrl.isNullOrEmpty()) {
            holder.titleIcon.visibility = View.VISIBLE
            ViewUtils.loadIcon(holder.titleIcon, card?.headingIconUrl)
        } else {
            holder.titleIcon.visibility = View.GONE
        }

        // Left Label
        card?.tag?.let { tag ->
            if (tag.heading != null) {
                // The label shows only when both tag and tag.heading are non-null; a null tag and
                // a null heading both hide the container. The triangle is tinted with
                // bgTriangleColor, and the text and background colors are set with the given
                // fallbacks.
                val triangleDrawable = ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle, context)
                ViewUtils.tintBackground(triangleDrawable, holder.leftLabelTriangle, tag.bgTriangleColor, "#FF5454")
                holder.leftLabelContainer.visibility = View.VISIBLE
                holder.leftLabel.apply {
                    text = tag.heading
                    ViewUtils.setTextColorOrDefault(this, tag.color, "#ffffff")
                    ViewUtils.setBackgroundColorOrDefault(this, tag.bgColor, "#FF5454")
                }
            } else holder.leftLabelContainer.visibility = View.GONE
        } ?: run { holder.leftLabelContainer.visibility = View.GONE }

        // Emblems
        bindEmblem(card?.emblem1, holder.labelIcon1, holder.labelText1, holder.labelContainer1)
        bindEmblem(card?.emblem2, holder.labelIcon2, holder.labelText2, holder.labelContainer2)
        bindEmblem(card?.emblem3, holder.labelIcon3, holder.labelText3, holder.labelContainer3)
    }

    /**
     * A null emblem hides the whole container. Otherwise the text and icon are toggled
     * independently, so an emblem with text and an empty icon shows only the label. The
     * onBindViewHolder calls above run this for each of the three emblem slots.
     */
    fun bindEmblem(
        emblem: EmblemModel?,
        ivIcon: ImageView,
        tvLabel: TextView,
        container: LinearLayout
    ) {
        if (emblem != null) {
            container.visibility = View.VISIBLE

            // A null text is treated as empty, which hides the label and leaves the container
            // background untinted.
            if (!TextUtils.isEmpty(emblem.text ?: "")) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = emblem.text
                ViewUtils.setTextColorOrDefault(tvLabel, emblem.color, "#333333")

                // The container tint is applied only when the label is shown. A bgColor that
                // Color.parseColor does not accept, such as an empty string, falls back to white.
                ViewUtils.tintDrawable(
                    container.background,
                    runCatching { Color.parseColor(emblem.bgColor ?: "#FFFFFF") }.getOrDefault(Color.WHITE)
                )

            } else tvLabel.visibility = View.GONE

            // The icon is loaded without a placeholder, so the view has no fallback image while it
            // loads or if it fails.
            if (!TextUtils.isEmpty(emblem.icon ?: "")) {
                ivIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(ivIcon, emblem.icon, null)
            } else ivIcon.visibility = View.GONE

        } else container.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = inflater.inflate(R.layout.item_featured_courses_new, parent, false)
        return CarouselViewHolder(view)
    }

    /**
     * Declared inner so its click handlers can reach cards, context, screenName and cacheKey.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_heading)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)

        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val titleIcon: ImageView = itemView.findViewById(R.id.iv_title_icon)
        var centerThumb: ImageView = itemView.findViewById(R.id.iv_center_thumb)

        val labelContainer1: LinearLayout = itemView.findViewById(R.id.ll_label_container1)
        val labelIcon1: ImageView = itemView.findViewById(R.id.iv_label_1)
        val labelText1: TextView = itemView.findViewById(R.id.tv_label_1)

        val labelContainer2: LinearLayout = itemView.findViewById(R.id.ll_label_container2)
        val labelIcon2: ImageView = itemView.findViewById(R.id.iv_label_2)
        val labelText2: TextView = itemView.findViewById(R.id.tv_label_2)

        val labelContainer3: LinearLayout = itemView.findViewById(R.id.ll_label_container3)
        val labelIcon3: ImageView = itemView.findViewById(R.id.iv_label_3)
        val labelText3: TextView = itemView.findViewById(R.id.tv_label_3)

        init {
            // The position is read when the click happens, and getOrNull turns a stale or
            // out-of-range index into null, so the click does nothing.
            itemView.setOnClickListener {
                cards?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(context, it, null)
                }
            }

            // click specific emblem 3
            labelContainer3.setOnClickListener {
                cards?.getOrNull(absoluteAdapterPosition)?.emblem3?.deeplink?.let {
                    it.clickSource = ViewUtils.buildClickSource(screenName, cacheKey)
                    DeeplinkNavigator.openDeeplink(context, it)
                }
            }

            titleIcon.setOnClickListener {
                cards?.getOrNull(absoluteAdapterPosition)?.headingIconDeeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(context, deeplink)
                }

            }
        }
    }
}
