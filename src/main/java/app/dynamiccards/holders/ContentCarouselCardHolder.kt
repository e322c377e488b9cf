/*
 * Shows a horizontally scrolling carousel of images through AdvertisementCardAdapter, with spacing
 * between items. bind attaches a new adapter each time. When the payload's autoScroll flag is 1,
 * bind also posts a self-repeating task on scrollHandler. That task moves the carousel one item
 * every scrollDelay milliseconds and reverses direction at each end.
 */
package app.dynamiccards.holders

import android.content.Context
import android.os.Handler
import android.view.View
import app.common.decorations.HorizontalSpacingDecoration
import app.common.utils.ErrorLogger
import app.dynamiccards.AdapterCallback
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.AdvertisementCardAdapter
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class ContentCarouselCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    private val cacheKey: String?,
    private val adapterCallback: AdapterCallback
) : CardViewHolder(itemView, position, mContext) {
    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        val itemDecoration =
            HorizontalSpacingDecoration(mContext.resources.getDimension(R.dimen.aya_4sp).toInt(), mContext)
        recyclerView?.addItemDecoration(itemDecoration)
        // The scroll task stops while the card is off the window (scrolled away, screen closed)
        // and starts again, where it was, when the card is back.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                scrollHandler?.removeCallbacksAndMessages(null)
                autoScrollTask?.let { scrollHandler?.postDelayed(it, scrollDelay) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                scrollHandler?.removeCallbacksAndMessages(null)
            }
        })
    }
    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as ContentCarouselModel?
        val adapter =
            AdvertisementCardAdapter(
                context,
                data?.images,
                data?.title,
                option.cacheKey,
                cacheKey,
                adapterCallback,
                absoluteAdapterPosition
            )
        title = data?.title
        bindViewAll(data?.viewAll)
        recyclerView?.adapter = adapter
        scrollHandler?.removeCallbacksAndMessages(null)
        autoScrollTask = null
        if (data?.autoScroll == 1) {
            try {
                // Scrolls back and forth through the carousel items
                scrollHandler?.postDelayed(object : Runnable {
                    // Position and direction live inside the posted Runnable, so each scheduled
                    // task tracks its own place in the carousel.
                    var position = 0
                    var scrollForward = true
                    override fun run() {
                        recyclerView?.adapter?.let { adapter ->
                            if (position < adapter.itemCount) {
                                if (position == adapter.itemCount - 1) {
                                    scrollForward = false
                                } else if (position == 0) {
                                    scrollForward = true
                                }
                                // With 3 items the positions go 1, 2, then back to 1 and 0, then 1
                                // again: direction flips on reaching index 2 and again on reaching
                                // 0.
                                position = if (scrollForward) position + 1 else position - 1
                                recyclerView?.smoothScrollToPosition(position)
                                // Reposting with the same delay keeps the cycle running for as
                                // long as an adapter with items is attached and the card is on
                                // the window.
                                scrollHandler?.postDelayed(this, scrollDelay)
                            }
                        }
                    }
                }.also { autoScrollTask = it }, scrollDelay)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    val scrollDelay: Long = 2400
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the holder, so the
     * scroll task runs on that thread.
     */
    var scrollHandler: Handler? = Handler()
    /** The scroll task that bind posted last, posted again when the card comes back on the window. */
    private var autoScrollTask: Runnable? = null
}
