/*
 * Binds a horizontally scrolling carousel card. The init step gives the holder's recyclerView an
 * item gap and a horizontal layout manager, and wires the two arrow buttons to fixed-distance
 * smooth scrolls. Each bind builds a fresh ActionCarouselAdapter from the card's
 * ActionCarouselModel and then takes one of two paths. With a non-empty image URL it loads the
 * image, pads the list and hides both arrows; otherwise it clears the padding and attaches an
 * ActionCarouselScrollListener. Only one scroll listener is kept, so a rebound holder drops the
 * one from its last bind first.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.ActionCarouselAdapter
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.common.decorations.ItemGapDecoration

class ActionCarouselHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val cacheKey: String?
) : CardViewHolder(itemView, viewType, mContext) {

    /**
     * This is the same -1 that findFirst/LastCompletelyVisibleItemPosition return when no item is
     * fully visible, as happens before the first layout pass.
     */
    private val NO_POSITION = -1
    private lateinit var layoutManager: LinearLayoutManager
    private val actionsCard: CardView
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val space0 = ItemGapDecoration(spacing, 0)
        recyclerView?.addItemDecoration(space0)
        layoutManager = createHorizontalLinearLayoutManager(mContext)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)

        actionsCard = itemView.findViewById(R.id.cv_actions)

        // The arrows only move the list; their visibility is set in bind.
        leftArrow?.setOnClickListener { v: View -> scrollCarouselLeft(this@ActionCarouselHolder, v) }
        rightArrow?.setOnClickListener { v: View -> scrollCarouselRight(this@ActionCarouselHolder, v) }
    }

    companion object {
        /**
         * Moves the list 200 pixels toward its start, since a negative dx scrolls left; it does
         * nothing if the holder has no recyclerView.
         */
        fun scrollCarouselLeft(holder: ActionCarouselHolder, view: View?) {
            val recyclerView: RecyclerView? = holder.recyclerView
            recyclerView?.smoothScrollBy(-200, 0)
        }

        fun scrollCarouselRight(holder: ActionCarouselHolder, view: View?) {
            val recyclerView: RecyclerView? = holder.recyclerView
            recyclerView?.smoothScrollBy(200, 0)
        }
    }

    override fun bind(option: DynamicCardModel) {
        val optionData = option.data
        // This local shadows the field, so the manager actually installed on recyclerView is the
        // one queried for visible positions.
        val layoutManager = recyclerView?.layoutManager
        val data = optionData?.data as ActionCarouselModel?

        data?.let { carouselData ->
            setTitle(carouselData.title)
            bindViewAll(carouselData.viewAll)
            // The cast relies on recyclerView carrying the LinearLayoutManager set in init; a null
            // manager throws here.
            val layoutManagerRef = layoutManager as LinearLayoutManager

            val adapter = ActionCarouselAdapter(
                context,
                carouselData,
                cacheKey,
                option.cacheKey,
                absoluteAdapterPosition
            )
            recyclerView?.adapter = adapter

            // The old listener is removed before either branch, so a rebind never leaves a
            // listener tied to the previous adapter on the list.
            scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
            val imageUrl = carouselData.imageUrl
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                val paddingInPx = ViewUtils.dpToPx(16f)
                ViewUtils.loadImage(cardImage, carouselData.imageUrl)
                recyclerView?.setPadding(paddingInPx, 0, paddingInPx, 0)

                rightArrow?.visibility = View.GONE
                leftArrow?.visibility = View.GONE
                // Image cards return before any listener is added, so they get no scroll tracking.
                return
            }

            recyclerView?.setPadding(0, 0, 0, 0)

            // Nothing laid out yet: show only the forward arrow
            if (layoutManagerRef.findFirstCompletelyVisibleItemPosition() == NO_POSITION &&
                layoutManagerRef.findLastCompletelyVisibleItemPosition() == NO_POSITION
            ) {

                rightArrow?.visibility = View.VISIBLE
                leftArrow?.visibility = View.INVISIBLE
            }

            // The listener is remembered so that the next bind can detach it.
            val listener = ActionCarouselScrollListener(layoutManagerRef, this, adapter)
            scrollListener = listener
            recyclerView?.addOnScrollListener(
                listener
            )
        }
    }
}
