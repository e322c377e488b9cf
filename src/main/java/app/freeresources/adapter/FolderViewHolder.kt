/*
 * Binds one folder row of the free-resources list and shows its edit/delete popup. bind fills the
 * name, highlighting the listener's search query in it when there is one. It builds a summary from
 * the folder and test counts and sets the icon visibility from the listener's flags. Clicks on the
 * row and on the options icon go to the same listener. showPopupMenu is reached through the
 * options icon and reports the chosen action back to that listener with the bound item.
 */
package app.freeresources.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import databinding.FolderItemBinding
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.stan.xxnzg.R
import java.util.Locale
import app.common.extensions.isGreaterThan
import app.common.extensions.toVisibility

class FolderViewHolder(val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(folderItem: TestFolderListItem, listener: FreeResourceAdapter.Listener) {
        binding.tvName.text = folderItem.name
        // The folder icon is hidden on every bind, whatever the item.
        binding.ivFolder.visibility = View.GONE
        binding.ivOptions.visibility = listener.isOptionsEnabled().toVisibility()
        binding.ivPrimary.visibility = listener.isAttemptEnabled().toVisibility()
        // Each bind replaces the click handlers and they capture this folderItem, so a recycled
        // holder reports the item it currently shows.
        binding.ivOptions.setOnClickListener {
            showPopupMenu(folderItem, binding.ivOptions, listener)
        }

        itemView.setOnClickListener {
            listener.onFolderClick(folderItem)
        }

        // Highlight the first match of the search query inside the folder name
        val query = listener.searchQuery()
        if (query != null) {
            // The name and the query are both lowercased with the default locale; a null
            // name or no match gives -1, which keeps the plain name.
            val start = folderItem.name?.lowercase(Locale.getDefault())?.indexOf(query.lowercase(Locale.getDefault())) ?: -1
            // For the name "Physics Notes" and the query "not", start is 8 and end is 11, so the
            // span covers "Not".
            val end = start + query.length
            if (start != -1) {
                val highlightedName = SpannableString(folderItem.name)
                // The span has no font family and a bold style. Size -1 keeps the existing text
                // size, and a single empty state set makes colorPrimary apply in every view state.
                val textAppearanceSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(binding.root.context.resources.getColor(R.color.colorPrimary))
                    ),
                    null
                )
                highlightedName.setSpan(
                    textAppearanceSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvName.text = highlightedName
            } else {
                binding.tvName.text = folderItem.name
            }
        } else {
            binding.tvName.text = folderItem.name
        }
        // Example: 2 folders and 3 tests give "2", the folder_holder text, ", ", "3" and the
        // test_with_space text. With no positive counts the summary falls back to
        // no_content_available.
        val summaryBuilder = StringBuilder("")

        if (folderItem.folderCount.isGreaterThan(0)) {
            summaryBuilder.append(folderItem.folderCount)
            summaryBuilder.append(itemView.context.getString(R.string.folder_holder))
        }

        if (folderItem.testCount.isGreaterThan(0)) {
            // The comma separator is added only when a folder part already comes before the test
            // part.
            if (summaryBuilder.isNotEmpty()) {
                summaryBuilder.append(", ")
                summaryBuilder.append(folderItem.testCount)
                summaryBuilder.append(itemView.context.getString(R.string.test_with_space))
            } else {
                summaryBuilder.append(folderItem.testCount)
                summaryBuilder.append(itemView.context.getString(R.string.test_with_space))
            }
        }

        binding.tvSummary.text = if (summaryBuilder.isEmpty()) {
            itemView.context.getString(R.string.no_content_available)
        } else {
            summaryBuilder.toString()
        }
    }

    fun showPopupMenu(
        item: TestFolderListItem,
        view: View,
        listener: FreeResourceAdapter.Listener
    ) {
        val popup = PopupMenu(binding.root.context, view)
        val menuInflater: MenuInflater = popup.menuInflater
        menuInflater.inflate(R.menu.menu_two_options, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)
        // Returns true for every item, which marks the click as handled even for an id that
        // neither branch matches.
        popup.setOnMenuItemClickListener { testItem: MenuItem ->
            when (testItem.itemId) {
                R.id.option_1 -> listener.onEditFolder(item)
                R.id.option_2 -> listener.onDeleteFolder(item)
            }
            true
        }
        popup.show()
    }
}
