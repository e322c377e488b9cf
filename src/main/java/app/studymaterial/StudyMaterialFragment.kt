/*
 * Shows the folders, attachments and optional external link of one study-material folder, for
 * either free resources or one batch, and lets permitted users add, rename, delete, tag-filter,
 * sort and search them. Arguments from the factory methods are read in onAttach, and onCreateView
 * builds the bindings, view model and file picker. Once onViewReady runs, it wires the LiveData
 * observers, adapter, paging, search and broadcast receiver, then the host's listener is told
 * setup is done. User actions go to the view model, and its observers answer by refreshing the
 * list through refreshList, which does nothing until the view model exists. Picked files go
 * through an upload dialog before the uploaded attachments are handed to the view model.
 */
package app.studymaterial

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.freeresources.FolderModel
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.freeresources.StudyMaterialModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.classplus.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.classplus.app.utils.picker.PickerUtil
import app.base.ui.ApiException
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ui.binding.StudyMaterialSectionBinding
import app.ui.binding.StudyMaterialSearchBinding
import app.ui.binding.StudyMaterialListBinding
import app.ui.binding.StudyMaterialHeaderBinding
import app.common.analytics.AnalyticsTracker
import utils.BatchFormUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.FileUtils
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dialog.ImageMessageDialog
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment
import app.homework.upload.UploadDialog
import ui.bottomsheet.MyBottomSheet
import ui.bottomsheet.ItemSheetListener
import events.BatchCodeChangedEvent
import co.stan.xxnzg.R

/**
 * Acts as its own adapter listener and bottom-sheet listener, so row and sheet events land in the
 * override methods below unless the login-redirect listener from createAdapterListener is used
 * instead.
 */
class StudyMaterialFragment : BasePermissionFragment(), StudyMaterialAdapter.AdapterListener, ItemSheetListener {

    // --- State Flags ---
    private var isFreeResource: Boolean = true
    /**
     * Zero is treated as the top level: only there, and only for batch material, is the external
     * link offered, shown and counted.
     */
    private var folderId: Int = 0

    /**
     * Read from the arguments and kept current by the batch-code subscription; for batch material
     * it must be non-null because of the casts in the permission checks.
     */
    private var batchModel: BatchBaseModel? = null
    private var coownerSettings: BatchCoownerSettings? = null

    /**
     * Recomputed whenever the tag screen returns; it picks the filter icon and keeps the search
     * bar visible in the empty state.
     */
    private var hasSelectedTags = false
    /**
     * Replaced as a whole, never edited in place, by the tag screen's result, by setSelectedTags
     * and by mergeSelectedTags; its ids are joined by selectedTagIds for each fetch.
     */
    private var selectedTags: ArrayList<NameId> = ArrayList()
    /**
     * Set to the created-at value in onViewReady and changed by the sort menu; sent with every
     * fetch.
     */
    private var sortType: String? = null
    /**
     * Last debounced search text; sent with each fetch and handed to the adapter with each loaded
     * page, and a non-empty value turns the empty message into a no-results message.
     */
    private var searchQuery: String? = null
    /**
     * Event-bus subscription that keeps the batch code current; disposed in onDestroy.
     */
    private var batchSubscription: Disposable? = null

    // --- UI Components & Utils ---
    private var sortMenu: PopupMenu? = null

    /**
     * Created in setupFragment; pickPhotos and pickDocuments rely on it having been set first.
     */
    private lateinit var pickerUtil: PickerUtil
    /**
     * Buffer shared by picking, uploading and retrying: each new pick clears it, a cancelled
     * upload clears it, and a finished upload replaces it with the returned attachments.
     */
    private val attachments = ArrayList<Attachment>()

    /**
     * Created in onViewReady; before that it is null, which is why every use goes through a safe
     * call.
     */
    private var adapter: StudyMaterialAdapter? = null
    /**
     * External-link entry of the last loaded page; null or a blank URL both mean there is no link
     * to show or edit.
     */
    private var studyMaterial: StudyMaterialModel? = null

    // Bottom Sheet Manager
    private var bottomSheet: MyBottomSheet? = null

    // Interaction Listener
    private var listener: Listener? = null

    /**
     * Set in onCreateView; the section, search and header bindings below are included layouts
     * taken from this one.
     */
    lateinit var viewBinding: StudyMaterialListBinding
    lateinit var sectionBinding: StudyMaterialSectionBinding
    lateinit var searchBinding: StudyMaterialSearchBinding
    lateinit var headerBinding: StudyMaterialHeaderBinding
    /**
     * Set in setupFragment; refreshList checks isInitialized so a call made before that point does
     * nothing.
     */
    private lateinit var viewModel: StudyMaterialViewModel

    /**
     * Created by setupSearch to hold the search pipeline and disposed in onDestroy.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Fed with every change of the search text; see the debounce in setupSearch.
     */
    private var searchSubject: PublishSubject<String>? = null

    // --- Listener Interface ---
    interface Listener {
        /**
         * Gates adding, folder opening, editing and deleting, and the external-link options menu.
         */
        fun canManage(): Boolean
        /**
         * Called once near the end of onViewReady, after the adapter, paging and default sort are
         * in place.
         */
        fun onViewInitialized()
        /**
         * Receives true when at least one tag is marked selected after the tag screen returns.
         */
        fun onFilterStateChanged(isApplied: Boolean)
    }

    /**
     * Both factories store only arguments; nothing is read from them until onAttach.
     */
    companion object Factory {

        /**
         * The keys here must match those read in onAttach and, for the filter flag, at the end of
         * onViewReady.
         */
        fun newInstance(
            batchDetails: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?,
            isFreeResource: Boolean,
            folderId: Int,
            isFilterVisible: Boolean = true
        ): StudyMaterialFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", batchDetails)
            args.putParcelable("param_coowner_settings", coownerSettings)
            args.putBoolean("PARAM_IS_FREE_RESOURCE", isFreeResource)
            args.putBoolean("PARAM_FILTER_VISIBLE", isFilterVisible)
            args.putInt("PARAM_FOLDER_ID", folderId)
            val fragment = StudyMaterialFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores only the filter flag, so onAttach falls back to defaults: no batch or co-owner
         * settings, free resources, folder 0.
         */
        fun newFilterInstance(isFilterVisible: Boolean): StudyMaterialFragment {
            val fragment = StudyMaterialFragment()
            val args = Bundle()
            args.putBoolean("PARAM_FILTER_VISIBLE", isFilterVisible)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refreshes the list when a folder has been created.
     */
    private val apiReceiver = object : BroadcastReceiver() {
        // Registered in onViewReady for the folder-created action and unregistered in onDestroy;
        // each broadcast starts a fresh fetch.
        override fun onReceive(context: Context, intent: Intent) {
            refreshList(true)
        }
    }

    // --- Lifecycle Methods ---

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement Listener; attaching to any other host fails at once
        // with a RuntimeException.
        if (context !is Listener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        this.listener = context
        // requireArguments throws if the fragment was built without one of the factory methods.
        batchModel = requireArguments().getParcelable("param_batch_details")
        coownerSettings = requireArguments().getParcelable("param_coowner_settings")
        this.isFreeResource = requireArguments().getBoolean("PARAM_IS_FREE_RESOURCE", true)
        this.folderId = requireArguments().getInt("PARAM_FOLDER_ID", 0)
    }

    /**
     * Inflates the list layout, exposes its included sub-layouts, then runs setupFragment so
     * injection and the view model exist before the root view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = StudyMaterialListBinding.inflate(layoutInflater)
        sectionBinding = viewBinding.layoutSection
        searchBinding = viewBinding.llCommonSearchView
        headerBinding = viewBinding.layoutHeader
        val root = viewBinding.root
        setupFragment(root)
        return root
    }

    fun setupFragment(view: View) {
        // The view model is requested from vmFactory only after this injection call.
        buildComponent().inject(this)

        setParentView(view as ViewGroup)
        viewModel = ViewModelProvider(this, vmFactory).get(StudyMaterialViewModel::class.java)
        // The two callbacks copy the picked URI lists into new ArrayLists and send photos and
        // documents to separate handlers, both of which end in uploadAttachments.
        pickerUtil = PickerUtil(
            requireContext(),
            20,
            this,
            { imageUris -> onPhotosPicked(ArrayList(imageUris)) },
            null,
            null,
            { documentUris -> onDocumentsPicked(ArrayList(documentUris)) })
    }

    /**
     * Unregisters the receiver, drops the host listener, which also makes selectedTagIds return
     * null, and disposes both the event-bus and search subscriptions.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(apiReceiver)
        listener = null
        batchSubscription?.let { if (!it.isDisposed) it.dispose() }
        disposables?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroy()
    }

    /**
     * Observers are attached before the view model is configured so results of the first fetch
     * reach the screen; the batch id is set only for batch material, and the resource type is 1
     * for batch and 0 for free.
     */
    override fun onViewReady(view: View) {
        setupHeaderListeners()
        observeViewModel()

        if (!isFreeResource) {
            viewModel.setBatchId(batchModel?.batchId ?: 0)
        }
        viewModel.setResourceType(if (!isFreeResource) 1 else 0)
        viewModel.setFolderId(folderId)

        // This fragment is passed as the sheet's listener, so choices come back through
        // onItemSelected.
        bottomSheet = MyBottomSheet(childFragmentManager, this, false)
        setupSortMenu()
        setupSearch()

        // Manage Empty State visibility based on permission
        val hasAccess = if (isFreeResource) {
            viewModel.canShowContent()
        } else {
            // For batch material the passed model must be set. A null makes this cast throw, and
            // the same cast is repeated at every permission check below.
            viewModel.isBatchAccessible(batchModel as BatchBaseModel, coownerSettings)
        }

        // With access the add header, hint text and options button are shown; without it they are
        // all hidden.
        if (hasAccess) {
            headerBinding.root.visibility = View.VISIBLE
            viewBinding.emptySubMsgText.visibility = View.VISIBLE
            viewBinding.optionsImage.visibility = View.VISIBLE
        } else {
            // Parent accounts see the child-account message; refreshList never fetches for them,
            // so this empty layout is what stays on screen.
            if (viewModel.isParentAccount()) {
                viewBinding.noStudyMaterialLayout.visibility = View.VISIBLE
                viewBinding.titleText.setText(R.string.this_will_only_accessible_by_your_childs_account)
                ViewUtils.hide(sectionBinding.banner)
                searchBinding.root.visibility = View.GONE
            }
            headerBinding.root.visibility = View.GONE
            viewBinding.emptySubMsgText.visibility = View.GONE
            viewBinding.optionsImage.visibility = View.GONE
        }

        if (!isFreeResource) {
            headerBinding.infoText.setText(R.string.file_will_be_visible_all_students_in_batch)
        }

        // Setup Adapter
        val adapterListener = if (viewModel.shouldUseSearchCallbacks()) createAdapterListener() else this
        adapter = StudyMaterialAdapter(ArrayList(), ArrayList(), adapterListener)

        adapter?.setFreeResource(isFreeResource)

        viewBinding.studyMaterialRecycler.adapter = adapter

        // Set editability on adapter based on permission
        adapter?.setCanEdit(if (isFreeResource) {
            viewModel.canShowContent()
        } else {
            viewModel.isBatchAccessible(batchModel as BatchBaseModel, coownerSettings)
        })

        val layoutManager = LinearLayoutManager(requireContext())
        viewBinding.studyMaterialRecycler.layoutManager = layoutManager

        // Infinite Scrolling
        viewBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (viewBinding.nestedScrollView.findViewById<View>(R.id.rv_study_material).bottom -
                (viewBinding.nestedScrollView.height + viewBinding.nestedScrollView.scrollY) == 0) {
                if (!viewModel.isLoading() && viewModel.hasMorePages()) {
                    refreshList(false)
                }
            }
        }
        // With nested scrolling off the scroll view moves the whole content, which is what the
        // scroll listener above measures.
        ViewCompat.setNestedScrollingEnabled(viewBinding.studyMaterialRecycler, false)

        // Swipe to Refresh
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The pull indicator is stopped at once; startRefreshing turns it on again when the
            // fetch reports LOADING.
            viewBinding.swipeRefreshLayout.setRefreshing(false)
            reloadFolder()
        }

        // Default Sort
        sortType = TestConstants.SortType.CREATED_AT.value
        sectionBinding.sectionTitle.setText(R.string.folder)
        ViewUtils.show(sectionBinding.llSortType)

        // Tag filtering is offered only for batch material.
        if (isFreeResource) {
            ViewUtils.hide(sectionBinding.llFilter)
        } else {
            ViewUtils.show(sectionBinding.llFilter)
        }

        // Notify the listener that initialization is done
        listener?.onViewInitialized()

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(apiReceiver, IntentFilter("API_CREATE_FREE_RES_FOLDER"))
        viewBinding.optionsImage.setOnClickListener { showFolderOptions() }
        // Opens the link in a web view only when the loaded external entry has a non-empty URL.
        viewBinding.externalLinkLayout.setOnClickListener {
            if (!TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl)) {
                val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                intent.putExtra("PARAM_URL", studyMaterial?.batchStudyMaterialUrl)
                startActivity(intent)
            }
        }
        // Subscribe to Code Changes
        subscribeToBatchChanges()
        // Filter visibility defaults to true and is later read back through isFilterVisible for
        // the adapter, the new-folder screen and folder details.
        this.viewModel.setFilterVisibility(requireArguments().getBoolean("PARAM_FILTER_VISIBLE", true))
    }

    override fun onResumeAction() {
        // The host's filter action (BasePermissionFragment.onResumeAction), as the filter button;
        // no lifecycle resume calls it.
        openBatchFilter()
    }

    override fun onPauseAction() {
        // The page's load (BasePermissionFragment.onPauseAction); no lifecycle pause calls it.
        refreshList(true)
        setPermissionRequested(true)
    }

    // --- Permissions & Results ---
    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        // A denial shows the same toast whatever the request code; a grant for code 2347 enables
        // loading on the adapter and rebinds every row, and grants for the other codes used here
        // (1, 2345, 2346) take no action.
        if (!isGranted) {
            showToast(getString(R.string.camera_and_storage_permission_required_for_viewing_resources))
        } else if (requestCode == 2347 && adapter != null && viewModel.canViewResources()) {
            adapter?.setLoadingEnabled(true)
            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        }
    }

    /**
     * Code 456 refreshes; code 123 is the one openNewFolderScreen uses, and is tracked only when
     * the result says a batch folder was added; code 1234 is the tag screen's.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            refreshList(true)
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("IS_BATCH_NEW_FOLDER", false) == true) {
                trackEvent("batch_study_material_added", "Add New Folder")
            }
            refreshList(true)
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty list, which means no tag filter.
            val items: ArrayList<NameId> = data?.getParcelableArrayListExtra("PARAM_ITEMS") ?: ArrayList()
            selectedTags = items
            setSelectedTags(items)
            reloadFolder()
            // True as soon as one tag is selected, e.g. [A unselected, B selected] gives true and
            // the dotted filter icon; an empty list gives false and the outline icon.
            hasSelectedTags = false
            for (tag in selectedTags) {
                if (tag.isSelected) {
                    hasSelectedTags = true
                    break
                }
            }
            listener?.onFilterStateChanged(hasSelectedTags)
            if (hasSelectedTags) {
                sectionBinding.filterIcon.setBackgroundResource(R.drawable.ic_filter_green_dot_color_stroke)
                return
            }
            sectionBinding.filterIcon.setBackgroundResource(R.drawable.ic_filter_outline)
        }
    }

    // --- ViewModel Observers ---
    private fun observeViewModel() {
        // The success data is a pair: first is the loaded folder, and a true second value clears
        // the adapter before the page is appended, so a fresh fetch replaces rows while a next
        // page adds to them.
        viewModel.folderLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> startRefreshing()
                ResourceStatus.SUCCESS -> {
                    stopRefreshing()
                    if (resource.data?.second == true) {
                        adapter?.clear()
                    }
                    onFolderLoaded(resource.data?.first)
                }
                ResourceStatus.ERROR -> {
                    stopRefreshing()
                    showError(resource.error)
                }
                else -> {}
            }
        })

        // A non-empty link in the result means it was saved, with the second value choosing the
        // edited or added message; an empty link means it was removed, as sent by
        // onDeleteFolderAction. Every success is followed by a fresh fetch.
        viewModel.externalLinkLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    if (ViewUtils.isNotNullOrEmpty(resource.data?.first)) {
                        if (resource.data?.second == true) onProgressAction(R.string.external_link_edited_successfully)
                        else onProgressAction(R.string.external_link_added_successfully)
                    } else {
                        onProgressAction(R.string.external_link_deleted)
                    }
                    refreshList(true)
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.error)
                }
                else -> {}
            }
        })

        // No progress dialog here; every status, including loading, calls onActionDone, which
        // flushes ErrorLogger, and only success refreshes the list.
        viewModel.folderDeleteLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    onActionDone()
                    refreshList(true)
                }
                ResourceStatus.ERROR -> {
                    onActionDone()
                    showError(resource.error)
                }
                else -> { onActionDone() }
            }
        })

        // Progress dialog wraps the delete, and success reloads the whole list.
        viewModel.attachmentDeleteLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    refreshList(true)
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.error)
                }
                else -> {}
            }
        })

        // A successful move reloads the folder from its first page.
        viewModel.moveLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    reloadFolder()
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.error)
                }
                else -> {}
            }
        })

        // On success the server's tags are merged with the current selection and the tag selector
        // opens on the merged list.
        viewModel.tagsLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    applySelectedTags(resource.data?.list ?: ArrayList())
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.error)
                }
                else -> {}
            }
        })

        // A rename updates the single row at the returned position instead of reloading the list.
        viewModel.renameLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let {
                        adapter?.updateItemName(it.updatedName, it.renamedItemPosition)
                        showToast(it.responseMessage)
                    }
                }
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    showError(resource.error)
                }
                else -> {}
            }
        })
    }

    // --- UI Logic ---
    private fun setupHeaderListeners() {
        // The add tap is tracked only for batch material, before the options sheet opens.
        headerBinding.addButton.setOnClickListener {
            if (!isFreeResource) {
                trackEvent("batch_study_material_add_click")
            }
            showAddOptions()
        }
        searchBinding.searchButton.setOnClickListener { expandSearch() }
        sectionBinding.llSortType.setOnClickListener { showSortMenu() }
        sectionBinding.llFilter.setOnClickListener { openBatchFilter() }
    }

    /**
     * Dispatches the "Add" action using the bottom sheet.
     */
    private fun showAddOptions() {
        // Only managers get the sheet; the external-link entry (action 4) is added first, and only
        // for batch material at the top level with no link yet, e.g. batch at folder 0 with no URL
        // gives four entries and free resources give three.
        if (listener?.canManage() == true) {
            val items = ArrayList<MyBottomSheetDTO>()
            if (!isFreeResource && folderId == 0 &&
                (studyMaterial == null || TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl))) {
                    items.add(MyBottomSheetDTO(getString(R.string.label_study_material_add_external_link), R.drawable.ic_link, 4))
            }
            items.add(MyBottomSheetDTO(getString(R.string.label_study_material_add_new_folder), R.drawable.ic_folder_plus, 1))
            items.add(MyBottomSheetDTO(getString(R.string.label_upload_image), R.drawable.ic_upload_image, 2))
            items.add(MyBottomSheetDTO(getString(R.string.label_study_material_upload_document), R.drawable.ic_upload_documents, 3))

            bottomSheet?.showWithItems(items, "ADD_STUDY_MATERIAL_SHEET")
        }
    }

    /**
     * The sheet type makes sure only this sheet's choices are handled. A new folder needs the
     * camera permission, asked for with code 1; up to Android 10 (Q) photos need the read-storage
     * permission (code 2346) and documents check read-storage while asking for write-storage and
     * camera (code 2345), while later versions open the picker directly.
     */
    override fun onItemSelected(item: MyBottomSheetDTO, type: String?) {
        if (type == "ADD_STUDY_MATERIAL_SHEET") {
            bottomSheet?.dismiss()
            when (item.action) {
                4 -> showExternalLinkDialog("", false)
                1 -> if (isPermissionGranted(Manifest.permission.CAMERA)) openNewFolderScreen(1, null) else requestPermissionsLegacy(1, *viewModel.getPermissionRequests(Manifest.permission.CAMERA))
                2 -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) pickPhotos() else requestPermissionsLegacy(2346, *viewModel.getPermissionRequests(Manifest.permission.READ_EXTERNAL_STORAGE)) else pickPhotos()
                3 -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) pickDocuments() else requestPermissionsLegacy(2345, *viewModel.getPermissionRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) else pickDocuments()
            }
        }
    }

    /**
     * The menu exists only after setupSortMenu runs in onViewReady; before that the tap does
     * nothing.
     */
    private fun showSortMenu() { sortMenu?.show() }

    /**
     * Free resources have no batch, so an empty code is sent; also reached from onResumeAction.
     */
    private fun openBatchFilter() {
        viewModel.openFilter(if (isFreeResource) "" else getBatchCode())
    }

    /**
     * Expands the search view only when it is collapsed, hiding the hint so the two don't overlap.
     */
    private fun expandSearch() {
        if (searchBinding.searchView.isIconified) {
            searchBinding.searchHintLayout.visibility = View.GONE
            searchBinding.searchView.isIconified = false
        }
    }

    /**
     * Each choice sets sortType and starts a fresh fetch; sorting by name uses the NAME value for
     * free resources and TITLE for batch material.
     */
    private fun setupSortMenu() {
        sortMenu = PopupMenu(requireContext(), sectionBinding.llSortType)
        sortMenu?.inflate(R.menu.menu_sort)
        sortMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sort_option_recently_added -> {
                    sortType = TestConstants.SortType.CREATED_AT.value
                    refreshList(true)
                    true
                }
                R.id.sort_option_name -> {
                    sortType = if (isFreeResource) TestConstants.SortType.NAME.value else TestConstants.SortType.TITLE.value
                    refreshList(true)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Text changes pass through a 750 ms debounce, so only the text left after a pause is
     * searched, e.g. quickly typing "alg" and stopping sends one fetch for "alg"; clearing the
     * text sends an empty query and so refetches the full list. Results are handled on the main
     * thread and errors are only printed.
     */
    private fun setupSearch() {
        // Paints the search view's inner plate white.
        searchBinding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(ContextCompat.getColor(requireContext(), co.stan.xxnzg.R.color.white))
        searchSubject = PublishSubject.create()
        disposables = CompositeDisposable()

        // The subscription is kept in disposables so onDestroy can end it.
        val disposable: Disposable? = searchSubject
            ?.debounce(750L, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { searchTag ->
                    searchQuery = searchTag
                    refreshList(true)
                },
                { throwable -> throwable.printStackTrace() }
            )
        if (disposable != null) {
            disposables?.add(disposable)
        }

        // Returning false lets SearchView run its own close handling after the hint is restored.
        searchBinding.searchView.setOnCloseListener {
            searchBinding.searchHintLayout.visibility = View.VISIBLE
            false
        }
        searchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        searchBinding.searchView.setOnSearchClickListener { searchBinding.searchHintLayout.visibility = View.GONE }
        // Losing focus with an empty query collapses the view and brings the hint back; a
        // non-empty query stays expanded.
        searchBinding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !ViewUtils.isNotNullOrEmpty(searchBinding.searchView.query.toString())) {
                searchBinding.searchView.onActionViewCollapsed()
                searchBinding.searchHintLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * True starts again from the first page, false asks for the next one, as the scroll listener
     * does; parent accounts never fetch.
     */
    private fun refreshList(isFreshFetch: Boolean) {
        if (::viewModel.isInitialized) {
            if (!viewModel.isParentAccount()) {
                viewModel.fetchItems(isFreshFetch, selectedTagIds, searchQuery, sortType)
            }
        }
    }

    /**
     * Action 1 creates a folder inside the current one; action 4 edits the given folder, passing
     * its id, name and tags with a parent of -1. Both pass -1 as the batch id when no batch is set
     * and use request code 123, so onActivityResult refreshes afterwards.
     */
    fun openNewFolderScreen(action: Int, folderModel: FolderModel?) {
        when (action) {
            1 -> startActivityForResult(Intent(requireActivity(), NewFolderActivity::class.java).putExtra("PARAM_TYPE", 1).putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible()).putExtra("PARAM_BATCH_RESOURCE_ID", if (batchModel != null) batchModel?.batchId else -1).putExtra("PARAM_PARENT_FOLDER", folderId), 123)
            4 -> startActivityForResult(Intent(requireActivity(), NewFolderActivity::class.java).putExtra("PARAM_TYPE", 4).putExtra("PARAM_BATCH_RESOURCE_ID", if (batchModel != null) batchModel?.batchId else -1).putExtra("PARAM_PARENT_FOLDER", -1).putExtra("PARAM_ID", folderModel?.id).putExtra("PARAM_NAME", folderModel?.name).putExtra("PARAM_FILTER_VISIBLE", viewModel.isFilterVisible()).putParcelableArrayListExtra("PARAM_TAGS", folderModel?.tags), 123)
        }
    }

    /**
     * Swipe-layout indicator driven by the folder observer's LOADING, SUCCESS and ERROR states.
     */
    private fun startRefreshing() { viewBinding.swipeRefreshLayout.isRefreshing = true }
    private fun stopRefreshing() { viewBinding.swipeRefreshLayout.isRefreshing = false }
    /**
     * Called for every folder-delete status; it only flushes ErrorLogger.
     */
    private fun onActionDone() { ErrorLogger.flush() }
    /**
     * Re-enables loading on the adapter when it asks for pagination to restart.
     */
    override fun resetPagination() { adapter?.setLoadingEnabled(true) }
    /**
     * In the normal listener no login is needed; the login variant returns true after opening the
     * login screen.
     */
    override fun onLoginRequired(): Boolean = false
    /**
     * Opening a folder needs manage rights and the camera permission; without the permission it is
     * requested with code 1 and the folder is not opened.
     */
    override fun onFolderClick(folderModel: FolderModel) {
        if (listener?.canManage() == true) {
            val readStorageAllowed = isPermissionGranted(Manifest.permission.CAMERA)
            if (readStorageAllowed) {
                MultilevelFolderDetailsActivity.launcher.start(requireActivity(), folderModel.name, folderModel.id, batchModel, coownerSettings, isFreeResource, "StudyMaterialFragment", folderModel.tags, viewModel.isFilterVisible())
                requireActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left)
            } else {
                requestPermissionsLegacy(1, *viewModel.getPermissionRequests(Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * Folder delete and edit are ignored for users who cannot manage; attachment delete and rename
     * are not gated here.
     */
    override fun onFolderDelete(folderModel: FolderModel) { if (listener?.canManage() == true) showDeleteFolderDialog(folderModel) }
    override fun onFolderEdit(folderModel: FolderModel) { if (listener?.canManage() == true) openNewFolderScreen(4, folderModel) }
    override fun onAttachmentDelete(attachment: Attachment) { showDeleteAttachmentDialog(attachment) }
    override fun onAttachmentRename(attachment: Attachment, moduleIndex: Int) { showRenameDialog(attachment, moduleIndex) }
    override fun onDataSetChanged() {}
    /**
     * Both listeners answer from the filter visibility stored in onViewReady.
     */
    override fun shouldShowFilter(): Boolean = viewModel.isFilterVisible()

    /**
     * Falls back to a fixed label when no batch is set, as for free resources.
     */
    override fun getBatchCode(): String = batchModel?.batchCode ?: "Free Study Material "

    /**
     * Adapter callbacks that send every content interaction to the login screen.
     */
    fun createAdapterListener(): StudyMaterialAdapter.AdapterListener = object : StudyMaterialAdapter.AdapterListener {
        // Variant for shouldUseSearchCallbacks: opening, paging and the login check redirect to
        // login, while edit, delete and rename requests are ignored.
        override fun shouldShowFilter(): Boolean = viewModel.isFilterVisible()
        override fun onLoginRequired(): Boolean {
            openLoginScreen()
            return true
        }
        override fun getBatchCode(): String = this@StudyMaterialFragment.getBatchCode()
        override fun resetPagination() { openLoginScreen() }
        override fun onFolderClick(folderModel: FolderModel) { openLoginScreen() }
        override fun onFolderEdit(folderModel: FolderModel) {}
        override fun onAttachmentDelete(attachment: Attachment) {}
        override fun onDataSetChanged() {}
        override fun onAttachmentRename(attachment: Attachment, moduleIndex: Int) {}
        override fun onFolderDelete(folderModel: FolderModel) {}
    }

    /**
     * Null once the host listener is gone, that is before onAttach or after onDestroy; otherwise
     * the selected tags' ids joined by BatchFormUtils.
     */
    private val selectedTagIds: String? get() = if (listener != null) BatchFormUtils.joinIds(selectedTags) else null
    /**
     * Opens the login and registration screen through a deeplink, as a guest user.
     */
    private fun openLoginScreen() {
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "UTIL_LOGIN_REGISTRATION"
        deeplinkModel.paramOne = "level_0"
        DeeplinkNavigator.navigate(requireContext(), deeplinkModel, TestConstants.UserType.GUEST.value)
    }

    // --- Dialogs ---
    private fun showDeleteAttachmentDialog(attachment: Attachment) {
        // Confirming calls deleteAttachment with the attachment's item id; the observer then
        // reloads the list.
        val dialog = MessageDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.delete), getString(R.string.delete_the_attachment), null)
        dialog.setListener(object : MessageDialogFragment.MessageDialogListener {
            override fun onSendMessageButtonClicked() { viewModel.deleteAttachment(false, attachment.itemId) }
            override fun onCancel() {}
            override fun onDoSomethingElse(tag: String?) {}
        })
        dialog.show(childFragmentManager, MessageDialogFragment.TAG)
    }

    /**
     * Shown in the activity's fragment manager, while the other dialogs here use the child
     * manager.
     */
    private fun showDeleteFolderDialog(folderModel: FolderModel) {
        val dialog = MessageDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.delete), getString(R.string.delete_folder), null)
        dialog.setListener(object : MessageDialogFragment.MessageDialogListener {
            override fun onSendMessageButtonClicked() { viewModel.deleteFolder(folderModel.id) }
            override fun onCancel() {}
            override fun onDoSomethingElse(tag: String?) {}
        })
        dialog.show(requireActivity().supportFragmentManager, MessageDialogFragment.TAG)
    }

    /**
     * Splits at the last dot so only the base name is edited, e.g. "notes.final.pdf" gives
     * "notes.final" and ".pdf", and ".gitignore" gives an empty name; with no dot the extension is
     * empty. The kept extension is sent separately with the new name.
     */
    private fun showRenameDialog(attachment: Attachment, moduleIndex: Int) {
        val fileName = attachment.fileName
        var extension = ""
        var nameWithoutExtension = fileName

        if (fileName.contains(".")) {
            extension = fileName.substring(fileName.lastIndexOf("."))
            nameWithoutExtension = fileName.substring(0, fileName.lastIndexOf("."))
        }

        val renameFragment = InputDialogFragment.newInstance(getString(R.string.enter_file_name), getString(R.string.cancel), getString(R.string.rename), getString(R.string.please_enter_name_here), false, nameWithoutExtension)
        renameFragment.setListener(object : InputDialogFragment.InputDialogListener {
            override fun onConfirmation(inputValue: String) {
                viewModel.renameAttachment(false, attachment.itemId, inputValue, extension, moduleIndex)
            }
            override fun onCancel() {}
        })
        renameFragment.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * Options for the external-link row, for managers only: Edit opens the link dialog prefilled
     * with the current URL, and Delete asks to remove the link.
     */
    private fun showFolderOptions() {
        if (listener != null && listener!!.canManage()) {
            val popupMenu = android.widget.PopupMenu(requireContext(), viewBinding.optionsImage)
            popupMenu.menuInflater.inflate(R.menu.menu_two_options, popupMenu.menu)
            popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
            popupMenu.menu.findItem(R.id.option_2).setTitle(R.string.delete)

            popupMenu.setOnMenuItemClickListener { options ->
                if (options.itemId == R.id.option_1) {
                    val link = studyMaterial?.batchStudyMaterialUrl ?: ""
                    showExternalLinkDialog(link, true)
                } else if (options.itemId == R.id.option_2) {
                    onDeleteFolderAction()
                }
                true
            }
            popupMenu.show()
        }
    }

    /**
     * isEdit is passed through to updateExternalLink; the external-link observer picks the added
     * or edited message from the result's second value.
     */
    private fun showExternalLinkDialog(currentLink: String, isEdit: Boolean) {
        val fragment = InputDialogFragment.newInstance(
            getString(R.string.enter_study_material_link),
            getString(R.string.cancel),
            getString(R.string.save),
            getString(R.string.please_url_here),
            false,
            currentLink
        )
        fragment.setListener(object : InputDialogFragment.InputDialogListener {
            override fun onConfirmation(inputValue: String) {
                viewModel.updateExternalLink(false, inputValue, isEdit)
            }
            override fun onCancel() {}
        })
        fragment.show(childFragmentManager, InputDialogFragment.TAG)
    }

    /**
     * Confirming saves an empty link, which the external-link observer reports as deleted before
     * refreshing.
     */
    private fun onDeleteFolderAction() {
        val message = getString(R.string.are_you_sure_wanna_remove_external_link)
        ImageMessageDialog(
            requireContext(), 3, R.drawable.ic_delete_dialog,
            getString(R.string.remove_confirmation), message, getString(R.string.yes_remove),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(id: Int) { viewModel.updateExternalLink(false, "", false) }
                override fun onCancel(id: Int) {}
            }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    // --- Data Loaders ---
    private fun onFolderLoaded(folderNode: MultilevelFolderResponse.MultilevelFolder?) {
        // Access is applied again because the view model's answer is read fresh for every page.
        adapter?.setCanEdit(if (isFreeResource) {
            viewModel.canShowContent()
        } else {
            viewModel.isBatchAccessible(batchModel as BatchBaseModel, coownerSettings)
        })
        // Folders and attachments are appended; whether the adapter was cleared first was decided
        // by the observer.
        adapter?.addFolders(folderNode?.folders, searchQuery)
        adapter?.addAttachments(folderNode?.attachments, searchQuery)
        studyMaterial = folderNode?.studyMaterialUrl

        // Empty state: no rows in the adapter, counting earlier pages, and no link URL.
        if ((adapter?.itemCount ?: 0) < 1 && (studyMaterial == null || TextUtils.isEmpty(studyMaterial?.batchStudyMaterialUrl))) {
            searchBinding.root.visibility = View.GONE
            viewBinding.noStudyMaterialLayout.visibility = View.VISIBLE
            sectionBinding.root.visibility = View.GONE

            // In the empty state free resources use canShowContent, batch material needs a tutor
            // with batch access, and everyone else has no access.
            val hasAccess = if (isFreeResource) {
                viewModel.canShowContent()
            } else if (viewModel.isTutor()) {
                viewModel.isBatchAccessible(batchModel as BatchBaseModel, coownerSettings)
            } else {
                false
            }

            if (hasAccess) {
                viewBinding.emptySubMsgText.visibility = View.VISIBLE
                headerBinding.root.visibility = View.VISIBLE
            } else {
                if (viewModel.isParentAccount()) {
                    viewBinding.titleText.setText(R.string.this_will_only_accessible_by_your_childs_account)
                } else {
                    viewBinding.titleText.setText(R.string.not_study_material)
                }
                viewBinding.emptySubMsgText.visibility = View.GONE
                headerBinding.root.visibility = View.GONE
            }

            // With a tag filter active the search bar stays visible, so the filter can still be
            // changed, and the section title shows the total count.
            if (hasSelectedTags) {
                searchBinding.root.visibility = View.VISIBLE
                if (folderNode != null) {
                    val totalCount = folderNode.foldersCount + folderNode.attachmentsCount
                    sectionBinding.sectionTitle.text = getString(R.string.total_x, totalCount)
                    sectionBinding.sectionTitle.text = String.format(Locale.getDefault(), getString(R.string.total_folder_count), totalCount)
                }
            }
            // A non-empty search wins over the messages set above and keeps the search bar
            // visible.
            if (ViewUtils.isNotNullOrEmpty(searchQuery)) {
                viewBinding.titleText.setText(R.string.no_results_found)
                searchBinding.root.visibility = View.VISIBLE
            }
        } else {
            searchBinding.root.visibility = View.VISIBLE
            if (folderNode != null) {
                // The link counts as one entry only where it is shown, e.g. a link, 3 folders and
                // 5 attachments give a total of 9.
                val externalCount = if (!isFreeResource && folderId == 0 && studyMaterial != null && !TextUtils.isEmpty(studyMaterial!!.batchStudyMaterialUrl)) 1 else 0
                val totalCount = externalCount + folderNode.foldersCount + folderNode.attachmentsCount
                sectionBinding.sectionTitle.text = getString(R.string.total_x, totalCount)
            }
            viewBinding.noStudyMaterialLayout.visibility = View.GONE
            sectionBinding.root.visibility = View.VISIBLE

            val hasAccess = if (isFreeResource) {
                viewModel.canShowContent()
            } else if (viewModel.isTutor()) {
                viewModel.isBatchAccessible(batchModel as BatchBaseModel, coownerSettings)
            } else {
                false
            }

            if (hasAccess) {
                headerBinding.root.visibility = View.VISIBLE
            } else {
                headerBinding.root.visibility = View.GONE
            }
        }

        // Decided after the branches above, so a batch top-level link is shown, and the empty
        // layout hidden, even when the folder has no other rows.
        if (!isFreeResource && folderId == 0 && studyMaterial != null && !TextUtils.isEmpty(studyMaterial!!.batchStudyMaterialUrl)) {
            viewBinding.externalLinkLayout.visibility = View.VISIBLE
            viewBinding.externalLinkText.text = studyMaterial!!.batchStudyMaterialUrl
            viewBinding.folderNameText.text = studyMaterial!!.name
            viewBinding.folderOwnerText.text = getString(R.string.by_created_name, studyMaterial!!.createdByName)
            viewBinding.noStudyMaterialLayout.visibility = View.GONE
            searchBinding.root.visibility = View.VISIBLE
        } else {
            viewBinding.externalLinkLayout.visibility = View.GONE
        }
    }

    /**
     * Both pickers allow choosing more than one file; results arrive through the callbacks set in
     * setupFragment.
     */
    private fun pickDocuments() { pickerUtil.pick("document", true) }
    private fun pickPhotos() { pickerUtil.pick("photo", true) }

    /**
     * Tracked only for tutors; the buffer is cleared before the new picks are turned into
     * attachments, and a null list leaves it empty with no upload.
     */
    private fun onDocumentsPicked(selectedPaths: ArrayList<Uri>?) {
        if (viewModel.isTutor()) {
            trackEvent("batch_study_material_added", "Document")
        }
        attachments.clear()
        selectedPaths?.let {
            for (item in it) attachments.add(
                FileUtils.createAttachment(item.toString(), requireContext())
            )
            uploadAttachments()
        }
    }

    /**
     * Same as onDocumentsPicked but tracked as a photo.
     */
    private fun onPhotosPicked(selectedPaths: ArrayList<Uri>?) {
        if (viewModel.isTutor()) {
            trackEvent("batch_study_material_added", "Photo")
        }
        attachments.clear()
        selectedPaths?.let {
            for (item in it) attachments.add(
                FileUtils.createAttachment(item.toString(), requireContext())
            )
            uploadAttachments()
        }
    }

    /**
     * Only attachments whose URL is blank after trimming are sent; with none, no dialog opens.
     * When all uploads finish the buffer holds the returned attachments, and any marked failed
     * lead to the failure dialog instead of updateAttachments, e.g. 3 sent and 3 failed gives the
     * all-failed message while 1 failed gives "1" plus the count text.
     */
    private fun uploadAttachments() {
        val blankPaths = collectBlankUrlPaths(attachments)
        val pathCount = blankPaths.size

        if (pathCount > 0) {
            UploadDialog(requireContext(), blankPaths, viewModel.dataManager, object : UploadDialog.UploadListener {
                override fun onCancelled() {
                    attachments.clear()
                    showToast(getString(R.string.attachment_upload_cancelled))
                }
                override fun onAllUploaded(uploadedAttachments: ArrayList<Attachment>) {
                    attachments.clear()
                    attachments.addAll(uploadedAttachments)
                    // Counts entries with status 2; a retry from the failure dialog runs this
                    // method again on the returned attachments, so only entries whose URL is still
                    // blank are sent again.
                    val failedCount = countUploadedAttachments(uploadedAttachments)
                    if (failedCount > 0) {
                        showUploadFailureDialog(failedCount, failedCount == pathCount)
                    } else {
                        viewModel.updateAttachments(attachments)
                    }
                }
            }).show()
        }
    }

    /**
     * The body is the all-failed text, or the failed count with the count text appended; Try Again
     * re-runs the upload and Dismiss clears the buffer.
     */
    private fun showUploadFailureDialog(failedCount: Int, allFailed: Boolean) {
        val body = if (allFailed) getString(R.string.selected_files_failed_to_upload) else failedCount.toString() + getString(R.string.x_files_failed_to_upload)
        ImageMessageDialog(requireContext(), 3, R.drawable.ic_error, getString(R.string.failed_to_upload), body, getString(R.string.try_again_caps),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onCancel(id: Int) { attachments.clear() }
                override fun onConfirm(id: Int) { uploadAttachments() }
            }, true, getString(R.string.dismiss), true).show()
    }

    /**
     * Replaces the settings used by the next access checks and by the folder-details screen.
     */
    fun setCoownerSettings(settings: BatchCoownerSettings?) {
        coownerSettings = settings
    }

    /**
     * Replaces the list reference; the next fetch uses it through selectedTagIds.
     */
    fun setSelectedTags(tagsList: ArrayList<NameId>) {
        this.selectedTags = tagsList
    }

    /**
     * Merge first, so the selector opens on server tags with the current selections still marked.
     */
    private fun applySelectedTags(tags: ArrayList<NameId>) {
        mergeSelectedTags(tags)
        openTagSelector()
    }

    /**
     * The selector gets the current tag list with its add option hidden, and returns through
     * request code 1234.
     */
    private fun openTagSelector() {
        val intent = Intent(requireContext(), SelectTagsActivity::class.java)
            .putParcelableArrayListExtra("param_selectable_list", selectedTags)
            .putExtra("PARAM_SHOW_ADD_OPTION", false)
        startActivityForResult(intent, 1234)
    }

    /**
     * Always a fresh fetch from the first page, with the current tags, query and sort.
     */
    private fun reloadFolder() {
        refreshList(true)
    }

    /**
     * Listens to the application's event bus and copies a changed batch code into batchModel for
     * batch material, so later filter calls and tracking use the new code.
     */
    private fun subscribeToBatchChanges() {
        batchSubscription = CompositeDisposable()
        batchSubscription = (requireActivity().applicationContext as ClassplusApplication)
            .eventBus
            .events()
            .subscribe { event ->
                if (event is BatchCodeChangedEvent && !isFreeResource) {
                    batchModel?.batchCode = event.batchCode
                }
            }
    }

    /**
     * Counts the attachments whose upload failed (status 2).
     */
    private fun countUploadedAttachments(items: ArrayList<Attachment>): Int {
        // Each attachment with status 2 counts once, e.g. statuses [1, 2, 2] give 2.
        var failedCount = 0
        for (attachment in items) {
            if (attachment.isUploaded == 2) {
                failedCount++
            }
        }
        return failedCount
    }

    /**
     * The server list decides which tags exist, and selection is carried over by id, so a locally
     * selected tag missing from the server is dropped and a repeated server id keeps its last
     * entry. SparseArray keeps keys in ascending order, so the result is sorted by id, e.g. server
     * ids 7 and 3 with 3 selected locally give [3 selected, 7].
     */
    private fun mergeSelectedTags(remoteTags: ArrayList<NameId>) {
        val tagMap = SparseArray<NameId>()
        for (tag in remoteTags) {
            tagMap.put(tag.id, tag)
        }
        for (tag in selectedTags) {
            if (tag.isSelected) {
                tagMap.get(tag.id, null)?.setIsSelected(true)
            }
        }
        val mergedTags = ArrayList<NameId>()
        for (index in 0 until tagMap.size()) {
            mergedTags.add(tagMap.valueAt(index))
        }
        selectedTags = mergedTags
    }

    /**
     * Only an ApiException with a non-empty response message shows that message; every other error
     * calls onError with null.
     */
    private fun showError(error: Throwable?) {
        if (error is ApiException) {
            val message = error.response?.message
            if (message != null && ViewUtils.isNotNullOrEmpty(message)) {
                onError(message)
                return
            }
        }
        onError(null)
    }

    /**
     * Trimming drops spaces and control characters, so a URL of " " counts as blank and its local
     * path is collected for upload.
     */
    private fun collectBlankUrlPaths(items: ArrayList<Attachment>): ArrayList<String> {
        val paths = ArrayList<String>()
        for (attachment in items) {
            if (TextUtils.isEmpty(attachment.url.trim { it <= ' ' })) {
                paths.add(attachment.localPath)
            }
        }
        return paths
    }

    /**
     * Builds the event properties from the current user, batch and screen; attachment_type is
     * added only for the added event. Any exception is logged rather than thrown, so tracking
     * never interrupts the action that called it.
     */
    private fun trackEvent(eventName: String, attachmentType: String = "") {
        try {
            val properties = HashMap<String, Any>()
            if (viewModel.isTutor()) properties["tutor_id"] = viewModel.currentUser.id
            batchModel?.let { properties["batch_id"] = it.batchId }
            batchModel?.name?.let { properties["batch_name"] = it }
            if (eventName == "batch_study_material_added") properties["attachment_type"] = attachmentType
            properties["screen_name"] = if (isFreeResource) "free_study_material_screen" else "batch_study_material_screen"

            AnalyticsTracker.track(eventName, properties, requireContext())
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }
}
