/*
 * Binds one study-material attachment row: it takes the display name and file-type icon from the
 * local path when one is set, and otherwise from the stored file name or the remote URL. It bolds
 * and colours the first match of a search query and wires up the row and its options button. A row
 * tap either opens the PDF viewer with the remote URL, or goes down the download path. That path
 * asks the adapter listener whether clicks are blocked and which folder to use, then opens a local
 * copy or starts a download whose callbacks hide the progress bar again. The visible progress bar
 * doubles as the flag for a download in progress.
 */
package app.studymaterial

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.studymaterial.StudyMaterialAdapter.AdapterListener
import callbacks.DownloadCallback
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.stan.xxnzg.R
import app.ui.binding.AttachmentItemBinding
import app.common.extensions.hasValue
import app.common.extensions.isNotNullOrEmpty
import app.common.extensions.toVisibility
import app.common.utils.DocumentHelper
import app.common.utils.FileUtils
import androidx.core.content.ContextCompat
import java.io.File

class AttachmentViewHolder(val binding: AttachmentItemBinding, val adapterListener: AdapterListener?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Must run on every rebind because it replaces both click listeners and the name text. A null
     * query means no highlight, showMoreOption controls the options button, downloadFile gates the
     * download path, and openInApp false sends PDFs and documents straight to the viewer.
     */
    fun bind(attachment: Attachment, query: String?, showMoreOption: Boolean, downloadFile: Boolean, openInApp: Boolean) {
        // A non-empty localPath wins; otherwise a non-empty fileName is used, and only when both
        // are empty is the name parsed from the URL.
        val attachmentName =
           if (!attachment.localPath.isNotNullOrEmpty()) {
                if (!attachment.fileName.isNotNullOrEmpty()) FileUtils.getFileNameFromUrl(attachment.url)
                else attachment.fileName
            } else {
                FileUtils.getFileNameFromUrl(attachment.localPath)
            }

        binding.tvFolderOwner.text = binding.root.context.getString(R.string.by_person, attachment.createdByName)
        // The owner text is set first, then hidden when createdByName has no value.
        binding.tvFolderOwner.visibility = hasValue(attachment.createdByName).toVisibility()
        if (query != null) {
            // Highlight the first case-insensitive match of the search query
            val startIndex = attachmentName.lowercase().indexOf(query.lowercase())
            // endIndex is only used after the -1 check; for example, name "Chapter 1.pdf" with
            // query "TER" gives start 4 and end 7, so "ter" is bolded.
            val endIndex = startIndex + query.length
            if (startIndex != -1) {
                val finalText: Spannable = SpannableString(attachmentName)
                // A single empty state set makes the one colour apply in every view state.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                )
                // A size of -1 keeps the view's own text size, and EXCLUSIVE_EXCLUSIVE stops the
                // span growing when text is inserted at its edges.
                finalText.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvFolderName.text = finalText
            } else {
                binding.tvFolderName.text = attachmentName
            }
        } else {
            binding.tvFolderName.text = attachmentName
        }
        // Rename and delete are only reachable through this button, so hiding it removes those
        // actions for the row.
        if (showMoreOption)
            binding.ivOptions.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    showPopupMenu(binding.root.context, attachment, binding.ivOptions)
                }
            }
        else binding.ivOptions.visibility = View.GONE

        // The extension comes from localPath when it is set and otherwise from the URL; it drives
        // both the icon and the choice of open behaviour.
        val extension = if (!attachment.localPath.isNotNullOrEmpty()) {
            FileUtils.getFileExtension(attachment.url)
        } else {
            FileUtils.getFileExtension(attachment.localPath)
        }

        binding.ivAttachmentIcon.setImageResource(FileUtils.getFileIconRes(extension.lowercase()))

        itemView.setOnClickListener {
            // The listener can veto every tap; with no listener, taps go through.
            if (adapterListener?.shouldBlockClick() == true) return@setOnClickListener
            val context = binding.root.context
            // With openInApp false, PDFs and documents are never downloaded: the viewer gets the
            // remote URL under PARAM_DOC_URL. Every other case falls through to the download path.
            if (!openInApp && (FileUtils.isPdf(extension) || FileUtils.isDocument(extension))) {
                context.startActivity(
                    Intent(
                        context,
                        PdfViewerActivity::class.java
                    ).putExtra("PARAM_DOC_URL", attachment.url)
                )
            } else {
                if (!downloadFile) {
                    adapterListener?.onDownloadNotAllowed()
                    return@setOnClickListener
                }
                // A visible progress bar means a download started from this row is still running,
                // so a second tap only shows a toast.
                if (binding.progressBar.visibility == View.VISIBLE) {
                    Toast.makeText(context, R.string.downloading_please_wait, Toast.LENGTH_SHORT)
                        .show()
                } else if (attachment.localPath.isNotNullOrEmpty()) {
                    FileUtils.openFile(context, File(attachment.localPath))
                } else {
                    // With no listener, or a null folder name, a fixed name (trailing space
                    // included) is used. download uses the same fallback, so the downloaded check,
                    // the file URI and the saved file all resolve the same folder.
                    val folderName = adapterListener?.getFolderName() ?: "Free Study Material "
                    if (DocumentHelper.isDownloaded(context, attachment, folderName)) FileUtils.openFile(
                        context,
                        DocumentHelper.getFileUri(
                            context,
                            attachment,
                            adapterListener?.getFolderName() ?: "Free Study Material "
                        )
                    )
                    else download(attachment)
                }
            }
        }

    }

    /**
     * Shows the progress bar, starts the download through DocumentHelper and toasts straight away;
     * the callbacks run later and hide the bar again.
     */
    private fun download(attachment: Attachment, position: Int = 0) {
        binding.progressBar.visibility = View.VISIBLE
        val context = binding.root.context
        val folderName = adapterListener?.getFolderName() ?: "Free Study Material "
        DocumentHelper.download(context, attachment, folderName, object : DownloadCallback {

            // On failure the document is opened in the in-app viewer instead
            override fun onFailure(errorMessage: String) {
                // The callback's errorMessage is not displayed; a fixed retry string is toasted,
                // and the bar is hidden before the viewer opens.
                Toast.makeText(
                    binding.root.context,
                    R.string.downloading_failed_try_again,
                    Toast.LENGTH_SHORT
                ).show()
                binding.progressBar.isVisible = false
                binding.root.context.startActivity(
                    Intent(
                        binding.root.context,
                        PdfViewerActivity::class.java
                    ).putExtra("PARAM_DOC_URL", attachment.url)
                )
            }

            // Opens the file at the path the helper reports, then hides the bar so later taps are
            // no longer treated as a download in progress.
            override fun onSuccess(downloadFilePath: String) {
                FileUtils.openFile(binding.root.context, File(downloadFilePath))
                binding.progressBar.isVisible = false
            }

        })
        Toast.makeText(binding.root.context, R.string.downloading, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds a rename item in code under id 101, then inflates the single-option menu and retitles
     * its item to delete; both actions go to the adapter listener.
     */
    private fun showPopupMenu(context: Context, attachment: Attachment, view: View) {
        val popup = PopupMenu(context, view)
        popup.menu.add(0, 101, 0, context.getString(R.string.rename))
        popup.menuInflater.inflate(
            R.menu.menu_single_option,
            popup.menu
        )
        popup.menu.findItem(R.id.option_1).setTitle(R.string.delete)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.option_1 -> adapterListener?.onDeleteAttachment(attachment)
                // absoluteAdapterPosition is read when the item is clicked, not when the row is
                // bound.
                101 -> adapterListener?.onRenameAttachment(attachment, absoluteAdapterPosition)
            }
            // Returning true marks every click as handled, including ids that neither branch
            // matches.
            true
        }
        popup.show()
    }


    companion object
}
