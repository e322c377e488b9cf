/*
 * Holds listeners for feed cards. One forwards a picked row index to its holder, one shows or
 * hides a carousel's arrows as it scrolls, and one updates a games picker's text and play button
 * once its scroll settles.
 */
package app.dynamiccards.holders

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.adapters.ActionCarouselAdapter
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

/** The accept/reject row picked in a CAROUSEL_CARDS_WITH_TEXT_3 card, kept by its holder. */
class SelectionCallback(private val holder: CarouselCardsWithTextHolder) : (Int) -> Unit {
    override fun invoke(index: Int) = holder.updateSelectedIndex(index)
}

/**
 * The action carousel's arrows follow the scroll: no back arrow at the start, no forward arrow at
 * the end.
 */
class ActionCarouselScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val holder: ActionCarouselHolder,
    private val adapter: ActionCarouselAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only fully visible items count; both calls give -1 when no item is fully visible, which
        // hides both arrows.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        holder.leftArrow?.visibility = if (first > 0) View.VISIBLE else View.INVISIBLE
        // The forward arrow shows while the last fully visible item is not the final one: with 5
        // items, last 3 shows it and last 4 hides it. INVISIBLE keeps the arrows' space in the
        // layout.
        holder.rightArrow?.visibility = if (last in 0 until adapter.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }
}

/**
 * When the games picker stops on a game, its title, description and play button show that game.
 */
class GamesScrollListener(
    private val sectionData: GamesModel?,
    private val wrappedAdapter: InfiniteScrollAdapter<*>,
    private val gameHeading: TextView,
    private val gameSubHeading: TextView,
    private val tvPlay: TextView,
    private val layoutPlay: FrameLayout,
    private val holder: GamesListingViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The midpoint of the visible range is taken as the centred item, so first 10 and last 12
        // give 11. getRealPosition then maps the looping adapter's position to an index in
        // contents, and getOrNull stops on an out-of-range index.
        val centre = (manager.findFirstVisibleItemPosition() + manager.findLastVisibleItemPosition()) / 2
        if (centre < 0) return
        val game = sectionData?.contents?.getOrNull(wrappedAdapter.getRealPosition(centre)) ?: return
        gameHeading.text = game.title
        gameHeading.visibility = if (TextUtils.isEmpty(game.title)) View.GONE else View.VISIBLE
        gameSubHeading.text = game.description
        gameSubHeading.visibility = if (TextUtils.isEmpty(game.description)) View.GONE else View.VISIBLE
        tvPlay.text = game.cta?.text
        // A game with no cta hides the whole play area, and the button text is set to null in that
        // case.
        layoutPlay.visibility = if (game.cta != null) View.VISIBLE else View.GONE
    }
}
