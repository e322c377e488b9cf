/*
 * Binds one folder row: it shows tags when the listener reports options as visible, shows the
 * owner name, and shows the folder name with the first case-insensitive match of the search query
 * in bold primary colour. Tapping the row reports the folder to the adapter listener. When editing
 * is allowed, the options button opens an edit and delete menu that routes back to the same
 * listener.
 */
package app.studymaterial

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.studymaterial.StudyMaterialAdapter.AdapterListener
import co.classplus.app.data.model.freeresources.FolderModel
import co.stan.xxnzg.R
import app.ui.binding.FolderItemBinding
import app.common.extensions.toVisibility
import app.common.utils.AppUtils
import androidx.core.content.ContextCompat

class FolderViewHolder(val binding: FolderItemBinding, private val listener: AdapterListener?) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(folderModel: FolderModel, query: String?, canEdit: Boolean) {
        // With no listener, toVisibility is called on null.
        binding.llTags.visibility = listener?.isOptionsVisible().toVisibility()
        binding.tvTags.text = AppUtils.formatTags(folderModel.tags)
        binding.tvFolderOwner.text =
            binding.root.context.getString(R.string.by_person, folderModel.createdByName)
        if (query != null) {
            // Highlight the first case-insensitive match of the search query
            val startIndex = folderModel.name.lowercase().indexOf(query.lowercase())
            // For example, name "Biology Notes" with query "notes" gives start 8 and end 13, so
            // the last word is bolded.
            val endIndex = startIndex + query.length
            if (startIndex != -1) {
                val finalText: Spannable = SpannableString(folderModel.name)
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                )
                finalText.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvFolderName.text = finalText
            } else {
                binding.tvFolderName.text = folderModel.name
            }
        } else {
            binding.tvFolderName.text = folderModel.name
        }
        // The click handler checks the canEdit value captured at bind time, so a row bound without
        // edit rights never opens the menu.
        binding.ivOptions.visibility = canEdit.toVisibility()
        binding.ivOptions.setOnClickListener {
            if (canEdit) showPopupMenu(binding.root.context, folderModel, binding.ivOptions)
        }
        itemView.setOnClickListener {
            listener?.onFolderClicked(folderModel)
        }
    }

    /**
     * Both items come from the inflated two-option menu, retitled to edit and delete, and every
     * click is reported as handled.
     */
    private fun showPopupMenu(context: Context, folderModel: FolderModel, view: View) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.option_1 -> listener?.onEditFolder(folderModel)
                R.id.option_2 -> listener?.onDeleteFolder(folderModel)
            }
            true
        }
        popup.show()
    }
}
