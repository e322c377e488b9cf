/*
 * Binds a horizontal list of content cards into a RecyclerView. onCreateViewHolder inflates
 * item_content_carousel, and each holder looks up its thumbnail, icon and title once.
 * onBindViewHolder fills those views for a position. Clicks are wired once per holder in its init
 * block. They read the card at the holder's current position, log an analytics event with the
 * card's type and src, and then open the card's deeplink.
 */
package app.dynamiccards.adapters

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.dynamiccards.CardImageResponse
import co.stan.xxnzg.R
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils

class ContentCarouselAdapter(
    private val context: Context,
    private val cards: ArrayList<CardImageResponse>?,
    private val sectionId: Int,
    private val screenName: String?,
    private val sectionType: Int
) : RecyclerView.Adapter<ContentCarouselAdapter.ContentViewHolder>() {

    private var sourceName: String? = null

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = cards?.get(position)
        // The play icon shows only for a type exactly equal to "VIDEO". The match is
        // case-sensitive, and a null type or null card hides the icon.
        holder.icon.visibility = if (item?.type == "VIDEO") View.VISIBLE else View.GONE
        ViewUtils.loadImageWithPlaceholder(holder.thumbnail, item?.src, null)
        holder.title.text = item?.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_content_carousel, parent, false)
        return ContentViewHolder(view)
    }

    fun setSourceName(sourceName: String?) {
        this.sourceName = sourceName
    }

    /**
     * It is an inner class so the click handler can reach the adapter's cards, context,
     * sectionType and screenName.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val title: TextView = itemView.findViewById(R.id.tv_title)

        init {
            itemView.setOnClickListener {
                // A click is ignored while either position is NO_POSITION, for example while the
                // item is being removed. This keeps the cards?.get calls below within the list.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION || adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only non-null type and src values enter the map, so a card with neither logs an
                // empty map.
                val keyValueMap = HashMap<String, Any?>().also {
                    cards?.get(absoluteAdapterPosition)?.let { card ->
                        card.type?.let { type ->
                            it["type"] = type
                        }
                    }
                    cards?.get(absoluteAdapterPosition)?.let { card ->
                        card.src?.let { source ->
                            it["src"] = source
                        }
                    }
                }
                // Analytics is sent before navigation. It uses sectionType as the source type and
                // passes the card's cta, deeplink and title.
                AnalyticsTracker.logCardClick(
                    context,
                    absoluteAdapterPosition,
                    sectionType,
                    "content_carousel_card",
                    cards?.get(absoluteAdapterPosition)?.cta,
                    cards?.get(adapterPosition)?.deeplink,
                    null,
                    cards?.get(absoluteAdapterPosition)?.title,
                    screenName,
                    keyValueMap
                )
                // Opens the deeplink only when the card has one. The analytics event is sent
                // either way.
                cards?.get(adapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(
                        context,
                        deeplink,
                        null
                    )
                }

            }
        }
    }
}
