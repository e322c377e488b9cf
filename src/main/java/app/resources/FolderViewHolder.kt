/*
 * Fills one folder row from a FolderModel and a ResourcesListener. bind sets the tags and creator,
 * sets the title with the current search match shown in bold, shows an options button only to
 * owners and makes the row open the folder. Tapping options calls showPopupMenu. That menu sends
 * Edit to onFolderClick and Delete to onFolderOptions. The listener is read again on every bind,
 * so filter visibility and the search query follow its current state.
 */
package app.resources

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.freeresources.FolderModel
import co.stan.xxnzg.R
import java.util.Locale
import app.ui.binding.VideoResourceRowBinding
import app.common.extensions.ExtensionUtils
import app.common.utils.AppUtils

class FolderViewHolder(val binding: VideoResourceRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(folderModel: FolderModel, listener: ResourcesAdapter.ResourcesListener, isCompact: Boolean, isOwner: Boolean) {
        binding.orientation.visibility = ExtensionUtils.visibilityOf(listener.isFilterVisible())
        binding.tagLabel.text = AppUtils.formatTags(folderModel.tags)
        binding.createdBy.visibility = ExtensionUtils.visibilityOf(ExtensionUtils.isNotNullOrEmpty(folderModel.createdByName))
        // The text is set even when the creator name is empty; in that case the view is hidden, so
        // the formatted text is never seen.
        binding.createdBy.text = binding.root.context.getString(R.string.by_person, folderModel.createdByName)

        // A null query means no search is active, and the plain folder name is shown.
        val string: String? = listener.searchQuery
        if (string != null) {
            // Highlight the first match of the search query in the folder name
            val indexOfQuery = folderModel.name.lowercase(Locale.getDefault()).indexOf(string.lowercase(Locale.getDefault()))
            // This is the end index of the match, not a length: for the name "Physics Notes" and
            // the query "notes", the match starts at 8 and this gives 13. It is worked out before
            // the -1 check but only used when a match exists.
            val queryLength = string.length + indexOfQuery;
            if (indexOfQuery != -1) {
                val folderName: Spannable = SpannableString(folderModel.name)
                // A TextAppearanceSpan with no font family, bold style and size -1 leaves the text
                // size unchanged. Its ColorStateList has one empty state set, so the primary
                // colour applies in every state. The matching is case-insensitive, but the span is
                // placed on the original name, so its casing is kept.
                folderName.setSpan(
                    TextAppearanceSpan(
                        null, Typeface.BOLD, -1,
                        ColorStateList(arrayOf(IntArray(0)), intArrayOf(binding.root.context.resources.getColor(R.color.colorPrimary))), null
                    ),
                    indexOfQuery, queryLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.resourceTitle.text = folderName
            } else {
                binding.resourceTitle.text = folderModel.name
            }
        } else {
            binding.resourceTitle.text = folderModel.name
        }
        // The click listener is attached only for owners; for everyone else the button is GONE, so
        // it cannot be tapped.
        if (isOwner) {
            binding.options.visibility = View.VISIBLE
            binding.options.setOnClickListener {
                showPopupMenu(folderModel, binding.options, listener)
            }
        } else {
            binding.options.visibility = View.GONE
        }


        // Resource View
        itemView.setOnClickListener {
            listener.onFolderOpen(folderModel)
        }
    }

    /**
     * Inflates a two-item menu and renames its items to Edit and Delete.
     */
    fun showPopupMenu(model: FolderModel, popupView: View, listener: ResourcesAdapter.ResourcesListener) {
        val popup = PopupMenu(binding.root.context, popupView)
        popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)
        // The handler returns true for every item, including ids it does not match, so a tap is
        // always treated as handled.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.option_1 -> {
                    // Edit goes to onFolderClick.
                    listener.onFolderClick(model)
                }

                R.id.option_2 -> {
                    // Delete goes to onFolderOptions.
                    listener.onFolderOptions(model)
                }
            }
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }
}
