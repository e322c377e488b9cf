package announcement

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity
import co.stan.xxnzg.R
import app.common.analytics.AnalyticsTracker
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.common.extensions.isTrue
import app.common.extensions.visibilityOf
import app.ui.binding.AnnouncementsBinding
import app.dialog.ImageMessageDialog
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import events.BatchCodeChangedEvent
import events.RefreshEvent
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Fragment for displaying and managing announcements in a batch or course.
 * 
 * Features:
 * - Display announcement list with pagination
 * - Search functionality
 * - Create new announcements (with permission check)
 * - Open attachments
 * - Help video integration
 * 
 * Permission handling:
 * - READ_EXTERNAL_STORAGE for opening attachments (API <= 29)
 * - Announcement creation permission check via coowner settings
 */
class AnnouncementFragment : BasePermissionFragment(),
    NoticeClickListener,
    NoticeHistoryAdapter.AnnouncementAcceptRejectListener,
    NoticeHistoryAdapter.CreateNoticeListener {

    /**
     * newInstance leaves out the course keys, so isOnlineCourse reads false and courseId reads 0.
     * newCourseInstance leaves out the batch keys.
     */
    companion object {
        /** Creates the fragment for a batch */
        fun newInstance(
            batchCode: String?,
            batchId: Int?,
            batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?,
            batchName: String?
        ): AnnouncementFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            if (batchId != null) {
                bundle.putInt("PARAM_BATCH_ID", batchId)
            }
            bundle.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            // Null settings place no coowner restriction on creation.
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            bundle.putString("PARAM_BATCH_NAME", batchName)
            val fragment = AnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** Creates the fragment for an online course */
        fun newCourseInstance(isOnlineCourse: Boolean, courseId: Int): AnnouncementFragment {
            val bundle = Bundle()
            bundle.putBoolean("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
            bundle.putInt("PARAM_COURSE_ID", courseId)
            val fragment = AnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // ============ View Binding ============
    private lateinit var binding: AnnouncementsBinding

    /** ViewModel for managing announcement data and business logic */
    private lateinit var viewModel: AnnouncementViewModel

    // ============ Adapters & Data ============
    private var adapter: NoticeHistoryAdapter? = null

    /**
     * Interaction listener for communicating with parent activity
     */
    interface NoticeInteractionListener {
        /**
         * Called when user clicks to add students
         */
        fun onAddStudentsClicked()

        /**
         * Called when user scrolls the announcement list
         * @param canScrollUp Whether the list can scroll up
         */
        fun onScrollTopChanged(canScrollUp: Boolean)

        /**
         * Called to open an announcement attachment
         * @param notice The notice item with the attachment
         */
        fun onOpenAttachment(notice: NoticeHistoryItem?)

        /**
         * Check if user has permission to create announcements
         * @return true if user can create announcements, false otherwise
         */
        fun canAnnounce(): Boolean

    }

    /** Listener for parent activity interactions */
    private var listener: NoticeInteractionListener? = null

    // ============ State Management ============
    /** Name of the batch */
    private var batchName: String? = null

    /** Code for the batch */
    private var batchCode: String? = null

    /** Unique identifier for the batch */
    private var batchId = 0

    /** Owner ID of the batch */
    private var batchOwnerId = 0

    /** Current list of notices/announcements */
    private var notices: ArrayList<NoticeHistoryItem>? = null

    /** Coowner settings for permission checks */
    private var coownerSettings: BatchCoownerSettings? = null

    /** Total students in the batch */
    private var totalStudents = 0

    /** Whether this fragment is for an online course */
    private var isOnlineCourse = false

    /** Course ID (for online courses) */
    private var courseId = 0

    /** Help video data for announcement tutorial */
    private var helpVideo: HelpVideoData? = null

    /**
     * Observe ViewModel live data to handle loading, success, and error states
     * Manages UI updates based on data availability and loading status
     */
    private fun observeViewModel() {
        // Observe announcement history data (notices, total students)
        viewModel.noticeHistory.observe(viewLifecycleOwner) { historyData ->
            when (historyData.status) {
                // Loading is shown through the swipe-refresh indicator, not a dialog. An error
                // only stops the indicator.
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    historyData.data?.let { data ->
                        data.announcementData?.let { showNotices(it) }
                        // A missing total becomes 0. showNoStudentsDialog then shows the
                        // add-students dialog instead of opening the creation screen.
                        totalStudents = data.totalStudentsInBatch?.toInt() ?: 0
                    }
                }
            }
        }

        // Observe announcement list for display
        viewModel.noticeList.observe(viewLifecycleOwner) { announcementList ->
            when (announcementList.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    announcementList.data?.let { showNotices(it) }
                }
            }
        }

        // Observe operation results; reload the list on success
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // Every successful operation, such as a status update from onNoticeAction,
                    // reloads the whole list from the first page.
                    onNoticesReset()
                }
            }
        }
    }

    /**
     * Reloads the announcement list
     */
    private fun onRetryRequested() {
        reloadNotices()
    }

    /**
     * Reloads the announcement list
     */
    private fun onRefreshRequested() {
        reloadNotices()
    }

    /**
     * Handle permission request results
     * Shows feature action if storage permission is denied
     * @param requestCode The permission request code
     * @param granted true if permission was granted
     */
    override fun onPermissionResult(requestCode: Int, granted: Boolean) {
        // Only a denial is handled here; a grant does not reopen the attachment.
        if (!granted) onFeatureAction(R.string.storage_permission_for_announcements)
    }

    /**
     * Reloads the announcement list
     */
    fun onFilterChanged() {
        reloadNotices()
    }



    /**
     * Opens the announcement creation screen for a batch,
     * or shows a dialog prompting to add students when the batch has none
     */
    private fun showNoStudentsDialog() {
        val dialog: Dialog =
            ImageMessageDialog(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.no_students_added), getString(R.string.no_student_in_batch_to_allot_announcement), getString(R.string.add_students), object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(dialogCode: Int) {
                    listener?.onAddStudentsClicked()
                }

                override fun onCancel(dialogCode: Int) {}
            }, true, getString(R.string.cancel_caps), true)
        // Nothing happens unless the host reports that the user can announce.
        if (isTrue(listener?.canAnnounce())) {
            // The dialog built above is shown only when the batch has no students, and only if it
            // is not already visible.
            if (totalStudents > 0) {
                if (canCreateAnnouncement()) {
                    val intent = Intent(activity, CreateMessageActivity::class.java)
                    if (isOnlineCourse) {
                        intent.putExtra("PARAM_COURSE_ID", courseId)
                        intent.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                        intent.putExtra("param_message_type", "type_online_course_announcement")
                    } else {
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        intent.putExtra("PARAM_BATCH_ID", batchId)
                        intent.putExtra("PARAM_BATCH_NAME", batchName)
                        intent.putExtra("param_message_type", "type_announcement")
                    }
                    // Course and batch extras differ. A course passes its id and online flag, and
                    // a batch passes code, id and name; both pass a message type.
                    startActivityForResult(intent, 555)
                    val attributes = HashMap<String, Any>()
                    // batch_name is added only when known, since the map takes non-null values.
                    batchName?.let { attributes.put("batch_name", it) }
                    attributes.put("batch_id", batchId)
                    attributes.put("tutor_id", viewModel.getDataManager().getUserId())
                    AnalyticsTracker.logEvent("batch_announcement_create_announcement_click", attributes, requireContext())
                } else {
                    onFeatureAction(R.string.faculty_access_error)
                }
            } else {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }


    }

    /**
     * Opens the announcement creation screen if the user may create announcements
     */
    fun openCreateAnnouncement() {
        // A null listener means no creation screen and no analytics event.
        if (listener != null && listener!!.canAnnounce()) {
            if (canCreateAnnouncement()) {
                val si = Intent(getActivity(), CreateMessageActivity::class.java)
                if (isOnlineCourse) {
                    si.putExtra("PARAM_COURSE_ID", courseId)
                    si.putExtra("PARAM_IS_ONLINE_COURSE", isOnlineCourse)
                    si.putExtra("param_message_type", "type_online_course_announcement")
                } else {
                    si.putExtra("PARAM_BATCH_CODE", batchCode)
                    si.putExtra("PARAM_BATCH_ID", batchId)
                    si.putExtra("PARAM_BATCH_NAME", batchName)
                    si.putExtra("param_message_type", "type_announcement")
                }
                startActivityForResult(si, 555)
                val eventParams = HashMap<String, Any>()
                if (batchName != null) eventParams["batch_name"] = batchName!!
                eventParams["batch_id"] = batchId
                eventParams["tutor_id"] = viewModel.getDataManager().getUserId()
                AnalyticsTracker.logEvent("batch_announcement_create_announcement_click", eventParams, requireContext())
            } else {
                onFeatureAction(R.string.faculty_access_error)
            }
        }
    }

    /**
     * Reloads the notices after a successful operation
     */
    private fun onNoticesReset() {
        reloadNotices()
    }

    /**
     * Holds the search and event-bus subscriptions; all are disposed together in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // ============ Search & Filter ============
    /** Subject for search query debouncing */
    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null

    /** Handler whose callbacks are cleared in onDestroy */
    private val handler = Handler()

    private var refreshTimer: Timer? = null

    /**
     * Sets the click handler of the search area
     */
    private fun setupCreateButton() {
        binding!!.searchLayout.searchContainer.setOnClickListener { p0 -> expandSearchView(p0) }
    }

    /**
     * Expands the search view if it is collapsed and hides the search header
     * @param view The clicked view
     */
    private fun expandSearchView(view: View) {
        // Acts only while collapsed, so tapping an open search view does not reset it.
        if (binding!!.searchLayout.searchView.isIconified) {
            binding!!.searchLayout.searchHeader.visibility = View.GONE
            binding!!.searchLayout.searchView.isIconified = false
        }
    }

    /**
     * Loads announcements for the course or the batch
     * and marks the data as requested
     */
    override fun onPauseAction() {
        if (isOnlineCourse) {
            viewModel.fetchCourseNotices(courseId)
        } else {
            viewModel.fetchBatchNotices(batchId)
        }
        setPermissionRequested(true)
    }

    override fun dismissProgressDialog() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * This replaces the settings read from the arguments, and later permission checks use the new
     * value.
     */
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        this.coownerSettings = coownerSettings
    }

    override fun onAttachmentClick(position: Int) {
        downloadNoticeAttachment(position)
    }

    /** Opens the notice's preview (its author edits or deletes it there). */
    override fun onNoticeClick(position: Int) {
        notices?.getOrNull(position)?.let {
            announcement.preview.AnnouncementPreviewActivity.start(requireContext(), it, batchName, if (isOnlineCourse) courseId else null)
        }
    }

    /**
     * Courses skip the student-count check and open creation directly.
     */
    override fun onCreateNoticeClicked() {
        if (isOnlineCourse) {
            openCreateAnnouncement()
        } else {
            showNoStudentsDialog()
        }
    }

    override fun onAcceptReject(action: Int, position: Int) {
        notices?.let {
            // position must be a valid index into notices. A null list sends no update.
            viewModel.updateNoticeStatus(it[position].getId(), action)
        }
    }

    override fun showProgressDialog() {
        binding!!.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Open an announcement attachment
     * Skips notices with status 2 and checks permissions before opening
     * 
     * For API > 29: Open directly
     * For API <= 29: Check READ_EXTERNAL_STORAGE permission first
     * 
     * @param position Index of the announcement in the list
     */
    private fun downloadNoticeAttachment(position: Int) {
        // Notices with status 2 never open. A null list passes this check, but then opens nothing
        // below.
        if (notices != null && notices!![position] != null && notices!![position].getStatus() == 2) {
            return
        }
        // Above API 29 the attachment opens without the storage permission. At 29 or lower,
        // READ_EXTERNAL_STORAGE is requested first with request code 1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            notices?.let { listener?.onOpenAttachment(it[position]) }
            return
        }
        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            notices?.let { listener?.onOpenAttachment(it[position]) }
        } else {
            requestPermissionsLegacy(1, *viewModel.getPermissionRequests(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Reload all announcements from the server
     * Clears current list and fetches fresh data
     * Works for both regular announcements and online course notices
     */
    private fun reloadNotices() {
        hideKeyboard()
        // The list is cleared in place and the empty list is pushed to the adapter before
        // fetching. This lets showNotices treat the next response as a first page rather than
        // appending it to stale items.
        if (notices != null) {
            notices!!.clear()
            adapter?.updateNoticeHistories(notices!!)
        }
        // Pagination is reset before the fetch, so the request starts again from the first page.
        viewModel.resetPagination()
        if (isOnlineCourse) {
            viewModel.fetchCourseNotices(courseId)
        } else {
            viewModel.fetchBatchNotices(batchId)
        }
    }

    /**
     * Subscribe to events of the application event bus
     */
    private fun subscribeToEvents() {
        val app = requireActivity().getApplicationContext() as ClassplusApplication
        // This subscription is held in disposables and disposed in onDestroy.
        disposables.add(app.getRxBus().toObservable().subscribe { o -> onEventReceived(o) })
    }

    /**
     * Handle received events from the event bus
     * Processes BatchCodeChangedEvent and RefreshEvent
     * @param event The event object that was received
     */
    private fun onEventReceived(event: Any) {
        if (event is BatchCodeChangedEvent) {
            if (!isOnlineCourse) {
                // Online courses keep their batch code. Neither event branch reloads on a code
                // change.
                batchCode = event.code
            }
        } else if (event is RefreshEvent) reloadNotices()
    }

    private fun setBatchInfo(batchCode: String?, batchOwnerId: Int) {
        this.batchCode = batchCode
        this.batchOwnerId = batchOwnerId
    }

    /**
     * Process and display announcement list
     * Updates adapter with new data and toggles the empty state
     * 
     * @param noticeHistoryItems List of announcements to display
     */
    private fun showNotices(noticeHistoryItems: ArrayList<NoticeHistoryItem>) {
        // The list is replaced only when it is empty, which is what reloadNotices leaves behind.
        // Any later response is treated as a further page and appended, with the current last item
        // passed along with the new items to processNotices.
        if (notices == null || notices!!.size == 0) {
            notices = viewModel.processNotices(isOnlineCourse, null, noticeHistoryItems)
        } else {
            if (notices!!.size > 0) {
                val lastItemInList = notices!![notices!!.size - 1]
                notices!!.addAll(viewModel.processNotices(isOnlineCourse, lastItemInList, noticeHistoryItems))
            }
        }
        notices?.let { adapter?.updateNoticeHistories(it) }
        if (viewModel.isTutor()) {
            if (adapter != null) {
                // For tutors, an item count of one or less is treated as empty. Non-tutors below
                // are treated as empty only at zero.
                if (adapter!!.itemCount > 1) {
                    binding!!.emptyStateLayout.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.VISIBLE
                } else {
                    // A non-blank query means the filter produced nothing, so the create button
                    // and subtitle are hidden instead of offering creation.
                    if (binding!!.searchLayout.searchView.query.toString().trim({ it <= ' ' }).length > 0) {
                        binding!!.emptyTitle.text = getString(R.string.no_search_results)
                        binding!!.emptySubtitle.visibility = View.INVISIBLE
                        binding!!.createButton.visibility = View.INVISIBLE
                    } else {
                        if (isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6) {
                            binding!!.emptyTitle.text = getString(R.string.no_notice)
                            binding!!.emptySubtitle.text = getString(R.string.common_empty_sub_msg_notice)
                        } else {
                            binding!!.emptyTitle.text = getString(R.string.no_announcements)
                        }
                        binding!!.emptySubtitle.visibility = View.VISIBLE
                        binding!!.createButton.visibility = View.VISIBLE
                    }
                    binding!!.emptyStateLayout.visibility = View.VISIBLE
                    binding!!.recyclerView.visibility = View.GONE
                }
            }
        } else {
            // A null adapter shows the list rather than the empty state.
            if (adapter == null || adapter!!.itemCount > 0) {
                binding!!.emptyStateLayout.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
            } else {
                binding!!.emptyStateLayout.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Injects dependencies and registers the root view as parent view
     * 
     * @param view Root layout view for the fragment
     */
    private fun setupRecyclerView(view: View) {
        fragmentComponent.inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * Called when the view is ready after onCreateView
     * Initializes UI components, sets up listeners, and observes ViewModel
     * Retrieves batch/course information from fragment arguments
     * Configures search, create button visibility, and pagination
     * 
     * @param view Root view of the fragment
     */
    override fun onViewReady(view: View) {
        setupSearch()
        val args = requireArguments()
        batchName = args.getString("PARAM_BATCH_NAME")
        batchCode = args.getString("PARAM_BATCH_CODE")
        // The default is 0 when newInstance got a null batchId or the fragment came from
        // newCourseInstance.
        batchId = args.getInt("PARAM_BATCH_ID")
        // The default is -1 when the key is absent, as with newCourseInstance.
        // canCreateAnnouncement then skips the coowner check.
        batchOwnerId = args.getInt("PARAM_BATCH_OWNER_ID", -1)
        coownerSettings = args.getParcelable("param_coowner_settings")
        isOnlineCourse = args.getBoolean("PARAM_IS_ONLINE_COURSE")
        courseId = args.getInt("PARAM_COURSE_ID")
        if (viewModel.isTutor() && isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6) {
            binding!!.createButton.text = getString(R.string.create_notice)
        }
        // The create button and empty-state subtitle are shown only to tutors.
        binding!!.createButton.visibility = visibilityOf(viewModel.isTutor())
        binding!!.emptySubtitle.visibility = visibilityOf(viewModel.isTutor())

        // The adapter starts empty and is filled by showNotices.
        adapter = NoticeHistoryAdapter(baseActivity, viewModel, ArrayList<NoticeHistoryItem>(), viewModel.isTutor(), this, this, this)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        binding!!.recyclerView.adapter = adapter

        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.itemCount) {
                    if (!viewModel.isLoading()) {
                        if (viewModel.hasMoreItems()) {
                            // Setting loading status to true to avoid consecutive requests.
                            viewModel.setLoading(true)
                            if (isOnlineCourse) {
                                viewModel.fetchCourseNotices(courseId)
                            } else {
                                viewModel.fetchBatchNotices(batchId)
                            }
                        }
                    }
                }

                // Reports true once the first item has scrolled out of view. It reports false at
                // the top or without a layout manager.
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                    listener?.onScrollTopChanged(true)
                } else {
                    listener?.onScrollTopChanged(false)
                }
            }
        })
        observeViewModel()
        binding!!.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        refreshTimer?.cancel()
        refreshTimer = Timer()
        // The help video is set up only for batches.
        if (!isOnlineCourse) {
            setupHelpVideo()
        }
        subscribeToEvents()
    }

    /**
     * Setup help video integration for announcements tutorial
     * Retrieves help video from ViewModel and displays the help button if available
     * Shows the help button only when isTutor() is true
     */
    private fun setupHelpVideo() {
        val helpVideos = viewModel.getHelpVideos()
        if (helpVideos != null) {
            for (helpVideoData in helpVideos) {
                // The first help video of the make-announcement type is used; any later match is
                // ignored.
                if (helpVideoData != null && helpVideoData.type == TestConstants.StoreVideoType.MAKE_ANNOUNCEMENT.value) {
                    helpVideo = helpVideoData
                    break
                }
            }
        }
        // The button is shown only to tutors. The click listener is attached regardless, and a
        // click without a video does nothing.
        if (helpVideo != null && viewModel.isTutor()) {
            binding!!.helpVideoLayout.helpVideoContainer.visibility = View.VISIBLE
            binding!!.helpVideoLayout.helpVideoButtonText.text = helpVideo?.buttonText
        } else binding!!.helpVideoLayout.helpVideoContainer.visibility = View.GONE

        binding!!.helpVideoLayout.helpVideoContainer.setOnClickListener { p0 -> onHelpVideoClick(p0) }
    }

    /**
     * Handle help video button click
     * Opens the help video
     * @param view The help button view
     */
    private fun onHelpVideoClick(view: View) {
        val video = helpVideo
        if (video != null) {
            DeeplinkNavigator.openHelpVideo(requireActivity(), video)
        }
    }

    /**
     * Initialize search functionality
     * Sets up debounced search with 750ms delay to avoid excessive queries
     * Configures search view listeners for open/close/text change events
     * Uses a subject for reactive search stream processing
     */
    private fun setupSearch() {
        val plate = binding!!.searchLayout.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        if (plate != null) {
            plate.setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))
        }
        searchSubject = io.reactivex.subjects.PublishSubject.create<String>()
        // Only text that stays unchanged for 750 ms reaches onSearchQuery. Quick typing causes one
        // reload, not one per keystroke.
        disposables.add(
            searchSubject!!
                    .debounce(750, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            { p0 -> onSearchQuery(p0) },
                            { throwable -> throwable.printStackTrace() }
                    )
        )

        binding!!.searchLayout.searchView.setOnCloseListener { onSearchClosed() }
        binding!!.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false lets the SearchView run its default submit handling. The search
                // itself is driven only by text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
        binding!!.searchLayout.searchView.setOnSearchClickListener { p0 -> onSearchOpened(p0) }
        binding!!.searchLayout.searchView.setOnQueryTextFocusChangeListener { p0, b -> onSearchFocusChanged(p0, b) }
    }

    /**
     * Handle search query changes with debouncing applied
     * Triggered after 750ms delay from last keystroke
     * @param query Search text entered by user
     */
    private fun onSearchQuery(query: String?) {
        // A blank or whitespace-only query clears the search with null. Both cases reload from the
        // first page.
        if (query != null && !TextUtils.isEmpty(query.trim({ it <= ' ' }))) {
            viewModel.setSearchQuery(query.trim({ it <= ' ' }))
        } else {
            viewModel.setSearchQuery(null)  // Search cleared
        }
        reloadNotices()
    }

    /**
     * Called when search view is closed
     * Shows the search header again
     * @return Always returns false to allow default close behavior
     */
    private fun onSearchClosed(): Boolean {
        binding!!.searchLayout.searchHeader.visibility = View.VISIBLE
        return false
    }

    /**
     * Called when search view is opened
     * Hides the search header
     * @param view The search view
     */
    private fun onSearchOpened(view: View) {
        binding!!.searchLayout.searchHeader.visibility = View.GONE
    }

    /**
     * Called when search view focus changes
     * Collapses and shows search header if search is empty and focus is lost
     * @param view The search view
     * @param hasFocus Whether the view now has focus
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The view collapses only when the query is empty, so a typed filter stays visible
            // after focus leaves.
            if (binding!!.searchLayout.searchView.query.toString().length == 0) {
                binding!!.searchLayout.searchView.onActionViewCollapsed()
                binding!!.searchLayout.searchHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attaches the interaction listener
     * The context must implement NoticeInteractionListener
     * @param context The attached context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement NoticeInteractionListener, or attaching throws.
        if (context is NoticeInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Called to create the fragment's view hierarchy
     * Inflates the view and initializes the ViewModel and UI components
     * @param inflater LayoutInflater to inflate the layout
     * @param container Parent ViewGroup for this fragment
     * @param savedInstanceState Saved state from previous instance
     * @return The inflated view
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AnnouncementsBinding.inflate(inflater, container, false)
        val view = binding!!.getRoot()
        // Injection must run before vmFactory is read on the next line.
        setupRecyclerView(view)
        viewModel = ViewModelProvider(this, vmFactory).get(AnnouncementViewModel::class.java)
        setupCreateButton()
        if (isOnlineCourse && viewModel.getOrganizationDetails()?.buildType == 6) {
            binding!!.createButton.text = getString(R.string.create_notice)
        }
        binding!!.createButton.setOnClickListener { p0 -> handleCreateClick(p0) }

        return view
    }

    /**
     * Handle create announcement button click
     * Opens the course or the batch creation flow
     * @param view The create button view
     */
    private fun handleCreateClick(p0: View) {
        if (isOnlineCourse) {
            openCreateAnnouncement()
        } else {
            showNoStudentsDialog()
        }
    }

    /**
     * Called when the fragment is being destroyed
     * Cleans up listeners, disposables, and handlers to prevent memory leaks
     */
    override fun onDestroy() {
        listener = null
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // Clears any pending callbacks so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        refreshTimer?.cancel()
        super.onDestroy()
    }

    /**
     * @return true if the swipe refresh indicator is not refreshing
     */
    override fun isProgressShowing(): Boolean {
        return !binding!!.swipeRefreshLayout.isRefreshing
    }

    /** True unless the user is a coowner without announcement permission. */
    private fun canCreateAnnouncement(): Boolean {
        // Creation is denied only when an owner id is set, coowner settings exist, and the
        // logged-in user is not the owner with the announcement permission not YES. For example,
        // batchOwnerId -1 or null settings always allow creation.
        var canCreate = true
        if (batchOwnerId != -1) {
            if (coownerSettings != null) {
                val isOwner = viewModel.isLoggedInUser(batchOwnerId)
                if (!isOwner) {
                    canCreate = coownerSettings!!.getAnnouncementPermission() == TestConstants.YesNo.YES.value
                }
            }
        }
        return canCreate
    }

    private fun onRefresh() {
        // A swipe gesture sets the indicator refreshing before this listener runs.
        // isProgressShowing is then false, so a user pull reloads the list.
        if (!isProgressShowing()) {
            reloadNotices()
        }
    }
}
