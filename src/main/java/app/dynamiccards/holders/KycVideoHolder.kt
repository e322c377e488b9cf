/*
 * Binds a KYC video card made of three parts: an optional header with heading, subheading, image
 * and a tappable emblem; a list of videos laid out horizontally or vertically; and an optional
 * call-to-action row. Each tap target opens a deeplink from the model through DeeplinkNavigator.
 * The view-all listener is set once in init and looks up the current model in optionsList at tap
 * time. The emblem and call-to-action listeners are replaced on every bind and capture that bind's
 * model.
 */
package app.dynamiccards.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import app.dynamiccards.adapters.KycVideoAdapter
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel
import co.stan.xxnzg.R

class KycVideoHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, viewType, mContext) {

    init {
        viewAllText?.setOnClickListener { v -> onGamesCardClick(optionsList, this@KycVideoHolder, mContext, v) }
    }

    companion object {

        private fun onGamesCardClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: KycVideoHolder,
            mContext: Context,
            view: View?
        ) {
            // This indexes optionsList directly with the position at tap time, so that position
            // must be a valid index of the shared list.
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as KycVideoModel?
            data?.viewAll?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.openDeeplink(mContext, deeplinkModel)
            }
        }

        private fun onEmblemClick(
            data: KycVideoModel?,
            holder: KycVideoHolder,
            view: View?
        ) {
            // A missing model, emblem or deeplink makes the tap do nothing.
            data?.emblem1?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.openDeeplink(holder.context, deeplinkModel)
            }
        }

        private fun onCtaClick(
            data: KycVideoModel?,
            holder: KycVideoHolder,
            view: View?
        ) {
            // Same rule as the emblem tap, but the call-to-action deeplink is opened with an
            // explicit null third argument.
            data?.cta?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.openDeeplink(holder.context, deeplinkModel, null)
            }
        }
    }

    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as KycVideoModel?

        val llChange: LinearLayout = itemView.findViewById(R.id.ll_change)
        // Views are looked up on every bind rather than kept in fields.
        val tvChange: TextView = itemView.findViewById(R.id.tv_change)
        val ivHeading: ImageView = itemView.findViewById(R.id.iv_heading)
        val tvEmblem: TextView = itemView.findViewById(R.id.tv_emblem)
        val llEmblem: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val rvVideos: RecyclerView = itemView.findViewById(R.id.rv_videos)
        val llHeader: LinearLayout = itemView.findViewById(R.id.ll_header)

        setTitle(data?.title)
        bindViewAll(data?.viewAll)

        // Only showHeader == 1 shows the header; 0, any other value or null data hides it.
        val isShowHeader = data?.showHeader == 1
        if (isShowHeader) {
            heading?.text = data?.heading
            subheading?.text = data?.subHeading

            ViewUtils.loadImageInto(ivHeading, data?.imageUrl, null)

            val emblem1 = data?.emblem1
            // isEmpty treats null and "" alike, so an emblem without text hides the change row.
            if (!TextUtils.isEmpty(emblem1?.text)) {
                llChange.visibility = View.VISIBLE
                tvChange.text = emblem1?.text
                ViewUtils.setTextColor(tvChange, emblem1?.color, "#009AE0")
            } else {
                llChange.visibility = View.GONE
            }

            llHeader.visibility = View.VISIBLE
        } else {
            llHeader.visibility = View.GONE
        }

        // The listener is set even when the header is hidden, and its lambda holds this bind's
        // data, so a rebind replaces it with the new card's model.
        llChange.setOnClickListener { v -> onEmblemClick(data, this@KycVideoHolder, v) }

        // A type of 1 picks a horizontal list and the horizontal item layout; any other value,
        // null included, goes vertical.
        val isHorizontal = (data?.type == 1)
        // A new layout manager is created on every bind, so the orientation always matches the
        // current card.
        val layoutManager = LinearLayoutManager(
            context,
            if (isHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
            false
        )
        rvVideos.layoutManager = layoutManager

        // Null contents become an empty list, so the adapter shows no videos.
        val videoList = data?.contents ?: arrayListOf()

        val itemLayoutRes = if (isHorizontal) {
            R.layout.item_kyc_video_horizontal
        } else {
            R.layout.item_kyc_video_vertical
        }

        rvVideos.adapter = KycVideoAdapter(context, videoList, itemLayoutRes)

        val ctaData = data?.cta
        // The row needs both a cta object and non-empty text.
        if (ctaData != null && !TextUtils.isEmpty(ctaData.text)) {
            llEmblem.visibility = View.VISIBLE
            tvEmblem.text = ctaData.text
        } else {
            llEmblem.visibility = View.GONE
        }

        llEmblem.setOnClickListener { v -> onCtaClick(data, this@KycVideoHolder, v) }
    }
}
