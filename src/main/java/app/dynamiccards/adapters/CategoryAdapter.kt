/*
 * Shows a list of categories as selectable rows, where an item's selected flag draws an indicator
 * under its row. The adapter keeps selectedPosition as the index of the selected row.
 * updateCategories recomputes it from new data, and bind records it whenever a selected item is
 * drawn. A click on a row other than selectedPosition reports analytics when analyticsParams is
 * non-null, flips the flags and rebinds every row, so bind can record the new selection.
 */
package app.dynamiccards.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.stan.xxnzg.R

import app.ui.binding.ItemCategoryBinding

import app.common.analytics.AnalyticsTracker
import app.common.extensions.isGreaterThan
import app.common.extensions.isValidIndex
import app.common.extensions.isYes
import app.common.extensions.toInverseVisibility
import app.common.utils.TestConstants
import app.common.utils.ViewUtils

class CategoryAdapter(categoryList : ArrayList<CategoryItem>, val analyticsParams : HashMap<String, Any>?) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * This is the list passed to the constructor, not a copy, so the clear and addAll in
     * updateCategories also change the caller's list.
     */
    var categories = categoryList
    /**
     * selectedPosition starts out invalid and is set in bind, when a selected item is drawn, and in updateCategories.
     */
    var selectedPosition = TestConstants.YesNo.INVALID.value
    /**
     * getOrNull yields null for any index outside the list, so an unset or stale selectedPosition
     * gives null rather than throwing.
     */
    val selectedItem
        get() = if (categories.size.isGreaterThan(0)) categories.getOrNull(selectedPosition) else null

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = categories.size

    fun updateCategories(categoryList: ArrayList<CategoryItem>) {
        categories.clear()
        categories.addAll(categoryList)
        // indexOfFirst returns -1 when no item is flagged, and takeIf turns that into the invalid
        // marker; for flags no, yes, yes the result is 1, the first match.
        selectedPosition = categories.indexOfFirst { it.isSelected.isYes }.takeIf { it >= 0 } ?: TestConstants.YesNo.INVALID.value
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(it: CategoryAdapter, holder: CategoryViewHolder, item: CategoryItem, view: View) {
            if (selectedPosition != holder.absoluteAdapterPosition) {
                analyticsParams?.let { params ->
                    item.name?.let { params["category_text"] = it }
                    AnalyticsTracker.trackCardClick(view.context, -1, -1, "carousel_categories_card", null, null, "home", null, null, params)
                }

                // The clicked item's flag is flipped and the previously selected row, when its
                // index is valid, is cleared; selectedPosition itself is not written here but by
                // bind on the rebind below.
                item.isSelected = if (item.isSelected.isYes) TestConstants.YesNo.NO.value else TestConstants.YesNo.YES.value
                if (selectedPosition.isValidIndex) categories[selectedPosition].isSelected = TestConstants.YesNo.NO.value
                // Rebinding the whole range redraws every indicator from the new flags and lets
                // bind record the newly selected row's position.
                it.notifyItemRangeChanged(0, it.categories.size)
            }
        }
        fun bind(categoryItem: CategoryItem) {
            with(binding) {
                tvCategoryName.text = categoryItem.name
                vSelectedIndicator.visibility = categoryItem.isSelected.isYes.toInverseVisibility()
                ViewUtils.loadImageWithPlaceholder(
                    ivCategoryIcon,
                    categoryItem.iconUrl,
                    ContextCompat.getDrawable(itemView.context, R.drawable.shape_rectangle_gray_filled_r12)
                )
                if (categoryItem.isSelected.isYes) selectedPosition = absoluteAdapterPosition
                itemView.setOnClickListener { onItemClick(this@CategoryAdapter, this@CategoryViewHolder, categoryItem, it) }
            }
        }
    }
}
