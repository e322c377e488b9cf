package app.dynamiccards

import co.classplus.app.data.DataManager
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel

/** The card holders' base class goes under both names. */
typealias CardViewHolder = DynamicCardViewHolder

/**
 * What the feed's cards ask of the screen that hosts them (StoreTabContentFragment): taps that the
 * screen logs or acts on, and the session for cards that read it. `source` is where the card was
 * shown, `cardType` the card type's name.
 */
interface AdapterCallback {
    fun onCardClicked(source: String?, cardType: String?)
    fun onCardClick(source: String?, cardType: String?) = onCardClicked(source, cardType)
    fun onCardSelected(source: String?, cardType: String?) = onCardClicked(source, cardType)
    fun onItemClicked(source: String?, cardType: String?) = onCardClicked(source, cardType)
    fun onFilterSelected(source: String?, cardType: String?) = onCardClicked(source, cardType)
    fun onBuyNowClicked(paymentMethod: String?, cardType: String?) = onCardClicked(paymentMethod, cardType)

    /** A buy-now card whose second CTA is the checkout: the course, then the checkout screen. */
    fun openPaymentCheckout(courseDeeplink: DeeplinkModel?, checkoutDeeplink: DeeplinkModel?)
    fun onCategoryDeeplinkClicked(deeplink: DeeplinkModel?, analyticsProps: HashMap<String, Any>?)
    fun onSubcategoryClick(deeplink: DeeplinkModel?, isSelected: Boolean)
    fun onViewAllClick(deeplink: DeeplinkModel?)
    fun onScheduleItemSelected(position: Int, model: YourScheduleCardsDataModel?)
    fun onTimerStarted() {}
    fun onTimerStopped() {}

    /** A schedule card showed the item of this time stamp (before it, or after it). */
    fun notifyCardShown(timeStamp: Long, isBefore: Boolean) {}
    fun getDataManager(): DataManager?
}

/** The feed screen's side of the adapter: a loading card wants its content; a card's data changed. */
interface DynamicCardsView {
    fun onCardLoading(position: Int)
    fun onCardUpdated(position: Int)
}

typealias DynamicCardCallbacks = DynamicCardsView

/** A schedule tab was picked. */
interface ScheduleItemClickListener {
    fun onItemClick(position: Int, model: YourScheduleCardsDataModel?)
    fun onItemSelected(position: Int, model: YourScheduleCardsDataModel?) = onItemClick(position, model)
}
