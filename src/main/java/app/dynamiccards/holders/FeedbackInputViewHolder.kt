/*
 * Shows a feedback card with a text box and a submit button. On submit it stores the text in the
 * card's FeedbackModel, reports the model upward with the holder position, sends an analytics
 * event and opens the card's deeplink with the text attached. bind chooses between a locked,
 * already-submitted look and an open, editable one from selectedValue, and a shared TextWatcher
 * shows the submit button as text is typed. Because selectedValue is written on submit, a later
 * bind of the same model takes the locked branch.
 */
package app.dynamiccards.holders

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.dynamiccards.DynamicCardCallbacks
import app.dynamiccards.DynamicCardViewHolder
import app.common.analytics.AnalyticsTracker.AnalyticsTrackerInstance
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger

class FeedbackInputViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    dynamicCardCallbacks: DynamicCardCallbacks?,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    private val feedbackTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // count is how many characters this edit inserted, so typing shows the submit button
            // and a deletion hides it.
            if (count == 0) {
                submitFeedbackText?.visibility = View.GONE
            } else {
                submitFeedbackText?.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun bind(option: DynamicCardModel) {
        (option.data?.data as? FeedbackModel)?.let {

            setTitle(it.title)
            bindViewAll(it.viewAll)
            heading?.text = it.heading
            subheading?.text = it.subHeading

            // A non-empty selectedValue means feedback was already sent: the saved text is shown
            // and both the input and the button are disabled.
            if(!it.selectedValue.isNullOrEmpty()) {
                submitFeedbackText?.isEnabled = false

                submitFeedbackText?.run {
                    text = ClassplusApplication.context.getString(R.string.submitted)
                    setTextColor(
                        Color.parseColor("#666666")
                    )
                }
                feedbackInput?.setText(it.selectedValue)
                feedbackInput?.isEnabled = false
            } else {
                // Holders are recycled, so the enabled state, text and colour must be restored for
                // unsubmitted cards.
                submitFeedbackText?.isEnabled = true
                feedbackInput?.setText("")
                feedbackInput?.isEnabled = true
                submitFeedbackText?.run {
                    text = ClassplusApplication.context.getString(R.string.submit)
                    setTextColor(
                    Color.parseColor("#008DEA")
                ) }
            }

            // This runs after the setText calls above, which can fire the watcher on a recycled
            // holder, so each bind starts with the button hidden until the user types.
            submitFeedbackText?.visibility = View.GONE
            feedbackInput?.addTextChangedListener(feedbackTextWatcher)

            // setOnClickListener replaces the listener from any earlier bind, so the handler works
            // on the model given to this bind.
            submitFeedbackText?.setOnClickListener { _ ->
                val feedbackVal = feedbackInput?.text.toString()
                if (feedbackVal.isNotEmpty()) {
                    it.selectedValue = feedbackVal
                    // The model is changed in place before the callback, so the caller receives it
                    // with the new text.
                    updateFeedbackModel(absoluteAdapterPosition, it)

                    // Tracking is wrapped so that a failure there is only logged and does not stop
                    // the deeplink below.
                    try {
                        val properties = HashMap<String, Any>().apply {
                            it.heading?.let { heading -> put("heading", heading) }
                            it.subHeading?.let { subHeading -> put("sub_heading", subHeading) }
                        }

                        AnalyticsTrackerInstance.trackEvent(
                            context, -1, absoluteAdapterPosition,
                            "feedback_input_card", null, it.deeplink, null, it.title,
                            option.cacheKey, properties
                        )
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }

                    it.deeplink?.apply {
                        // The typed text is sent as the value variable of the deeplink, replacing
                        // any variables it had.
                        val deeplinkVariables = JsonObject()
                        deeplinkVariables.addProperty("value", feedbackVal)
                        this.variables = deeplinkVariables

                        DeeplinkNavigator.navigate(context, this, null)
                    }
                } else {
                    Toast.makeText(context, ClassplusApplication.context.getString(R.string.please_provide_feedback), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
