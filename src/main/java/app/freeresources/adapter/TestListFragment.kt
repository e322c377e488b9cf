/*
 * A list screen for free tests and test folders that loads pages through TestListViewModel and
 * appends each one to a FreeResourceAdapter. Fetches start in onPauseAction, which runs on first
 * load, whenever refreshList resets paging, and when the scroll listener sees the list's bottom.
 * Results arrive on LiveData observers that show or dismiss a progress dialog and then either
 * append rows in updateTestList or call refreshList after a change. Row actions come back through
 * FreeResourceAdapter.Listener and open activities, dialogs or a share sheet. When a launched
 * activity returns RESULT_OK, the list reloads from the first page.
 */
package app.freeresources.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.freeresources.ResponseData
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.ui.common.freeresources.freetest.addtests.ImportFreeTestActivity
import co.classplus.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.stan.xxnzg.R
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.dialog.ImageMessageDialog
import app.lock.ContentLockDialog
import databinding.BottomSheetShareTestBinding
import databinding.FragmentTestListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.common.utils.ViewUtils
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Acts as the adapter's Listener, so every row click, permission query and search query lookup
 * from FreeResourceAdapter is answered here.
 */
class TestListFragment : BasePermissionFragment(), FreeResourceAdapter.Listener {

    /**
     * Only reached when the host context implements it, as checked in onAttach.
     */
    interface Callback {
        fun onFragmentReady()
    }

    companion object {
        /**
         * The two argument keys are read back in onViewReady; a null folderId later becomes an
         * empty string there.
         */
        fun newInstance(folderId: String?, isFilterVisible: Boolean): TestListFragment {
            val fragment = TestListFragment()
            val args = Bundle().apply {
                putString("PARAM_ID", folderId)
                putBoolean("PARAM_IS_FILTER_VISIBLE", isFilterVisible)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTestListBinding
    private lateinit var viewModel: TestListViewModel
    /**
     * Lazy and held by the fragment, so rows survive a recreated view, and the adapter is created
     * with this fragment as its listener.
     */
    private val testAdapter: FreeResourceAdapter by lazy {
        FreeResourceAdapter(ArrayList(), this)
    }
    private var sortMenu: PopupMenu? = null
    /**
     * Kept as one field so that onDestroyView can remove the same instance that
     * setupClickListeners added; a fresh lambda there would never match.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { onListScrolled() }
    /**
     * Compares pages by reference rather than equals, so only the very same ResponseData object is
     * skipped, for example a LiveData re-delivering its latest value to a new observer; a distinct
     * page with equal content is still appended.
     */
    private val appendedPages: MutableSet<ResponseData> =
        Collections.newSetFromMap(IdentityHashMap<ResponseData, Boolean>())
    private var callback: Callback? = null
    private var isFilterVisible = true

    /**
     * Like the three launchers below, it is registered as a field so that registration happens
     * during fragment construction, which the Activity Result API requires; a cancelled result
     * leaves the list untouched.
     */
    private val cmsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshList()
    }

    private val importTestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshList()
    }

    private val newFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshList()
    }

    private val timelineLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshList()
    }


    private fun onSwipeRefresh() {
        // Stops the swipe spinner at once; loading feedback then comes from the progress dialog
        // driven by the LiveData observers.
        binding.swipeRefreshLayout.isRefreshing = false
        refreshList()
    }

    override fun onViewReady(view: View?) {
        setupRecyclerView()

        // The folder id goes to the view model before any fetch, because onPauseAction later
        // fetches for this folder.
        val folderId = arguments?.getString("PARAM_ID").orEmpty()
        viewModel.setFolderId(folderId)

        isFilterVisible = arguments?.getBoolean("PARAM_IS_FILTER_VISIBLE", true) ?: true

        binding.layoutHeader.iconContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_document_type_color
        )
        binding.layoutHeader.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_test_new)
        )
        binding.layoutHeader.tvDescription.text = getString(R.string.test_header_description)
        // Filter and sort start hidden; updateTestList shows the sort row only after a non-empty
        // page arrives.
        binding.layoutSection.layoutFilter.visibility = View.GONE
        binding.layoutSection.llSort.visibility = View.GONE

        // For a child account the empty-state panel and its message are shown up front, and the
        // banner and search box are hidden.
        if (viewModel.isChildAccount()) {
            ViewUtils.show(binding.llNoResources)
            ViewUtils.hide(binding.layoutSection.banner)
            ViewUtils.hide(binding.llCommonSearchView.layoutSearchContainer)
            binding.tvNoResourcesTitle.setText(R.string.this_will_only_accessible_by_your_childs_account)
        }

        if (viewModel.shouldShowAnnouncementsHeader()) {
            ViewUtils.show(binding.layoutHeader.llItemAnnouncementsHeader)
        } else {
            ViewUtils.hide(binding.layoutHeader.llItemAnnouncementsHeader)
        }

        // Fires before the click, search and sort listeners are wired up, so the host is notified
        // while those are not yet set.
        callback?.onFragmentReady()
        setupClickListeners()
        setupSearchView()
        setupSortMenu()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = testAdapter
    }

    private fun setupClickListeners() {
        binding.layoutHeader.btnAdd.setOnClickListener { openImportTest(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        binding.llCommonSearchView.llSearchBar.setOnClickListener { expandSearch(it) }
        // The scroll listener goes on the NestedScrollView's tree observer, not the RecyclerView,
        // because the list scrolls inside that outer view.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        binding.layoutSection.llSort.setOnClickListener { showSortMenu(it) }
    }


    override fun onPauseAction() {
        // Returns early when called before initViewModel has set viewModel.
        if (!this::viewModel.isInitialized) return

        // Fetches folders or tests depending on the current tab; if neither tab is active, nothing
        // is fetched but the flag below is still set.
        when {
            viewModel.isFolderTab() -> viewModel.fetchFolders()
            viewModel.isTestTab() -> viewModel.fetchTests()
        }
        permissionRequested = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) callback = context
    }

    private fun initViewModel() {
        // Injection must run before vmFactory is read on the next line.
        fragmentComponent.inject(this)
        viewModel = ViewModelProvider(this, vmFactory).get(
            TestListViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestListBinding.inflate(inflater, container, false)
        // The view model must exist before observeViewModel registers its observers, so these two
        // calls cannot swap.
        initViewModel()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the listener from the old view tree so that it stops calling onListScrolled
        // after this view is gone.
        binding.nestedScrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroyView()
    }

    override fun isFolderTab(): Boolean = viewModel.isFolderTab()

    override fun isTestTab(): Boolean = viewModel.isTestTab()

    override fun onTestShared(item: TestFolderListItem) {
        // Does nothing when the row has no sharedTestid.
        item.sharedTestid?.let { viewModel.shareTest(it) }
    }

    override fun openEditFolder(item: TestFolderListItem) {
        // The folder id, name, filter flag and the view model's parent folder id go to the editor;
        // the result returns through newFolderLauncher, which reloads on success.
        val intent = Intent(requireContext(), NewFolderActivity::class.java)
            .putExtra("PARAM_TYPE", 8)
            .putExtra("PARAM_TEST_FOLDER_ID", item.id)
            .putExtra("PARAM_NAME", item.name)
            .putExtra("PARAM_FILTER_VISIBLE", isFilterVisible)
            .putExtra("PARAM_TEST_PARENT_FOLDER_ID", viewModel.parentFolderId)
        newFolderLauncher.launch(intent)
    }

    override fun openFolderDetails(item: TestFolderListItem) {
        // Passes this class's simple name as the source and no folder type; no result is awaited,
        // so the list is not refreshed on return.
        MultilevelFolderDetailsActivity.start(
            requireActivity(),
            item.name,
            item.id,
            TestListFragment::class.simpleName,
            folderType = null,
            filterVisible = isFilterVisible,
        )
        // Called right after the activity start so that the slide animation applies to that
        // transition.
        requireActivity().overridePendingTransition(
            R.anim.anim_enter_from_right, R.anim.anim_exit_to_left
        )
    }

    override fun canCreateTest(): Boolean {
        // A search in progress allows creation regardless of permissions; otherwise both the add
        // and manage permission flags must be set.
        return viewModel.isSearching() ||
            (ViewUtils.isFlagSet(viewModel.getDataManager().getTestAddPermission()) &&
                ViewUtils.isFlagSet(viewModel.getDataManager().getTestManagePermission()))
    }

    override fun getSearchQuery(): String? = viewModel.getSearchQuery()

    override fun onTestEditClick(item: TestFolderListItem) {
        // Opens the timeline screen in edit mode with the whole item; a RESULT_OK reloads the list
        // through timelineLauncher.
        val intent = Intent(requireContext(), ImportTestTimelineActivity::class.java).apply {
            putExtra("param_test_folder_list_item", item)
            putExtra("param_test_edit_type", true)
        }
        timelineLauncher.launch(intent)
    }

    override fun onTestStatsClick(item: TestFolderListItem) {
        // The toast is shown only when the item has no stats deeplink, for example when testStats
        // is null.
        var shouldShowToast = true

        item.testStats?.deeplink?.let { deeplink ->
            DeeplinkNavigator.navigate(requireContext(), deeplink, viewModel.getCurrentTab().type)
            shouldShowToast = false
        }
        if (shouldShowToast) showToast(getString(R.string.stats_not_available))
    }


    override fun onTestPreviewClick(item: TestFolderListItem) {
        // On the folder tab the preview deeplink is used. On the test tab an upcoming test shows a
        // lock dialog with its start and end times, and any other test follows its stats deeplink.
        // On neither tab nothing happens.
        when {
            viewModel.isFolderTab() -> {
                item.testPreview?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.navigate(requireContext(), deeplink, null)
                }
            }

            viewModel.isTestTab() -> {
                // Compares the category to the enum constant's name ignoring case, so "upcoming"
                // and "UpComing" both match.
                if (item.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, true)
                ) {
                    ContentLockDialog(
                        startTime = item.epochStartTime,
                        endTime = item.epochEndTime
                    ).show(childFragmentManager, ContentLockDialog::class.simpleName)
                } else {
                    item.testStats?.deeplink?.let { deeplink ->
                        DeeplinkNavigator.navigate(requireContext(), deeplink, null)
                    }
                }
            }
        }
    }

    private fun setupSearchView() {
        // Recolours the SearchView's internal search plate white by looking it up through its
        // appcompat id.
        binding.llCommonSearchView.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
        binding.llCommonSearchView.searchView.setOnCloseListener { onSearchClosed() }
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke is pushed to the view model's search subject and reported as handled.
            override fun onQueryTextChange(newText: String) =
                viewModel.getSearchSubject().onNext(newText).let { true }

            // Returning false leaves submit handling to SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String?) = false
        })
        binding.llCommonSearchView.searchView.setOnSearchClickListener { onSearchOpened(it) }
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(
                v,
                hasFocus
            )
        }
    }

    private fun observeViewModel() {

        // Test and folder pages go through the same updateTestList. On error the progress dialog
        // is only dismissed and no message is shown.
        viewModel.getTestsLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { updateTestList(it) }
                }

                ResourceStatus.ERROR -> dismissProgressDialog()
                else -> {}
            }
        }
        viewModel.getFoldersLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { updateTestList(it) }
                }

                ResourceStatus.ERROR -> dismissProgressDialog()
                else -> {}
            }
        }
        // A successful action reloads the list from the first page instead of patching rows in
        // place.
        viewModel.getActionLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    refreshList()
                }

                ResourceStatus.ERROR -> dismissProgressDialog()
                else -> {}
            }
        }
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner) {
            refreshList()
        }
        viewModel.getDeleteLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    refreshList()
                }

                ResourceStatus.ERROR -> dismissProgressDialog()
                else -> {}
            }
        }
        // A successful response opens its data as the CMS page URL, and cmsLauncher reloads the
        // list if that page returns RESULT_OK.
        viewModel.getCmsUrlLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    onOpenCmsPage(resource.data)
                }

                ResourceStatus.ERROR -> dismissProgressDialog()
                else -> {}
            }
        }
    }

    // ==================== UI FUNCTIONS ====================

    private fun openImportTest(view: View) {
        // Reloads the list when the import screen returns RESULT_OK.
        importTestLauncher.launch(Intent(activity, ImportFreeTestActivity::class.java))
    }

    private fun expandSearch(view: View) {
        // Acts only when the search view is still collapsed; it hides the placeholder label and
        // expands the search field.
        if (binding.llCommonSearchView.searchView.isIconified) {
            ViewUtils.hide(binding.llCommonSearchView.tvSearch)
            binding.llCommonSearchView.searchView.isIconified = false
        }
    }

    // Loads the next page once the list's bottom is reached inside the scroll view
    private fun onListScrolled() {
        // With recyclerView.bottom 2400, a scroll view height of 1600 and scrollY 800, the value
        // is 0 and the next page is requested; at scrollY 790 it is 10 and nothing loads. Only an
        // exact 0, with no load running and more pages left, triggers a fetch.
        val scrollY = binding.recyclerView.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
        if (scrollY == 0 && !viewModel.isLoading() && viewModel.hasMorePages()) {
            onPauseAction()
        }
    }

    private fun showSortMenu(view: View) {
        // A no-op until setupSortMenu has built the menu in onViewReady.
        sortMenu?.show()
    }

    private fun setupSortMenu() {
        // The menu is built once, anchored to the sort label, and reused on every click.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
            setOnMenuItemClickListener { onSortItemSelected(it) }
        }
    }

    private fun onSearchClosed(): Boolean {
        ViewUtils.show(binding.llCommonSearchView.tvSearch)
        // Returning false lets SearchView perform its default close after the label is restored.
        return false
    }

    private fun onSearchOpened(view: View) {
        ViewUtils.hide(binding.llCommonSearchView.tvSearch)
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Losing focus with an empty query collapses the search field and brings back the label; a
        // non-empty query keeps it open.
        if (!hasFocus && binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
            binding.llCommonSearchView.searchView.onActionViewCollapsed()
            ViewUtils.show(binding.llCommonSearchView.tvSearch)
        }
    }

    private fun onSortItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sort_option_recently_added -> {
                // After the sort order changes, refreshList clears the rows and reloads from the
                // first page so that the new order applies to the whole list.
                viewModel.setSortOrder(TestConstants.SortOption.CREATED_AT.value)
                refreshList()
                true
            }

            R.id.sort_option_name -> {
                viewModel.setSortOrder(TestConstants.SortOption.NAME.value)
                refreshList()
                true
            }

            else -> false
        }
    }


    override fun onTestDeleteClick(item: TestFolderListItem) {
        showDeleteTestDialog(item)
    }


    override fun onFolderDeleteClick(item: TestFolderListItem) {
        showDeleteFolderDialog(item)
    }

    private fun refreshList() {
        // The order matters: the rows are cleared and the identity set is emptied so that pages
        // can be appended again, paging is reset, and only then is the first page fetched.
        testAdapter.clearItems()
        appendedPages.clear()
        viewModel.resetPaging()
        onPauseAction()
    }

    private fun updateTestList(data: ResponseData) {
        // A null or empty page adds nothing, leaving existing rows in place. A page already
        // appended since the last reload is not added again.
        data.testFolderList?.takeIf { it.isNotEmpty() && appendedPages.add(data) }?.let {
            testAdapter.addItems(it)
        }

        ViewUtils.show(binding.layoutSection.banner)
        // The sort row follows the latest page alone, so an empty later page hides it even when
        // earlier rows remain.
        binding.layoutSection.llSort.visibility = ViewUtils.toVisibility(data.testFolderList?.isNotEmpty())
        binding.layoutHeader.llItemAnnouncementsHeader.visibility = ViewUtils.toVisibility(viewModel.shouldShowAnnouncementsHeader())

        when {
            // The count is checked after the append, so the empty state appears only when no rows
            // exist at all, not merely when this page is empty.
            testAdapter.getItemCount() < 1 -> {
                binding.ivNoResources.setImageDrawable(
                    ErrorLogger.getDrawable(R.drawable.ic_empty_free_test, requireActivity())
                )
                // The subtitle is changed only on the test tab; on other tabs it keeps its current
                // text.
                if (viewModel.isTestTab())
                    binding.tvNoResourcesSubtitle.text =
                        getText(R.string.free_tests_which_have_not_started_yet_will_appear_here)

                // While a query is active, the search box stays visible so it can be edited, and
                // the title reads as no results rather than no tests.
                if (ViewUtils.isNotEmpty(viewModel.getSearchQuery())) {
                    ViewUtils.show(binding.llCommonSearchView.layoutSearchContainer)
                    binding.tvNoResourcesTitle.setText(R.string.no_results_found)
                } else {
                    ViewUtils.hide(binding.llCommonSearchView.layoutSearchContainer)
                    binding.tvNoResourcesTitle.setText(R.string.no_tests_found)
                }
                ViewUtils.hide(binding.layoutSection.banner)
                ViewUtils.show(binding.llNoResources)
            }

            else -> {
                ViewUtils.hide(binding.llNoResources)
                // The total shown comes from the most recent page's total field.
                binding.layoutSection.tvTotal.text =
                    getString(R.string.total_x, data.total)
            }
        }

    }

    private fun onWhatsappShareClick(item: TestFolderListItem, view: View) {
        // Without a WhatsApp deeplink the click does nothing, and the sheet stays open in either
        // case.
        item.whatsappShare?.deeplink?.let {
            DeeplinkNavigator.navigate(
                requireContext(), it, viewModel.getCurrentTab().type
            )
        }
    }

    private fun dismissSheet(sheet: BottomSheetDialog, view: View) {
        sheet.dismiss()
    }

    private fun copyTestUrl(item: TestFolderListItem, view: View) {
        // The toast is shown after every copy, whatever testURL holds.
        ErrorLogger.copyToClipboard(requireContext(), item.testURL)
        showToast(getString(R.string.copied_to_clipboard))
    }


    private fun onOpenCmsPage(url: String?) {
        // The URL is forwarded exactly as received, including when it is null.
        val intent = Intent(activity, CMSWebviewActivity::class.java)
            .putExtra(CMSWebviewActivity.PARAM_CMS_URL, url)
        cmsLauncher.launch(intent)
    }


    // ==================== DIALOGS ====================

    private fun showDeleteTestDialog(item: TestFolderListItem) {
        ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.sure_you_want_to_delete_test),
            "",
            getString(R.string.yes_comma_remove),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(which: Int) {
                    // Only the test id is sent, and the list reloads when the delete LiveData
                    // reports success.
                    viewModel.deleteTest(item.id)
                }

                override fun onCancel(which: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true,
            false,
            getString(R.string.test_removed_async_info)
        ).show()
    }

    private fun showDeleteFolderDialog(item: TestFolderListItem) {
        // Confirmation is handled by FolderDeleteListener rather than an inline object.
        ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            FolderDeleteListener(item, this),
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    @SuppressLint("SetTextI18n")
    override fun showShareSheet(item: TestFolderListItem) {
        // A new sheet and binding are created on each call, so nothing carries over between items.
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = BottomSheetShareTestBinding.inflate(layoutInflater)

        sheetBinding.btnWhatsappShare.setOnClickListener { onWhatsappShareClick(item, it) }
        sheetBinding.btnClose.setOnClickListener { dismissSheet(sheet, it) }
        sheetBinding.tvTestUrl.text = item.testURL
        sheetBinding.btnCopyLink.setOnClickListener { copyTestUrl(item, it) }
        sheetBinding.tvTestName.text = item.name
        sheetBinding.tvAttempts.text = when {
            // A count of -1 and a missing count both show as unlimited; any other value, for
            // example 3, is shown as its number.
            !ViewUtils.isNull(item.noOfAttempts) && item.noOfAttempts == -1 -> getString(R.string.unlimited)
            !ViewUtils.isNull(item.noOfAttempts) -> item.noOfAttempts.toString()
            else -> getString(R.string.unlimited)
        }
        when {
            // If both times are absent the duration reads anytime. A start with an end gives
            // "start - end", and a start alone gives anytime. An end alone gives "anytime - end".
            // If no branch matches, the layout's text stays.
            ViewUtils.isNullLong(item.epochStartTime) && ViewUtils.isNullLong(item.epochEndTime) ->
                sheetBinding.tvDuration.text = getString(R.string.anytime)

            item.epochStartTime != null -> {
                if (item.epochEndTime != null) {
                    val start = DateTimeUtils.formatMillisAsDateTime(item.epochStartTime!!.toLong())
                    val end = DateTimeUtils.formatMillisAsDateTime(item.epochEndTime!!.toLong())
                    sheetBinding.tvDuration.text = "$start - $end"
                } else {
                    sheetBinding.tvDuration.text = getString(R.string.anytime)
                }
            }

            item.epochEndTime != null -> sheetBinding.tvDuration.text =
                getString(R.string.anytime) + " - " + DateTimeUtils.formatMillisAsDateTime(
                    item.epochEndTime!!.toLong()
                )
        }

        // A type equal to "folder" in any letter case gets the folder icon; any other type, or
        // none, gets the test icon.
        sheetBinding.ivIcon.setImageResource(
            if (ViewUtils.isTrue(item.type?.equals("folder", true))) R.drawable.ic_folder_new
            else R.drawable.ic_test_new
        )

        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }


    /**
     * Holds the fragment itself and, being nested in it, can read its private viewModel to start
     * the folder delete on confirm.
     */
    class FolderDeleteListener(
        private val item: TestFolderListItem,
        private val fragment: TestListFragment
    ) : ImageMessageDialog.ImageDialogListener {
        override fun onConfirm(which: Int) {
            fragment.viewModel.deleteFolder(item.id)
        }

        override fun onCancel(which: Int) {}
    }


}
