/*
 * Binds video entries to rows inflated from a caller-chosen layout, each showing a thumbnail, a
 * title and up to two emblem badges. onBindViewHolder fills the views that the holder looks up
 * once, hands each badge to bindEmblem, and sets a click listener. The listener opens the entry's
 * deeplink through DeeplinkNavigator with the adapter's context.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.dynamiccards.EmblemModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel.KycVideoData
import co.stan.xxnzg.R

import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

/**
 * layoutResource is read each time a holder is created, so changing it only affects rows inflated
 * afterwards; that layout must contain every id the holder looks up.
 */
class KycVideoAdapter(val mContext: Context, val optionsList: ArrayList<KycVideoData>, var layoutResource: Int) : RecyclerView.Adapter<KycVideoAdapter.KycVideoViewHolder>() {
    private val inflater: LayoutInflater= LayoutInflater.from(mContext)
    override fun getItemCount() = optionsList.size
    /**
     * A badge is shown only when its model is non-null with non-empty text. Color.parseColor
     * throws IllegalArgumentException on an unparseable bgColor, and the catch then hides the
     * already shown badge and logs the error, so a bad colour leaves the badge hidden.
     */
    fun bindEmblem(model: EmblemModel?, container: LinearLayout, emblem: TextView) {
        try {
            if ((model != null) && !TextUtils.isEmpty(model.text)) {
                container.visibility = View.VISIBLE
                ViewUtils.tintDrawable(container.background, Color.parseColor(model.bgColor))
                emblem.text = model.text
                ViewUtils.setTextColorOrDefault(emblem, model.color, "#FFFFFF");
            } else {
                container.visibility = View.GONE
            }
        } catch (e : Exception) {
            container.visibility = View.GONE
            ErrorLogger.logError(e)
        }
    }
    override fun onBindViewHolder(holder: KycVideoViewHolder, position: Int) {
        val data = optionsList[position]

        ViewUtils.loadImage(holder.ivThumbnail, data.icon, R.drawable.ic_dummy_bkg)
        holder.tvTitle.text = data.title

        // Emdlem 1
        bindEmblem(
            model = data.emblem1,
            container = holder.llEmblem1,
            emblem = holder.tvEmblem1
        )
        // Emdlem 2
        bindEmblem(
            model = data.emblem2,
            container = holder.llEmblem2,
            emblem = holder.tvEmblem2
        )
        // Here this is the adapter, which onItemClick needs for its context; nothing is opened
        // when the entry has no deeplinkModel.
        holder.itemView.setOnClickListener { onItemClick(data, this, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KycVideoViewHolder {
        return KycVideoViewHolder(inflater.inflate(layoutResource, parent, false))
    }

    companion object {
        private fun onItemClick(data: KycVideoData, adapter: KycVideoAdapter, itemView: View) {
            data.deeplinkModel?.let { DeeplinkNavigator.navigate(adapter.mContext, it, null) }
        }
    }

    class KycVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvEmblem1: TextView = itemView.findViewById(R.id.tv_emblem1)
        val llEmblem1: LinearLayout = itemView.findViewById(R.id.ll_emblem1)
        val tvEmblem2: TextView = itemView.findViewById(R.id.tv_emblem2)
        val llEmblem2: LinearLayout = itemView.findViewById(R.id.ll_emblem2)
    }
}
