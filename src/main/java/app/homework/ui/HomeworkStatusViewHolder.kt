/*
 * Binds a group header row that shows a category label with its count. The count is looked up by
 * the lowercased category type in the map passed in.
 */
package app.homework.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHomeworkGroupBinding
import co.classplus.app.data.model.homework.HomeworkDateItem
import co.stan.xxnzg.R
import java.util.HashMap
import app.common.utils.TestConstants

class HomeworkStatusViewHolder(val binding: ItemHomeworkGroupBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The leading and trailing views are hidden once, when the holder is created, not on each
     * bind.
     */
    init {
        binding.leadingView.visibility = View.GONE
        binding.trailingView.visibility = View.GONE
    }

    fun bind(homework: HomeworkDateItem, categoryCount: HashMap<String?, Int>, isAssignment: Boolean) {
        val context = binding.tvCategoryCount.context
        val categoryTag = homework.categoryType?.lowercase(java.util.Locale.ROOT)
        // A category missing from the map falls back to TestConstants.YesNo.NO.value as its count.
        val countCompleted = categoryCount[categoryTag] ?: TestConstants.YesNo.NO.value

        // Assignments show the lowercased tag itself, while other items map the tag to a localized
        // label.
        if (isAssignment) {
            binding.tvCategoryCount.text = context.getString(R.string.category_count_format,
                categoryTag,
                countCompleted)
        } else {
            // Any tag other than upcoming or ongoing, including a null category type, is labelled
            // as completed.
            val categoryName = when(categoryTag) {
                "upcoming" -> context.getString(R.string.upcoming)
                "ongoing" -> context.getString(R.string.event_ongoing)
                else -> context.getString(R.string.event_completed)
            }
            binding.tvCategoryCount.text = context.getString(R.string.category_count_format,
                categoryName,
                countCompleted)
        }
    }
}
