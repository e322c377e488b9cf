/*
 * Shows a list of TestFolderListItem in a RecyclerView with two row kinds, picked by each item's
 * type string, and passes every row action to the Listener. getItemViewType and onCreateViewHolder
 * agree through the FOLDER and TEST constants. onBindViewHolder binds each holder and also sets
 * the long press on test rows. The adapter keeps the list it is given, grows it with addItems and
 * empties it with clearItems, and each change is followed by the matching notification.
 */
package app.freeresources.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.FolderItemBinding
import databinding.TestItemBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem

/** Free-test folders and tests in one list; a tutor's long press on a test opens its share sheet. */
class FreeResourceAdapter(
    private val items: ArrayList<TestFolderListItem>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen's handlers; the rows' callbacks reach them through the defaults below. */
    interface Listener {
        fun isFolderTab(): Boolean
        fun isTestTab(): Boolean
        fun onTestShared(item: TestFolderListItem)
        fun openEditFolder(item: TestFolderListItem)
        fun openFolderDetails(item: TestFolderListItem)
        fun canCreateTest(): Boolean
        fun getSearchQuery(): String?
        fun onTestEditClick(item: TestFolderListItem)
        fun onTestStatsClick(item: TestFolderListItem)
        fun onTestPreviewClick(item: TestFolderListItem)
        fun onTestDeleteClick(item: TestFolderListItem)
        fun onFolderDeleteClick(item: TestFolderListItem)
        fun showShareSheet(item: TestFolderListItem)

        /**
         * Options and stats follow the same test-creation right, so they are shown or hidden
         * together.
         */
        fun isOptionsEnabled() = canCreateTest()
        fun isStatsEnabled() = canCreateTest()
        /** Students attempt tests; a tutor manages them. */
        fun isAttemptEnabled() = !canCreateTest()
        fun searchQuery() = getSearchQuery()
        fun onFolderClick(item: TestFolderListItem) = openFolderDetails(item)
        fun onEditFolder(item: TestFolderListItem) = openEditFolder(item)
        fun onDeleteFolder(item: TestFolderListItem) = onFolderDeleteClick(item)
        fun onTestClick(item: TestFolderListItem) = onTestPreviewClick(item)
        fun onStartClick(item: TestFolderListItem) = onTestShared(item)
        fun onStatsClick(item: TestFolderListItem) = onTestStatsClick(item)
        fun onViewStats(item: TestFolderListItem) = onTestStatsClick(item)
        fun onEditTest(item: TestFolderListItem) = onTestEditClick(item)
        fun onRemoveTest(item: TestFolderListItem) = onTestDeleteClick(item)
    }

    /**
     * The match ignores case, so "Folder" also counts as a folder, and any other type string is
     * shown as a test row.
     */
    private fun isFolder(item: TestFolderListItem) = item.type.equals("folder", true)

    override fun getItemViewType(position: Int) = if (isFolder(items[position])) FOLDER else TEST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than FOLDER inflates a test row.
        return if (viewType == FOLDER) FolderViewHolder(FolderItemBinding.inflate(inflater, parent, false))
        else TestViewHolder(TestItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FolderViewHolder -> holder.bind(item, listener)
            is TestViewHolder -> {
                holder.bind(item, listener)
                // The listener is set again on each bind, so a recycled holder's long press
                // captures the item now at this position and not the one it showed before.
                holder.itemView.setOnLongClickListener {
                    // The lambda's result is canCreateTest(). It returns true, so the press is
                    // consumed, only for a user who can create tests. For anyone else it returns
                    // false and the press is not handled here.
                    if (listener.canCreateTest()) listener.showShareSheet(item)
                    listener.canCreateTest()
                }
            }
        }
    }

    override fun getItemCount() = items.size

    fun clearItems() {
        items.clear()
        // A full refresh is needed because every position has just gone.
        notifyDataSetChanged()
    }

    fun addItems(list: List<TestFolderListItem>) {
        // The size is read before addAll so that the inserted range starts at the old end. For
        // example, with 20 rows, adding 20 more notifies positions 20 to 39.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    companion object {
        const val FOLDER = 1
        const val TEST = 2
    }
}
