/*
 * Shows a list of overview bundles in a RecyclerView, one inflated row per bundle, with the holder
 * filling title, type, share label and a rounded thumbnail.
 */
package app.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.stan.xxnzg.R
import app.ui.binding.OverviewBundleBinding

/**
 * bundleList is held as given and read directly for the count and for binding, so a change to it
 * appears only after the adapter is notified.
 */
class BundleAdapter(private val bundleList: List<GetOverviewModel.Bundle>) :
    RecyclerView.Adapter<BundleAdapter.BundleViewHolder>() {

    inner class BundleViewHolder(private val overviewBundleBinding: OverviewBundleBinding) :
        RecyclerView.ViewHolder(overviewBundleBinding.root) {

        fun bind(bundle: GetOverviewModel.Bundle) {
            overviewBundleBinding.title.text = bundle.courseName
            overviewBundleBinding.type.text = bundle.courseType
            // The share label is the localized share string, a space, then cpShare as formatted by
            // %s.
            overviewBundleBinding.shareButton.text = String.format("%s %s", itemView.context.getString(R.string.classplus_share),bundle.cpShare)
            // The course placeholder drawable is passed to the loader along with the image URL.
            ViewUtils.loadRoundedImage(
                overviewBundleBinding.thumbnail,
                bundle.imageUrl,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.course_placeholder
                ),
                4f
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = OverviewBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BundleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        holder.bind(bundleList[position])
    }

    override fun getItemCount(): Int {
        return bundleList.size
    }
}
