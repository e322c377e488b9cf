/*
 * Binds one homework entry row, showing its topic, status, tutor name, submission date and
 * divider, and forwards row clicks to the adapter's listener. The item list is held only to tell
 * whether this row is the last one.
 */
package app.homework.ui

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.homework.list.HomeworkAdapter
import app.ui.binding.ItemHomeworkDateBinding
import co.classplus.app.data.model.homework.HomeworkDateItem
import co.stan.xxnzg.R
import app.common.extensions.visibilityOf
import app.common.utils.DateTimeUtils
import app.common.utils.ViewUtils

class HomeworkItemViewHolder(val binding: ItemHomeworkDateBinding,
                             val homeworkClickedListener: HomeworkAdapter.AdapterListener,
                             val homeworkItems: ArrayList<HomeworkDateItem>,
                             val showAltStatus: Boolean) : RecyclerView.ViewHolder(binding.root) {
    fun bind(homeworkItem: HomeworkDateItem) {
        binding.tvTopic.text = homeworkItem.topic
        // Exactly one of the two status views is shown. Only the regular one gets a tinted
        // background, and statusColor must be in a form Color.parseColor accepts, such as
        // "#RRGGBB".
        binding.tvStatus.visibility = visibilityOf(!showAltStatus)
        binding.tvStatusAlt.visibility = visibilityOf(showAltStatus)

        if (showAltStatus) {
            binding.tvStatusAlt.text = homeworkItem.statusToShow
        } else {
            binding.tvStatus.text = homeworkItem.statusToShow
            ViewUtils.setDrawableColor(binding.tvStatus.background, Color.parseColor(homeworkItem.statusColor))
        }
        binding.tvTutorName.text = itemView.context.getString(R.string.by_person, homeworkItem.tutorName)
        binding.tvSubmissionDate.text = DateTimeUtils.getFormattedDate(homeworkItem.submissionDate)

        // shown only for the last item in the list
        binding.layoutDivider.divider.visibility = visibilityOf(absoluteAdapterPosition == homeworkItems.size -1)
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            homeworkClickedListener.onHomeworkClick(homeworkItem)
        }
    }
}
