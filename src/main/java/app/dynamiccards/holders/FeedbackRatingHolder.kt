/*
 * Binds a star-rating feedback card whose FeedbackModel lives in optionsList, the list shared with
 * the adapter. A rating change writes the new value into that model and reports it through
 * updateFeedbackModel. A tap on submit marks the model submitted, reports it again, logs an
 * analytics event and opens the card's deeplink carrying the chosen value. bind reads
 * selectedValue and submitted back from the model, so a rebound holder shows the stored state
 * rather than leftover view state.
 */
package app.dynamiccards.holders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import app.dynamiccards.CardViewHolder
import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import com.google.gson.JsonObject

class FeedbackRatingHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val updateFeedbackModel: (position: Int, data: FeedbackModel?) -> Unit,
    private val optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, viewType, mContext), RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    init {
        setRatingBar(itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar))
        ratingBar?.setOnRatingBarChangeListener(this)
        submitFeedbackText?.setOnClickListener(this)
    }

    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as? FeedbackModel
        setTitle(data?.title)
        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        val selectedValue = data?.selectedValue
        if(!selectedValue.isNullOrEmpty()){
            // selectedValue must parse as a float, for example "4.0" as stored by onRatingChanged;
            // other text throws NumberFormatException. The listener stays attached here, so this
            // set may call onRatingChanged and write the value back.
            ratingBar?.rating = selectedValue.toFloat()
            ratingBar?.isEnabled = true
            submitFeedbackText?.visibility = View.VISIBLE
        }else {
            // The listener is detached while the rating resets to 0, so the reset is not written
            // into the model as "0.0" and reported through the callback.
            ratingBar?.setOnRatingBarChangeListener(null)
            ratingBar?.rating = 0f
            ratingBar?.setOnRatingBarChangeListener(this)
            ratingBar?.isEnabled = true
            submitFeedbackText?.visibility = View.GONE
        }
        // The colour is reset on every bind because the submitted branch turns it grey, and a
        // rebound holder would otherwise keep that colour.
        submitFeedbackText?.setTextColor(Color.parseColor("#008DEA"))
        // Only the exact string "true" locks the card. A null or any other value leaves it open
        // (and a recycled holder gets its submit text back).
        if(data?.submitted.equals("true")){
            submitFeedbackText?.text = ClassplusApplication.appContext.getString(R.string.submitted)
            ratingBar?.isEnabled = false
            submitFeedbackText?.setTextColor(Color.parseColor("#666666"))
        } else submitFeedbackText?.text = ClassplusApplication.appContext.getString(R.string.submit)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit_feedback -> {
                // getOrNull returns null for -1 (no position during layout changes) or for any
                // out-of-range index, so such a tap is ignored.
                val data = optionsList.getOrNull(absoluteAdapterPosition)?.data?.data as? FeedbackModel
                data?.let { currentData ->
                    if (currentData.submitted.equals("true")) return@let
                    currentData.submitted = "true"
                    updateFeedbackModel(adapterPosition, currentData)
                    
                    // Analytics failures are only logged, so the deeplink below still opens.
                    try {
                        val properties = hashMapOf<String, Any>()
                        currentData.heading?.let { properties["heading"] = it }
                        currentData.subHeading?.let { properties["sub_heading"] = it }

                        AnalyticsTracker.logDynamicCardClick(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_star_card",
                            null,
                            currentData.deeplink,
                            null,
                            currentData.title,
                            optionsList[absoluteAdapterPosition].cacheKey,
                            properties
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                    currentData.deeplink?.let {
                        // The deeplink's variables are replaced by a JSON object whose value
                        // property holds selectedValue, so the target receives the rating, for
                        // example "4.0".
                        val deeplinkVariables = JsonObject().apply {
                            addProperty("value", currentData.selectedValue)
                        }
                        it.variables = deeplinkVariables
                        DeeplinkNavigator.openDeeplink(context, it, null)
                    }
                }
            }
        }
    }

    /**
     * This runs for every change, user or programmatic, because fromUser is not checked; for
     * example, three stars stores "3.0" and reports it.
     */
    override fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
        val data = (optionsList.getOrNull(absoluteAdapterPosition)?.data?.data as? FeedbackModel)
        data?.let { currentData ->
            currentData.selectedValue = rating.toString()
            updateFeedbackModel(absoluteAdapterPosition, currentData)
        }
    }
}
