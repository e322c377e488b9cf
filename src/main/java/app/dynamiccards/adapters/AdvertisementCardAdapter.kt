/*
 * Shows banner cards in a RecyclerView, binding each card's heading, call-to-action text and
 * optional background image. A tap writes source fields onto the card's deeplink, opens it through
 * DeeplinkNavigator, reports the click to AnalyticsTracker and then notifies adapterCallback. The
 * card list is held by reference and read both when binding and when handling clicks. Each
 * holder's width is fixed when the holder is created and depends on how many cards there are.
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
import app.common.utils.TestConstants
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.AdapterCallback
import co.classplus.app.data.model.dynamiccards.CardImageResponse
import co.stan.xxnzg.R

class AdvertisementCardAdapter(
        private val mContext: Context,
        private val cards: ArrayList<CardImageResponse>?,
        var screenName: String?,
        private val tutorSource: String?,
        private val paramSource: String?,
        private val adapterCallback: AdapterCallback,
        private val sectionPosition: Int

    ) : RecyclerView.Adapter<AdvertisementCardAdapter.AdvertisementViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertisementViewHolder {
        return AdvertisementViewHolder(inflater.inflate(R.layout.item_advertisement_card,parent,false))
    }
    override fun onBindViewHolder(holder: AdvertisementViewHolder, position: Int) {
        // When cards is null, getItemCount returns 0, so RecyclerView never asks to bind a
        // position for a null list.
        val item = cards?.get(position)
        item?.let {
            holder.getHeadingView().text = item.heading
             holder.getCtaView().text = item.cta?.text
            // The image is hidden for a null or empty URL and shown otherwise. Both branches are
            // needed because a recycled holder keeps the visibility left by its previous card.
            if(!item.bgImage.isNullOrEmpty()){
                holder.getImageView().visibility = View.VISIBLE
                ViewUtils.loadImage(holder.getImageView(), item.bgImage, null)
            }
            else{
                holder.getImageView().visibility = View.GONE
            }
        }
    }
    override fun getItemCount(): Int = cards?.size ?: 0

    inner class AdvertisementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headingView: TextView = itemView.findViewById(R.id.heading)
        private val ctaView: TextView = itemView.findViewById(R.id.cta)
        private val imageView: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.image)

        init {
            itemView.setOnClickListener {
                // The card is looked up at click time from the holder's current
                // absoluteAdapterPosition, not from the position it was bound with.
                val item = cards?.get(absoluteAdapterPosition)
                item?.cta?.deeplink?.let {
                    // The deeplink object inside the list is changed in place, so these source
                    // values stay on the model after the click. They are set before openDeeplink
                    // reads them.
                    it.paramSource = paramSource

                    // A banner whose tutorSource contains tutorBannerForSpecific gets the fixed
                    // click source. Every other card, including one with a null tutorSource, gets
                    // a source built from paramSource and tutorSource.
                    if (tutorSource != null && tutorSource.contains("tutorBannerForSpecific")) {
                        it.clickSource = "Home_Screen_Sale_Banner"
                    } else {
                        it.clickSource = ViewUtils.buildClickSource(paramSource, tutorSource)
                    }
                    DeeplinkNavigator.openDeeplink(mContext, it, null)
                }
                // Analytics is sent only for a card with a cta, and only after navigation has
                // started. Any exception from tracking is logged and swallowed, so the callback
                // below still runs.
                if(item != null && item.cta != null) {
                    try {
                        val eventMap: HashMap<String, Any> = HashMap<String, Any>()
                        AnalyticsTracker.trackCardClick(
                            mContext,
                            absoluteAdapterPosition,
                            sectionPosition,
                            "banner_carousel_card",
                            null,
                            item.cta?.deeplink,
                            paramSource,
                            item.title,
                            tutorSource,
                            eventMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
                // This runs on every click, even when no card or deeplink was found.
                adapterCallback.onCardClicked(screenName, TestConstants.DynamicCardType.BANNER_CAROUSEL.name)
            }
            val screenWidth = mContext.resources.displayMetrics.widthPixels

            // Width is decided once per holder, from the list size at creation time. With several
            // cards, each card is 80 percent of the screen: 1080 px gives 864 px, and 1079 px
            // gives 863 because toInt truncates 863.2. A single card spans the screen width minus
            // 16 dp.
            if (cards?.size == 1) {
                // Single item: width = full width with margin
                itemView.layoutParams =
                    RecyclerView.LayoutParams(screenWidth - ViewUtils.dpToPx(16f), RecyclerView.LayoutParams.WRAP_CONTENT)
            } else {
                // Multiple items: width = 80% of screen
                itemView.layoutParams =
                    RecyclerView.LayoutParams((screenWidth * 0.8).toInt(), RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }

        fun getImageView(): ImageView = imageView
        fun getCtaView(): TextView = ctaView
        fun getHeadingView(): TextView = headingView
    }
}
