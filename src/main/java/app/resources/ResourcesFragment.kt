/*
 * Shows a paged, searchable, sortable and tag-filterable list of folders and videos, either for
 * one batch or for the free study material section, and lets permitted users add, rename, delete,
 * hide, open and share them. onCreateView must run first because it injects dependencies, creates
 * ResourcesViewModel and reads the upload flag; onViewReady then copies the arguments written by
 * newInstance into the view model before any setup step uses them. Every full reload goes through
 * reloadData, which clears the adapter, resets paging and calls onPauseAction to choose the fetch
 * that fits the current batch and role. Results come back through the LiveData observers
 * registered in setupObservers. Child screens report back through request codes in
 * onActivityResult, which lead into the same reload path.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.analytics.AnalyticsTracker
import app.base.ui.ApiException
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.common.utils.TestConstants
import app.common.utils.ShareHelper
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import permissions.PermissionRequest
import app.share.ShareCallback
import app.share.AppSharingDialog
import app.ui.binding.LayoutBottomsheetOptionBinding
import app.ui.binding.FragmentResourcesBinding
import app.dialog.ImageMessageDialog
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment
import app.common.utils.ViewUtils
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceItem
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.appSharability.data.AppSharingData
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.classplus.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ResourcesFragment : BasePermissionFragment(), ResourcesAdapter.Listener, ShareCallback {

    companion object {

        /**
         * Packs the arguments under fixed keys that onViewReady reads back. A null details makes
         * viewModel.batch null, and that both routes onPauseAction to getStudentVideos and is the
         * fourth flag the adapter receives when it is created.
         */
        fun newInstance(
            details: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?,
            isFreeResource: Boolean,
            freeResourceId: Int,
            isFilterVisible: Boolean = true
        ) =
            ResourcesFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("PARAM_BATCH_DETAILS", details)
                bundle.putParcelable("PARAM_CO_OWNER_SETTINGS", coownerSettings)
                bundle.putBoolean("PARAM_FREE_RESOURCE", isFreeResource)
                bundle.putBoolean("PARAM_FILTER_VISIBLE", isFilterVisible)
                bundle.putInt("PARAM_ID", freeResourceId)
                arguments = bundle
            }
    }

    /**
     * Implemented by the host activity and picked up in onAttach only when the context implements
     * it. Every call site therefore goes through listener?. and treats a missing listener as "not
     * owner", either through ViewUtils.isTrue or through == true.
     */
    interface ResourcesListener {
        fun isOwner(): Boolean
        fun onViewsReady()

        fun onFilterChanged(filterApplied: Boolean)
    }

    /**
     * Assigned in onCreateView. onPauseAction checks isInitialized, so a call that arrives before
     * then does nothing instead of throwing UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ResourcesViewModel
    private lateinit var binding: FragmentResourcesBinding
    /**
     * Built in setupSortMenu. Until then it is null, and a tap on the sort row does nothing.
     */
    private var sortMenu: PopupMenu? = null
    private var listener: ResourcesListener? = null

    /**
     * Created on first access, and that access reads viewModel.batch and canManageResources(). It
     * must therefore not be touched before onViewReady has copied the arguments into the view
     * model; setupRecyclerView is the first place that reads it. The two flags are captured once,
     * so later changes such as updateCoownerSettings never reach the adapter.
     */
    private val resourceAdapter by lazy {
        val freeFolders = ArrayList<FolderModel>()
        val resourceItems = ArrayList<ResourceItem>()
        ResourcesAdapter(
            freeFolders,
            resourceItems,
            this,
            viewModel.batch == null,
            canManageResources()
        )
    }

    /**
     * Built the first time it is shown, either from the add button or from showAddDialog, which
     * needs an attached context and layoutInflater.
     */
    private val addResourceDialog by lazy { createAddResourceDialog() }
    /**
     * Starts as true and is overwritten in onCreateView from the organization flag. It gates the
     * upload header both in onViewReady and in updateFreeResources.
     */
    private var batchVideoUploadEnabled: Boolean = true

    /**
     * Reacts only to a denial, with a toast; a granted permission needs no action here.
     */
    override fun onPermissionResult(permission: Int, isGranted: Boolean) {
        if (!isGranted)
            showToast(R.string.storage_permission_for_announcements)
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return viewModel.getOrgDetails()
    }

    /**
     * Arguments are read first because the visibility rules below, the lazily built adapter and
     * the listener's onViewsReady all depend on them. When keys are missing the defaults are: not
     * a free resource, id 0, filter visible.
     */
    override fun onViewReady(view: View) {

        viewModel.batch = arguments?.getParcelable<BatchBaseModel>("PARAM_BATCH_DETAILS")
        viewModel.coownerSettings = arguments?.getParcelable<BatchCoownerSettings>("PARAM_CO_OWNER_SETTINGS")
        viewModel.isFreeResource = arguments?.getBoolean("PARAM_FREE_RESOURCE", false) ?: false
        viewModel.setFreeResourceId(arguments?.getInt("PARAM_ID", 0) ?: 0)
        viewModel.isFilterVisible = arguments?.getBoolean("PARAM_FILTER_VISIBLE", true) ?: true

        binding.layoutSection.tvSort.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorSecondaryText
            )
        )
        setupSortMenu()
        setupSearch()

        // Free-resource screens let tutors or admins upload, batch screens only tutors, and both
        // also need the organization flag. For example, an admin on a batch screen with the flag
        // on gets false, so the upload header is hidden.
        val canUploadVideo = if (viewModel.isFreeResource) {
            viewModel.isTutorOrAdmin() && batchVideoUploadEnabled
        } else {
            viewModel.isTutor() && batchVideoUploadEnabled
        }

        if (canUploadVideo) {
            ViewUtils.show(binding.layoutHeader.llItemAnnouncementsHeader)
            ViewUtils.show(binding.tvEmptySubMsg)
        } else {
            // Parents get the empty state with the child-account message and no banner or search
            // box, because onPauseAction fetches nothing for them.
            if (viewModel.isParent()) {
                ViewUtils.show(binding.llNoResources)
                ViewUtils.hide(binding.layoutSection.banner)
                ViewUtils.hide(binding.llCommonSearchView.layoutSearchContainer)
                binding.tvEmptyMsg.setText(R.string.this_will_only_accessible_by_your_childs_account)
            }
            ViewUtils.hide(binding.tvEmptySubMsg)
            ViewUtils.hide(binding.layoutHeader.llItemAnnouncementsHeader)
        }

        // Only batch screens replace the header subtitle with the batch-visibility text.
        if (!viewModel.isFreeResource)
            binding.layoutHeader.tvHeaderSubtitle.setText(R.string.file_will_be_visible_all_students_in_batch)

        // loads the next page once the list has been scrolled to its end
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // The test is exact equality, for example rvResources.bottom 2400 against height 1800
            // plus scrollY 600. Unlike reloadData, this path calls onPauseAction without clearing
            // the adapter, so the next page is added to the rows already shown.
            if (binding.rvResources.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0
                && !viewModel.isLoading()
                && viewModel.hasMoreItems()
            ) {
                onPauseAction()
            }
        }

        // A pull made while isLoading() is true is ignored. Otherwise the spinner is set
        // explicitly and a full reload starts; the observers switch the spinner off on success or
        // error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isLoading()) {
                binding.swipeRefreshLayout.isRefreshing = true
                reloadData()
            }
        }

        // Creation time is the default sort and is the same value the "recently added" menu item
        // sets.
        viewModel.setSortBy(TestConstants.SortOption.CREATED_AT.value)
        binding.layoutSection.tvTotal.setText(R.string.total)

        // Free-resource screens never offer the tag filter control.
        if (viewModel.isFreeResource)
            ViewUtils.hide(binding.layoutSection.llFilter)

        // Order matters here. setupRecyclerView first touches the lazy adapter, setupObservers
        // wires the clicks and LiveData, and the host is notified last so it sees a fully wired
        // fragment.
        setupHelpVideo()
        setupRecyclerView()
        setupObservers()
        listener?.onViewsReady()
    }

    fun setupRecyclerView() {
        // All rows share one LinearLayoutManager built on the host context, and the adapter
        // attached here is the same lazy instance that reloadData and the observers update.
        binding.rvResources.setHasFixedSize(true)
        binding.rvResources.setLayoutManager(LinearLayoutManager(getHostContext()))
        binding.rvResources.setAdapter(resourceAdapter)
    }

    /**
     * fetchTags feeds resourceTagsState, whose observer opens SelectTagsActivity whenever the
     * result carries data.
     */
    override fun onResumeAction() {
        viewModel.fetchTags()
    }

    // loads free resources, tutor resources or student resources depending on the batch and role
    override fun onPauseAction() {
        // A null batch means the free-resource path; tutors load batch resources, and other users
        // who are not parents load student resources.
        if (this::viewModel.isInitialized) {
            if (viewModel.batch == null)
                viewModel.getStudentVideos()
            else if (viewModel.isTutor())
                viewModel.batchResources()
            else if (!viewModel.isParent())
                viewModel.studentResources()
            else {
                dismissProgressDialog()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // Runs after whichever branch was taken, including the parent branch.
            setPermissionRequested(true)
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view and registered again
     * when it is recreated, without stacking duplicates. Each state follows one pattern: LOADING
     * shows progress, SUCCESS and ERROR dismiss it, and an error message is shown only when the
     * error is an ApiException with a response. Any other error just dismisses progress.
     */
    fun setupObservers() {
        binding.layoutSection.llSort.setOnClickListener {
            sortMenu?.show()
        }

        binding.layoutSection.llFilter.setOnClickListener {
            viewModel.fetchTags()
        }

        // The add sheet opens only for owners; for everyone else the tap does nothing.
        binding.layoutHeader.llAddResource.setOnClickListener {
            if (ViewUtils.isTrue(listener?.isOwner())) {
                addResourceDialog.show()
            }
        }

        // Expands a collapsed SearchView and hides the placeholder label. setupSearch shows the
        // label again on close or when focus is lost with an empty query.
        binding.llCommonSearchView.llSearch.setOnClickListener {
            if (binding.llCommonSearchView.searchView.isIconified) {
                ViewUtils.hide(binding.llCommonSearchView.tvSearch)
                binding.llCommonSearchView.searchView.isIconified = false
            }
        }

        // The emitted value is ignored; any emission causes a reload from the first page.
        viewModel.addResourceListener.observe(viewLifecycleOwner, Observer {
            reloadData()
        })

        // This is the single channel for list pages. SUCCESS also stops the swipe spinner and
        // passes the response to updateFreeResources, which decides between the empty and the
        // filled layout.
        viewModel.freeResourcesState.observe(viewLifecycleOwner, Observer {
            when (it.status) {

                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }

                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    it.data?.let { updateFreeResources(it) }
                }

                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }

                else -> {}
            }
        })

        // A successful rename updates one row in place, at the position captured when the dialog
        // opened, instead of reloading the list.
        viewModel.resourceRenameState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    it.data?.run {
                        resourceAdapter.renameItem(updatedName, renamedItemPosition)
                        showToast(responseMessage)
                    }
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }
                else -> {}
            }

        })

        // Non-null tag data opens the selection screen; the result returns as request code 1234.
        viewModel.resourceTagsState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    if (it.data != null) {
                        openTagSelection()
                    }
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }
                else -> {}
            }
        })

        // After a delete the list is reloaded from page one, so counts and rows come from the
        // server.
        viewModel.deleteResourceState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    showToast(R.string.deleted_successfully)
                    reloadData()
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }
                else -> {}
            }
        })

        // Data equal to true reports "made active"; anything else, null included, reports "made
        // inactive". Both cases reload.
        viewModel.makeResourceStatus.observe(viewLifecycleOwner, Observer {
            when(it.status){
                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    showActiveStatusMessage(it.data == true)
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }
                else -> {}
            }
        })

        // Only data equal to true reloads; any other success just dismisses progress.
        viewModel.refreshLiveData.observe(viewLifecycleOwner, Observer {
            when(it.status){
                ResourceStatus.LOADING -> {
                    showProgressDialog()
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    if(it.data == true){
                        onDataRefreshed()
                    }
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    val exceptionMessage = it.error as? ApiException
                    exceptionMessage?.response?.run {
                        onError(message)
                    }
                }
                else -> {}
            }
        })
    }

    fun setupSearch() {
        // search_plate is the AppCompat id of the SearchView's input background, which is painted
        // white here.
        binding.llCommonSearchView.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))

        // Returning false leaves the default close handling to collapse the view.
        binding.llCommonSearchView.searchView.setOnCloseListener {
            ViewUtils.show(binding.llCommonSearchView.tvSearch)
            false
        }

        // Every keystroke is pushed to searchQueryPublisher. Submit returns false so the
        // SearchView's default submit handling still runs, and results arrive through the view
        // model's normal list states.
        binding.llCommonSearchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchQueryPublisher.onNext(newText)
                return true
            }
        })

        binding.llCommonSearchView.searchView.setOnSearchClickListener {
            ViewUtils.hide(binding.llCommonSearchView.tvSearch)
        }
        // Losing focus collapses the view only when the query is empty; a view holding a query
        // stays open.
        binding.llCommonSearchView.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.llCommonSearchView.searchView.query.toString().isEmpty()) {
                    binding.llCommonSearchView.searchView.onActionViewCollapsed()
                    ViewUtils.show(binding.llCommonSearchView.tvSearch)
                }
            }
        }
    }

    // opens NewFolderActivity for editing the folder
    override fun onFolderClick(folderModel: FolderModel) {
        // Free-resource screens open the editor without an owner check, while batch folders need
        // listener ownership.
        if (viewModel.isFreeResource) {
            launchNewFolderActivity(5, folderModel)
        } else if (ViewUtils.isTrue(listener?.isOwner())) {
            launchNewFolderActivity(6, folderModel)
        }
    }

    fun setupSortMenu() {
        // The menu is anchored to tvSort and inflated once. Each choice stores a sort key and then
        // reloads from page one.
        sortMenu = PopupMenu(context, binding.layoutSection.tvSort).apply {
            inflate(R.menu.menu_sort)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.sort_option_recently_added -> {
                        viewModel.setSortBy(TestConstants.SortOption.CREATED_AT.value)
                        reloadData()
                        true
                    }
                    // Name sorting uses the NAME key on free-resource screens and the TITLE key on
                    // batch screens.
                    R.id.sort_option_name -> {
                        if (viewModel.isFreeResource) {
                            viewModel.setSortBy(TestConstants.SortOption.NAME.value)
                        } else {
                            viewModel.setSortBy(TestConstants.SortOption.TITLE.value)
                        }
                        reloadData()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    //initialize help video button with title
    fun setupHelpVideo() {
        // The container appears only for tutors when the view model has a help video. The click
        // listener is attached in every case, but the let skips a null helpVideo.
        if (viewModel.helpVideo != null && viewModel.isTutor()) {
            ViewUtils.show(binding.llHelpVideos.llHelpVideoContainer)
            binding.llHelpVideos.tvHelpVideo.text = viewModel.helpVideo?.buttonText
        } else {
            ViewUtils.hide(binding.llHelpVideos.llHelpVideoContainer)
        }
        binding.llHelpVideos.llHelpVideoContainer.setOnClickListener {
            viewModel.helpVideo?.let {
                DeeplinkNavigator.openHelpVideo(requireActivity(), it)
            }
        }
    }

    override fun onRename(resourceItem: ResourceItem, position: Int) {
        showRenameDialog(resourceItem, position)
    }

    /**
     * Guests are sent to login. Owners without manage permission get a toast, and non-owners get
     * no response.
     */
    override fun onDeleteResource(resourceItem: ResourceItem) {
        if (viewModel.isGuest()) {
            openLoginDeeplink()
        } else if (ViewUtils.isTrue(listener?.isOwner())) {
            if (hasManagePermission()) {
                confirmDeleteVideo(resourceItem)
            } else {
                showToast(R.string.faculty_access_error)
            }
        }
    }

    /**
     * Uses the same ownership and permission checks as delete, without the guest redirect.
     */
    override fun onVisibilityClick(resourceItem: ResourceItem) {
        if (ViewUtils.isTrue(listener?.isOwner())) {
            if (hasManagePermission()) {
                showVisibilityDialog(resourceItem)
            } else {
                showToast(R.string.faculty_access_error)
            }
        }
    }

    override fun onShareResource(resourceItem: ResourceItem) {
        // Title, key and share URL are written into the object from viewModel.shareData, and the
        // dialog opens only when that object has templateData.
        val shareData = viewModel.shareData
        if (shareData != null) {
            if (shareData.templateData != null) {
                shareData.templateData?.setTitle(resourceItem.title)
                shareData.templateData?.setKey(resourceItem.key)
                shareData.setShareUrl(viewModel.buildShareUrl(shareData.shareUrl, resourceItem.title, resourceItem.key))
                val eventMap = HashMap<String, Any>().apply {
                    put("video_id", resourceItem.id)
                    if (viewModel.isStudent()) put("student_id", viewModel.currentUser.id)
                    put(
                        "screen_name",
                        if (viewModel.isFreeResource) "free_study_material_screen" else "batch_videos_screen"
                    )
                }
                showShareDialog(shareData)
            }
        }
        // videoId is set before trackEvent because trackEvent reads it. Both run even when no
        // dialog opened.
        viewModel.videoId = resourceItem.id
        trackEvent("shareability_share_video_icon_click")
    }

    override fun confirmOpenVideo(resourceItem: ResourceItem) {
        var batchId: String? = null
        var entityType: String? = null
        // Guests go to login. Otherwise YouTube types open YTPlayerActivity, EXO_HOSTED opens
        // OnlineExoPlayerActivity, and every other type goes through playVideo.
        if (viewModel.isGuest())
            openLoginDeeplink()
        else {
            if (ViewUtils.isYoutubeType(resourceItem.type)) {
                // Batch id and entity type are filled only on batch screens and stay null
                // elsewhere.
                if (viewModel.batch != null) {
                    entityType = "Batch"
                    batchId = viewModel.batch?.batchId?.toString()
                }
                // The first flag is true only for the YOUTUBE_HTML type. Speed control is on only
                // when speedControl equals the YES value.
                startActivity(
                    YTPlayerActivity.createIntent(
                        requireContext(),
                        resourceItem.type?.contentEquals(ShareHelper.VideoHostType.YOUTUBE_HTML.type) == true,
                        resourceItem.speedControl == TestConstants.YesNo.YES.value,
                        resourceItem.key,
                        batchId,
                        entityType,
                        resourceItem.id,
                        buildAppSharingData(resourceItem)
                    )
                )
            } else if (resourceItem.type == ShareHelper.VideoHostType.EXO_HOSTED.type) {
                // The player receives a ContentBaseModel holding only id, host, url and watermark,
                // copied from the item.
                val contentItem =
                    ContentBaseModel().apply {
                        id = resourceItem.id
                        host = resourceItem.host
                        url = resourceItem.url
                        watermarkUrl = resourceItem.watermarkUrl
                    }
                startActivity(
                    OnlineExoPlayerActivity.createIntent(
                        requireContext(),
                        contentItem,
                        2,
                        contentHashId = resourceItem.contentHashId
                    )
                )
            } else {
                playVideo(resourceItem)
            }
        }
    }

    //open deeplink to login
    fun openLoginDeeplink() {
        // The screen and level values select the login and registration screen, and the navigator
        // is told the caller is a guest.
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, TestConstants.UserType.GUEST.value)
    }

    override fun onFolderOptions(folderModel: FolderModel) {
        // The only folder option offered is deletion, and only to owners.
        if (listener?.isOwner() == true) {
            confirmDeleteFolder(folderModel)
        }
    }

    override fun onFolderOpen(folderModel: FolderModel) {
        // Only owners can open a folder. The sub-screen receives the same batch, co-owner,
        // free-resource and filter context as this screen, plus the folder's id, name and tags.
        if (ViewUtils.isTrue(listener?.isOwner())) {
            MultilevelFolderDetailsActivity.start(
                requireActivity(),
                folderModel.name,
                folderModel.id,
                viewModel.batch,
                viewModel.coownerSettings,
                viewModel.isFreeResource,
                "ResourcesFragment",
                folderModel.tags,
                viewModel.isFilterVisible
            )

            // The slide animation must be set right after start so it applies to this transition.
            requireActivity().overridePendingTransition(
                R.anim.anim_enter_from_right,
                R.anim.anim_exit_to_left
            )
        }
    }

    /**
     * True on any free-resource screen, for the batch owner, or for a co-owner whose
     * resourceManagementPermission is YES. A null batch passes -1 as the owner id.
     */
    override fun hasManagePermission(): Boolean {
        return (viewModel.isFreeResource
                || viewModel.isBatchOwner(viewModel.batch?.ownerId ?: -1)
                || viewModel.coownerSettings?.resourceManagementPermission == TestConstants.YesNo.YES.value)
    }

    /**
     * These overrides answer the adapter's questions by delegating to the view model.
     */
    override fun isFilterVisible() = viewModel.isFilterVisible

    override fun hasShareData(): Boolean = viewModel.shareData != null

    override fun isTutor(): Boolean {
        return viewModel.isTutor()
    }

    override fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> {
        return viewModel.getPermissionRequests(*permissions)
    }

    override fun getFormattedDuration(duration: String): String {
        return viewModel.getFormattedDuration(duration)
    }

    /**
     * 1234 comes from openTagSelection, 123 from every launchNewFolderActivity mode, and 4400 from
     * AddResourceActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1234 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val tagList = data.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")
                // A returned list replaces the tags and reloads. If the extra is missing, the
                // existing tags are checked again.
                tagList?.run {
                    viewModel.tags = this
                    saveTags(this)
                    reloadData()
                }
                // filterApplied becomes true when at least one tag is selected. For example, tags
                // [A unselected, B selected] give true, the green-dot icon and
                // onFilterChanged(true).
                viewModel.filterApplied = false
                for (tag in viewModel.tags) {
                    if (tag.isSelected) {
                        viewModel.filterApplied = true
                        break
                    }
                }
                if (viewModel.filterApplied) {
                    binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
                } else {
                    binding.layoutSection.ivFilter.setBackgroundResource(R.drawable.ic_filter_outline)
                }
                listener?.onFilterChanged(viewModel.filterApplied)
                return
            }

            // Reloads whatever the result code is.
            123 -> reloadData()

            4400 -> {
                // After a successful add, the list reloads, and the share dialog opens if the
                // child screen returned sharing data.
                if (resultCode == Activity.RESULT_OK) {
                    reloadData()
                    val contentData = data?.getParcelableExtra<AppSharingData>("SHAREABILITY_DIALOG_DATA")
                    contentData?.let { showShareDialog(it) }
                }
            }
        }
    }

    /**
     * Assigns the same list that onActivityResult already stored.
     */
    fun saveTags(tags: ArrayList<NameId>) {
        viewModel.tags = tags
    }

    /**
     * Only the view model is updated. hasManagePermission reads the new value, but the adapter
     * keeps the flag it captured when it was created.
     */
    fun updateCoownerSettings(settings: BatchCoownerSettings?) {
        viewModel.coownerSettings = settings
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that don't implement ResourcesListener leave listener null, which every call
        // site treats as "not owner".
        if (context is ResourcesListener) listener = context
    }

    override fun getSearchQuery(): String =
        viewModel.searchQuery

    fun showShareDialog(contentData: AppSharingData) {
        // This fragment is passed as the ShareCallback for the dialog.
        val shareDialog = AppSharingDialog.create(requireContext(), contentData, this)
        shareDialog.show()
    }

    // type 2: new free resource folder, 3: new batch folder, 5: edit free resource folder, 6: edit batch folder
    fun launchNewFolderActivity(mode: Int, folderModel: FolderModel? = null) {
        when (mode) {
            2 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE",
                        2
                    )
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId),
                    123
                )
            }

            3 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE",
                        3
                    )
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putExtra("PARAM_BATCH_RESOURCE", viewModel.batch?.batchCode),
                    123
                )
            }
            5 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE",
                        5
                    )
                        .putExtra("PARAM_ID", folderModel?.id)
                        .putExtra("PARAM_NAME", folderModel?.name)
                        .putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags),
                    123
                )
            }
            6 -> {
                startActivityForResult(
                    Intent(activity, NewFolderActivity::class.java).putExtra(
                        "PARAM_TYPE",
                        6
                    )
                        .putExtra("PARAM_ID", folderModel?.id)
                        .putExtra("PARAM_NAME", folderModel?.name)
                        .putExtra("PARAM_PARENT_FOLDER", viewModel.parentFolderId)
                        .putExtra("PARAM_BATCH_RESOURCE", viewModel.batch?.batchCode)
                        .putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags),
                    123
                )
            }
        }
    }

    fun playVideo(resourceItem: ResourceItem) {
        val videoIntent = Intent(activity, PlayVideoActivity::class.java)
        // True when the type is non-empty and is not YOUTUBE_LIVE, and is sent as the
        // hide-suggestions flag. A YOUTUBE_LIVE item therefore gets false.
        val isYoutubeVideoType = (resourceItem.type.isNotEmpty()
                && resourceItem.type?.contentEquals(ShareHelper.VideoHostType.YOUTUBE_LIVE.type) == false)
        try {
            // Any exception while reading the batch id is logged, so the video still opens without
            // source extras.
            viewModel.batch?.let {
                videoIntent.putExtra("PARAM_SOURCE", "Batch")
                videoIntent.putExtra("PARAM_SOURCE_ID", it.batchId.toString())
            }
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
        videoIntent.putExtra("PARAM_IS_HIDE_SUGGESTION", isYoutubeVideoType)
        videoIntent.putExtra("PARAM_VIDEO_ID", resourceItem.key)
        videoIntent.putExtra("PARAM_VIDEO_RESOURCE_ID", resourceItem.id)
        videoIntent.putExtra("PARAM_SHAREABILITY_DATA", buildAppSharingData(resourceItem))
        startActivity(videoIntent)
    }

    /**
     * Sets the item's title, key, organization icon and name, and share URL on the object returned
     * by viewModel.shareData, then returns it. The result is null when the view model has no share
     * data, and it is returned without changes when templateData is null.
     */
    fun buildAppSharingData(resourceItem: ResourceItem): AppSharingData? {
        val shareData = viewModel.shareData
        if (shareData != null) {
            if (shareData.templateData != null) {
                shareData.templateData?.setTitle(resourceItem.title)
                shareData.templateData?.setKey(resourceItem.key)

                // Organization details are applied only when present; otherwise the template keeps
                // whatever values it had.
                if (viewModel.getOrgDetails() != null) {
                    shareData.templateData?.setAppIconUrl(viewModel.getOrgDetails()?.appIconUrl)
                    shareData.templateData?.setOrgName(viewModel.getOrgDetails()?.orgName)
                }
                shareData.setShareUrl(
                    viewModel.buildShareUrl(
                        shareData.shareUrl,
                        resourceItem.title,
                        resourceItem.key
                    )
                )
            }
        }
        return shareData
    }

    /**
     * Used only when the adapter is created. Because && binds tighter than ||, the last clause
     * reads as tutor-or-admin AND free resource. On a free-resource screen, a user who is neither
     * tutor nor admin therefore gets true from hasManagePermission but can only get true here
     * through the owner or co-owner checks.
     */
    private fun canManageResources(): Boolean {
        return (viewModel.isBatchOwner(viewModel.batch?.ownerId ?: -1)
                || (viewModel.coownerSettings != null
                && viewModel.coownerSettings?.resourceManagementPermission == TestConstants.YesNo.YES.value)
                || viewModel.isTutorOrAdmin() && viewModel.isFreeResource)
    }

    fun showVisibilityDialog(resourceItem: ResourceItem) {
        // True when isHidden equals NO, that is, when the item is visible now. In that case the
        // dialog text and the confirm action both make it inactive.
        val isMakingActive = resourceItem.isHidden == TestConstants.YesNo.NO.value
        val visibilityDialog = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(
                if (isMakingActive)
                    R.string.make_inactive
                else
                    R.string.make_active
            ),
            getString(
                if (isMakingActive)
                    R.string.make_video_inactive
                else
                    R.string.make_video_active
            ),
            getString(
                if (isMakingActive)
                    R.string.video_wont_be_visible
                else
                    R.string.video_will_be_visible
            )
        )
        visibilityDialog.setListener(object : MessageDialogFragment.OnItemClickListener {
            override fun onPositiveButtonClicked(dialog: MessageDialogFragment) {
                if (isMakingActive)
                    viewModel.makeResourceInactive(resourceItem.id)
                else
                    viewModel.makeResourceActive(resourceItem.id)
                dialog.dismiss()
            }

            override fun onNegativeButtonClicked(dialog: MessageDialogFragment) {
                dialog.dismiss()
            }
        })
        // The dialog is shown on childFragmentManager, so its listener belongs to this fragment.
        visibilityDialog.show(childFragmentManager, MessageDialogFragment.TAG)

    }

    private fun showActiveStatusMessage(success: Boolean) {
        // Whichever message is shown, the list reloads so the rows reflect the new hidden state.
        showMessage(getString(if (success) R.string.successfully_made_active else R.string.successsfully_made_inactive))
        reloadData()
    }

    fun confirmDeleteVideo(resourceItem: ResourceItem) {
        // Deletion runs only on confirm, and cancel does nothing. The result arrives through
        // deleteResourceState, which reloads the list.
        ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_video),
            getString(R.string.sure_to_delete_video),
            getString(R.string.yes_delete),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onCancel(labelType: Int) {
                }

                override fun onConfirm(labelType: Int) {
                    viewModel.deleteVideo(resourceItem.id)
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    fun confirmDeleteFolder(folderModel: FolderModel) {
        ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.delete_folder),
            getString(R.string.sure_to_delete_folder),
            getString(R.string.yes_delete),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onCancel(labelType: Int) {
                }

                override fun onConfirm(labelType: Int) {
                    // Free-resource folders are deleted with deleteFreeResourceFolder and a true
                    // flag, and batch folders with deleteFolder.
                    if (viewModel.isFreeResource)
                        viewModel.deleteFreeResourceFolder(folderModel.id, true)
                    else
                        viewModel.deleteFolder(folderModel.id)
                }
            },
            true,
            getString(R.string.cancel_caps),
            true
        ).show()
    }

    /**
     * Gives the host a way to open the same add sheet. Unlike the header button, it makes no
     * ownership check before showing.
     */
    fun showAddDialog(){
        addResourceDialog.show()
    }

    fun showRenameDialog(resourceItem: ResourceItem, position: Int) {
        val dialog = InputDialogFragment.newInstance(
            getString(R.string.enter_file_name),
            getString(R.string.cancel),
            getString(R.string.rename),
            getString(R.string.please_enter_name_here),
            false,
            resourceItem.title
        )
        // A null input is ignored. For a non-null name the dialog shows progress and the row
        // position goes with the request, so the rename observer can update that row.
        dialog.setListener {
            val updatedName = it.inputString
            if (updatedName != null) {
                dialog.enableProgress()

                viewModel.renameResource(resourceItem, updatedName, position)
            }
        }

        dialog.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * The adapter is cleared before paging is reset and the fetch starts, so the first page is not
     * added to stale rows.
     */
    fun reloadData() {
        resourceAdapter.clear()
        viewModel.resetPaging()
        onPauseAction()
    }

    private fun onDataRefreshed() {
        reloadData()
    }

    /**
     * Folders and videos are handed to the adapter first, and the empty-or-filled decision then
     * uses the adapter's whole itemCount rather than this page alone.
     */
    private fun updateFreeResources(freeResourceApiModel: FreeResourceV2ApiModel) {
        freeResourceApiModel.data?.run {
            folders?.run { resourceAdapter.setFolders(this) }
            videos?.run { resourceAdapter.setVideos(this) }
        }
        if (resourceAdapter.itemCount < 1) {
            ViewUtils.hide(binding.layoutSection.banner)
            ViewUtils.show(binding.llNoResources)
            ViewUtils.hide(binding.llCommonSearchView.layoutSearchContainer)

            // On an empty list, the upload header and sub-message stay for tutors who could add
            // content; everyone else sees the not_videos message without them.
            if (if (viewModel.isFreeResource)
                    viewModel.isTutor() && batchVideoUploadEnabled
                else viewModel.isTutor() && hasManagePermission() && batchVideoUploadEnabled
            ) {
                ViewUtils.show(binding.tvEmptySubMsg)
                ViewUtils.show(binding.layoutHeader.llItemAnnouncementsHeader)
            } else {
                binding.tvEmptyMsg.setText(R.string.not_videos)
                ViewUtils.hide(binding.tvEmptySubMsg)
                ViewUtils.hide(binding.layoutHeader.llItemAnnouncementsHeader)
            }

            // With a filter active, the banner still shows the server's totals. For example,
            // foldersCount 3 and videoCount 12 format total_x with 15; missing counts count as 0.
            if (viewModel.filterApplied) {
                ViewUtils.show(binding.layoutSection.banner)
                val foldersCount = freeResourceApiModel.data?.foldersCount ?: 0
                val videosCount = freeResourceApiModel.data?.videoCount ?: 0
                binding.layoutSection.tvTotal.text = getString(
                    R.string.total_x,
                    foldersCount + videosCount
                )
            }
            // This runs after the upload branch and overrides its message. An active query shows
            // "no results" and keeps the search box visible so the query can be changed.
            if (ViewUtils.hasText(viewModel.searchQuery)) {
                binding.tvEmptyMsg.setText(R.string.no_results_found)
                ViewUtils.show(binding.llCommonSearchView.layoutSearchContainer)
            } else {
                binding.tvEmptyMsg.setText(R.string.not_videos)
            }
        } else {
            // The banner and totals are updated only when the response has data; otherwise the
            // previous totals stay.
            if (freeResourceApiModel.data != null) {
                ViewUtils.show(binding.layoutSection.banner)
                val foldersCount = freeResourceApiModel.data?.foldersCount ?: 0
                val videosCount = freeResourceApiModel.data?.videoCount ?: 0
                binding.layoutSection.tvTotal.text = getString(
                    R.string.total_x,
                    foldersCount + videosCount
                )
            }

            ViewUtils.hide(binding.llNoResources)
            ViewUtils.show(binding.llCommonSearchView.layoutSearchContainer)

            // Same rule as in onViewReady, but batch screens here also require
            // hasManagePermission.
            val canUploadVideo = if (viewModel.isFreeResource) {
                viewModel.isTutorOrAdmin() && batchVideoUploadEnabled
            } else {
                viewModel.isTutor() && hasManagePermission() && batchVideoUploadEnabled
            }

            if (canUploadVideo) {
                ViewUtils.show(binding.layoutHeader.llItemAnnouncementsHeader)
            } else {
                ViewUtils.hide(binding.layoutHeader.llItemAnnouncementsHeader)
            }
        }
    }

    private fun openTagSelection() {
        // The current tags go to the selection screen so earlier choices stay marked, and the add
        // option is turned off.
        startActivityForResult(
            Intent(activity, SelectTagsActivity::class.java)
                .putParcelableArrayListExtra("param_selectable_list", viewModel.tags)
                .putExtra("PARAM_SHOW_ADD_OPTION", false),
            1234
        )
    }

    /**
     * Reuses the generic option bottom sheet with its header hidden and the two options relabelled
     * for folder and video. Each option dismisses the sheet before acting.
     * setShowingHelpMaterialDialog(false) runs once, when the sheet is built.
     */
    private fun createAddResourceDialog(): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogBinding = LayoutBottomsheetOptionBinding.inflate(layoutInflater)
        dialogBinding.run {
            val addFolder = tvOption1
            val addVideo = tvOption2
            val cancel = tvCancel
            ViewUtils.hide(llHeader)

            addFolder.setText(R.string.label_study_material_add_new_folder)
            addVideo.setText(R.string.new_video)
            ViewUtils.show(addFolder)
            ViewUtils.show(addVideo)
            addFolder.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_folder,
                0,
                0,
                0
            )
            addVideo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_video, 0, 0, 0)

            // Free-resource screens launch mode 2 directly. Batch screens need ownership plus
            // manage permission for mode 3, and an owner without permission gets a toast.
            addFolder.setOnClickListener {
                viewModel.setShowingHelpMaterialDialog(true)
                bottomSheetDialog.dismiss()
                if (viewModel.isFreeResource) {
                    launchNewFolderActivity(2)
                } else if (listener?.isOwner() == true) {
                    if (hasManagePermission()) {
                        launchNewFolderActivity(3)
                    } else {
                        showToast(R.string.owner_access_error)
                    }
                }
            }
            addVideo.setOnClickListener {
                viewModel.setShowingHelpMaterialDialog(true)
                bottomSheetDialog.dismiss()
                if (ViewUtils.isTrue(listener?.isOwner())) {
                    if (hasManagePermission()) {
                        // Analytics is sent only on batch screens, inside try/catch, so a tracking
                        // failure never blocks opening AddResourceActivity.
                        try {
                            val eventMap = HashMap<String, Any>()
                            viewModel.batch?.let { batch ->
                                eventMap["batch_id"] = batch.batchId
                                eventMap["batch_name"] = batch.name
                                if (viewModel.isTutor()) {
                                    eventMap["tutor_id"] = viewModel.dataManager.tutorId
                                }
                                AnalyticsTracker.track("batch_video_add_new_click", eventMap, requireContext())
                            }
                        } catch (ex: Exception) {
                            ErrorLogger.logException(ex)
                        }
                        // Request code 4400 makes onActivityResult reload the list and possibly
                        // open the share dialog after a successful add.
                        val intent = Intent(activity, AddResourceActivity::class.java)
                        intent.putExtra("param_batch_details", viewModel.batch)
                        intent.putExtra("PARAM_FREE_RESOURCE", viewModel.isFreeResource)
                        intent.putExtra("PARENT_FOLDER_ID", viewModel.parentFolderId)
                        intent.putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible)
                        startActivityForResult(intent, 4400)
                    } else {
                        showToast(R.string.owner_access_error)
                    }
                }
            }
            cancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.setContentView(root)
            viewModel.setShowingHelpMaterialDialog(false)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        // Injection must come before ViewModelProvider because vmFactory is supplied by it.
        getComponent().inject(this)
        viewModel = ViewModelProvider(this, vmFactory).get(ResourcesViewModel::class.java)
        // The upload flag is read once per view creation, before onViewReady uses it.
        batchVideoUploadEnabled =
            ViewUtils.isFlagEnabled(viewModel.getOrganizationDetails()?.isBatchVideoUploadEnabled)
        return binding.root
    }

    /**
     * Sends the event with viewModel.videoId, which the caller must set first. The student id is
     * added only for students, and the screen name depends on the free-resource flag. Any
     * exception is logged, so tracking never interrupts the action.
     */
    fun trackEvent(eventName: String) {
        try {
            val eventMap = HashMap<String, Any>()
            eventMap["video_id"] = viewModel.videoId

            if (viewModel.isStudent()) {
                eventMap["student_id"] = viewModel.currentUser.id
            }

            if (viewModel.isFreeResource) {
                eventMap["screen_name"] = "free_study_material_screen"
            } else {
                eventMap["screen_name"] = "batch_videos_screen"
            }

            AnalyticsTracker.track(eventName, eventMap, requireContext())
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }
}
