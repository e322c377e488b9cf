/*
 * Shows a games section as a looping picker that scales its items, with text for the current game
 * below it. bind wraps a GamesAdapter in an InfiniteScrollAdapter and gives it to the
 * DiscreteScrollView. It then swaps in a new GamesScrollListener in place of the holder's previous
 * one and fills the game title, description and play button from the item at the picker's real
 * position. The view-all handler, set once in init, reads its section from the shared optionsList
 * at click time using the holder's current position.
 */
package app.dynamiccards.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.common.utils.DeeplinkNavigator
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.GamesAdapter
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.stan.xxnzg.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ItemScaleTransformer
import com.yarolegovich.discretescrollview.transform.Pivot

class GamesListingViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>) : CardViewHolder(itemView, viewType, mContext) {
    /**
     * Kept so the next bind can remove the listener it added; without this, each rebind of a
     * recycled holder would stack another listener on the same picker.
     */
    private var scrollListener: GamesScrollListener? = null

    init {
        viewAllText?.setOnClickListener { onGameViewAllClicked(optionsList, this, mContext, it) }
    }

    private fun onGameViewAllClicked(optionsList: ArrayList<DynamicCardModel>, holder: GamesListingViewHolder, context: Context, view: View?) {
        // getOrNull returns null for a position outside the list, such as the -1 of a detached
        // holder, so the click then does nothing; a non-null payload of another type still fails
        // the cast.
        val sectionData = optionsList.getOrNull(holder.absoluteAdapterPosition)?.data?.data as GamesModel?
        sectionData?.viewAll?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(context, it)
        }
    }

    private fun onGameClicked(contentData: GamesModel.GamesData?, holder: GamesListingViewHolder, view: View?) {
        // Nothing opens when the game, its CTA or the deeplink is null.
        contentData?.cta?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(holder.context, it, null)
        }
    }

    override fun bind(option: DynamicCardModel) {
        val sectionData = option.data?.data as GamesModel?
        setTitle(sectionData?.title)
        bindViewAll(sectionData?.viewAll)

        // A null contents list becomes an empty one, so the adapter always gets a list.
        val adapter: GamesAdapter = GamesAdapter(context, sectionData?.contents ?: arrayListOf())
        val wrappedAdapter: InfiniteScrollAdapter<*> = InfiniteScrollAdapter.wrap(adapter)

        val discreteScrollView: DiscreteScrollView = itemView.findViewById(R.id.picker)
        val heading: TextView = itemView.findViewById(R.id.tv_heading)
        val subHeading: TextView = itemView.findViewById(R.id.sub_heading)

        val gameHeading: TextView = itemView.findViewById(R.id.games_heading)
        val gameSubHeading: TextView = itemView.findViewById(R.id.games_sub_heading)
        val layoutPlay: FrameLayout = itemView.findViewById(R.id.ll_play)
        val tvPlay: TextView = itemView.findViewById(R.id.tv_play)

        // The centred item stays at full size and its neighbours shrink to as little as 75%, both
        // scaled around the item's centre.
        discreteScrollView.setItemTransformer(
            ItemScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )

        // The old listener is removed before the new one is registered; the new one gets this
        // bind's section data and the text views filled below.
        scrollListener?.let { discreteScrollView.removeOnScrollListener(it) }
        scrollListener = GamesScrollListener(sectionData, wrappedAdapter, gameHeading, gameSubHeading, tvPlay, layoutPlay, this)
            .also { discreteScrollView.addOnScrollListener(it) }

        // The same wrapped adapter is also set on the base class's recyclerView, when that view
        // exists.
        recyclerView?.adapter = wrappedAdapter

        discreteScrollView.setAdapter(wrappedAdapter)
        adapter.setPageTag(sectionData?.title)
        heading.text = sectionData?.heading
        subHeading.text = sectionData?.subHeading

        // The wrapper loops the list, so index the contents by the real position
        val contentData = sectionData?.contents?.takeIf { it.isNotEmpty() }?.get(wrappedAdapter.realCurrentPosition)

        // TextUtils.isEmpty treats null and "" alike, so a missing game or title hides the heading
        // instead of showing blank text.
        if (!TextUtils.isEmpty(contentData?.title)) {
            gameHeading.text = contentData?.title
            gameHeading.visibility = View.VISIBLE
        } else {
            gameHeading.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(contentData?.description)) {
            gameSubHeading.text = contentData?.description
            gameSubHeading.visibility = View.VISIBLE
        } else {
            gameSubHeading.visibility = View.GONE
        }
        val ctaText = contentData?.cta?.text
        if (!TextUtils.isEmpty(ctaText)) {
            tvPlay.text = ctaText
            layoutPlay.visibility = View.VISIBLE
        } else {
            layoutPlay.visibility = View.GONE
        }

        // The listener captures contentData as it was found when this bind ran.
        layoutPlay.setOnClickListener { onGameClicked(contentData, this, it) }
    }
}
