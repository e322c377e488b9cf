/*
 * Shows feedback options as tappable chips in a RecyclerView. Each tap logs an analytics event,
 * flips the option's selected flag in place and reports the position and model through
 * updateModel. Binding gives each option one of three looks: filled when selected, gray and
 * disabled when unselected once selectedCount has reached maxSelections, or outlined otherwise.
 * isDisabled then disables the row in every case. selectedCount, maxSelections and isDisabled are
 * fixed at construction and never change here, so the limit state shown reflects only the values
 * this adapter was built with.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel
import co.stan.xxnzg.R

class FeedbackOptionsAdapter(
    private val context: Context,
    private val options: ArrayList<FeedbackOptionsModel>?,
    val updateModel: (Int, FeedbackOptionsModel) -> Unit,
    private val selectedCount: Int,
    private val maxSelections: Int,
    private val isDisabled: Boolean,
    private val sourceScreen: String?,
    private val widgetPosition: Int
) : RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackOptionsViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    inner class FeedbackOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.tv_help_text)

        init {
            itemView.setOnClickListener {
                // The position is read at tap time, so a recycled holder acts on the row it
                // currently shows. When options is null, model is null, so the event is still
                // tracked but nothing is toggled.
                val model = options?.get(absoluteAdapterPosition)
                val properties = hashMapOf<String, Any>().apply {
                    model?.text?.let { put("text", it) }
                }
                // The event is sent before the toggle, so it carries the option's text but not its
                // new selection state.
                AnalyticsTracker.trackEvent(
                    context,
                    absoluteAdapterPosition,
                    widgetPosition,
                    "feedback_options_card",
                    null,
                    null,
                    null,
                    null,
                    sourceScreen,
                    properties
                )
                model?.let {
                    // The model is changed in place, so the entry inside options itself changes,
                    // and updateModel receives that same object.
                    it.isSelected = !it.isSelected
                    updateModel.invoke(absoluteAdapterPosition, it)
                }
            }
        }

        fun getTextView(): TextView {
            return textView
        }
    }

    override fun onBindViewHolder(holder: FeedbackOptionsViewHolder, position: Int) {
        val model = options?.get(position)
        model?.let {
            holder.getTextView().text = it.text
            if (it.isSelected) {
                holder.itemView.isEnabled = true
                holder.getTextView().background =
                    createRoundedBackground(false, Color.parseColor("#008DEA"))
                ViewUtils.setTextColors(holder.getTextView(),
                    "#FFFFFF",
                    "#FFFFFF")
            } else {
                // Example: with maxSelections 2 and selectedCount 2, every unselected option is
                // drawn gray and disabled, while the two selected ones stay enabled and can still
                // be tapped to deselect them.
                if (selectedCount >= maxSelections) {
                    holder.itemView.isEnabled = false
                    holder.getTextView().background =
                        createRoundedBackground(true, context.resources.getColor(R.color.grayE5))
                    ViewUtils.setTextColors(holder.getTextView(),
                        "#E5E5E5",
                        "#E5E5E5")
                } else {
                    holder.itemView.isEnabled = true
                    holder.getTextView().background =
                        createRoundedBackground(true, Color.parseColor("#008DEA"))
                    ViewUtils.setTextColors(holder.getTextView(),
                        it.color,
                        "#008DEA")
                }
            }
            // This runs last, so it overrides the enabled flag set by either branch above while
            // keeping the colors chosen there.
            if(isDisabled){
                holder.itemView.isEnabled = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackOptionsViewHolder {
        val view = inflater.inflate(R.layout.item_feedbackoptions, parent, false)
        return FeedbackOptionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    /**
     * The eight radii give the x and y radius for each of the four corners, in pixels. Without
     * isStroke the paint keeps its default fill style, and the stroke width then has no visible
     * effect.
     */
    private fun createRoundedBackground(isStroke: Boolean, color: Int): ShapeDrawable {
        val radii = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
        val roundRectShape = RoundRectShape(radii, null, null)
        return ShapeDrawable().apply {
            shape = roundRectShape
            paint.color = color
            paint.strokeWidth = 3f
            if (isStroke) {
                paint.style = Paint.Style.STROKE
            }
        }
    }
}
