/*
 * Shows a batch's homework as a paged, grouped list, letting tutors add and open assignments and
 * students open their own. Results flow from HomeworkViewModel's homeworkList LiveData into
 * updateList, which runs each page through buildGroupedList to insert header rows by month or by
 * category before handing it to HomeworkAdapter. Search text, sort choices, pull-to-refresh,
 * event-bus messages and OK results from launched screens all lead to reloadData, which clears the
 * adapter and view model before loading again. Scrolling to the bottom requests the next page
 * instead. The host activity must implement HomeworkFragmentListener, and batch details come from
 * the arguments written by newInstance.
 */
package app.homework.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.dialog.ImageMessageDialog
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.TestConstants.SortOption
import app.common.utils.TestConstants.StoreVideoType
import app.ui.binding.HomeworkFragmentBinding
import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.homework.HomeworkDateItem
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.stan.xxnzg.R
import androidx.activity.result.contract.ActivityResultContracts
import app.common.utils.ViewUtils
import events.BatchCodeChangedEvent
import events.BatchUpdatedEvent
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as HomeworkAdapter's listener so row taps arrive in onHomeworkClick; the view model and
 * binding are set in onCreateView and the adapter in onViewReady, so most members assume both have
 * run.
 */
class HomeworkListFragment : BasePermissionFragment(), HomeworkAdapter.AdapterListener{

    private var adapter: HomeworkAdapter? = null

    /**
     * Read from the arguments; -1 when the argument is absent, which hasHomeworkPermission treats
     * as full access.
     */
    private var batchOwnerId: Int = 0

    private var batchName: String? = null

    private lateinit var viewModel: HomeworkViewModel

    private lateinit var binding: HomeworkFragmentBinding

    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null

    private lateinit var assignmentSortMenu: PopupMenu

    private var listener: HomeworkFragmentListener? = null

    /**
     * Set in updateList from whether the batch has at least one student (totalCountInBatch > 0);
     * starts true so the add flow takes the student branch before the first load.
     */
    private var hasHomework: Boolean = true

    /**
     * Student count from the last successful load, passed to AddHomeworkActivity as
     * PARAM_TOTAL_STU.
     */
    private var totalStudents: Int = 0

    /**
     * Help video of type ADD_ASSIGNMENT found by setupHelpVideo; a later call that finds none
     * keeps the previous value.
     */
    private var helpVideo: HelpVideoData? = null

    /**
     * Holds the search and event-bus subscriptions so onDestroy can dispose them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Current event-bus subscription, kept so observeEvents can drop it before subscribing again.
     */
    private var eventsDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, as AndroidX
     * requires; the add and detail screens both launch through it, and only a RESULT_OK reloads
     * the list.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshList()
            }
        }

    /**
     * The two checks are independent and any other event type is ignored; a batch update reloads
     * from the first page, while a code change only stores the new code without reloading.
     */
    private fun handleEvent(it: Any?) {
        if (it is BatchUpdatedEvent) {
            hideKeyboard()
            reloadData()
        }
        if (it is BatchCodeChangedEvent) {
            viewModel.setBatchCode(it.code)
        }
    }

    private fun observeHomeworkList() {
        // Bound to viewLifecycleOwner so the observer stops with the view rather than the
        // fragment.
        viewModel.homeworkList.observe(viewLifecycleOwner) { result ->
            when (result.status) {

                ResourceStatus.LOADING -> showProgressDialog()

                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // A success with null data only stops the refresh indicator and leaves the
                    // list as it was.
                    result.data?.let {
                        updateList(it.homework, it.totalStudentsInBatch)
                    }
                }

                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    // Only this exact error message produces a toast; every other error just stops
                    // the indicator.
                    if (result.error?.message == "HOMEWORK_DATA_ERROR") {
                        showToast(getString(R.string.error_occurred))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Runs only while the host reports itself active. With students in the batch it logs an
     * analytics event and opens AddHomeworkActivity if hasHomeworkPermission allows; with none it
     * offers the no-students dialog to the owner and to co-owners whose student management setting
     * is YES, and shows the access error to anyone else.
     */
    private fun showAddAssignmentDialog() {
         /// dialog for no students
        val imageDialog = ImageMessageDialog(
            context = requireContext(),
            index = 4,
            imageRes = R.drawable.ic_delete_dialog,
            titleText = getString(R.string.no_students_added),
            descriptionText = getString(R.string.no_student_in_batch_to_allot_assignment),
            doneText = getString(R.string.add_students),
            listener = object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(id: Int) {
                    // Confirming hands control to the host, which decides how students get added.
                    listener?.onAddConfirmed()
                }

                override fun onCancel(id: Int) {

                }
            },
            cancelable = true,
            cancelText = getString(R.string.cancel_caps),
            showCancel = true
        )

        if (listener != null && listener?.isActive() == true) {
            if (hasHomework) {
                val eventMap = HashMap<String, Any?>()
                eventMap["batch_id"] = viewModel.batchId
                batchName?.let {
                    eventMap["batch_name"] = it
                }
                eventMap["tutor_id"] = viewModel.getProfile().id

                AnalyticsTracker.logEvent("batch_assignment_add_click", eventMap, requireContext())

                // Extras carry the batch id, code, name and student count; an OK result from the
                // add screen reloads the list through activityLauncher.
                if (hasHomeworkPermission()) {
                    val bundle = Intent(activity, AddHomeworkActivity::class.java)
                    bundle.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                    bundle.putExtra("PARAM_BATCH_CODE", viewModel.batchCode)
                    bundle.putExtra("PARAM_BATCH_NAME", batchName)
                    bundle.putExtra("PARAM_TOTAL_STU", totalStudents)
                    activityLauncher.launch(bundle)
                } else {
                    onFeatureAction(R.string.faculty_access_error)
                }
            } else {
                // Example: a non-owner whose coownerSettings is null is refused here, while
                // hasHomeworkPermission would let the same user into the homework screens.
                if (!viewModel.isBatchOwner(batchOwnerId) &&
                    (viewModel.coownerSettings == null || viewModel.coownerSettings?.studentManagementPermission != TestConstants.YesNo.YES.value)
                ) {
                    onProgressAction(R.string.faculty_access_error)
                } else {
                    if (!imageDialog.isShowing) {
                        imageDialog.show()
                    }
                }
            }
        }
    }

    /// fills the adapter with the grouped items
    ///
    /// if the adapter ends up empty
    ///     show the "no homework" layout, with "no assignment found" while searching
    ///     and "no assignment" otherwise
    /// else
    ///     hide the "no homework" layout
    private fun updateList(homeworkList: ArrayList<HomeworkDateItem>?, totalCountInBatch: Int) {

        // The sort type is set before submitting so the adapter renders the new rows under the
        // current option.
        adapter?.setSortType(viewModel.getSortOption())
        // An empty adapter means a first page, so grouping starts with no previous row and always
        // opens with a header; otherwise the adapter's last row is passed so the new page gets a
        // header only when its first item starts a new group.
        if (adapter?.itemCount == 0) {
            adapter?.submitList(buildGroupedList(null, homeworkList))
        } else {
            adapter?.submitList(buildGroupedList(adapter?.lastItem, homeworkList))
        }
        totalStudents = totalCountInBatch

        // Checked again after submitList, so it reflects the adapter's count once this page is in.
        if (adapter?.itemCount == 0) {
            binding.llNoHomeworks.visibility = View.VISIBLE
            // The search bar and header are hidden only when the view model has no empty message;
            // otherwise they keep their current visibility.
            if (TextUtils.isEmpty(viewModel.emptyMessage)) {
                binding.searchLayout.layoutSearch.visibility = View.GONE
                binding.clHomeworkHeader.visibility = View.GONE
            }
            // Example: with "math" typed in the search view the text reads no_assignment_found,
            // and the sub message and make-homework button stay hidden even for tutors.
            binding.tvNoAssignments.setText(if (binding.searchLayout.searchView.query.isNotEmpty()) R.string.no_assignment_found else R.string.no_assignment)
            binding.tvEmptySubMsg.visibility = ViewUtils.visibilityOf(viewModel.isTutor() && binding.searchLayout.searchView.query.isEmpty())
            binding.btnMakeHomework.visibility = ViewUtils.visibilityOf(viewModel.isTutor() && binding.searchLayout.searchView.query.isEmpty())
        } else {
            binding.llNoHomeworks.visibility = View.GONE
            binding.searchLayout.layoutSearch.visibility = View.VISIBLE
            binding.clHomeworkHeader.visibility = ViewUtils.visibilityOf(viewModel.isTutor())
        }
        // Set last, so showAddAssignmentDialog sees the student count from this load.
        hasHomework = totalCountInBatch > 0
    }

    /**
     * Delegates to reloadData; used by search, swipe refresh and activity results.
     */
    private fun refreshList() {
        reloadData()
    }

    ///
    /// listens to the application event bus
    ///
    private fun observeEvents() {
        // The application object must be a ClassplusApplication, or this cast throws.
        val application = requireActivity().applicationContext as ClassplusApplication

        // Removing from a CompositeDisposable also disposes the subscription, so calling this
        // again does not leave two subscribers that each handle every event.
        eventsDisposable?.let { disposables.remove(it) }
        eventsDisposable = application.getRxBus().toObservable().subscribe { event ->
            handleEvent(event)
        }
        eventsDisposable?.let { disposables.add(it) }
    }

    /**
     * Order matters: the adapter and the view model's paging are cleared first, so the load starts
     * at the first page and buildGroupedList sees an empty adapter.
     */
    private fun reloadData() {
        adapter?.clearAll()
        viewModel.resetList()
        viewModel.loadHomework()
    }

    /**
     * Injection fills vmFactory, so this must run before the view model is created in
     * onCreateView.
     */
    fun injectViews(parentView: View) {
        buildComponent().inject(this)
        setParentView2(parentView as ViewGroup)
    }

    /// get the video from the list which has the
    /// type ADD_ASSIGNMENT
    ///
    /// set the visibility of the main video and
    ///  button layout depending on video data.
    private fun setupHelpVideo() {
        // With no video list the method returns before the click listener is set, leaving the help
        // layout's visibility as it was.
        val videos = viewModel.helpVideos ?: return
        videos.find {
            it != null && it.type == StoreVideoType.ADD_ASSIGNMENT.value
        }?.let { helpVideo = it }

        // only tutors get the button text
        helpVideo?.let {
            if (viewModel.isTutor())
                binding.llHelpVideos.tvHelpText.text = it.buttonText
        }
        /// set the visibility according to video data
        binding.llHelpVideos.root.visibility = ViewUtils.visibilityOf(helpVideo != null && viewModel.isTutor())

        binding.llHelpVideos.root.setOnClickListener {
            helpVideo?.let {
                DeeplinkNavigator.openHelpVideo(requireContext(), it)
            }
        }
    }

    /**
     * Guarded because this can run before the view model and adapter are set; when both exist the
     * list reloads from the first page and the permission-requested flag is set.
     */
    override fun onPauseAction() {
        if (::viewModel.isInitialized && adapter != null) {
            reloadData()
            setPermissionRequested(true)
        }
    }

    private fun setupSearch() {
        binding.searchLayout.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        // subscribe to search subject, only process events after a cool down period of 750 milliseconds
        searchSubject = io.reactivex.subjects.PublishSubject.create()
        // Debounce passes on only the last text after 750 ms without typing, so typing "abc"
        // quickly yields one search; results are handled on the main thread because they touch the
        // view model and views. Text is trimmed, blank or null text clears the query with null,
        // and the list reloads for every debounced value.
        searchSubject?.debounce(750L,
            TimeUnit.MILLISECONDS)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({ str: String? ->
                str?.trim()
                    ?.toString().also { query ->
                        if (!TextUtils.isEmpty(query)) {
                            viewModel.setSearchQuery(query)
                        } else{
                            viewModel.setSearchQuery(null)
                        }
                    }
                refreshList()
        }, { error: Throwable -> error.printStackTrace() })
            ?.let { disposables.add(it) }

        // Returning false lets the SearchView run its own close handling after the placeholder
        // text is shown again.
        binding.searchLayout.searchView.setOnCloseListener {
            binding.searchLayout.tvSearch.visibility = View.VISIBLE
            false
        }

        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Searching depends only on text changes; submit returns false so the view's
                // default submit handling runs.
                override fun onQueryTextChange(newText: String): Boolean {
                    searchSubject?.onNext(newText)
                    return true
                }
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })

        binding.searchLayout.searchView.setOnSearchClickListener {
            binding.searchLayout.tvSearch.visibility = View.GONE
        }

        // Losing focus with empty text collapses the view and restores the placeholder; with text
        // present it stays expanded.
        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.searchLayout.searchView.query.toString().isEmpty()) {
                    binding.searchLayout.searchView.onActionViewCollapsed()
                    binding.searchLayout.tvSearch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both options store the sort value and reload from the first page, which switches
     * buildGroupedList between month headers and category headers; any other item id returns
     * false.
     */
    private fun setupSortMenu() {
        assignmentSortMenu = PopupMenu(activity, binding.searchLayout.ivAssignmentSort)
        assignmentSortMenu.run {
            menuInflater?.inflate(R.menu.menu_batches_sort_assignments, menu)
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.sort_option_date_created -> {
                        /// set the selected sort option and clear the list
                        viewModel.setSortOption(SortOption.CREATED_AT.value)
                        reloadData()
                        true
                    }

                    R.id.sort_option_submission_date -> {
                        viewModel.setSortOption(SortOption.SUBMISSION_DATE.value)
                        reloadData()
                        true
                    }

                    else -> false
                }
            }
        }
    }
    /**
     * Argument keys must match those written in newInstance; a missing batch id or owner id
     * becomes -1. Submission date is set as the default sort before the scroll, refresh and event
     * listeners are attached.
     */
    override fun onViewReady(view: View) {

        setupSearch()
        viewModel.setBatchCode(arguments?.getString("PARAM_BATCH_CODE"))
        viewModel.setCoownerSettings(arguments?.getParcelable("param_coowner_settings"))
        viewModel.setBatchId(arguments?.getInt("PARAM_BATCH_ID", -1) ?: -1)
        batchOwnerId = arguments?.getInt("PARAM_BATCH_OWNER_ID", -1) ?: -1
        batchName = arguments?.getString("PARAM_BATCH_NAME")

        binding.clHomeworkHeader.visibility = ViewUtils.visibilityOf(viewModel.isTutor())

        // Created after the view model's tutor check is available, and starts empty.
        adapter = HomeworkAdapter(this, viewModel.isTutor(), arrayListOf())

        binding.rvHomework.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeworkListFragment.adapter
        }
        // Nested scrolling is off so the NestedScrollView does the scrolling, which is why paging
        // watches that view below.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.rvHomework, false)

        viewModel.setSortOption(SortOption.SUBMISSION_DATE.value)

        /// to listen scroll gesture
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (listener != null && listener?.isAttached() == true) {

                val contentView: View = binding.nestedScrollView.findViewById(R.id.rv_homework)

                // Exact match only: content bottom 2400, view height 900 and scrollY 1500 give 0
                // and count as the bottom; one pixel short does not.
                val isOnBottom = contentView.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0

                if (isOnBottom) {

                    // isLoading and hasMorePages keep a second page request from starting while
                    // one is in flight or after the last page.
                    if (!viewModel.isLoading()) {

                        if (viewModel.hasMorePages()) {
                            viewModel.setLoadingMore(true)
                            viewModel.loadHomework()
                        }
                    }
                }

                val checkIfHeaderInView = Rect()
                binding.nestedScrollView.getHitRect(checkIfHeaderInView)

                // getLocalVisibleRect is true while any part of the header shows, so the FAB hides
                // while the header's own add button is on screen and appears once it scrolls away.
                if (binding.clHomeworkHeader.getLocalVisibleRect(checkIfHeaderInView)) {
                    listener?.setFabVisible(false)
                } else {
                    listener?.setFabVisible(true)
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh is skipped whenever isProgressShowing returns true.
            if (isProgressShowing())
                return@setOnRefreshListener

            refreshList()
        }
        // setup the button
        setupHelpVideo()

        // start listening events
        observeEvents()

        // start listening list changes
        observeHomeworkList()

        // set up the sort menu
        setupSortMenu()

        // Tapping anywhere on the search row expands an iconified search view and hides the
        // placeholder.
        binding.searchLayout.layoutSearch.setOnClickListener{
            if (binding.searchLayout.searchView.isIconified) {
                binding.searchLayout.tvSearch.visibility = View.GONE
                binding.searchLayout.searchView.isIconified = false
            }
        }

        binding.buttonAddHomeworkHeader.setOnClickListener { showAddAssignmentDialog() }

        binding.btnMakeHomework.setOnClickListener { showAddAssignmentDialog() }

        binding.searchLayout.ivAssignmentSort.setOnClickListener {
            // Guards the lateinit menu, which setupSortMenu creates above.
            if (::assignmentSortMenu.isInitialized) {
                assignmentSortMenu.show()
            }
        }
    }

    /**
     * Both progress overrides drive the swipe-refresh spinner, so observeHomeworkList's LOADING,
     * SUCCESS and ERROR branches just toggle it.
     */
    override fun dismissProgressDialog() {
        // stops the refresh indicator
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Changes the co-owner settings read by hasHomeworkPermission and showAddAssignmentDialog,
     * without reloading the list.
     */
    fun updateCoownerSettings(coownerSettings: BatchCoownerSettings?) {
        viewModel.setCoownerSettings(coownerSettings)
    }

    override fun showProgressDialog() {
        binding.swipeRefreshLayout.isRefreshing = true
    }



    /**
     * Needs an active host. Tutors open HomeworkDetailActivity only with homework permission;
     * students get a toast for items whose category equals "upcoming" ignoring case, and otherwise
     * open StudentHomeworkDetailActivity. Both screens return through activityLauncher.
     */
    override fun onHomeworkClick(homework: HomeworkDateItem?) {
        if (listener != null && listener?.isActive() == true) {
            if (viewModel.isTutor()) {
                if (hasHomeworkPermission()) { // homework access to tutor
                    val homeworkDetail = Intent(activity, HomeworkDetailActivity::class.java)
                    homeworkDetail.putExtra("PARAM_BATCH_CODE", viewModel.batchCode)
                    homeworkDetail.putExtra("PARAM_HOMEWORK_ID", homework?.id)
                    homeworkDetail.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                    activityLauncher.launch(homeworkDetail)
                } else {
                    onFeatureAction(R.string.faculty_access_error)
                }
            } else { /// student
                if (homework?.category.equals("upcoming", true)) {
                    showToast(getString(R.string.Assignment_not_started))
                } else {
                    val intent = Intent(activity, StudentHomeworkDetailActivity::class.java)
                    intent.putExtra("PARAM_BATCH_ID", viewModel.batchId)
                    intent.putExtra("PARAM_HOMEWORK_ID", homework?.id)
                    activityLauncher.launch(intent)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host lacks HomeworkFragmentListener, since click and scroll handlers
        // call into it.
        if (context !is HomeworkFragmentListener)
            throw  RuntimeException("$context must implement OnFragmentInteractionListener")
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding must exist before injectViews, and the view model comes after injection
        // because vmFactory is filled by it.
        binding = HomeworkFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // injecting views using the dagger component
        injectViews(view)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this, vmFactory)[HomeworkViewModel::class.java]

        return view
    }

    private fun formatMonthYear(isoDate: String?): String? {
        // Parses a UTC timestamp with milliseconds into month and year, lowercased with
        // Locale.ROOT so casing does not follow the device locale; a null from the conversion
        // stays null.
        val monthYear = DateTimeUtils.convertDateFormat(isoDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy")
        return monthYear?.lowercase(Locale.ROOT)
    }

    override fun onDestroy() {
        // Clearing the listener makes the later active and attached checks fail; a disposed
        // CompositeDisposable also disposes anything added to it afterwards.
        listener = null
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * Each item is compared with the one before it, or with the adapter's last row for the first
     * item of a later page; a header is inserted when the month-year label (created-at sort) or
     * the category (other sorts) changes. Example: categories A, A, B on a first page give header
     * A, item, item, header B, item; a later page starting with B after a last row in A opens with
     * header B.
     */
    private fun buildGroupedList(lastItem: HomeworkDateItem?, originalList: ArrayList<HomeworkDateItem>?): ArrayList<HomeworkDateItem> {
        val result = ArrayList<HomeworkDateItem>()
        val isSortCreatedBy = viewModel.getSortOption().equals(SortOption.CREATED_AT.value, true)
        System.out.println("isSortCreatedBy: $isSortCreatedBy")
        originalList?.forEachIndexed { index, current ->
            val prev = if (index == 0) lastItem else originalList[index - 1]
            // The first item of a first page always gets a header, even when its label is null.
            if (lastItem == null && index == 0) {
                originalList.get(index).let {
                    val groupLabel = if (isSortCreatedBy) formatMonthYear(it.createdAt) else it.category
                    result.add(HomeworkDateItem(isHeader = true, label = groupLabel))
                }
                result.add(originalList.get(index))
            } else {
                if (isSortCreatedBy) {
                    /// Sort By Created date
                    if (prev != null && formatMonthYear(current.createdAt) != formatMonthYear(prev.createdAt)) {
                        val formattedDate = formatMonthYear(current.createdAt)
                        result.add(HomeworkDateItem(isHeader = true, label = formattedDate))
                    }
                } else {
                    /// Sort By Submission date
                    if (prev != null && current.category != prev.category) {
                        val label = current.category
                        result.add(HomeworkDateItem(isHeader = true, label = label))
                    }
                }
                result.add(current)
            }
        }
        return result
    }

    /**
     * return true when batch_owner_id == -1
     * viewmodel.coownerSettings == null
     * the user owns the batch
     * viewmodel.coownerSettings?.homeworkManagementPermission == YES
     *
     * else return false
     */
    private fun hasHomeworkPermission(): Boolean {
            // Example: owner id -1 returns true at once; for a non-owner with settings present,
            // access depends only on homeworkManagementPermission being YES.
            return (batchOwnerId == -1 ||
                viewModel.coownerSettings == null ||
                viewModel.isBatchOwner(batchOwnerId) ||
                (viewModel.coownerSettings?.homeworkManagementPermission == TestConstants.YesNo.YES.value))
    }

    /**
     * method to build a new instance of this fragment
     *
     * @return the instance of homework fragment
     */
    companion object {
        /**
         * Keys here are the ones onViewReady reads; owner id and batch id become -1 there only
         * when absent.
         */
        fun newInstance(
            batchCode: String?,
            batchName: String?,
            batchId: Int,
            batchOwnerId: Int,
            coownerSettings: BatchCoownerSettings?
        ): HomeworkListFragment {
            val args = Bundle()
            args.putString("PARAM_BATCH_CODE", batchCode)
            args.putString("PARAM_BATCH_NAME", batchName)
            args.putInt("PARAM_BATCH_OWNER_ID", batchOwnerId)
            args.putInt("PARAM_BATCH_ID", batchId)
            args.putParcelable("param_coowner_settings", coownerSettings)
            return  HomeworkListFragment().apply { arguments = args }
        }
    }

    /**
     * activity which will be controlled by this fragment should implement this interface
     * and should override its methods
     * this is done to establish contact between activity and fragment
     */
    interface HomeworkFragmentListener {
        /**
         * Gates the scroll handler in onViewReady, including paging and FAB updates.
         */
        fun isAttached(): Boolean
        /**
         * Gates adding and opening homework.
         */
        fun isActive(): Boolean
        /**
         * Called when the user confirms the no-students dialog.
         */
        fun onAddConfirmed()
        /**
         * Driven by whether the list header is on screen.
         */
        fun setFabVisible(visible: Boolean)
    }
}
