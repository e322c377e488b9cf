package app.studymaterial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentItemBinding
import app.ui.binding.FolderItemBinding
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.notices.history.Attachment

/**
 * The folders (first) and files of one study-material level. The screen is the
 * [AdapterListener]; the rows' own calls (onFolderClicked, onEditFolder, ...) reach the screen's
 * handlers. Files open or download only once loading is enabled (the storage permission).
 */
class StudyMaterialAdapter(
    private val folders: ArrayList<FolderModel>,
    private val attachments: ArrayList<Attachment>,
    private val listener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterListener {
        fun shouldShowFilter(): Boolean
        fun onLoginRequired(): Boolean
        fun getBatchCode(): String
        fun resetPagination()
        fun onFolderClick(folderModel: FolderModel)
        fun onFolderEdit(folderModel: FolderModel)
        fun onFolderDelete(folderModel: FolderModel)
        fun onAttachmentDelete(attachment: Attachment)
        fun onAttachmentRename(attachment: Attachment, moduleIndex: Int)
        fun onDataSetChanged()

        // the rows' names of the same calls
        fun onFolderClicked(folderModel: FolderModel) = onFolderClick(folderModel)
        fun onEditFolder(folderModel: FolderModel) = onFolderEdit(folderModel)
        fun onDeleteFolder(folderModel: FolderModel) = onFolderDelete(folderModel)
        fun onDeleteAttachment(attachment: Attachment) = onAttachmentDelete(attachment)
        fun onRenameAttachment(attachment: Attachment, position: Int) = onAttachmentRename(attachment, position)
        fun getFolderName(): String = getBatchCode()
        fun isOptionsVisible(): Boolean = shouldShowFilter()
        /** A guest's tap on a file leads to sign-in instead. */
        fun shouldBlockClick(): Boolean = onLoginRequired()
        /** A tap on a file while file loading is off turns it on (a guest's leads to sign-in); the next tap opens it. */
        fun onDownloadNotAllowed() = resetPagination()
    }

    private var freeResource = true
    private var canEdit = false
    private var loadingEnabled = false
    private var query: String? = null

    fun setFreeResource(free: Boolean) { freeResource = free }
    fun setCanEdit(editable: Boolean) { canEdit = editable; notifyDataSetChanged() }
    fun setLoadingEnabled(enabled: Boolean) { loadingEnabled = enabled; notifyDataSetChanged() }

    override fun getItemViewType(position: Int) = if (position < folders.size) FOLDER else FILE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == FOLDER) FolderViewHolder(FolderItemBinding.inflate(inflater, parent, false), listener)
        else AttachmentViewHolder(AttachmentItemBinding.inflate(inflater, parent, false), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderViewHolder -> holder.bind(folders[position], query, canEdit)
            is AttachmentViewHolder -> holder.bind(attachments[position - folders.size], query, canEdit, loadingEnabled, false)
        }
    }

    override fun getItemCount() = folders.size + attachments.size

    fun clear() {
        folders.clear()
        attachments.clear()
        notifyDataSetChanged()
    }

    /** A page's folders, after those shown; the query is highlighted in the names. */
    fun addFolders(list: List<FolderModel>?, query: String?) {
        this.query = query?.ifEmpty { null }
        list?.let { folders.addAll(it) }
        notifyDataSetChanged()
        listener.onDataSetChanged()
    }

    fun addAttachments(list: List<Attachment>?, query: String?) {
        this.query = query?.ifEmpty { null }
        list?.let { attachments.addAll(it) }
        notifyDataSetChanged()
        listener.onDataSetChanged()
    }

    /** Shows a renamed file's new name in its row (the position counts the folders too). */
    fun updateItemName(name: String, position: Int) {
        val index = position - folders.size
        if (index !in attachments.indices) return
        attachments[index].fileName = name
        notifyItemChanged(position)
    }

    companion object {
        private const val FOLDER = 1
        private const val FILE = 2
    }
}
