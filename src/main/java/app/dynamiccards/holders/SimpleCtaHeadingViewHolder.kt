/*
 * Binds a card showing a heading, a sub-heading, a heading image and an optional change link from
 * a ShareCardModel, and sends a tap on that link to the model's emblem1 deeplink. The click
 * listener is set once, in init, while bind runs for every item the holder shows, so the handler
 * reads the model again from the shared list when tapped.
 */
package app.dynamiccards.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ImageUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R

class SimpleCtaHeadingViewHolder(
    itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, viewType, mContext) {
    /**
     * The listener is never reset in bind, so it must look up the current item by position when
     * tapped.
     */
    init {
        itemView.findViewById<View>(R.id.ll_change)
            .setOnClickListener { view: View? -> onChangeClicked(optionsList, this, mContext, view) }
    }

    override fun bind(option: DynamicCardModel) {
        val model: ShareCardModel? = option.getData()?.getData() as ShareCardModel?
        setTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        subheading?.text = model?.subHeading
        val llChange = itemView.findViewById<LinearLayout>(R.id.ll_change)
        val tvChange = itemView.findViewById<TextView>(R.id.tv_change)
        val ivHeading = itemView.findViewById<ImageView>(R.id.iv_heading)


        ImageUtils.loadImage(ivHeading, model?.imageUrl, null)
        // An empty or null emblem1 text hides the whole change link, so nothing can be tapped.
        if (!TextUtils.isEmpty(model?.emblem1?.text)) {
            llChange.visibility = View.VISIBLE
            tvChange.text = model?.emblem1?.text
            ImageUtils.setTextColors(tvChange, model?.emblem1?.color, "#009AE0")
        } else {
            llChange.visibility = View.GONE
        }
    }

    companion object {
        private fun onChangeClicked(
            optionsList: ArrayList<DynamicCardModel>,
            holder: SimpleCtaHeadingViewHolder,
            mContext: Context,
            v: View?
        ) {
            // getOrNull turns a tap with no valid position, such as -1 during removal, into a
            // no-op.
            val model: ShareCardModel? = optionsList.getOrNull(holder.absoluteAdapterPosition)?.getData()?.getData() as ShareCardModel?
            model?.emblem1?.deeplink?.let { DeeplinkNavigator.navigate(mContext, it) }
        }
    }
}
