/*
 * Shows each card of an action carousel model as a RecyclerView tile with a heading and an icon. A
 * tap sends a card-click analytics event and then opens the card's CTA deeplink. Each view holder
 * gets its click listener once, in its init block. The listener looks up the card by the holder's
 * current adapter position when the tap happens, so a recycled holder always acts for the card it
 * shows at that moment.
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
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import java.util.HashMap
import app.common.webview.WebViewState

class ActionCarouselAdapter(private val mContext: Context,
                            private val actionCarouselModel: ActionCarouselModel,
                            private val sectionTitle: String?,
                            private val sourceScreen: String?,
                            private val courseId: Int) : RecyclerView.Adapter<ActionCarouselAdapter.ActionCarouselViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Null when the model has no cards; getItemCount then returns 0, so no tiles are created or
     * bound.
     */
    private val cards: ArrayList<CardResponseModel>? = actionCarouselModel.cards
    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: ActionCarouselViewHolder, position: Int) {
        val card = cards?.get(position)
        if(card != null) {
            holder.headingView.text = card.heading
            ViewUtils.setTextColorFromHex(holder.headingView, card.color, "#000000")
            ViewUtils.loadImage(holder.iconView, card.image, null)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionCarouselViewHolder {
        val v = inflater.inflate(R.layout.item_major_card, parent, false)
        return ActionCarouselViewHolder(v)
    }

    inner class ActionCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        init {
            // The listener is attached once per holder instead of on every bind, which is why the
            // click path has to look up the card by position.
            itemView.setOnClickListener {
                onItemClicked(this@ActionCarouselAdapter, this@ActionCarouselViewHolder, it)
            }
        }
    }

    private fun onItemClicked(
        adapter: ActionCarouselAdapter,
        holder: ActionCarouselViewHolder,
        view: View?
    ) {
        // Tracking is wrapped so that an exception from building the event is logged and the
        // deeplink below still opens.
        try {
            val properties = HashMap<String, Any>()
            // Heading and image are added only when non-null, because the map holds non-null Any
            // values; the event keeps whichever keys are present.
            adapter.cards?.get(holder.absoluteAdapterPosition)?.heading?.let { properties["heading"] = it }
            adapter.cards?.get(holder.absoluteAdapterPosition)?.image?.let { properties["image_url"] = it }
            AnalyticsTracker.trackCardClick(
                adapter.mContext,
                holder.absoluteAdapterPosition,
                adapter.courseId,
                "action_carousel_card",
                null,
                adapter.cards?.get(holder.absoluteAdapterPosition)?.cta?.deeplink,
                adapter.sectionTitle,
                adapter.cards?.get(holder.absoluteAdapterPosition)?.title,
                adapter.sourceScreen,
                properties
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Navigation only happens when the card has a CTA deeplink; without one a tap only records
        // analytics.
        adapter.cards?.get(holder.absoluteAdapterPosition)?.cta?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(
                adapter.mContext,
                it,
                null
            )
            // For web view screens, pass on whether the card heading mentions WhatsApp
            if(it.screen.equals("UTIL_WEBVIEW"))
                // The index here needs no safe call because cards is a private val already proven
                // non-null by the enclosing let. The contains check is case-sensitive, so a
                // heading written "WhatsApp" yields false, and a null heading passes null.
                WebViewState.setOpenedForWhatsapp(adapter.cards[holder.absoluteAdapterPosition].heading?.contains("whatsapp"))
        }

    }
}
