/*
 * Hosts the store as a tab strip over a view pager, with one StoreTabContentFragment per
 * DynamicStoreTabsModel. Tab data is either the data manager's cached store tabs, passed straight
 * to setupTabs, or a fetch started through presenter.fetchStoreTabs with the TAB_QUERY argument.
 * The presenter is injected and attached in onCreateView and detached in onDestroyView, so
 * presenter calls belong between the two. The permission-requested flag records that loading has
 * started, so later onViewReady calls skip loading unless TO_REFRESH is set. onCustomEvent shows
 * an error panel whose retry button passes the failure back to the presenter.
 */
package app.store.ui

import app.common.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BasePermissionFragment
import app.calendar.ui.TopicPagerAdapter
import app.dynamiccards.StoreTabContentFragment
import app.ui.binding.FragmentDynamicStoreBinding
import app.common.utils.TestConstants
import co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity
import co.stan.xxnzg.R
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class StoreTabsFragment : BasePermissionFragment(), StoreView {

    @Inject
    lateinit var presenter: StoreTabsPresenter<StoreView>

    lateinit var binding: FragmentDynamicStoreBinding

    private var pageChangeListener: TabPageChangeListener? = null

    companion object {
        private const val PARAM_TAB_ID = "PARAM_TAB_ID"
        private const val TAB_QUERY = "TAB_QUERY"
        private const val TO_REFRESH = "TO_REFRESH"
        /**
         * Because this lives in the companion, every instance shares it and it outlives any single
         * fragment. setupTabs overwrites it from PARAM_TAB_ID each time it runs.
         */
        var selectedTabId: String? = null
        /**
         * Only this factory stores PARAM_TAB_ID, the tabCategoryId that setupTabs tries to open
         * first; newInstance leaves it out.
         */
        fun newInstanceWithTab(tabQuery: String?, tabId: String?, toRefresh: Boolean): StoreTabsFragment {
            val fragment = StoreTabsFragment()
            val bundle = Bundle()
            bundle.putString(TAB_QUERY, tabQuery)
            bundle.putString(PARAM_TAB_ID, tabId)
            bundle.putBoolean(TO_REFRESH, toRefresh)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(tabQuery: String?, toRefresh:Boolean): StoreTabsFragment {
            val fragment = StoreTabsFragment()
            val bundle = Bundle()
            bundle.putString(TAB_QUERY, tabQuery)
            bundle.putBoolean(TO_REFRESH, toRefresh)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Hides the error state and hands the stored error bundle and message back to the presenter,
     * so the failed call can be repeated.
     */
    private fun onRetryClicked(error: Bundle?, message: String?, view: View) {
            binding.errorLayout.llErrorState.visibility = View.GONE
            presenter.retryFailedCall(error, message)
    }

    private fun openOfflineDownloads(view: View) {
        startActivity(Intent(requireContext(), OfflineDownloadActivity::class.java))
    }

    /**
     * Chooses the title, description and icon. With no active host it shows the connection-problem
     * text. Otherwise serviceType picks update mode or interruption, and anything else gets the
     * generic text with ic_no_connection. For example, an active host with serviceType equal to
     * the UPDATE_MODE value shows the update-mode text.
     */
    override fun onCustomEvent(errorBundle: Bundle?, errorMessage: String?, serviceType: String?) {

        var errorMessageTitle = getString(R.string.something_went_wrong_exclamation)
        var errorMessageDesc = getString(R.string.sorry_this_page_cannot_be_loaded_properly)
        var drawableId: Int

        // The host check comes first, so the connection message wins over any serviceType.
        if (!isHostActive()) {
            errorMessageTitle = getString(R.string.connection_problem)
            errorMessageDesc = getString(R.string.looks_like_your_internet_connection_is_down)
            drawableId = R.drawable.ic_connection_error
        }
        else if (serviceType == TestConstants.AppMode.UPDATE_MODE.value) {
            errorMessageTitle = getString(R.string.update_mode_on)
            errorMessageDesc = getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better)
            drawableId = R.drawable.ic_update_mode
        }
        else if (serviceType == TestConstants.AppMode.INTERRUPTION.value) {
            errorMessageTitle = getString(R.string.pardon_the_interruption)
            errorMessageDesc = getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
            drawableId = R.drawable.ic_pardon_interruption
        }
        else {
            drawableId = R.drawable.ic_no_connection
        }

        // The offline button is visible only when the presenter reports that offline downloads are
        // available.
        binding.errorLayout.buttonOffline.visibility = presenter.isOfflineDownloadAvailable().takeIf { it }?.let {
            View.VISIBLE } ?: View.GONE
        binding.apply {
            errorLayout.root.visibility = View.VISIBLE
            errorLayout.ivErrorState.setImageResource(drawableId)
            errorLayout.tvTitle.text = errorMessageTitle
            errorLayout.tvDescription.text = errorMessageDesc
            // Both listeners capture this call's errorBundle and errorMessage, so retry replays
            // the most recent failure.
            errorLayout.buttonRetry.setOnClickListener { onRetryClicked(errorBundle, errorMessage, it) }
            errorLayout.buttonOffline.setOnClickListener {  openOfflineDownloads(it) }
        }
    }

    /**
     * Cached tabs are used at once. Otherwise a fetch starts only if a TAB_QUERY argument exists;
     * with no cache and no query nothing happens and the flag stays false.
     */
    override fun onPauseAction() {
        if(presenter.getDataManager().getStoreTabs() !=null) {
            setPermissionRequested(true)
            setupTabs(presenter.getDataManager().getStoreTabs())
        } else {
            arguments?.getString(TAB_QUERY)?.let { query ->
                presenter.fetchStoreTabs(query)
                setPermissionRequested(true)
            }
        }
    }

    override fun onViewReady(view: View) {
        // Starts loading when there is a pending action or the fragment is visible, provided
        // loading has not started yet.
        if ((hasPendingAction || isVisible) && isPermissionRequested().not()) {
            onPauseAction()
        }
        // TO_REFRESH forces a load even when the block above already ran, so onPauseAction can run
        // twice in one call.
        if(arguments?.getBoolean(TO_REFRESH, false)==true)
            onPauseAction()
    }

    /**
     * This must run before any presenter use, because it injects the presenter and attaches this
     * view.
     */
    fun setupPresenter(view: View) {
        buildComponent()?.inject(this)
        presenter.attachView(this)
        parentView = view as ViewGroup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDynamicStoreBinding.inflate(inflater, container, false).apply {
            setupPresenter(root)
        }
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The event is sent on every detach, not only after a back press.
     */
    override fun onDetach() {
        super.onDetach()
        AnalyticsTracker.trackEvent("store_screen_backpress",
            hashMapOf<String,Any>().apply {
                put("screen_name","store")
            }, requireContext()
        )
    }

    /**
     * A null list leaves the current pages untouched.
     */
    override fun setupTabs(tabList: ArrayList<DynamicStoreTabsModel>?) {
        tabList?.let {
            val fm = childFragmentManager
            // Clears pages left by an earlier setupTabs. Each removal is committed at once, so
            // none of those pages is reused below.
            for (fragment in fm.fragments) {
                fm.beginTransaction().remove(fragment).commitNow()
            }
            val topicPagerAdapter = TopicPagerAdapter(childFragmentManager)
            selectedTabId = arguments?.getString(PARAM_TAB_ID)
           // The tab strip is shown only when there are two or more tabs.
           if( tabList.size > 1) binding.tabs.visibility = View.VISIBLE else binding.tabs.visibility=View.GONE

            for (tab in tabList) {
                // Looks for a fragment already registered on the pager under a tag built from the
                // lowercased tab name. A StoreTabContentFragment found there is kept; otherwise a
                // new one is created, with showSearch passed as 1 or 0.
                val tag = TopicPagerAdapter.findFragment(
                    childFragmentManager,
                    binding.viewPager.id,
                    topicPagerAdapter.makeFragmentTag(tab.name?.lowercase(Locale.getDefault())))
                val fragment = (tag as? StoreTabContentFragment)
                    ?: StoreTabContentFragment.newInstance(
                        tab.query,
                        null,
                        if (tab.showSearch) 1 else 0,
                        tab.tabCategoryId,
                        false,
                        "SCREEN_STORE"
                    )
                topicPagerAdapter.addFragment(fragment, tab.name)
            }
            binding.viewPager.adapter = topicPagerAdapter
            // Setting the limit to the tab count keeps every page alive once it has been created.
            binding.viewPager.offscreenPageLimit = tabList.size
            binding.tabs.setupWithViewPager(binding.viewPager)
            // The previous listener is removed first, so repeated setupTabs calls do not stack
            // listeners.
            pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
            pageChangeListener = TabPageChangeListener(
                topicPagerAdapter,
                this
            )
            binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
            // Starts the first page's load here. Its own permission flag stops the load from being
            // repeated.
            if (topicPagerAdapter.count > 0) {
                val firstFragment = topicPagerAdapter.getItem(0) as? BasePermissionFragment
                if (firstFragment != null && !firstFragment.isPermissionRequested()) {
                    firstFragment.onPauseAction()
                }
            }
            // Selects the tab whose tabCategoryId equals selectedTabId; if several match, the last
            // one wins, and with no match the current item stays as it is.
            tabList.forEachIndexed { index, tab ->
                if (tab.tabCategoryId.equals(selectedTabId)) {
                    binding.viewPager.currentItem = index
                }
            }
        }
    }
}
