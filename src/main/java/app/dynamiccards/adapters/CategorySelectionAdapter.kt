/*
 * Shows a multi-select list of categories. A tap toggles an item's isSelected flag, with no more
 * than nine items selected at once. getSelectedItems returns a snapshot of the selected items, and
 * updateItems replaces the list contents in place and sets the label truncation length used by
 * bind.
 */
package app.dynamiccards.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.isAtLeast
import app.common.extensions.isFalse
import app.common.extensions.isPositive
import app.common.extensions.orFalse
import app.common.utils.TestConstants
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.stan.xxnzg.R
import app.ui.binding.CategoryBlockBinding
import java.util.ArrayList

/**
 * The suppression covers the full notifyDataSetChanged call in updateItems.
 */
@SuppressLint("NotifyDataSetChanged")
class CategorySelectionAdapter(
    private val items: ArrayList<CategoryItem>?
) : RecyclerView.Adapter<CategorySelectionAdapter.CategoryViewHolder>() {

    /**
     * -1 means labels are not truncated until updateItems passes a positive length.
     */
    private var maxLabelLength = -1

    inner class CategoryViewHolder(private val binding: CategoryBlockBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { onItemClick(this) }
        }

        /**
         * With maxLength 5, "Mathematics" is cut by take to "Mathe". A zero or negative maxLength
         * leaves the name whole.
         */
        fun bind(categoryItem: CategoryItem, maxLength: Int) {
            binding.subcategoryText.apply {
                text = if (maxLength.isPositive()) {
                    if (categoryItem.name?.length.isAtLeast(maxLength)) {
                        categoryItem.name?.take(maxLength)
                    } else {
                        categoryItem.name
                    }
                }
                else {
                    categoryItem.name
                }
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (categoryItem.isSelected.orFalse()) R.color.colorPrimary else R.color.color_3C4852
                    )
                )
                background = ContextCompat.getDrawable(
                    itemView.context,
                    if (categoryItem.isSelected.orFalse()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    else R.drawable.shape_rectangle_filled_white_r7
                )
            }
        }
    }

    /**
     * Returns a new ArrayList, so the caller can change that list without affecting the adapter,
     * but it holds the same CategoryItem objects. A null items list gives an empty result.
     */
    fun getSelectedItems(): ArrayList<CategoryItem> {
        val selectedItems = items?.filter { it.isSelected.orFalse() } ?: emptyList()
        return ArrayList(selectedItems)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it, maxLabelLength) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The limit is checked only when the tapped item is not yet selected, so deselecting always
     * works. With nine items already selected, tapping a tenth shows the toast and changes
     * nothing.
     */
    private fun onItemClick(holder: CategoryViewHolder) {
        if (items.isNullOrEmpty()) return
        if (items[holder.absoluteAdapterPosition].isSelected.isFalse()
            && getSelectedItems().size.isAtLeast(9)
        ) {
            Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.max_selection_reached),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        items[holder.absoluteAdapterPosition].apply {
            // Stores the value of a TestConstants.YesNo entry rather than a Boolean; orFalse reads
            // it back when binding and filtering.
            isSelected = (if (isSelected.orFalse()) TestConstants.YesNo.NO else TestConstants.YesNo.YES).value
        }
        // Only the tapped row is rebound, since no other item's state changes.
        notifyItemChanged(holder.absoluteAdapterPosition)
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list object sees the
     * new contents. If items is null, only maxLabelLength is updated before the full refresh.
     */
    fun updateItems(subCategoryList: ArrayList<CategoryItem>, maxLength: Int) {
        maxLabelLength = maxLength
        items?.clear()
        items?.addAll(subCategoryList)
        notifyDataSetChanged()
    }
}
