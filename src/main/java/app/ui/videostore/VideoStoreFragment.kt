/*
 * Shows a tabbed store of course lists, one CourseListFragment per tab, with two optional
 * help-video banners and a search box that filters the visible tab. onCreateView inflates the
 * binding and injects the presenter, attaching this fragment as its view. onViewReady binds the
 * banners and, when launched with pending API work, calls onPauseAction, which asks the presenter
 * to load tabs. The presenter answers through showTabs or showError, which switch between the
 * empty, error and tab/pager layouts. pagerAdapter is shared by the page listener and the search,
 * and isPermissionRequested keeps the tab load to one call.
 */
package app.ui.videostore

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.base.ui.BasePermissionFragment
import app.calendar.ui.TopicPagerAdapter
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.course.adapter.CourseListFragment
import app.ui.binding.VideoStoreBinding
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.stan.xxnzg.R
import javax.inject.Inject

class VideoStoreFragment: BasePermissionFragment() , VideoStoreView{

    @Inject
    lateinit var presenter :VideoStorePresenter<VideoStoreView>
    /**
     * Category read from PARAM_TAB_ID in setupTabs and compared case-sensitively with each tab's
     * tabCategory to pick the starting page.
     */
    private var tabId: String? = null
    /**
     * Last help video of each type found by bindHelpVideos; while null, its banner stays hidden
     * and a click on it does nothing.
     */
    private var bottomVideo : HelpVideoData? = null
    private var centerVideo : HelpVideoData? = null
    /**
     * Set only by setupTabs, so until tabs arrive, searchCourses and tab selection find no
     * fragment and do nothing.
     */
    private var pagerAdapter : TopicPagerAdapter? = null
    private lateinit var binding: VideoStoreBinding
    private var searchLayout: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is true only when newInstanceWithApiWork passed true; missing arguments or key
        // give false, so a fragment from newInstance does not load tabs from onViewReady.
        hasPendingAction = arguments?.getBoolean("TO_PERFORM_API_WORK", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoStoreBinding.inflate(inflater, container, false)
        // Injection must happen here, before onViewReady reads the presenter; attaching the view
        // lets the presenter call showTabs and showError back.
        setupInjection(binding.root)
        return binding.root
    }

    override fun onPauseAction() {
        // Skips the call until setupInjection has run, and sets isPermissionRequested so
        // onViewReady does not start a second load.
        if (::presenter.isInitialized) {
            presenter.loadTabs()
            isPermissionRequested = true
        }
    }


    override fun onViewReady(view: View?) {
        searchLayout = view?.findViewById(R.id.layout_search)
        searchLayout?.setOnClickListener { expandSearch() }
        bindHelpVideos()
        if (presenter.shouldShowHelpVideos()){
            binding.tvSubTitle.visibility = View.VISIBLE
        }else{
            binding.tvSubTitle.visibility = View.GONE
        }
        // Loads tabs only for a fragment created with API work whose load has not already been
        // started.
        if(hasPendingAction && !isPermissionRequested) {
            onPauseAction()
        }
    }

    override fun onDestroy() {
        // Detaches before super so the presenter stops calling into this view during teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showError(message: String) {
        // Error state shows the no-connection layout and hides the empty state and tabs; showTabs
        // reverses these when tabs arrive.
        binding.llNoIntConnection.root.visibility = View.VISIBLE
        binding.llNoIntConnection.message.text = message
        binding.llNoContent.visibility = View.GONE
        binding.tabLayoutVideoStore.visibility = View.GONE
        binding.viewPagerVideoStore.visibility = View.GONE
    }

    fun setupInjection(parentView: View) {
        buildComponent().inject(this)
        presenter.attachView(this)
        // The cast throws if the root is not a ViewGroup; otherwise the root is passed on to
        // setParentView2.
        parentView as ViewGroup
        parentView.let {
            setParentView2(parentView)
        }
    }

    fun bindHelpVideos(){
        // A null list binds nothing: both banners keep their layout visibility and get no click
        // listeners.
        val helpVideos = presenter.getHelpVideos()
        helpVideos?.let {
            val iterator = helpVideos.iterator()
            while (iterator.hasNext()){
                val currentVideo = iterator.next()
                // The whole list is scanned and null entries are skipped, so a later video of a
                // type replaces an earlier one; for [bottom A, center B, bottom C] the result is
                // bottom C and center B.
                if(currentVideo != null && currentVideo.type == TestConstants.StoreVideoType.STORE_BOTTOM.value){
                    bottomVideo = currentVideo
                }
                if(currentVideo?.type == TestConstants.StoreVideoType.STORE_CENTER.value){
                    centerVideo = currentVideo
                }
            }
            // A banner shows only when a matching video exists and the presenter allows help
            // videos; its text is that video's buttonText.
            if(bottomVideo!=null && presenter.shouldShowHelpVideos()){
                binding.llHelpVideos.root.visibility = View.VISIBLE
                binding.llHelpVideos.tvHelpText.text = bottomVideo?.buttonText
            }else{
                binding.llHelpVideos.root.visibility = View.GONE
            }
            if(centerVideo!=null && presenter.shouldShowHelpVideos()){
                binding.llHelpVideosCenter.root.visibility = View.VISIBLE
                binding.llHelpVideosCenter.tvHelpText.text = centerVideo?.buttonText
            }else{
                binding.llHelpVideosCenter.root.visibility = View.GONE
            }

            // Listeners are set even on hidden banners; they do nothing when the video is null or
            // the fragment has no activity.
            binding.llHelpVideosCenter.root.setOnClickListener {
                centerVideo?.let { video ->
                    activity?.let { act -> DeeplinkNavigator.openHelpVideo(act, video) }
                }
            }
            binding.llHelpVideos.root.setOnClickListener {
                bottomVideo?.let { video ->
                    activity?.let { act -> DeeplinkNavigator.openHelpVideo(act, video) }
                }
            }
        }
    }

    fun setupSearchView(){
        binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
        binding.searchView.setOnSearchClickListener { binding.tvSearch.visibility = View.GONE }
        binding.searchView.setOnCloseListener {
            binding.tvSearch.visibility = View.VISIBLE
            // Returning false leaves the close action to SearchView's own handling after the label
            // is shown again.
            false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            // Submit is left to SearchView; filtering happens on every text change instead.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query only searches while the search view is laid out
                if (TextUtils.isEmpty(newText)) {
                    if (binding.searchView.width > 0) {
                        searchCourses(newText)
                    }
                } else {
                    searchCourses(newText)
                }
                // Non-empty text is always forwarded, and returning true marks the change as
                // handled.
                return true
            }

        })
    }

    fun expandSearch() {
        // Acts only when collapsed: hides the label and opens the search field, matching what a
        // tap on the search icon does.
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

    override fun showTabs(tabs: ArrayList<TabModel>?) {
        // Null and empty lists both show the empty-state layout.
        if (tabs.isNullOrEmpty()) {
            binding.llNoContent.visibility = View.VISIBLE
            binding.llNoIntConnection.root.visibility = View.GONE
            binding.tabLayoutVideoStore.visibility = View.GONE
            binding.viewPagerVideoStore.visibility = View.GONE
        } else {
            binding.llNoContent.visibility = View.GONE
            binding.llNoIntConnection.root.visibility = View.GONE
            binding.tabLayoutVideoStore.visibility = View.VISIBLE
            binding.viewPagerVideoStore.visibility = View.VISIBLE
            setupTabs(tabs)
        }
    }

    fun setupTabs(tabs: ArrayList<TabModel>) {
        // Each call builds a new adapter and replaces pagerAdapter.
        val adapter = TopicPagerAdapter(childFragmentManager)
        pagerAdapter = adapter
        tabId = arguments?.getString("PARAM_TAB_ID")
        for (tab in tabs) {
            // Reuses a child fragment already registered under the tag for this tab name so its
            // state survives; otherwise creates one from the tab.
            val fragment =
                TopicPagerAdapter.findFragment(childFragmentManager, binding.viewPagerVideoStore.id, adapter.getFragmentTag(tab.tabName)) as CourseListFragment?
                    ?: CourseListFragment.create(tab)
            adapter.addFragment(fragment, tab.tabName)
        }
        with(binding) {
            with(viewPagerVideoStore) {
                this.adapter = adapter
                // Keeps every tab page alive, so switching tabs does not recreate their fragments.
                offscreenPageLimit = adapter.count
            }
            with(tabLayoutVideoStore) {
                setupWithViewPager(viewPagerVideoStore)
            }

            viewPagerVideoStore.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageSelected(position: Int) {
                    // Starts the selected tab's own load once, only if it has not been requested
                    // yet.
                    var fragment = pagerAdapter?.getItem(position)
                    if(fragment is CourseListFragment){
                        if(!fragment.isPermissionRequested) {
                            fragment.onPauseAction()
                        }
                    }
                }
            })
        }
        // Search is wired after the adapter is set, so queries reach a real tab.
        setupSearchView()
        // Tabs with categories [a, b, c] and tabId "b" open on page 1; if several match, the last
        // one wins.
        tabs.forEachIndexed { index, tab ->
            if (tab.tabCategory.equals(tabId, ignoreCase = false)) {
                binding.viewPagerVideoStore.currentItem = index
            }
        }
    }

    fun searchCourses(query: String) {
        try {
            var searchQuery = query
            // Only the visible tab gets the query; other tabs keep their earlier filter.
            val visibleCourseTabIndex = binding.viewPagerVideoStore.currentItem
            val fragment = pagerAdapter?.getItem(visibleCourseTabIndex)
            if(fragment is CourseListFragment){
                fragment.publishSearchQuery(searchQuery)
            }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, so a failing search does not escape the text
            // listener.
            ErrorLogger.logException(e)
        }
    }

    companion object {

        /**
         * Stores only the starting tab category; the API-work flag stays unset, so this fragment
         * does not trigger the tab load in onViewReady.
         */
        fun newInstance(tabCategoryId: String): VideoStoreFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_TAB_ID", tabCategoryId)
            return VideoStoreFragment().apply {
                this.arguments = bundle
            }
        }

        /**
         * Sets no PARAM_TAB_ID, so the starting page is not chosen from arguments.
         */
        fun newInstanceWithApiWork(performApiWork: Boolean): VideoStoreFragment {
            val bundle = Bundle()
            val fragment =  VideoStoreFragment()
            bundle.putBoolean("TO_PERFORM_API_WORK", performApiWork)
            fragment.arguments = bundle
            return fragment
        }

    }

}
