/*
 * Lists LiveInfo entries as rows, each with a title, a text and an icon. The adapter passes each
 * item to its holder's bind. Every holder looks up its views and sets its click listener once,
 * when it is created. Repeated binds of a recycled row then only replace the title, text and icon.
 */
package app.liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.liveClasses.LiveInfo
import co.stan.xxnzg.R
import app.common.utils.ViewUtils

/**
 * The list is read only by position and is never changed here.
 */
class LiveInfoAdapter(private val liveInfoList: ArrayList<LiveInfo>) : RecyclerView.Adapter<LiveInfoAdapter.LiveInfoViewHolder>() {

    override fun onBindViewHolder(holder: LiveInfoViewHolder, position: Int) {
        val liveInfo = liveInfoList[position]
        holder.bind(liveInfo)
    }

    override fun getItemCount(): Int {
        return liveInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_live_video_bottomsheet_info, parent, false)
        return LiveInfoViewHolder(view)
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class LiveInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ImageView
        val titleView: TextView
        val textView: TextView
        val infoLayout: ConstraintLayout

        init {
            iconView = itemView.findViewById(R.id.iv_live_info_icon)
            titleView = itemView.findViewById(R.id.tv_live_info_title)
            textView = itemView.findViewById(R.id.tv_live_info_text)
            infoLayout = itemView.findViewById(R.id.ll_live_video_info)
            // Set once in init rather than in bind, so a recycled row never stacks listeners.
            itemView.setOnClickListener { onItemClick(this, it) }
        }

        private fun onItemClick(liveInfoVH: LiveInfoViewHolder, view: View) {
            // RecyclerView returns NO_POSITION here when the row is no longer bound to an item,
            // for example during a removal.
            val position = liveInfoVH.bindingAdapterPosition
        }

        fun bind(liveInfo: LiveInfo) {
            titleView.text = liveInfo.title
            textView.text = liveInfo.text

            // ContextCompat resolves the person drawable, and it is passed along with the icon
            // source as the fallback image.
            ViewUtils.loadIcon(iconView, liveInfo.icon, ContextCompat.getDrawable(itemView.context, R.drawable.ic_person))
        }
    }
}
