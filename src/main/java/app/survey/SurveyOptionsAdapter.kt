/*
 * Renders a survey question's options in a RecyclerView. They appear as toggleable chips when
 * questionType matches MULTI_SELECT and as single-choice rows otherwise. Selection lives in each
 * option's isSelected flag. A click flips that flag and restyles the clicked row in place. It then
 * calls notifySelectionChanged, which mirrors the flag into the selectedOptions id set and reports
 * that set to the callback under questionKey. Single-choice rows also track selectedPosition, so
 * the previous choice can be cleared first.
 */
package app.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryBlockBinding
import binding.SingleSelectBinding
import co.classplus.app.data.model.kycSurvey.SurveyQuestionOptions
import co.stan.xxnzg.R
import app.common.extensions.orFalse
import app.common.utils.TestConstants

/**
 * selectedOptions is the set passed in by the caller, and this adapter adds and removes ids in
 * that same instance.
 */
class SurveyOptionsAdapter(
    val mContext: Context,
    val questionKey: String?,
    val questionType: String?,
    val options: ArrayList<SurveyQuestionOptions>,
    val selectedOptions: HashSet<String>,
    val initialPosition: Int?,
    val callback: SurveyCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 equals RecyclerView.NO_POSITION and means no single choice yet when initialPosition is
     * null. Only the single-select path reads or moves it.
     */
    private var selectedPosition = initialPosition ?: -1

    companion object {
        /**
         * Private view-type codes, returned by getItemViewType and checked when creating and
         * binding holders.
         */
        private const val SINGLE_SELECT = 101
        private const val MULTI_SELECT = 102
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getAllOptions(): ArrayList<SurveyQuestionOptions> {
        return options
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Every row gets the same type, chosen by questionType alone; null or any other value falls to
     * SINGLE_SELECT.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = when (questionType) {
            TestConstants.QuestionType.MULTI_SELECT.value -> MULTI_SELECT
            else -> SINGLE_SELECT
        }

        return viewType
    }

    /**
     * View Holders
     * */
    inner class SingleSelectViewHolder(val binding: SingleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the option button takes clicks in single-select rows, not the whole item.
            binding.rbOption.setOnClickListener {
                onItemClick(this@SurveyOptionsAdapter, this, it)
            }
        }

        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            holder: SingleSelectViewHolder,
            v: View?
        ) {
            // Clicking the option that is already selected does nothing, so a single answer can be
            // changed but not cleared.
            if (!adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected) {
                /** deselect already selected item*/
                if (adapter.getSelectedPosition() != RecyclerView.NO_POSITION) {
                    // The old row is cleared, rebound through notifyItemChanged, and its id
                    // removed from selectedOptions. Example: with option 2 chosen, clicking option
                    // 4 unsets 2, rebinds row 2, drops its id and then marks 4.
                    adapter.getAllOptions()[adapter.getSelectedPosition()].isSelected = false
                    adapter.notifyItemChanged(adapter.getSelectedPosition())
                    adapter.notifySelectionChanged(adapter.getSelectedPosition())
                }

                /** change current selected item*/
                adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected = true
                // The clicked row is restyled directly instead of rebound. Its flag was just set
                // to true, so this picks the selected color and background.
                holder.binding.rbOption.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected.orFalse()) R.color.colorPrimary else R.color.color_3C4852
                    )
                )
                holder.binding.layoutOption.background =
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected.orFalse()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16 else R.drawable.shape_rectangle_filled_white_r15
                    )

                // The next click reads this position to find which row to clear.
                adapter.setSelectedPosition(holder.absoluteAdapterPosition)
                adapter.notifySelectionChanged(holder.absoluteAdapterPosition)
            }
        }

        fun bind(option: SurveyQuestionOptions) {
            binding.rbOption.text = option.name
            binding.rbOption.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.orFalse()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.layoutOption.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (option.isSelected.orFalse()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16 else R.drawable.shape_rectangle_filled_white_r15
                )
            // The checked state follows isSelected, so a recycled row does not keep the check of a
            // different option.
            binding.rbOption.setChecked(option.isSelected.orFalse())
        }
    }

    inner class MultiSelectViewHolder(val binding: CategoryBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // In multi-select rows the whole item is the click target.
            itemView.setOnClickListener {
                onItemClick(this@SurveyOptionsAdapter, this, it)
            }
        }

        private fun onItemClick(
            adapter: SurveyOptionsAdapter,
            holder: MultiSelectViewHolder,
            v: View?
        ) {
            // Toggles the option. Any number of options can be on at once, and selectedPosition is
            // left alone.
            adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected =
                !adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected

            holder.binding.tvCategory.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected.orFalse()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            holder.binding.tvCategory.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (adapter.getAllOptions()[holder.absoluteAdapterPosition].isSelected.orFalse()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8 else R.drawable.shape_rectangle_filled_white_r7
                )
            adapter.notifySelectionChanged(holder.absoluteAdapterPosition)
        }

        fun bind(option: SurveyQuestionOptions) {
            binding.tvCategory.text = option.name
            binding.tvCategory.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (option.isSelected.orFalse()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.tvCategory.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (option.isSelected.orFalse()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8 else R.drawable.shape_rectangle_filled_white_r7
                )
        }
    }

    /** helper methods */
    fun notifySelectionChanged(position: Int) {
        // Adds the option's id when its flag is set and removes it when cleared. A repeated add
        // has no effect on the HashSet, and options with a null id are skipped.
        if (options[position].isSelected) {
            options[position].id?.let {
                selectedOptions.add(it)
            }
        } else {
            options[position].id?.let {
                selectedOptions.remove(it)
            }
        }

        // The whole id set goes to the callback, not just the change. With a null questionKey the
        // set is still updated but no callback fires.
        questionKey?.let {
            callback.onOptionsUpdated(it, selectedOptions, null)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        // The as? casts skip binding, rather than throwing, when the holder does not match the
        // view type.
        when (viewHolder.getItemViewType()) {
            MULTI_SELECT -> (viewHolder as? MultiSelectViewHolder)?.bind(option)
            else -> (viewHolder as? SingleSelectViewHolder)?.bind(option)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Inflates the chip layout for multi-select and the option-button layout for every other
        // type.
        if (viewType == MULTI_SELECT) {
            val binding = CategoryBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = MultiSelectViewHolder(binding)
        } else {
            val binding = SingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = SingleSelectViewHolder(binding)
        }
        return holder
    }
}
