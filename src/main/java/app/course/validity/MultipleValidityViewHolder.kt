/*
 * Renders one validity plan row: a sentence with its duration, its unit and a price that includes
 * a handling percentage, plus an optional promotion label and edit and delete actions routed to
 * MultipleValidityListener. When the model marks deletion as disabled, a tap on delete shows a
 * tooltip instead of calling the listener.
 */
package app.course.validity

import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.isTrue
import app.common.extensions.toVisibility
import app.common.utils.TooltipFactory
import app.ui.binding.MultipleValidityItemBinding
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.stan.xxnzg.R

class MultipleValidityViewHolder(
    private val binding: MultipleValidityItemBinding,
    private val listener: MultipleValidityListener,
    private val currencySymbol: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: MultipleValidityModel) {

        // The handling factor is a percentage added on top: a finalPrice of 500 with a factor of
        // 18 gives 500 + 90 = 590, shown as the currency symbol followed by 590.00.
        val priceWithExtra =
            model.finalPrice + ((model.finalPrice * model.handlingFactor).div(100))

        binding.tvValidityTitle.text = itemView.context.getString(
            R.string.course_validity_statement,
            model.dateValue.toString(),
            getDateTypeLabel(model.dateType ?: 0),
            "$currencySymbol${String.format("%.2f", priceWithExtra)}"
        )

        binding.tvPromotionLabel.visibility = model.isPromoted.isTrue().toVisibility()

        binding.deleteText.alpha = if (model.isDeleteDisabled) 0.4f else 1F

        binding.deleteText.setOnClickListener {
            // A disabled delete stays tappable but dimmed; the tap shows an info balloon below it,
            // with a message chosen by whether the plan is promoted.
            if (model.isDeleteDisabled) {
                val balloon = TooltipFactory.createInfoBalloon(binding.root.context, binding.root.context.getString(
                    if (model.isPromoted.isTrue()) R.string.promote_other_plan_multiple_validity else R.string.minimum_two_plans_required_multiple_validity)
                )
                balloon.showAlignBottom(binding.deleteText)
            } else {
                listener.onDelete(model)
            }
        }

        binding.editText.setOnClickListener { listener.onEdit(model) }
    }

    private fun getDateTypeLabel(dateType: Int): String {
        // Unknown types, and a missing type (passed in as 0), give an empty label.
        return when (dateType) {
            1 -> itemView.context.getString(R.string.day)
            2 -> itemView.context.getString(R.string.month)
            3 -> itemView.context.getString(R.string.year)
            else -> ""
        }
    }

}
