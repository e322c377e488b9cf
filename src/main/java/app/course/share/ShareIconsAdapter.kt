/*
 * Shows a row of share targets, one per link, and appends a final "more apps" entry whenever at
 * least one link is supplied. updateLinks replaces the whole list and adds that trailing entry
 * before the adapter is refreshed. Each view holder reads the shared links list both when it binds
 * and when it is clicked, and it hands the link at its current position to the ShareListener.
 */
package app.course.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.stan.xxnzg.R

/**
 * The listener is fixed at construction. links is owned by this adapter and is only rebuilt
 * through updateLinks.
 */
class ShareIconsAdapter(private var listener: ShareListener) : RecyclerView.Adapter<ShareIconsAdapter.ShareIconViewHolder>() {
    private var links = arrayListOf<GetOverviewModel.Links>()

    /**
     * Replaces the contents instead of keeping the caller's list, so later changes to
     * linkModelList do not reach the adapter. For an empty input the list stays empty and no extra
     * entry is added.
     */
    fun updateLinks(linkModelList: ArrayList<GetOverviewModel.Links>, moreAppsText: String?) {
        links.clear()
        links.addAll(linkModelList)
        if(linkModelList.size > 0) {
            // When ViewUtils.hasText reports no usable text, the first link's shareText is used.
            // For example, three links give four rows, and the fourth reuses link 0's shareText.
            addMoreAppsLink(if (!ViewUtils.hasText(moreAppsText)) linkModelList[0].shareText else moreAppsText)
        }
        notifyDataSetChanged()
    }

    private fun addMoreAppsLink(moreAppsText: String?) {
        // The synthetic entry is marked only by its MOREAPPS type and has no appName, so bind
        // gives it its own label.
        links.add(GetOverviewModel.Links().apply {
            type = TestConstants.LinkType.MOREAPPS.name
            shareText = moreAppsText
        })
    }

    override fun getItemCount() = links.size

    override fun onBindViewHolder(holder: ShareIconViewHolder, position: Int) = holder.bind(links[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShareIconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_share_icons, parent, false))

    /**
     * It is inner because both the click handler and bind read the adapter's links and listener.
     */
    inner class ShareIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.iv_share_icon)
        private val nameView: TextView = itemView.findViewById(R.id.tv_share_name)
        private val containerView: View = itemView.findViewById(R.id.ll_share_course)

        // The listener is attached once per holder. The clicked link is looked up at click time,
        // so a recycled holder always reports its current row.
        init {
            containerView.setOnClickListener {
                // NO_POSITION occurs while the item is being removed or is not yet laid out.
                // Indexing links with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                listener.onShareSelected(links[adapterPosition])
            }
        }

        fun bind(linkModel: GetOverviewModel.Links) {
            // Clears the previous icon so a recycled holder does not show the old image while the
            // new one loads.
            iconView.setImageDrawable(null)
            // The "more apps" layout applies only to a MOREAPPS link in the last row. A MOREAPPS
            // link anywhere else is drawn like an ordinary app.
            if (linkModel.type == TestConstants.LinkType.MOREAPPS.name && adapterPosition == itemCount - 1) {
                nameView.text = itemView.context.getString(R.string.more_apps)
                ViewUtils.loadImageWithDrawable(iconView, linkModel.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_icon))
            } else {
                nameView.text = linkModel.appName
                ViewUtils.loadImageWithPlaceholder(iconView, linkModel.iconUrl, ViewUtils.getPlaceholderForType(linkModel.type))
            }
        }
    }

    interface ShareListener {
        fun onShareSelected(link: GetOverviewModel.Links)
    }
}
