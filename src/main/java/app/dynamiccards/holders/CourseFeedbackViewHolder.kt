/*
 * Shows a course-feedback card in a RecyclerView list and records a one-time tap on its
 * call-to-action. bind reads a CourseFeedbackModel out of the card's nested data and fills the
 * title, headings, image and CTA, colouring the CTA blue when already selected and grey otherwise.
 * A CTA tap looks the model up again in optionsList at the holder's current position, marks it
 * selected, reports it through updateCourseFeedbackModel, sends an analytics event and then opens
 * the CTA deeplink.
 */
package app.dynamiccards.holders

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.View
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ImageUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.stan.xxnzg.R
import com.google.gson.JsonObject

class CourseFeedbackViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    val optionsList: ArrayList<DynamicCardModel>,
    val updateCourseFeedbackModel: (position: Int, model: CourseFeedbackModel) -> Unit
) : CardViewHolder(itemView, viewType, mContext), View.OnClickListener {
    init {
        ctaLayout?.setOnClickListener(this)
    }

    override fun bind(option: DynamicCardModel) {
        // The safe cast yields null for any other data type, in which case bind changes no views.
        val model: CourseFeedbackModel? = option.getData()?.getData() as? CourseFeedbackModel
        model?.let {
            setTitle(it.title)
            bindViewAll(it.viewAll)
            heading?.text = it.heading
            subheading?.text = it.subHeading
            headingOne?.text = it.heading1
            ImageUtils.loadImage(mainImage, it.imageUrl, null)
            ImageUtils.loadImage(ctaIcon, model.cta?.icon, null)
            ctaButton?.text = it.cta?.text
            // Both branches set colours, so a reused holder never keeps the previous card's
            // selected state.
            if(model.selectedValue){
                ImageUtils.setTextColors(ctaButton!!,"#008DEA","#008DEA")
                ImageUtils.setTint(ctaIcon!!,"#008DEA","#008DEA")
            }else{
                ImageUtils.setTextColors(ctaButton!!,"#999999","#999999")
                ImageUtils.setTint(ctaIcon!!,"#999999","#999999")
            }
        }
    }

    override fun onClick(v: View?) {
        if(v?.id == R.id.ll_cta){
            // absoluteAdapterPosition can be NO_POSITION (-1) while the list is changing, and this
            // check stops the lookup below from indexing out of range.
            if (absoluteAdapterPosition !in optionsList.indices) return
            val model: CourseFeedbackModel? = optionsList[absoluteAdapterPosition].getData()?.getData() as? CourseFeedbackModel
            // Only the first tap acts, because selectedValue is set before the callback and later
            // taps fail this check.
            if(model != null && !model.selectedValue){
                model.selectedValue = true
                updateCourseFeedbackModel(absoluteAdapterPosition,model)
                // Analytics errors are logged and swallowed, so the deeplink below still opens.
                try {
                    val properties: MutableMap<String, Any> = HashMap()
                    model.heading?.let { properties["heading"] = it }
                    model.subHeading?.let { properties["sub_heading"] = it }
                    model.imageUrl?.let { properties["image_url"] = it }

                    AnalyticsTracker.trackEvent(
                        context, -1, absoluteAdapterPosition,
                        "feedback_content_rating_card", model.cta, model.cta?.deeplink, null, model.title,
                        optionsList[absoluteAdapterPosition].getCacheKey(), properties
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // The deeplink target receives the submitted value through its variables
                model.cta?.deeplink?.let {
                    // This replaces any variables the deeplink already carried, and it changes the
                    // deeplink object held by the model itself.
                    var d = JsonObject()
                    d.addProperty("value",true)
                    it.variables = d
                    DeeplinkNavigator.navigate(context, it, null)
                }
            }
        }
    }


}
