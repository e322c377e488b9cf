/*
 * Binds a horizontal row of stat tiles, one per StatsTilesItem, and turns a tap on a tile into an
 * analytics click event followed by opening the tile's deeplink. onBindViewHolder fills the three
 * text lines, the footer icon and the background from the item. Each holder's click listener is
 * set once, when the holder is created, and reads the item again by its current position, so it
 * follows whatever data the holder was last bound to. The adapter's items, sectionIndex,
 * trackingSource and analyticsSource are shared with the inner holder class and are read at click
 * time.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem
import co.stan.xxnzg.R
import app.common.extensions.hasValue
import app.common.extensions.orFalse
import app.common.extensions.toVisibility
import app.common.utils.DeeplinkNavigator
import app.common.utils.getColorString
import app.common.utils.loadImage
import app.common.utils.logError
import app.common.utils.setBackgroundColorOrDefault
import app.common.utils.setTextColorOrDefault
import java.util.HashMap

class StatsTilesHorizontalAdapter(
    private val context: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val trackingSource: String?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<StatsTilesHorizontalAdapter.StatsTileViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts as null; whatever it holds when a tile is tapped is passed to the click event next to
     * trackingSource.
     */
    var analyticsSource:String?=null
    override fun onBindViewHolder(holder: StatsTileViewHolder, position: Int) {
        val item = items?.get(position)
        // A text line is hidden when its field has no value, and its old text is left in place
        // rather than cleared, which is harmless because the view is gone; white is passed as the
        // default colour.
        holder.titleText.visibility = item?.heading.hasValue().orFalse().toVisibility()
        if (item?.heading.hasValue()) {
            holder.titleText.text = item?.heading
            holder.titleText.setTextColorOrDefault(item?.headingColor, context.getColorString(R.color.white))
        }
        holder.subHeadingText.visibility = item?.subHeading.hasValue().orFalse().toVisibility()
        if (item?.subHeading.hasValue()) {
            holder.subHeadingText.text = item?.subHeading
            holder.subHeadingText.setTextColorOrDefault(item?.subHeadingColor, context.getColorString(R.color.white))
        }
        holder.subHeading1Text.visibility = item?.subHeading1.hasValue().orFalse().toVisibility()
        if (item?.subHeading1.hasValue()) {
            holder.subHeading1Text.text = item?.subHeading1
            holder.subHeading1Text.setTextColorOrDefault(item?.subHeading1Color, context.getColorString(R.color.white))
        }
        holder.forwardIcon.visibility = item?.footerIcon.hasValue().orFalse().toVisibility()
        if (item?.footerIcon.hasValue()) {
            holder.forwardIcon.loadImage(item?.footerIcon, null)
        }
        // The background takes the first one that is set: imageUrl, then bgColor, then nothing. An
        // item with both imageUrl and bgColor shows only the image, and an item with neither hides
        // the view.
        if (item?.imageUrl.hasValue()) {
            holder.backgroundImage.visibility = View.VISIBLE
            holder.backgroundImage.loadImage(item?.imageUrl, null)
        } else if (item?.bgColor.hasValue()) {
            holder.backgroundImage.visibility = View.VISIBLE
            // Clears any image a recycled holder loaded for an earlier item, so that image does
            // not cover the colour set next; #FF7B7B is passed as the default colour.
            holder.backgroundImage.setImageDrawable(null)
            holder.backgroundImage.setBackgroundColorOrDefault(item?.bgColor,"#FF7B7B")
        }
        else{
            holder.backgroundImage.visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StatsTileViewHolder {
        val view = inflater.inflate(
            co.stan.xxnzg.R.layout.item_dynamic_card_free_content, parent, false
        )
        return StatsTileViewHolder(view)
    }

    /**
     * A null list counts as zero items, so no holder is bound.
     */
    override fun getItemCount() = items?.size ?: 0


    /**
     * Inner, so the click handler can read the adapter's items, sectionIndex, trackingSource and
     * analyticsSource.
     */
    inner class StatsTileViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val tilesCard: CardView =
            itemView.findViewById(co.stan.xxnzg.R.id.card_tiles_layout)
        val containerLayout: ConstraintLayout =
            itemView.findViewById(co.stan.xxnzg.R.id.ll_container)
        val backgroundImage: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.iv_bg_image)
        val titleText: TextView =
            itemView.findViewById(co.stan.xxnzg.R.id.tv_title_course)
        val subHeadingText: TextView =
            itemView.findViewById(co.stan.xxnzg.R.id.tv_sub_heading)
        val subHeading1Text: TextView =
            itemView.findViewById(co.stan.xxnzg.R.id.tv_sub_heading_1)
        val forwardIcon: ImageView = itemView.findViewById(
            co.stan.xxnzg.R.id.iv_move_forward
        )

        init {
            itemView.setOnClickListener {
                try {

                    // When the holder has no position, bindingAdapterPosition is -1 and get
                    // throws, so the catch logs it and no event is sent; getOrNull below then
                    // yields null, so nothing is opened either.
                    val item = items?.get(bindingAdapterPosition)
                    AnalyticsTracker.trackCardClick(
                        itemView.context,
                        bindingAdapterPosition,
                        sectionIndex,
                        "stats_tiles_horizontal_card",
                        null,
                        item?.deeplink,
                        null,
                        analyticsSource,
                        trackingSource,
                        HashMap<String, Any>().apply {
                            item?.heading?.let { put("heading", it) }
                            item?.subHeading?.let { put("sub_heading", it) }
                        })

                } catch (ex: Exception) {
                    ex.logError()
                }
                // Navigation sits outside the try, so a failure while tracking does not stop the
                // deeplink from opening.
                items?.getOrNull(bindingAdapterPosition)?.deeplink?.apply {
                    DeeplinkNavigator.openDeeplink(context, this, null)
                }
            }
        }
    }

}
