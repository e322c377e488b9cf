/*
 * Shows a list of cards from an ActionCarouselModel, each with a heading, a text colour and an
 * icon, and handles taps on them. Binding and clicks both read the one card list taken from the
 * model, indexed by adapter position. A tap first sends an analytics event with the section's
 * title, id and type, then opens the card's deeplink. Analytics failures are caught, so navigation
 * still runs.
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
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import app.common.webview.WebViewState
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

class HeadingCarouselAdapter(
    private val mContext: Context,
    private val data: ActionCarouselModel,
    private val sectionTitle: String?,
    private val sectionId: String?,
    private val sectionType: Int
) : RecyclerView.Adapter<HeadingCarouselAdapter.CardViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The card list is read once at construction; a null list makes getItemCount return 0, so
     * nothing is bound.
     */
    private val cards: ArrayList<CardResponseModel>? = data.cards

    override fun getItemCount() = cards?.size ?: 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        cards?.get(position)?.apply {
            holder.headingView.text = heading
            // Passes "#000000" as the fallback colour.
            ViewUtils.setTextColorOrDefault(holder.headingView, color, "#000000")
            ViewUtils.loadImage(holder.iconView, image, null)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = inflater.inflate(R.layout.item_major_card_v2, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        /**
         * The listener is attached once per holder, so it reads absoluteAdapterPosition at tap
         * time rather than at bind time, and stays correct when the holder is reused for another
         * card.
         */
        init {
            itemView.setOnClickListener {
                try {
                    // Only non-null values become keys, so a card with a heading but no image
                    // gives a map holding only "heading".
                    val map = HashMap<String, Any>().apply {
                        this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.heading?.let {
                            this["heading"] = it
                        }

                        this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.image?.let {
                            this["image_url"] = it
                        }
                    }
                    AnalyticsTracker.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionType,
                        "exam_categories_card",
                        null,
                        this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.cta?.deeplink,
                        sectionTitle,
                        this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.title,
                        sectionId,
                        map
                    )
                } catch (e: Exception) {
                    // Exceptions from building the map or tracking are logged and dropped.
                    ErrorLogger.log(e)
                }
                // Nothing happens when the card has no cta or deeplink.
                this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.cta?.deeplink?.let { deeplinkModel ->
                    DeeplinkNavigator.navigate(mContext, deeplinkModel, null)
                    // For webview links, pass on whether the card heading mentions whatsapp
                    if (deeplinkModel.screen.equals("UTIL_WEBVIEW"))
                        // A null heading skips the call on it and passes null.
                        WebViewState.setWhatsappWebView(this@HeadingCarouselAdapter.cards?.get(absoluteAdapterPosition)?.heading?.contains("whatsapp"))
                }
            }
        }
    }
}
