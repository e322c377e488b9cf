package app.dynamiccards

import app.common.utils.TestConstants.DynamicCardType
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.CarouselCardsWithText.CarouselCardsWithTextModel
import co.classplus.app.data.model.dynamiccards.CarouselEvents.CarouselEventsModel
import co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.CourseListingCard.CourseListingCardModel
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.FocusContent.FocusContentModel
import co.classplus.app.data.model.dynamiccards.Info.InfoTwoModel
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterModel
import co.classplus.app.data.model.dynamiccards.LiveClassesModel
import co.classplus.app.data.model.dynamiccards.PaymentCarousel.PaymentCarouselCardModel
import co.classplus.app.data.model.dynamiccards.ShareCard.ShareCardModel
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextModel
import co.classplus.app.data.model.dynamiccards.StatsCard.StatsCardModel
import co.classplus.app.data.model.dynamiccards.TextList.TextListModel
import co.classplus.app.data.model.dynamiccards.UpcomingLiveClassesModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardData
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.carouselFeaturedNew.CarouselCardNew
import co.classplus.app.data.model.dynamiccards.coursefeedback.CourseFeedbackModel
import co.classplus.app.data.model.dynamiccards.ezcred.EzCredCardModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.classplus.app.data.model.dynamiccards.kycVideos.KycVideoModel
import co.classplus.app.data.model.dynamiccards.onboarding.OnboardingModel
import co.classplus.app.data.model.dynamiccards.purchaseCourse.PurchaseCourseDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicCardCommonDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The feed screen as its presenter sees it. */
interface StoreTabContentView : AdapterCallback, DynamicCardsView {
    fun showCards(cards: ArrayList<DynamicCardModel>)
    fun showCardsError()
    /** The card at this position got its content (or failed); redraw it. */
    fun onCardReady(position: Int)
    fun showLoading() {}
    fun hideLoading() {}
    /** A course's checkout: the payment methods to pick from. */
    fun showGateways(courseId: Int, methods: ArrayList<GatewayMethodModel>) {}
    /** The gateway's answer to a pay attempt (the stand-in's: not completed). */
    fun showPaymentResult(message: String?) {}
}

/**
 * A store tab's card feed: the list of cards, then each card's content when the adapter first
 * shows it loading; answers of feedback cards go back to the server.
 */
class StoreTabContentPresenter<V : StoreTabContentView> @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    private val gson = Gson()
    /** Cards whose content was asked for already (by key), so scrolling back asks no twice. */
    private val requested = HashSet<String>()
    /** Cards whose answer is stored (sent, or answered when they came), so each answer goes once. */
    private val answered = HashSet<String>()

    fun fetchCards(query: String?) {
        view?.showLoading()
        compositeDisposable.add(
            dataManager.getFeedCards(query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view?.hideLoading()
                    requested.clear() // the new list's cards ask anew, even those that the shown list asked for while this one came
                    view?.showCards(response.data ?: arrayListOf())
                }, {
                    if (!isViewAttached) return@subscribe
                    view?.hideLoading()
                    view?.showCardsError()
                })
        )
    }

    /** Fetches the content of a loading card, once. */
    fun fetchCardData(position: Int, card: DynamicCardModel) {
        val key = card.cacheKey ?: return
        if (!requested.add(key)) return
        compositeDisposable.add(
            dataManager.getFeedCardData(key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val model = parseCardData(gson, card.type, response.data)
                    card.isLoading = false
                    card.hasError = model == null
                    card.data = DynamicCardData(model)
                    if (isSubmitted(card)) answered.add(key)
                    if (isViewAttached) view?.onCardReady(position)
                }, {
                    card.isLoading = false
                    card.hasError = true
                    if (isViewAttached) view?.onCardReady(position)
                })
        )
    }

    /**
     * A feedback card's answer counts once its Submit was tapped: the star card marks itself
     * submitted (its rating changes before that), the text and options cards set their value then.
     */
    private fun isSubmitted(card: DynamicCardModel): Boolean = when (val data = card.data?.data) {
        is FeedbackModel -> data.submitted == "true" ||
            (card.type != DynamicCardType.FEEDBACK_STAR && !data.selectedValue.isNullOrEmpty())
        is CourseFeedbackModel -> data.selectedValue
        else -> false
    }

    /** Sends the card's answer (feedback cards) to the server, which keeps it with the card; once, on Submit. */
    fun submitCardAnswer(card: DynamicCardModel) {
        val key = card.cacheKey ?: return
        if (!isSubmitted(card) || !answered.add(key)) return
        val value: Any = when (val data = card.data?.data) {
            is FeedbackModel -> data.selectedValue ?: return
            is CourseFeedbackModel -> data.selectedValue
            else -> return
        }
        val body = JsonObject().apply { add("value", gson.toJsonTree(value)) }
        compositeDisposable.add(
            dataManager.submitFeedCardAnswer(key, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, { answered.remove(key); handleError(it) })
        )
    }

    /** A schedule tab was picked: its entries, from the server. */
    fun fetchSchedule(position: Int, tab: YourScheduleCardsDataModel?) {
        tab ?: return
        compositeDisposable.add(
            dataManager.getScheduleCardData(tab.cardType ?: 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    tab.cardData = response.data
                    if (isViewAttached) view?.onCardUpdated(position)
                }, { handleError(it) })
        )
    }

    /** The payment gateways of a course's checkout. */
    fun fetchGateways(courseId: Int) {
        compositeDisposable.add(
            dataManager.getPaymentGateways()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val methods = gson.fromJson<ArrayList<GatewayMethodModel>>(response.get("data"),
                        object : com.google.gson.reflect.TypeToken<ArrayList<GatewayMethodModel>>() {}.type)
                    if (isViewAttached) view?.showGateways(courseId, methods ?: arrayListOf())
                }, { handleError(it) })
        )
    }

    /** Pays for the course through the picked gateway; its answer is shown. */
    fun payCourse(courseId: Int, method: GatewayMethodModel) {
        val body = JsonObject().apply { addProperty("method", method.methodName) }
        compositeDisposable.add(
            dataManager.payCourse(courseId, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) view?.showPaymentResult(it.message) }, {
                    if (isViewAttached) view?.showPaymentResult(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage)
                })
        )
    }

    companion object {
        /** Each card type's content model; the holder of the type casts the content to it. */
        @JvmStatic
        fun modelClassOf(type: DynamicCardType?): Class<*>? = when (type) {
            null -> null
            DynamicCardType.CONTENT_CAROUSEL, DynamicCardType.CONTINUE, DynamicCardType.JW_INLINE_LIST,
            DynamicCardType.BANNER_CAROUSEL -> ContentCarouselModel::class.java
            DynamicCardType.SHARE_APP_NEW_V2, DynamicCardType.SHARE, DynamicCardType.SHARE_APP_NEW,
            DynamicCardType.SIMPLE_CTA_HEADING -> ShareCardModel::class.java
            DynamicCardType.WEBVIEW_V2, DynamicCardType.WEB_VIEW -> WebViewModel::class.java
            DynamicCardType.STATS_TILES_CARD_V2, DynamicCardType.STATS_TILES_HORIZONTAL,
            DynamicCardType.STATS_TILES_CARD -> StatsTilesModel::class.java
            DynamicCardType.ACTION_CAROUSEL_V2, DynamicCardType.ACTION_CAROUSEL -> ActionCarouselModel::class.java
            DynamicCardType.MYSCHEDULE_CARD -> DynamicMyScheduleCardDataModel::class.java
            DynamicCardType.CAROUSEL_EVENTS -> CarouselEventsModel::class.java
            DynamicCardType.PURCHASE_COURSE_DESIGN_CARD -> PurchaseCourseDataModel::class.java
            DynamicCardType.COURSE_IMAGE_CAROUSEL_NEW -> CarouselCardNew::class.java
            DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_3 -> CarouselCardsWithTextModel::class.java
            DynamicCardType.INFO_1, DynamicCardType.INFO_2 -> InfoTwoModel::class.java
            DynamicCardType.FOCUS_CONTENT -> FocusContentModel::class.java
            DynamicCardType.FEEDBACK_STAR, DynamicCardType.FEEDBACK_INPUT, DynamicCardType.FEEDBACK_OPTIONS -> FeedbackModel::class.java
            DynamicCardType.FEEDBACK_CONTENT_RATING -> CourseFeedbackModel::class.java
            DynamicCardType.STATS -> StatsCardModel::class.java
            DynamicCardType.STAGGERED_TEXT -> StaggeredTextModel::class.java
            DynamicCardType.TEXT_LIST -> TextListModel::class.java
            DynamicCardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG,
            DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG -> CarouselFeaturedCardModel::class.java
            DynamicCardType.LISTING_WITHOUT_FILTER_SORT -> ListingWithoutFilterModel::class.java
            DynamicCardType.COURSE_LISTING_FILTER_SORT_1 -> CourseListingCardModel::class.java
            DynamicCardType.EZ_CREDIT -> EzCredCardModel::class.java
            DynamicCardType.ONBOARDING_PROGESS -> OnboardingModel::class.java
            DynamicCardType.GAMES_LISTING -> GamesModel::class.java
            DynamicCardType.LISTING_VIDEOS -> KycVideoModel::class.java
            DynamicCardType.UPCOMING_LIVE_CLASSES -> UpcomingLiveClassesModel::class.java
            DynamicCardType.LIVE -> LiveClassesModel::class.java
            DynamicCardType.PAYMENT_CAROUSEL_CARDS -> PaymentCarouselCardModel::class.java
            else -> DynamicCardCommonDataModel::class.java
        }

        /** The card's content as the model of its type; null when it is missing or of no known type. */
        @JvmStatic
        fun parseCardData(gson: Gson, type: DynamicCardType?, json: JsonObject?): Any? {
            val cls = modelClassOf(type) ?: return null
            return json?.let { gson.fromJson(it, cls) }
        }
    }
}
