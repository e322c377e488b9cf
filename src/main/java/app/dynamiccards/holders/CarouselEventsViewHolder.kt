/*
 * Shows a card of events as a horizontal list and handles its view-all tap. The init block
 * attaches the gap decoration and the horizontal layout manager once. Each bind casts the payload
 * to CarouselEventsModel, builds a new CarouselEventAdapter and replaces the view-all click
 * listener. Because the listener is replaced, the click always uses the model from the latest
 * bind. A tap first records an analytics event, then opens the view-all deeplink if one exists.
 */
package app.dynamiccards.holders

import android.content.Context
import android.view.View
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.dynamiccards.CardViewHolder
import app.common.analytics.AnalyticsTracker
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.stan.xxnzg.R
import app.dynamiccards.adapters.CarouselEventAdapter
import app.common.decorations.ItemGapDecoration

class CarouselEventsViewHolder(itemView: View,viewType: Int, context: Context) : CardViewHolder(itemView,viewType, context) {

    init {
        // Add a spacing decoration
        val sh = context.resources.getDimension(R.dimen.ayp_8dp).toInt()
        val itemDecoration = ItemGapDecoration(sh, 0)

        this.recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)


    }

    override fun bind(option: DynamicCardModel)
    {
        val carouselEventsModel = option.data?.data as CarouselEventsModel?

        setTitle(carouselEventsModel?.title)
        bindViewAll(carouselEventsModel?.viewAll)

        // absoluteAdapterPosition is read once, at bind time, and passed to the adapter as a fixed
        // number.
        val carouselEventAdapter = CarouselEventAdapter(
            context,
            carouselEventsModel?.cards,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = carouselEventAdapter
        carouselEventAdapter.selectedText = carouselEventsModel?.title

        // The listener is reset on every bind, so a recycled holder never opens the view-all of a
        // card it showed before.
        this.viewAllText?.setOnClickListener {
            onViewAllClick(
                this,
                carouselEventsModel,
                option,
                it
            )
        }
    }

    companion object {
        private fun onViewAllClick(
            holder: CarouselEventsViewHolder,
            cardModel: CarouselEventsModel?,
            option: DynamicCardModel,
            view: View
        ) {
            // Tracking errors are logged and swallowed, so the deeplink step below still runs when
            // analytics throws.
            try {
                // No extra labels are sent for this card type, so the map stays empty.
                val infoMap = HashMap<String, Any?>()

                AnalyticsTracker.trackCardClick(
                    holder.context,
                    -1,
                    holder.absoluteAdapterPosition,
                    "carousel_events_card",
                    null,
                    null,
                    null,
                    cardModel?.title,
                    option.cacheKey,
                    infoMap
                )
            } catch (e: java.lang.Exception) {
                ErrorLogger.logError(e)
            }
            // Nothing is opened when the model, its viewAll or its deeplink is null.
            cardModel?.viewAll?.let { viewAllModel ->
                viewAllModel.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(holder.context, deeplink, null)
                }
            }
        }
    }

}
