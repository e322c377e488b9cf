/*
 * Lists stat cards in a RecyclerView; each card shows a main value, a label, an optional emblem
 * icon and a footer with up to two colored lines and an image. Binding switches each optional view
 * between VISIBLE and GONE depending on whether its source string is empty, so recycled holders do
 * not show leftovers from a previous card. A tap logs a card-click event with the card's heading
 * and sub-heading plus the query set through setQuery, then opens the card's deeplink. On the
 * coupon student list screen, the deeplink first receives the heading and sub-heading.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardItemModel
import co.stan.xxnzg.R

class StatsCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<StatsCardItemModel>?,
    private val sectionPosition: Int,
    private val screenName: String?,
    private val sectionIndex: Int

) : RecyclerView.Adapter<StatsCardAdapter.StatsViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * This is null until setQuery is called. It is read at click time, so a query set after
     * holders exist still reaches the analytics event.
     */
    private var query: String? = null

    override fun getItemCount(): Int = items?.size?:0
    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val item = items?.get(position)
        // item.heading goes to the tv_no_stats view and item.subHeading goes to the tv_stats view.
        holder.getNoStatsView().text = item?.heading
        holder.getHeadingView().text = item?.subHeading
        holder.getPercentView().text = item?.footer?.heading1
        val footer = item?.footer
        // footer.heading2 drives the tag line, which is colored from footer.headingColor2 with a
        // fixed default color string passed alongside. A null footer makes this check true for
        // emptiness, so the tag is hidden.
        if(!footer?.heading2.isNullOrEmpty()){
            holder.getTagView().visibility = View.VISIBLE
            holder.getTagView().text = footer?.heading2
            ViewUtils.applyTextColor(holder.getTagView(), footer?.headingColor2, "#99000000")
        }
        else{
            holder.getTagView().visibility = View.GONE
        }

        // The percent line follows the same rule using heading1 and headingColor1. Its text is set
        // again here, after the unconditional assignment above.
        if(!footer?.heading1.isNullOrEmpty()){
            holder.getPercentView().visibility = View.VISIBLE
            holder.getPercentView().text = footer?.heading1
            ViewUtils.applyTextColor(holder.getPercentView(), footer?.headingColor1, "#00E700")
        }
        else{
            holder.getPercentView().visibility = View.GONE
        }
        // The emblem icon and the footer image are each loaded only when their URL is non-empty;
        // otherwise the view is hidden.
        if (!item?.emblem?.icon.isNullOrEmpty()) {
            holder.getIconView().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getIconView(),
                item?.emblem?.icon,
                null)
        } else {
            holder.getIconView().visibility = View.GONE
        }
        if (!footer?.iconUrl.isNullOrEmpty()) {
            holder.getImageView().visibility = View.VISIBLE
            ViewUtils.loadImage(holder.getImageView(),
                footer?.iconUrl,
                null)
        } else {
            holder.getImageView().visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        return StatsViewHolder(inflater.inflate(R.layout.stats_item,parent,false))
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    /**
     * The holder finds its views once at creation and installs one click listener, which resolves
     * the card from the holder's current position.
     */
    inner class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headingView: TextView = itemView.findViewById(R.id.tv_stats)
        private val noStatsView: TextView = itemView.findViewById(R.id.tv_no_stats)
        private val imageView: ImageView = itemView.findViewById(R.id.imview1)
        private val percentView: TextView = itemView.findViewById(R.id.tv_percent)
        private val tagView: TextView = itemView.findViewById(R.id.tv_tag)
        private val iconView: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.icon)
        init {
            itemView.setOnClickListener {
                // getOrNull returns null for a position outside the list, such as
                // RecyclerView.NO_POSITION (-1). The click then goes on without a card, and the
                // event is sent with null fields.
                val item = items?.getOrNull(absoluteAdapterPosition)
                // Tracking failures are logged and swallowed, so the deeplink below is still
                // opened.
                try {
                    val data = HashMap<String, Any>()
                    item?.heading?.let {
                        data["heading"] = it
                    }
                    item?.subHeading?.let {
                        data["sub_heading"] = it
                    }
                    AnalyticsTracker.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionIndex,
                        "stats_card",
                        null,
                        item?.deeplink,
                        null,
                        query,
                        screenName,
                        data
                    )
                }
                catch (e: Exception){
                    ErrorLogger.logException(e)
                }

                // This is a case-insensitive match, and a null screenName gives false. For this
                // screen, the card's heading and sub-heading are written into the deeplink as
                // paramFour and paramFive before it opens. Null values become empty strings, and
                // the shared model object is changed.
                if (screenName.equals("coupon_student_list_cache",true)) {
                    items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                        it.paramFour = items[absoluteAdapterPosition]?.heading.orEmpty()
                        it.paramFive = items[absoluteAdapterPosition]?.subHeading.orEmpty()
                    }
                }
                // The card is looked up again by position rather than reusing item, so navigation
                // uses whichever card is at that position at this moment.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {

                    DeeplinkNavigator.openDeeplink(mContext, it, null)
                }
            }

        }
        fun getImageView(): ImageView {
            return imageView
        }
        fun getHeadingView(): TextView {
            return headingView
        }
        fun getPercentView(): TextView {
            return percentView
        }
        fun getTagView(): TextView {
            return tagView
        }
        fun getIconView(): ImageView {
            return iconView
        }
        fun getNoStatsView(): TextView {
            return noStatsView
        }
    }
}
