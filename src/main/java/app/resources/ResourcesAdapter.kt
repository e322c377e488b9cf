/*
 * Shows one list with all folders first and all videos after them. Both are inflated from the same
 * row layout but bound through two holder types. A position below folders.size is a folder; any
 * later position indexes items after that count is taken off. For example, with 2 folders and 3
 * videos, position 3 is items[1]. The adapter owns both lists, grows them page by page and clears
 * them together. Rows never see the screen directly: a single bridge object forwards every row
 * call to the screen's Listener, renaming some of them on the way.
 */
package app.resources

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoResourceRowBinding
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.resources.ResourceItem
import permissions.PermissionRequest

/**
 * The folders (first) and videos of one level of the video resources. The screen is the
 * [Listener]; the rows talk to it through [ResourcesListener], which the adapter answers with the
 * screen's handlers. Free resources show compact rows (no active/inactive); only managers get the
 * rows' options.
 */
class ResourcesAdapter(
    private val folders: ArrayList<FolderModel>,
    private val items: ArrayList<ResourceItem>,
    private val listener: Listener,
    private val isFreeResource: Boolean,
    private val canManage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen's side. */
    interface Listener {
        fun onFolderClick(folderModel: FolderModel)
        fun onFolderOptions(folderModel: FolderModel)
        fun onFolderOpen(folderModel: FolderModel)
        fun onRename(resourceItem: ResourceItem, position: Int)
        fun onDeleteResource(resourceItem: ResourceItem)
        fun onVisibilityClick(resourceItem: ResourceItem)
        fun onShareResource(resourceItem: ResourceItem)
        fun confirmOpenVideo(resourceItem: ResourceItem)
        fun hasManagePermission(): Boolean
        fun isFilterVisible(): Boolean
        fun hasShareData(): Boolean
        fun isTutor(): Boolean
        fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest>
        fun getFormattedDuration(duration: String): String
        /**
         * The screen returns its current search text; an empty value means no search.
         */
        fun getSearchQuery(): String
    }

    /** The rows' side. */
    interface ResourcesListener {
        /**
         * Null when the screen has no search text, never empty.
         */
        val searchQuery: String?
        fun isFilterVisible(): Boolean
        fun isTutor(): Boolean
        fun hasManagePermission(): Boolean
        fun hasShareData(): Boolean
        fun formatDuration(duration: String): String
        fun onFolderOpen(folderModel: FolderModel)
        fun onFolderClick(folderModel: FolderModel)
        fun onFolderOptions(folderModel: FolderModel)
        fun onResourcePlay(item: ResourceItem)
        /**
         * The rows' generic item action is answered with the screen's delete handler.
         */
        fun onResourceAction(item: ResourceItem)
        fun onShareResource(item: ResourceItem)
        fun onVisibilityClick(item: ResourceItem)
        fun onRename(item: ResourceItem, position: Int)
    }

    /**
     * One bridge is shared by every holder and reads the listener on each call, so rows always see
     * the screen's current state.
     */
    private val rows = object : ResourcesListener {
        // An empty query reaches the rows as null, so a row can test for one case only.
        override val searchQuery: String? get() = listener.getSearchQuery().ifEmpty { null }
        override fun isFilterVisible() = listener.isFilterVisible()
        override fun isTutor() = listener.isTutor()
        override fun hasManagePermission() = listener.hasManagePermission()
        override fun hasShareData() = listener.hasShareData()
        override fun formatDuration(duration: String) = listener.getFormattedDuration(duration)
        override fun onFolderOpen(folderModel: FolderModel) = listener.onFolderOpen(folderModel)
        override fun onFolderClick(folderModel: FolderModel) = listener.onFolderClick(folderModel)
        override fun onFolderOptions(folderModel: FolderModel) = listener.onFolderOptions(folderModel)
        // Playing a video goes through the screen's confirmation step, not straight to the player.
        override fun onResourcePlay(item: ResourceItem) = listener.confirmOpenVideo(item)
        override fun onResourceAction(item: ResourceItem) = listener.onDeleteResource(item)
        override fun onShareResource(item: ResourceItem) = listener.onShareResource(item)
        override fun onVisibilityClick(item: ResourceItem) = listener.onVisibilityClick(item)
        override fun onRename(item: ResourceItem, position: Int) = listener.onRename(item, position)
    }

    /**
     * The type depends only on the position, so folders must stay in front of the videos for this
     * split to hold.
     */
    override fun getItemViewType(position: Int) = if (position < folders.size) FOLDER else VIDEO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holder types wrap the same row layout and differ only in how they bind it.
        val binding = VideoResourceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == FOLDER) FolderViewHolder(binding) else ResourceViewHolder(binding)
    }

    /**
     * The video branch subtracts the folder count, the same split that getItemViewType uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderViewHolder -> holder.bind(folders[position], rows, isFreeResource, canManage)
            is ResourceViewHolder -> holder.bind(items[position - folders.size], rows, isFreeResource, canManage)
        }
    }

    override fun getItemCount() = folders.size + items.size

    /** A page's folders, after the ones already shown. */
    fun setFolders(list: List<FolderModel>) {
        // Folders are appended without checking for ones already present. The whole list is
        // refreshed because new folders push every video to a later position.
        folders.addAll(list)
        notifyDataSetChanged()
    }

    /** A page's videos, after the ones already shown. */
    fun setVideos(list: List<ResourceItem>) {
        // Videos are appended at the end, so folder positions are unchanged, but the whole list is
        // still refreshed.
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows a renamed video's new title in its row (the position counts the folders too). */
    fun renameItem(name: String, position: Int) {
        // For example, with 2 folders, position 4 is items[2].
        val index = position - folders.size
        // A position that falls on a folder or past the last video leaves everything unchanged.
        if (index !in items.indices) return
        items[index].title = name
        // Only the renamed row is redrawn.
        notifyItemChanged(position)
    }

    /**
     * Both lists are emptied together, so the folder-then-video positions start over from 0.
     */
    fun clear() {
        folders.clear()
        items.clear()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These only tell the two row kinds apart; getItemViewType and onCreateViewHolder must
         * agree on them.
         */
        private const val FOLDER = 1
        private const val VIDEO = 2
    }
}
