/*
 * Displays a flat list of HomeworkDateItem rows where each header item starts a group and the
 * non-header items after it belong to that group. Pages are appended to the list passed in, and
 * each append recounts every group from the start so a header can show how many rows follow it.
 * Header rows bind through HomeworkStatusViewHolder with the count map. Item rows bind through
 * HomeworkItemViewHolder, which also gets the listener and the same items list.
 */
package app.homework.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homework.ui.HomeworkItemViewHolder
import app.homework.ui.HomeworkStatusViewHolder
import app.ui.binding.ItemHomeworkDateBinding
import app.ui.binding.ItemHomeworkGroupBinding
import co.classplus.app.data.model.homework.HomeworkDateItem
import java.util.Locale

/** Homework rows under group headers (category, or month when sorted by creation). */
class HomeworkAdapter(
    private val listener: AdapterListener,
    private val isTutor: Boolean,
    private val items: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterListener {
        fun onHomeworkClick(homework: HomeworkDateItem?)
    }

    private var sortType: String? = null
    /**
     * Keyed by the header label in lower case; a null key counts rows that come before any header
     * or under a header with no label.
     */
    private val groupCounts = HashMap<String?, Int>()

    /**
     * The last non-header row, or null when the list is empty or holds only headers.
     */
    val lastItem: HomeworkDateItem? get() = items.lastOrNull { !it.isHeader }

    fun setSortType(sort: String?) { sortType = sort }

    /** Appends a page; a header row names its group and counts the rows under it. */
    fun submitList(page: ArrayList<HomeworkDateItem>) {
        items.addAll(page)
        // Counts are rebuilt over the whole list, not just the new page, so a group split across
        // pages gets one total. For example, page one ends with header "Math" and 3 rows, and page
        // two starts with 2 rows and no header: the key is still "math", giving 5.
        groupCounts.clear()
        var key: String? = null
        for (item in items) {
            if (item.isHeader) {
                // Lower-casing with Locale.ROOT makes headers "Math" and "MATH" share one count.
                key = item.label?.lowercase(Locale.ROOT)
                item.categoryType = item.label
            } else groupCounts[key] = (groupCounts[key] ?: 0) + 1
        }
        // A full refresh is needed because counts on headers from earlier pages can change.
        notifyDataSetChanged()
    }

    fun clearAll() {
        items.clear()
        groupCounts.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (items[position].isHeader) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) HomeworkStatusViewHolder(ItemHomeworkGroupBinding.inflate(inflater, parent, false))
        else HomeworkItemViewHolder(ItemHomeworkDateBinding.inflate(inflater, parent, false), listener, items, !isTutor)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeworkStatusViewHolder -> holder.bind(items[position], groupCounts, true)
            is HomeworkItemViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount() = items.size

    private companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
