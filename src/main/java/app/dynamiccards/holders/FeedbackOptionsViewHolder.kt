/*
 * Binds a feedback card that shows a horizontal list of options through FeedbackOptionsAdapter,
 * plus a submit button. The adapter reports each option change through updateOption, which writes
 * it into the FeedbackModel stored in optionsList at this holder's position and hands the model to
 * updateFeedbackModel. On submit, the ids of the selected options are joined into selectedValue
 * and the model goes through the same callback. If the card has a deeplink, it is then opened with
 * that value as a variable.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.dynamiccards.DynamicCardViewHolder
import app.dynamiccards.adapters.FeedbackOptionsAdapter
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import app.common.decorations.ItemGapDecoration
import app.common.utils.DeeplinkNavigator

class FeedbackOptionsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
    private val optionsList: ArrayList<DynamicCardModel>
) : DynamicCardViewHolder(itemView, viewType, mContext), View.OnClickListener {

    /**
     * Runs once per holder, so the gap decoration is added only once however often bind runs.
     */
    init {
        val decor = ItemGapDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(decor)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        submitFeedbackText?.setOnClickListener(this)
    }

    private fun updateOption(position: Int, option: FeedbackOptionsModel) {
        // Reads the model from optionsList by adapter position, not from the bound card, so
        // optionsList must match the adapter's items; the hard cast throws if the data isn't a
        // FeedbackModel.
        val item = optionsList[absoluteAdapterPosition].data?.data as FeedbackModel
        item.options?.set(position, option)
        updateFeedbackModel(absoluteAdapterPosition, item)
    }

    override fun bind(option: DynamicCardModel) {
        (option.data?.data as? FeedbackModel)?.let {
            setTitle(it.title)
            heading?.text = it.heading
            subheading?.text = it.subHeading

            // The number of options already selected goes to the adapter together with
            // maxSelection.
            var selectedCount = 0
            it.options?.forEach { option ->
                if (option.isSelected) {
                    selectedCount++
                }
            }

            // Submit is what sets selectedValue, so a non-empty value is passed to the adapter as
            // true.
            val adapter = FeedbackOptionsAdapter(context, it.options, ::updateOption, selectedCount, it.maxSelection, !it.selectedValue.isNullOrEmpty(), option.cacheKey, absoluteAdapterPosition)
            recyclerView?.adapter = adapter

            // Submit shows only when at least one option is chosen and nothing has been submitted
            // yet.
            if (selectedCount > 0 && it.selectedValue.isNullOrEmpty()) {
                submitFeedbackText?.visibility = View.VISIBLE
            } else {
                submitFeedbackText?.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_submit_feedback) {
            val item = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
            item?.let {
                val selectedOptions = it.options?.filter { it.isSelected }
                // Selecting options with ids 3 and 7 gives "3,7"; with no selection the result is
                // an empty string, and with a null options list it is null.
                it.selectedValue = selectedOptions?.map { it.id }?.joinToString(",")

                // The model is updated before navigation, so the stored card already holds the
                // submitted value.
                updateFeedbackModel(absoluteAdapterPosition, it)
                it.deeplink?.apply {
                    val deeplinkVariables = JsonObject()
                    deeplinkVariables.addProperty("value", it.selectedValue)
                    this.variables = deeplinkVariables

                    DeeplinkNavigator.navigate(context, this, null)
                }
            }
        }
    }
}
