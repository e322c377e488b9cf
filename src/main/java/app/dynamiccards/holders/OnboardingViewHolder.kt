/*
 * Shows an onboarding progress card. It has a heading, an optional coloured label, a progress bar,
 * a title and a vertical list of progress items with dividers. The view-all listener is set once,
 * in init. When tapped, it looks up the current model in optionsList by the holder's adapter
 * position, so optionsList must stay in step with the adapter's items. bind fills the header
 * inside a try block, then always builds the ProgressTrackAdapter, even if the header step threw.
 */
package app.dynamiccards.holders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.setTextColor
import app.common.utils.tintDrawable
import app.dynamiccards.CardViewHolder
import app.common.analytics.AnalyticsTracker
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.stan.xxnzg.R
import app.dynamiccards.adapters.ProgressTrackAdapter
import app.common.decorations.DividerItemDecoration
import androidx.core.content.ContextCompat

class OnboardingViewHolder(
    itemView: View, viewType: Int, context: Context, optionsList: ArrayList<DynamicCardModel>
) : CardViewHolder(itemView, viewType, context) {

    init {
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
        // The drawable is asserted non-null, so a missing divider resource makes construction
        // throw NullPointerException.
        val itemDecoration = DividerItemDecoration(drawable!!)
        recyclerView?.addItemDecoration(itemDecoration)

        recyclerView?.layoutManager = createVerticalLinearLayoutManager(context)
        // The listener is set once per holder, not per bind. The model is read when the tap
        // happens, not captured here.
        viewAllText?.setOnClickListener { onOnboardingClick(optionsList, this, context, it) }
    }

    override fun bind(option: DynamicCardModel) {
        val onboardingModel = option.data?.data as OnboardingModel?

        try {
            itemView.findViewById<TextView>(R.id.title_heading).text = onboardingModel?.heading.orEmpty()
            itemView.findViewById<TextView>(R.id.title_heading).setTextColor(onboardingModel?.headingColor ?: "#DE000000","#DE000000")

            // A null emblem or null text counts as empty here, which hides the label container.
            if (!TextUtils.isEmpty(onboardingModel?.emblem?.text.orEmpty())) {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.title_label_heading).text = onboardingModel?.emblem?.text.orEmpty()

                itemView.findViewById<TextView>(R.id.title_label_heading).setTextColor(onboardingModel?.emblem?.color ?: "#DE000000", "#DE000000")
                // A null bgColor, or one that Color.parseColor does not accept, tints the label white.
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).background.tintDrawable(runCatching { Color.parseColor(onboardingModel?.emblem?.bgColor ?: "#FFFFFF") }.getOrDefault(Color.WHITE))

            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility = View.GONE
            }


            // The bar runs from 0 to 100. A null progess shows 0, and ProgressBar itself clamps
            // values outside that range.
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).max=100
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).progress = onboardingModel?.progess?:0

            setTitle(onboardingModel?.title)
            bindViewAll(onboardingModel?.viewAll)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // This runs even when the try block above threw. The list is then still bound, but the
        // header may be partly filled.
        val adapter = ProgressTrackAdapter(context, onboardingModel?.contents)
        adapter.setQuery(onboardingModel?.title)
        recyclerView?.adapter=adapter
    }

    companion object {
        private fun onOnboardingClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: OnboardingViewHolder,
            context: Context,
            view: View
        ) {
            // The model is read at the holder's current position, so the tap reflects whichever
            // item the holder shows right now.
            val model =
                optionsList[holder.absoluteAdapterPosition].data?.data as OnboardingModel?

            val labelsData = hashMapOf<String, Any?>().apply {
                model?.heading?.let { put("heading", it) }
            }

            AnalyticsTracker.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "onboarding_progress_card",
                model?.viewAll,
                model?.viewAll?.deeplink,
                null,
                model?.title,
                optionsList[holder.absoluteAdapterPosition].cacheKey,
                labelsData
            )

            // Navigation happens after tracking, and only when a view-all deeplink exists.
            model?.viewAll?.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(context, deeplink)
            }
        }
    }
}
