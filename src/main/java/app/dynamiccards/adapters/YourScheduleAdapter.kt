/*
 * Lists schedule entries as title chips in a RecyclerView and draws the chip at selectedPosition
 * as selected. A tap on any other row passes its position and model to ScheduleItemClickListener.
 * The adapter never changes the selection on its own: updateList replaces the selection together
 * with the list and rebinds every row. Each chip can show a dot tinted with its
 * response-difference emblem color or a fallback color.
 */
package app.dynamiccards.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.ExtensionUtils
import app.common.utils.ViewUtils
import app.dynamiccards.ScheduleItemClickListener
import app.ui.binding.ScheduleTitleBinding
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import co.stan.xxnzg.R

class YourScheduleAdapter(
    yourScheduleCardList: List<YourScheduleCardsDataModel>,
    private val listener: ScheduleItemClickListener,
    private var selectedPosition: Int?
) : RecyclerView.Adapter<YourScheduleAdapter.YourScheduleViewHolder>() {

    /**
     * updateList reassigns items, and the click listener reads it at tap time, so taps always use
     * the current list.
     */
    private var items = yourScheduleCardList

    inner class YourScheduleViewHolder(val binding: ScheduleTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // A null selectedPosition means no row is selected, so every tap is forwarded. A
                // tap on the selected row is ignored.
                val isSameItemSelected = (selectedPosition != null && selectedPosition == absoluteAdapterPosition)
                if(!isSameItemSelected) {
                    listener.onItemSelected(absoluteAdapterPosition, items[absoluteAdapterPosition])
                }
            }
        }

        /**
         * Selection is judged against the holder's current position, so the highlight moves only
         * when rows are rebound, as updateList does.
         */
        fun bind(cardsDataModel: YourScheduleCardsDataModel) {
            binding.tvTitleCard.text = cardsDataModel.emblem?.text
            binding.tvContentDot.visibility = ExtensionUtils.visible(cardsDataModel.showDotLocal)
            setDotColor(cardsDataModel.responseDifference?.emblem?.bgColor, R.color.color_FC7C49, binding.tvContentDot)

            binding.tvTitleCard.setTextColor(ContextCompat.getColor(itemView.context,  if (selectedPosition != null && selectedPosition ==this.absoluteAdapterPosition) co.stan.xxnzg.R.color.white else R.color.color_3C4852))
            binding.tvTitleCard.setBackgroundResource(if (selectedPosition != null && selectedPosition ==this.absoluteAdapterPosition) R.drawable.shape_rectangle_filled_color_primary_r16 else R.drawable.shape_rectangle_filled_white_outline_gray_r16)
        }

        /**
         * A null or empty colorString falls back to the hex of fallbackColorRes, and the result
         * tints the view's existing background drawable.
         */
        fun setDotColor(colorString: String?, fallbackColorRes: Int, view: View) {
            val colorStr = if (colorString?.isNotEmpty() == true) colorString else ViewUtils.getColorHex(
                itemView.context, fallbackColorRes)
            ViewUtils.tintDrawable(view.background, Color.parseColor(colorStr))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row is rebound because both the old and the new selected rows change appearance, along
     * with any changed items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(
        yourScheduleCardList: List<YourScheduleCardsDataModel>,
        selectedPosition: Int?
    ) {
        this.items = yourScheduleCardList
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: YourScheduleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YourScheduleViewHolder {
        return YourScheduleViewHolder(
            ScheduleTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
