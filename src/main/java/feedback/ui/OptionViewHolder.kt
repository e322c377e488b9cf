/*
 * Binds one feedback option as a toggle: the row is styled from the option's isSelected flag at
 * bind time. On a tap, the supplied callback decides whether the option is now selected. That
 * answer updates this holder's own selectedOptions set, which then sets the option's isSelected
 * flag and switches between the solid and outline backgrounds.
 */
package feedback.ui

import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.feedback.Option
import co.stan.xxnzg.R
import app.ui.binding.OptionsItemBinding
import app.common.utils.ViewUtils
import androidx.core.content.ContextCompat

class OptionViewHolder(val binding: OptionsItemBinding, private val itemClickedCallback: (Option, Int) -> Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept per holder: an option is added on a true callback result and removed on false, and the
     * set ignores duplicates.
     */
    val selectedOptions = HashSet<Option>()
    fun bind(option: Option) {
        updateSelectionStyle(option, binding)
        binding.w.text = option.name
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION if
            // the item has been removed; only the callback's boolean decides selection.
            val selected = itemClickedCallback(option, bindingAdapterPosition)
            if (selected) {
                selectedOptions.add(option)
            } else {
                selectedOptions.remove(option)
            }
            applySelection(option, binding)
        }
    }

    /**
     * Reads only the model flag and changes no state; taps go through applySelection instead.
     */
    private fun updateSelectionStyle(option: Option, optionsItemBinding: OptionsItemBinding) {
        if (option.isSelected) {
            ViewUtils.setTextColors(optionsItemBinding.w, "#FFFFFF", "#FFFFFF")
            optionsItemBinding.v.background =
                ContextCompat.getDrawable(
                    optionsItemBinding.root.context,
                    R.drawable.shape_rectangle_filled_dark_blue_solid_r4
                )
        } else {
            ViewUtils.setTextColors(optionsItemBinding.w, "#00688F", "#00688F")
            optionsItemBinding.v.background =
                ContextCompat.getDrawable(
                    optionsItemBinding.root.context,
                    R.drawable.shape_rectangle_filled_dark_blue_outline_r4
                )
        }
    }

    // Syncs the option's selected flag with the locally tracked selection and restyles it
    private fun applySelection(option: Option, optionsItemBinding: OptionsItemBinding) {
        // Writing isSelected back keeps the model in step, so a later bind through
        // updateSelectionStyle draws the same style.
        if (selectedOptions.contains(option)) {
            option.isSelected = true
            ViewUtils.setTextColors(optionsItemBinding.w, "#FFFFFF", "#FFFFFF")
            optionsItemBinding.v.background =
                ContextCompat.getDrawable(
                    optionsItemBinding.root.context,
                    R.drawable.shape_rectangle_filled_dark_blue_solid_r4
                )
        } else {
            option.isSelected = false
            ViewUtils.setTextColors(optionsItemBinding.w, "#00688F", "#00688F")
            optionsItemBinding.v.background =
                ContextCompat.getDrawable(
                    optionsItemBinding.root.context,
                    R.drawable.shape_rectangle_filled_dark_blue_outline_r4
                )
        }
    }

}
