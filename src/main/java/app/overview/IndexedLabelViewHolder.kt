/*
 * Binds one IndexedLabel into a coupon row: the description, an indicator icon or a numeric
 * position chosen by ViewUtils from the index, and a text style that sets heading rows apart from
 * ordinary ones.
 */
package app.overview

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.stan.xxnzg.R
import app.common.utils.ViewUtils
import app.ui.binding.CouponRowBinding

class IndexedLabelViewHolder(private val binding: CouponRowBinding) : RecyclerView.ViewHolder(
    binding.root) {

    /**
     * A null label leaves the row unchanged, so a recycled holder keeps its earlier content.
     */
    fun bind(indexedLabel: IndexedLabel?) {
        if (indexedLabel != null) {
            binding.tvContentDesc.text = indexedLabel.text
            binding.ivCheck.visibility = ViewUtils.toVisibility(ViewUtils.isIndicatorIndex(indexedLabel.index))
            binding.tvContentPosition.visibility = ViewUtils.toVisibility(ViewUtils.isNumberedIndex(indexedLabel.index))
            // The position text is always set, e.g. index 3 gives "3.", even when ViewUtils hides
            // the view.
            binding.tvContentPosition.text = "${indexedLabel.index}."
            // An index of -1 marks a heading row
            if (indexedLabel.index != -1) {
                // Ordinary rows use 14sp text and the color_DE333333 color for both views; sizes
                // and colors are set on every bind because holders are reused for both kinds of
                // row.
                binding.tvContentDesc.textSize = 14f
                binding.tvContentPosition.textSize = 14f
                binding.tvContentDesc.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_DE333333
                    )
                )
                binding.tvContentPosition.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_DE333333
                    )
                )
            } else {
                // Heading rows get 16sp black description text; the position view's size and color
                // are not set here.
                binding.tvContentDesc.textSize = 16f
                binding.tvContentDesc.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        co.stan.xxnzg.R.color.black
                    )
                )
            }
        }
    }
}
