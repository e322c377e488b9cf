/*
 * Shows one tab's feed of server-built cards and passes the user's actions on to
 * StoreTabContentPresenter. The list is fetched when the tab is first paused into view
 * (onPauseAction) or, with the load-now argument, as soon as its view is ready; a swipe fetches it
 * again. The adapter reports each loading card, and the presenter fills that card's content in
 * place and calls onCardReady to redraw it. Taps either open the card's deeplink or, for a course
 * checkout, fetch the payment gateways, show them and pay through the one picked. The presenter is
 * attached in onCreateView and detached in onDestroyView, and its callbacks skip a detached view.
 */
package app.dynamiccards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BasePermissionFragment
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.classplus.app.data.model.dynamiccards.revampModels.RecentCourseInfoCardModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import co.stan.xxnzg.R

/**
 * One store tab (or the home feed): the server's cards for the tab's query, drawn by
 * DynamicCardsAdapter. Each card comes loading and gets its content when first shown; taps open the
 * cards' deeplinks; a feedback answer goes back to the server and the card redraws.
 */
class StoreTabContentFragment : BasePermissionFragment(), StoreTabContentView {

    /**
     * Taken from the application's object graph in onCreateView with an unchecked cast; any call
     * before that throws.
     */
    lateinit var presenter: StoreTabContentPresenter<StoreTabContentView>
    /**
     * Stays null until onViewReady; onPauseAction reads null as "view not built yet".
     */
    private var adapter: DynamicCardsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var emptyText: TextView? = null

    /**
     * Read from the arguments on every access; a missing argument gives null, and null goes to the
     * server as it is.
     */
    private val query: String? get() = arguments?.getString(PARAM_QUERY)
    private val screenName: String? get() = arguments?.getString(PARAM_SCREEN_NAME)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = ClassplusApplication.instance.graph.get(StoreTabContentPresenter::class.java) as StoreTabContentPresenter<StoreTabContentView>
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_store_tab_content, container, false)
    }

    override fun onViewReady(view: View) {
        recyclerView = view.findViewById(R.id.rv_cards)
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        emptyText = view.findViewById(R.id.tv_empty_cards)
        // This fragment is passed both as the adapter's AdapterCallback and as its
        // DynamicCardsView, so taps and card loading both come back here.
        adapter = DynamicCardsAdapter(requireContext(), arrayListOf(), screenName, this).also { it.setDynamicCardsView(this) }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        // A swipe fetches the whole list again, and the presenter clears its record of requested
        // content, so every card loads again.
        refreshLayout?.setOnRefreshListener { presenter.fetchCards(query) }
        // A tab asked to load before its view existed, or shown first, loads now; the others when
        // the user moves to them.
        if ((hasPendingAction || arguments?.getBoolean(PARAM_LOAD_NOW, false) == true) && !isPermissionRequested) onPauseAction()
    }

    /**
     * Called when the tab is shown; before the view exists it only sets hasPendingAction, which
     * onViewReady checks.
     */
    override fun onPauseAction() {
        if (adapter == null) {
            hasPendingAction = true
            return
        }
        hasPendingAction = false
        // Marks the tab as loaded before the fetch starts.
        setPermissionRequested(true)
        presenter.fetchCards(query)
    }

    override fun onDestroyView() {
        // Detached before the views go, so responses that arrive late see no attached view and
        // draw nothing.
        presenter.detachView()
        super.onDestroyView()
    }

    // --- what the presenter shows ---
    override fun showCards(cards: ArrayList<DynamicCardModel>) {
        // Replaces the whole list; an empty list shows the empty text.
        adapter?.clearCards()
        adapter?.addCards(cards)
        emptyText?.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showCardsError() {
        emptyText?.setText(R.string.cards_load_failed)
        emptyText?.visibility = View.VISIBLE
    }

    override fun onCardReady(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun showLoading() {
        refreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        refreshLayout?.isRefreshing = false
    }

    // --- DynamicCardsView ---
    override fun onCardLoading(position: Int) {
        // The position may be out of range after the list was replaced; getOrNull then drops the
        // request. The presenter asks once per cacheKey.
        adapter?.cards?.getOrNull(position)?.let { presenter.fetchCardData(position, it) }
    }

    override fun onCardUpdated(position: Int) {
        // Called by the adapter after a feedback answer and by the presenter after schedule
        // entries arrive; submitCardAnswer returns at once for any card that is not a submitted
        // feedback card.
        val card = adapter?.cards?.getOrNull(position) ?: return
        presenter.submitCardAnswer(card)
        // Posting delays the redraw until after the current event, so it does not run inside a
        // RecyclerView layout or scroll pass.
        recyclerView?.post { adapter?.notifyItemChanged(position) }
    }

    // --- AdapterCallback ---
    override fun onCardClicked(source: String?, cardType: String?) {
        AnalyticsTracker.trackEvent("card_clicked", mapOf("source" to source, "card_type" to cardType), context)
    }

    /** The checkout (PAYMENT_CHECKOUT, paramOne the course) lists the payment gateways; other links open as they are. */
    override fun openPaymentCheckout(courseDeeplink: DeeplinkModel?, checkoutDeeplink: DeeplinkModel?) {
        // paramOne "42" gives 42; text that is not a number gives null, and then the link is
        // opened as it is.
        val courseId = checkoutDeeplink?.paramOne?.toIntOrNull()
        // The screen name is matched ignoring case; a null screen never matches.
        if (checkoutDeeplink?.screen.equals("PAYMENT_CHECKOUT", true) && courseId != null) {
            checkout = checkoutDeeplink
            presenter.fetchGateways(courseId)
        } else DeeplinkNavigator.openDeeplink(context, checkoutDeeplink ?: courseDeeplink, null)
    }

    /**
     * The last checkout link; showGateways reads the course's name and amount from its paramFour.
     */
    private var checkout: DeeplinkModel? = null

    override fun showGateways(courseId: Int, methods: ArrayList<GatewayMethodModel>) {
        val context = context ?: return
        // Malformed JSON gives null, and so does a null paramFour, so the title then has an empty
        // name and amount.
        val info = try {
            com.google.gson.Gson().fromJson(checkout?.paramFour, RecentCourseInfoCardModel::class.java)
        } catch (e: Exception) { null }
        CourseCheckout.showGateways(context, getString(R.string.pay_for_course, info?.courseName.orEmpty(), info?.currentAmount.orEmpty()), methods) { method ->
            presenter.payCourse(courseId, method)
        }
    }

    override fun showPaymentResult(message: String?) {
        android.widget.Toast.makeText(context, message ?: getString(R.string.something_went_wrong), android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun onCategoryDeeplinkClicked(deeplink: DeeplinkModel?, analyticsProps: HashMap<String, Any>?) {
        AnalyticsTracker.trackEvent("category_clicked", analyticsProps, context)
        DeeplinkNavigator.openDeeplink(context, deeplink, null)
    }

    override fun onSubcategoryClick(deeplink: DeeplinkModel?, isSelected: Boolean) {
        DeeplinkNavigator.openDeeplink(context, deeplink, null)
    }

    override fun onViewAllClick(deeplink: DeeplinkModel?) {
        DeeplinkNavigator.openDeeplink(context, deeplink, null)
    }

    override fun onScheduleItemSelected(position: Int, model: YourScheduleCardsDataModel?) {
        // -1 when there is no adapter or no card with schedule content.
        val cardPosition = adapter?.cards?.indexOfFirst { it.data?.data is co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel } ?: -1
        if (cardPosition < 0) return
        (adapter?.cards?.get(cardPosition)?.data?.data as co.classplus.app.data.model.dynamiccards.revampModels.DynamicMyScheduleCardDataModel).index = position
        // The picked tab index is stored on the card first, so the redraw that follows the fetch
        // shows that tab.
        presenter.fetchSchedule(cardPosition, model)
    }

    override fun getDataManager(): DataManager = presenter.dataManager

    companion object {
        private const val PARAM_QUERY = "PARAM_QUERY"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val PARAM_SHOW_SEARCH = "PARAM_SHOW_SEARCH"
        private const val PARAM_TAB_CATEGORY = "PARAM_TAB_CATEGORY"
        private const val PARAM_LOAD_NOW = "PARAM_LOAD_NOW"
        private const val PARAM_SCREEN_NAME = "PARAM_SCREEN_NAME"

        /** A tab's feed: its query, a search text, search shown (1) or not, its category, load at once. */
        @JvmStatic
        fun newInstance(query: String?, search: String?, showSearch: Int, tabCategoryId: String?, loadNow: Boolean,
                        screenName: String?) = StoreTabContentFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_QUERY, query)
                putString(PARAM_SEARCH, search)
                putInt(PARAM_SHOW_SEARCH, showSearch)
                putString(PARAM_TAB_CATEGORY, tabCategoryId)
                // True makes onViewReady fetch at once, without waiting for onPauseAction.
                putBoolean(PARAM_LOAD_NOW, loadNow)
                putString(PARAM_SCREEN_NAME, screenName)
            }
        }
    }
}
