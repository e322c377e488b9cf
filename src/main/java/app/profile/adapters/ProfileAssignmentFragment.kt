/*
 * Shows a profile's assignments in a swipe-to-refresh list and lets the user narrow them through a
 * bottom-sheet filter of date range, test type, batches and courses. The presenter does all
 * loading: the fragment asks it for assignments, batches and courses, and it answers through the
 * AssignmentsView callbacks, which fill the list, the two filter adapters or the empty state.
 * Filter state lives in two layers: what the sheet shows while open, and the applied sets and date
 * strings that fetchAssignments sends. Apply copies the sheet into the applied layer and fetches,
 * while dismissing or reopening the sheet rebuilds its controls from the applied layer, so
 * unapplied picks are dropped. Which sections appear follows the tab's filter keys, read in
 * onViewCreated, and the batch section is also turned on whenever batches arrive.
 */
package app.profile.adapters

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ui.BaseFragment

import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabFilter
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

import databinding.ProfileAssignmentsBinding
import app.dialog.DatePickerDialogFragment
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger

import com.google.gson.Gson
import co.stan.xxnzg.R

/**
 * Implements AssignmentsView so the presenter can push results back, and registers itself as the
 * assignment adapter's callback in onViewCreated.
 */
class ProfileAssignmentFragment : BaseFragment(), AssignmentsView,
    AssignmentAdapter.AssignmentClickListener {

    /**
     * Inflated in onCreateView; as it is lateinit, reading it before then throws.
     */
    private lateinit var binding: ProfileAssignmentsBinding

    /**
     * Injected by initDependencies, which must run before any presenter call; the onAttach there
     * pairs with onDetach in onDestroyView.
     */
    @Inject
    lateinit var presenter: AssignmentsPresenter<AssignmentsView>

    /**
     * The filter sheet's content, inflated in createFilterSheet; every filter view below is looked
     * up inside it, so they stay null until buildFilterUi has run.
     */
    private var bottomSheetView: View? = null
    /**
     * A dialog holds one show listener at a time, so each setup method that calls
     * setOnShowListener replaces the previous one; the show and dismiss listeners restore the
     * controls from the applied state.
     */
    private lateinit var filterBottomSheet: BottomSheetDialog

    var batchesCountText: TextView? = null
    var coursesCountText: TextView? = null
    private var applyButton: Button? = null
    private var clearAllButton: Button? = null

    private var filterHeading: TextView? = null
    private var closeButton: ImageView? = null

    private var batchesRecyclerView: RecyclerView? = null
    private var coursesRecyclerView: RecyclerView? = null
    private var assignmentAdapter: AssignmentAdapter? = null
    private var batchAdapter: BatchFilterAdapter? = null
    private var courseAdapter: BatchFilterAdapter? = null
    private var batchesViewMoreText: TextView? = null
    private var coursesViewMoreText: TextView? = null
    private var dateLayout: LinearLayout? = null
    private var dateRadioGroup: RadioGroup? = null
    private var onlineTestCheckBox: CheckBox? = null
    private var offlineTestCheckBox: CheckBox? = null
    private var testTypeHolder: LinearLayout? = null

    /**
     * Dates the sheet currently implies, as text in DateTimeUtils.DATE_FORMAT; null means no
     * bound. onDateRangeChanged and onEndDateSet write them, and fetchAssignments sends them.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    // The dates last sent; closing the sheet without Apply puts them back.
    private var appliedStartDateText: String? = null
    private var appliedEndDateText: String? = null

    /**
     * Scratch calendars for computing preset starts and holding custom picks; startCalendar also
     * sets the end picker's minimum.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    private var dateFormat: SimpleDateFormat? = null

    /**
     * Set false by onNoAssignments; onRefreshData then shows the empty state at once.
     */
    private var shouldRefresh = true

    // Pending filter holds (tentative selections inside the sheet before "Apply" is tapped)
    private var pendingTestTypes = HashSet<Int>()

    /**
     * Despite the name, these are the applied batch ids: only onApplyFilter and clearFilterState
     * change them, and fetchAssignments and onBatchSheetShown read them.
     */
    private val selectedBatchIds = HashSet<Int>()
    private val appliedBatchIds = HashSet<Int>()

    /**
     * fetchAssignments, hasActiveFilters and onCourseSheetShown read appliedCourseIds.
     */
    private val appliedCourseIds = HashSet<Int>()
    private val selectedCourseIds = HashSet<Int>()
    /**
     * Applied test types, 1 for online and 2 for offline, sent by fetchAssignments. The checkbox
     * click handlers add or remove a type here on each tap, and onApplyFilter replaces the whole
     * set from the boxes.
     */
    private val selectedTestTypes = HashSet<Int>()

    /**
     * Filter sections the tab offers, filled by collectFilterKeys; only the keys are read, and the
     * value put is always 1.
     */
    private var filterTypes: HashMap<String, Int>? = null

    /**
     * One flag serves both the batch and the course select-all controls, so toggling one changes
     * the other's label on the next show and what its next click does.
     */
    private var allSelected = false
    /**
     * Set by Clear All; the next Apply sees it and wipes the applied state before reading the
     * sheet.
     */
    private var filterApplied = false
    private var applyClicked = false

    /**
     * Only turns the spinner on when it is off, so repeated calls leave a running refresh alone.
     */
    override fun showRefreshing() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Counterpart of showRefreshing: turns the spinner off only when it is on.
     */
    override fun onStopRefresh() {
        if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        /**
         * Lists longer than this get a view-more toggle: 6 batches show it, 5 hide it.
         */
        private const val VISIBLE_LIMIT = 5
        private const val batchRequestType = 2
        const val progressRequestType = 3

        /**
         * Packs what the fragment reads back later: MetaData as a Parcelable and the Tab as a Gson
         * JSON string, each under BaseFragment's key.
         */
        fun newInstance(data: MetaData?, tabDataModel: Tab): ProfileAssignmentFragment {
            val bundle = Bundle().apply {
                putParcelable(BaseFragment.metaDataKey(), data)
                putString(BaseFragment.tabKey(), Gson().toJson(tabDataModel, Tab::class.java))
            }
            return ProfileAssignmentFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Companion fields are static state: the checked date radio id outlives this fragment's
         * view and is shared by every instance. 0 means none; a checked id counts as an active
         * filter because Android resource ids are above 0.
         */
        var selectedDateRadioId: Int = 0
        var refreshed: Boolean = false
    }

    /**
     * Order matters here: dependencies first so the presenter is attached, then the sheet,
     * calendars and list adapter, and last the batch and course requests, answered through
     * showBatches and showCourses. A missing tab stops setup right after injection, leaving the
     * list and sheet unbuilt.
     */
    override fun onViewCreated(view: View) {
        initDependencies()

        if (getTab() == null) {
            return
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshData()
        }

        batchAdapter = BatchFilterAdapter()
        courseAdapter = BatchFilterAdapter()
        filterTypes = HashMap()

        getTab()?.filters?.let { collectFilterKeys(it) }
        if (getTab()?.filters == null) {
            setAdapterLoading(false)
        }
        buildFilterUi()

        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault())

        // The lambda lets the adapter open the filter sheet.
        assignmentAdapter = AssignmentAdapter { showFilterDialog() }

        assignmentAdapter?.setCallback(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = assignmentAdapter

        // Skips the request when the fragment is not visible or BaseFragment already marks the
        // data loaded.
        if (isFragmentVisible && !isDataLoaded()) {
            reloadAssignments()
        }

        setAdapterLoading(false)
        loadBatchFilters()
        loadCourseFilters()
    }

    /**
     * Maps each filter key to a section by substring, so a key such as batchIdCollection still
     * counts as Batches. A key matching several substrings turns on several sections, and repeats
     * just overwrite the same entry. A filter whose key is null makes the !! throw.
     */
    private fun collectFilterKeys(filters: ArrayList<SubTabFilter>) {

        if (filters.isEmpty()) {
            setAdapterLoading(false)
            return
        }

        for (filter in filters) {
            if (filter.key?.contains("dateRange")!!) {
                filterTypes?.put("Date", 1)
            }
            if (filter.key?.contains("testType")!!) {
                filterTypes?.put("Test", 1)
            }
            if (filter.key?.contains("batchIdColl")!!) {
                filterTypes?.put("Batches", 1)
            }
            if (filter.key?.contains("courses")!!) {
                filterTypes?.put("Course", 1)
            }
        }
    }

    private fun initDependencies() {
        getFragmentComponent().inject(this)
        presenter.onAttach(this)
    }

    /**
     * Sections are set up in a fixed order: Course, Date, Batches, Test. Because setupBatchFilter
     * runs after setupCourseFilter, its onBatchSheetShown becomes the show listener when both
     * exist, and either one replaces the expand listener from createFilterSheet.
     */
    private fun buildFilterUi() {
        createFilterSheet()

        val map = filterTypes

        if (map?.containsKey("Course")!!) {
            setupCourseFilter()
        }

        if (map?.containsKey("Date")!!) {
            setupDateFilter()
        }

        if (map?.containsKey("Batches")!!) {
            setupBatchFilter()
        }

        if (map?.containsKey("Test")!!) {
            setupTestTypeFilter()
        }
    }

    /**
     * Inflates the sheet with no parent, looks up the controls every section shares, and wires
     * Clear All, close, Apply and dismiss. Section-specific views are looked up later by the setup
     * methods.
     */
    private fun createFilterSheet() {
        bottomSheetView = layoutInflater.inflate(
            R.layout.layout_bottom_sheet_assignment_filters,
            null
        )!!

        filterBottomSheet = BottomSheetDialog(requireContext())

        dateLayout = bottomSheetView?.findViewById(R.id.ll_date)
        dateRadioGroup = bottomSheetView?.findViewById(R.id.rg_time_group)
        closeButton = bottomSheetView?.findViewById(R.id.iv_close)
        filterHeading = bottomSheetView?.findViewById(R.id.tv_heading)
        batchesCountText = bottomSheetView?.findViewById(R.id.tv_batches_count)
        coursesCountText = bottomSheetView?.findViewById(R.id.tv_Courses_count)
        applyButton = bottomSheetView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = bottomSheetView?.findViewById(R.id.tv_clear_all_button)
        testTypeHolder = bottomSheetView?.findViewById(R.id.testTypeHolder)
        offlineTestCheckBox = bottomSheetView?.findViewById(R.id.chk_offlinetest)
        onlineTestCheckBox = bottomSheetView?.findViewById(R.id.chk_onlinetest)

        // Opens the sheet fully expanded, until a later setOnShowListener call replaces this.
        filterBottomSheet.setOnShowListener {
            expandBottomSheet(it)
        }

        // Checked-change listeners keep pendingTestTypes in step with the boxes, for taps and for
        // programmatic isChecked changes alike.
        attachCheckListeners()

        clearAllButton?.setOnClickListener(::onClearAll)
        closeButton?.setOnClickListener(::onFilterCancel)
        applyButton?.setOnClickListener(::onApplyFilter)

        filterBottomSheet.setOnDismissListener(::onFilterDismissed)

        filterBottomSheet.setContentView(bottomSheetView!!)
    }

    /**
     * Clears only the sheet's controls; the applied state stays until Apply, which sees
     * filterApplied and wipes it. Closing instead keeps the applied filters, and the dismiss and
     * show handlers put the controls back.
     */
    private fun onClearAll(view: View) {
        filterApplied = true
        resetFilterSelections()
    }

    /**
     * Runs from buildFilterUi and again from showBatches each time batches arrive, so the section
     * becomes visible and its listeners are bound again even when the tab had no batch key. It
     * also rebinds the close button to onCloseClick, which likewise only dismisses.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchFilter() {
        val batchesLayout =
            bottomSheetView?.findViewById<LinearLayout>(R.id.batches_layout)!!
        batchesLayout.visibility = View.VISIBLE
        val selectAllView =
            bottomSheetView?.findViewById<TextView>(R.id.tv_select_all)

        selectAllView?.setOnClickListener {
            onBatchSelectAllClick(selectAllView, it)
        }

        // Label and count updates driven by the adapter; they also write the shared allSelected
        // flag.
        batchAdapter?.setInteractionListener(object :
            BatchFilterAdapter.BatchFilterListener {
            override fun onSelectAllChanged(isSelected: Boolean) {
                allSelected = isSelected

                if (isSelected) {
                    selectAllView?.text = getString(R.string.unselect_all)
                } else {
                    selectAllView?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectionCountChanged(count: Int) {
                batchesCountText?.text =
                    AppUtils.getBatchCountText(
                        requireContext(),
                        count
                    )
            }
        })

        batchesRecyclerView =
            bottomSheetView?.findViewById(R.id.rv_Batches)
        batchesRecyclerView?.isNestedScrollingEnabled = false
        batchesRecyclerView?.adapter = batchAdapter

        batchesViewMoreText =
            bottomSheetView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        batchesViewMoreText?.setOnClickListener {
            onBatchViewMoreClick(it)
        }

        // Replaces any earlier show listener, including the expand one and the course one.
        filterBottomSheet.setOnShowListener {
            onBatchSheetShown(selectAllView, it)
        }

        closeButton?.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Shows the date section, labels the presets and checks the remembered radio. That check fires
     * onDateRangeChanged through the listener bound just above, so the date strings follow the
     * radio; with selectedDateRadioId at 0 no branch matches and they stay as they are.
     */
    @SuppressLint("SetTextI18n")
    private fun setupDateFilter() {
        dateLayout?.visibility = View.VISIBLE

        dateRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            onDateRangeChanged(
                group,
                checkedId
            )
        }

        val radioOne =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val radioTwo =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val radioThree =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_three)

        val radioOneMonth =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val radioThreeMonths =
            bottomSheetView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        filterHeading?.text = getString(R.string.filter)
        radioOne?.text = getString(R.string.last_7_days)
        radioTwo?.text = getString(R.string.last_14_days)
        radioOneMonth?.text = getString(R.string.last_1_month)
        radioThreeMonths?.text = getString(R.string.last_3_months)
        radioThree?.text = getString(R.string.custom_date)

        // Custom date also gets a click listener, so tapping it opens the pickers even when it is
        // already checked and no checked-change event fires.
        radioThree?.setOnClickListener {
            onCustomDateClick(it)
        }

        try {
            dateRadioGroup?.check(selectedDateRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Matches setupBatchFilter for courses, with its own count text and view-more toggle; its show
     * listener, onCourseSheetShown, stays in place only until setupBatchFilter runs.
     */
    @SuppressLint("SetTextI18n")
    private fun setupCourseFilter() {
        val coursesLayout =
            bottomSheetView?.findViewById<LinearLayout>(R.id.courses_layout)!!
        coursesLayout.visibility = View.VISIBLE

        val selectAllView =
            bottomSheetView?.findViewById<TextView>(R.id.tv_courses_select_all)
        selectAllView?.setOnClickListener {
            onCourseSelectAllClick(selectAllView, it)
        }

        courseAdapter?.setInteractionListener(object :
            BatchFilterAdapter.BatchFilterListener {
            override fun onSelectAllChanged(isSelected: Boolean) {
                allSelected = isSelected

                if (isSelected) {
                    selectAllView?.text = getString(R.string.unselect_all)
                } else {
                    selectAllView?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectionCountChanged(count: Int) {
                coursesCountText?.text =
                    AppUtils.getCourseCountText(
                        requireContext(),
                        count
                    )
            }
        })

        coursesRecyclerView =
            bottomSheetView?.findViewById(R.id.rv_courses)
        coursesRecyclerView?.isNestedScrollingEnabled = false
        coursesRecyclerView?.adapter = courseAdapter

        coursesViewMoreText =
            bottomSheetView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        coursesViewMoreText?.setOnClickListener {
            onCourseViewMoreClick(it)
        }

        filterBottomSheet.setOnShowListener {
            onCourseSheetShown(selectAllView, it)
        }
    }

    /**
     * Click listeners fire only on user taps and after the box has toggled, so the handlers read
     * the new isChecked.
     */
    private fun setupTestTypeFilter() {
        testTypeHolder?.visibility = View.VISIBLE

        offlineTestCheckBox?.setOnClickListener {
            onOfflineTestClick(it)
        }

        onlineTestCheckBox?.setOnClickListener {
            onOnlineTestClick(it)
        }
    }

    /**
     * Presenter callback with the user's batches: sizes the view-more toggle, turns each model
     * into a MyBottomSheetDTO keyed by batchId, then reruns setupBatchFilter. A batch with a null
     * name makes the !! throw.
     */
    override fun showBatches(batchesList: ArrayList<BatchProgressModel>) {
        batchesViewMoreText?.visibility =
            if (batchesList.size > VISIBLE_LIMIT) View.VISIBLE else View.GONE
        batchesViewMoreText?.text = getString(R.string.view_more)

        val converted = batchesList.map { model ->
            MyBottomSheetDTO(
                model.name!!,
                null,
                model.batchId
            )
        }

        batchAdapter?.setBatches(converted)
        setupBatchFilter()
    }

    /**
     * Same conversion for courses, keyed by id; unlike showBatches it does not rerun the section
     * setup.
     */
    override fun showCourses(courses: ArrayList<CourseModel>) {
        coursesViewMoreText?.visibility =
            if (courses.size > VISIBLE_LIMIT) View.VISIBLE else View.GONE
        coursesViewMoreText?.text = getString(R.string.view_more)

        val converted = courses.map { model ->
            MyBottomSheetDTO(
                model.name!!,
                null,
                model.id
            )
        }

        courseAdapter?.setBatches(converted)
    }

    /**
     * Shows the list and hides the empty state before handing the items to the adapter;
     * showAssignmentsList does the same.
     */
    @SuppressLint("SetTextI18n")
    override fun showAssignments(list: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setItems(list)
    }

    /**
     * Requests the unfiltered list for the profile's user, or -1 when there is no metadata, and
     * marks the data loaded so onViewCreated won't request it again. getTab()!! throws when there
     * is no tab.
     */
    override fun reloadAssignments() {
        presenter.loadAssignments(getMetaData()?.userId ?: -1, getTab()!!.tabCategory)
        setDataLoaded(true)
    }

    /**
     * Hides the list unless filters are active and picks the empty message; shouldRefresh false
     * makes the next pull-to-refresh show the empty state too.
     */
    override fun onNoAssignments() {
        shouldRefresh = false
        updateEmptyState(false)
        assignmentAdapter?.clearItems()
    }

    override fun showAssignmentsList(list: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setItems(list)
    }

    /**
     * Does nothing when the assignment has no deeplink.
     */
    override fun openAssignmentDeeplink(model: AssignmentModel) {
        model.deeplink?.let {
            DeeplinkNavigator.openDeeplink(
                requireContext(),
                it
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileAssignmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detach pairs with the onAttach in initDependencies.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    // Only reads the user id; no event is sent.
    private fun trackEvent(eventName: String) {
        getMetaData()?.userId
    }

    /**
     * Wipes the applied filter state, dates included. It leaves the sheet's controls,
     * pendingTestTypes and allSelected untouched; resetFilterSelections handles the controls.
     */
    private fun clearFilterState() {
        selectedCourseIds.clear()
        appliedCourseIds.clear()
        selectedBatchIds.clear()
        selectedTestTypes.clear()

        selectedDateRadioId = 0
        filterApplied = false
        startDateText = null
        endDateText = null
        appliedStartDateText = null
        appliedEndDateText = null
    }

    /**
     * Pull-to-refresh drops every filter: it requests the unfiltered list, clears the sheet's
     * controls and then the applied state. Clearing the boxes fires their checked-change
     * listeners, which empty pendingTestTypes as well.
     */
    private fun onRefreshData() {
        presenter.loadAssignments(
            getMetaData()?.userId?.toInt() ?: -1,
            getTab()!!.tabCategory
        )
        resetFilterSelections()
        clearFilterState()
        refreshed = true
        setAdapterLoading(false)
        if (!shouldRefresh) {
            updateEmptyState(false)
        }
    }

    /**
     * The answer arrives through showBatches.
     */
    private fun loadBatchFilters() {
        presenter.fetchBatches(
            getMetaData()?.userId ?: -1,
            batchRequestType
        )
    }

    /**
     * The answer arrives through showCourses.
     */
    private fun loadCourseFilters() {
        presenter.fetchCourses(
            getMetaData()?.userId ?: -1,
            progressRequestType
        )
    }

    /**
     * Records the dates as applied before sending, so onFilterDismissed can roll the sheet back to
     * what the list was fetched with. It sends the applied batch, course and test sets, never the
     * sheet's unapplied picks.
     */
    private fun fetchAssignments() {
        appliedStartDateText = startDateText
        appliedEndDateText = endDateText
        presenter.fetchFilteredAssignments(
            getMetaData()?.userId ?: -1,
            getTab()!!.tabCategory,
            selectedBatchIds,
            appliedCourseIds,
            startDateText,
            endDateText,
            selectedTestTypes
        )
    }

    /**
     * Rebuilds the boxes from the applied types, 1 for online and 2 for offline. Each change fires
     * the checked-change listener, so pendingTestTypes gains the types whose box turns on.
     */
    private fun restoreTestTypeChecks() {
        onlineTestCheckBox?.isChecked = selectedTestTypes.contains(1)
        offlineTestCheckBox?.isChecked = selectedTestTypes.contains(2)
    }

    /**
     * Finds the Material sheet container inside the dialog and forces the expanded state, so tall
     * content is not cut at the peek height.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        val sheet =
            (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }

        sheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun attachCheckListeners() {
        onlineTestCheckBox?.setOnCheckedChangeListener { b, checked ->
            onOnlineTestChecked(b, checked)
        }

        offlineTestCheckBox?.setOnCheckedChangeListener { b, checked ->
            onOfflineTestChecked(b, checked)
        }
    }

    /**
     * With data, the list shows and the empty view hides. Without, the empty view shows; when
     * filters are active the list stays visible as well and a no-results message and image appear,
     * otherwise the message depends on whether the presenter reports a tutor, a parent or neither.
     * Each hasActiveFilters call here also resets the adapter's loading flag.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEmptyState(hasData: Boolean) {
        if (hasData) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutEmptyState.root.visibility = View.GONE
        } else {
            binding.layoutEmptyState.root.visibility = View.VISIBLE

            binding.recyclerView.visibility =
                if (hasActiveFilters()) View.VISIBLE else View.GONE

            if (!hasActiveFilters()) {
                binding.layoutEmptyState.ivEmptyState.setImageDrawable(
                    ErrorLogger.getDrawable(
                        R.drawable.empty_state_drawable,
                        context
                    )
                )

                when {
                    presenter.isTutor() -> {
                        binding.layoutEmptyState.tvEmptyMessage.text =
                            getMetaData()?.name + getString(
                                R.string.has_not_sumitted_any_assignment
                            )
                        binding.layoutEmptyState.tvEmptyMessage.text =
                            getMetaData()?.name + getString(
                                R.string.has_not_assigned_assignment
                            )
                    }

                    presenter.isParent() -> {
                        binding.layoutEmptyState.tvEmptyMessage.text =
                            getString(R.string.your_ward_has_not_assigned_assignment)
                    }

                    else -> {
                        binding.layoutEmptyState.tvEmptyMessage.text =
                            getString(R.string.studentnotSubmittedAssignment)

                        binding.layoutEmptyState.tvEmptyMessage.text =
                            getString(R.string.studentnotSubmittedAssignments)
                    }
                }
            } else {
                binding.layoutEmptyState.tvEmptyMessage.text =
                    getString(R.string.your_filters_returned_no_results)
                binding.layoutEmptyState.ivEmptyState.setImageDrawable(
                    ErrorLogger.getDrawable(
                        R.drawable.filtered_empty_state,
                        context
                    )
                )
            }
        }
    }

    /**
     * True when any applied set is non-empty or a date radio is remembered; one applied course and
     * nothing else gives true. As a side effect it sets the adapter's loading flag to the same
     * answer, which is why it is sometimes called just for that.
     */
    private fun hasActiveFilters(): Boolean {
        return if (selectedBatchIds.size > 0 || selectedDateRadioId > 0 || appliedCourseIds.size > 0 || selectedTestTypes.size > 0) {
            setAdapterLoading(true)
            true
        } else {
            setAdapterLoading(false)
            false
        }
    }

    private fun setAdapterLoading(isLoading: Boolean) {
        assignmentAdapter?.setLoading(isLoading)
    }

    /**
     * Clears the sheet's controls only. clearCheck fires onDateRangeChanged with -1, which matches
     * no branch, so the date strings are not touched here.
     */
    fun resetFilterSelections() {
        batchAdapter?.clearSelection()
        courseAdapter?.clearSelection()

        offlineTestCheckBox?.run {
            isChecked = false
            isSelected = false
        }

        onlineTestCheckBox?.run {
            isChecked = false
            isSelected = false
        }

        try {
            dateRadioGroup?.clearCheck()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Reached through the lambda given to AssignmentAdapter.
     */
    private fun showFilterDialog() {
        trackEvent("ProfileAssignmentFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Pending types change as the boxes toggle; they reach selectedTestTypes only through
     * onApplyFilter.
     */
    private fun onOnlineTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            pendingTestTypes.add(1)
        } else {
            pendingTestTypes.remove(1)
        }
    }

    private fun onOfflineTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            pendingTestTypes.add(2)
        } else {
            pendingTestTypes.remove(2)
        }
    }

    /**
     * Stores the picked start in startCalendar, keeping its time of day, and chains straight to
     * the end picker, whose minimum is this start. Calendar months are zero-based, matching the
     * calendar[MONTH] the picker was seeded with.
     */
    private fun onStartDateSet(radioId: Int, year: Int, month: Int, day: Int) {
        startCalendar?.set(YEAR, year)
        startCalendar?.set(MONTH, month)
        startCalendar?.set(DAY_OF_MONTH, day)

        showEndDatePicker(radioId)
    }

    /**
     * Writes the applied set directly on each tap; onApplyFilter later replaces the set from the
     * boxes, and onFilterDismissed restores the boxes from it.
     */
    private fun onOfflineTestClick(it: View) {
        if (offlineTestCheckBox!!.isChecked) {
            selectedTestTypes.add(2)
        } else {
            selectedTestTypes.remove(2)
        }
    }

    private fun onOnlineTestClick(it: View) {
        if (onlineTestCheckBox!!.isChecked) {
            selectedTestTypes.add(1)
        } else {
            selectedTestTypes.remove(1)
        }
    }

    /**
     * Flips the shared allSelected flag and the label at once but posts the adapter change to the
     * main looper, so it runs after this click returns.
     */
    private fun onBatchSelectAllClick(selectAllView: TextView, it: View) {
        if (allSelected) {
            Handler().post { deselectAllBatches() }
            selectAllView.text = getString(R.string.select_all)
            allSelected = false
        } else {
            Handler().post { selectAllBatches() }
            selectAllView.text = getString(R.string.deselect_all)
            allSelected = true
        }
    }

    private fun deselectAllBatches() {
        batchAdapter?.deselectAll()
    }

    private fun selectAllBatches() {
        batchAdapter?.selectAll()
    }

    /**
     * Compares the label with the literal VIEW MORE: a match switches it to view_less, anything
     * else to view_more. The adapter's expanded state is toggled either way.
     */
    private fun onBatchViewMoreClick(it: View) {
        if (batchesViewMoreText!!.text.toString() == "VIEW MORE") {
            batchesViewMoreText?.text = getString(R.string.view_less)
        } else {
            batchesViewMoreText?.text = getString(R.string.view_more)
        }

        batchAdapter?.toggleExpanded()
    }

    /**
     * Runs each time the sheet opens: drops unapplied batch picks by rebuilding the adapter from
     * selectedBatchIds, collapses the list, re-checks the remembered date radio and shows the
     * applied count. The label follows allSelected, which the course section may have set.
     */
    private fun onBatchSheetShown(selectAllView: TextView?, dialog: DialogInterface) {
        if (allSelected) {
            selectAllView?.text = getString(R.string.deselect_all)
        } else {
            selectAllView?.text = getString(R.string.select_all)
        }

        batchAdapter?.clearSelection()
        batchAdapter?.setSelectedBatches(selectedBatchIds)

        if (batchAdapter?.isExpanded()!!) {
            batchAdapter?.toggleExpanded()
        }

        try {
            dateRadioGroup?.check(selectedDateRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        batchesViewMoreText?.text = getString(R.string.view_more)
        batchesCountText?.text = AppUtils.getBatchCountText(
            requireContext(),
            selectedBatchIds.size
        )
    }

    private fun onCloseClick(it: View) {
        filterBottomSheet.dismiss()
    }

    /**
     * Both close paths only dismiss; onFilterDismissed does the rollback.
     */
    private fun onFilterCancel(it: View) {
        filterBottomSheet.dismiss()
    }

    /**
     * Turns the sheet into the applied filters. Clear All's flag is handled first, so its wipe
     * cannot erase what this Apply then reads. Test types come from the boxes, the date radio and
     * dates from the group, batches and courses from the adapters. Dismissing last matters:
     * onFilterDismissed restores the dates that fetchAssignments has just recorded, so they
     * survive.
     */
    private fun onApplyFilter(it: View) {
        if (filterApplied) {
            clearFilterState()
        }

        syncPendingTestTypes()

        selectedTestTypes.clear()
        for (type in pendingTestTypes) {
            selectedTestTypes.add(type)
        }

        applyClicked = true

        // checkedRadioButtonId is -1 when nothing is checked, which hasActiveFilters treats as no
        // date filter.
        selectedDateRadioId = dateRadioGroup?.checkedRadioButtonId!!
        // The dates follow the checked range, as Clear All's wipe above dropped them.
        onDateRangeChanged(dateRadioGroup, selectedDateRadioId)

        selectedBatchIds.clear()
        batchAdapter?.getSelectedBatchIds()?.let { selectedBatchIds.addAll(it) }

        appliedCourseIds.clear()
        courseAdapter?.getSelectedBatchIds()?.let { appliedCourseIds.addAll(it) }

        // Called for its loading-flag side effect.
        hasActiveFilters()

        clearDateIfNoFilters()
        filterBottomSheet.dismiss()
    }

    /**
     * With no radio checked and all sets empty, both dates are nulled, so the fetch goes out
     * unfiltered.
     */
    private fun clearDateIfNoFilters() {
        if (!hasActiveFilters()) {
            endDateText = null
            startDateText = null
        }
        fetchAssignments()
    }

    /**
     * Rebuilds the pending set from the boxes themselves, so whatever the listeners left in it
     * earlier does not matter.
     */
    private fun syncPendingTestTypes() {
        pendingTestTypes.clear()

        if (onlineTestCheckBox?.isChecked!!) {
            pendingTestTypes.add(1)
        }

        if (offlineTestCheckBox?.isChecked!!) {
            pendingTestTypes.add(2)
        }
    }

    /**
     * This also runs after Apply and after onCustomDateClick, because both dismiss the sheet.
     * Re-checking selectedDateRadioId fires onDateRangeChanged, and the date strings then go back
     * to those last sent, so an unapplied date pick is undone. The pending set is emptied before
     * the checkboxes are restored to the applied types.
     */
    private fun onFilterDismissed(dialog: DialogInterface) {
        try {
            dateRadioGroup?.check(selectedDateRadioId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        startDateText = appliedStartDateText
        endDateText = appliedEndDateText

        pendingTestTypes.clear()
        restoreTestTypeChecks()
    }

    /**
     * Same as onBatchSelectAllClick, acting on the course adapter and the same allSelected flag.
     */
    private fun onCourseSelectAllClick(selectAllView: TextView, it: View) {
        if (allSelected) {
            Handler().post { deselectAllCourses() }
            selectAllView.text = getString(R.string.select_all)
            allSelected = false
        } else {
            Handler().post { selectAllCourses() }
            selectAllView.text = getString(R.string.deselect_all)
            allSelected = true
        }
    }

    private fun deselectAllCourses() {
        courseAdapter?.deselectAll()
    }

    private fun selectAllCourses() {
        courseAdapter?.selectAll()
    }

    /**
     * Same literal comparison as the batch toggle, reading the label through ?.
     */
    private fun onCourseViewMoreClick(it: View) {
        if (coursesViewMoreText?.text.toString() == "VIEW MORE") {
            coursesViewMoreText?.text = getString(R.string.view_less)
        } else {
            coursesViewMoreText?.text = getString(R.string.view_more)
        }

        courseAdapter?.toggleExpanded()
    }

    /**
     * Rebuilds the course adapter from appliedCourseIds and shows the applied count; unlike
     * onBatchSheetShown it does not re-check the date radio. It is the show handler only until
     * setupBatchFilter runs.
     */
    private fun onCourseSheetShown(selectAllView: TextView?, dialog: DialogInterface) {
        if (allSelected) {
            selectAllView?.text = getString(R.string.deselect_all)
        } else {
            selectAllView?.text = getString(R.string.select_all)
        }

        courseAdapter?.clearSelection()
        courseAdapter?.setSelectedBatches(appliedCourseIds)

        if (courseAdapter?.isExpanded()!!) {
            courseAdapter?.toggleExpanded()
        }

        coursesViewMoreText?.text = getString(R.string.view_more)
        coursesCountText?.text = AppUtils.getCourseCountText(
            requireContext(),
            appliedCourseIds.size
        )
    }

    /**
     * Turns a preset into a start date counted back from now, leaving the end null and open. At
     * day-of-year 100, the 7-day preset starts at day 93; 1 and 3 months use 30 and 90 days, and
     * add carries across year ends. Custom date has no branch, so re-checking it keeps the picked
     * dates, and ids such as 0 or -1 change nothing.
     */
    private fun onDateRangeChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radio_btn_zero -> {
                startDateText = null
                endDateText = null
            }

            R.id.radio_btn_one -> {
                startCalendar?.timeInMillis = System.currentTimeMillis()
                startCalendar?.add(DAY_OF_YEAR, -7)
                endCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_two -> {
                startCalendar?.timeInMillis = System.currentTimeMillis()
                startCalendar?.add(DAY_OF_YEAR, -14)
                endCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_1_month -> {
                startCalendar?.timeInMillis = System.currentTimeMillis()
                startCalendar?.add(DAY_OF_YEAR, -30)
                endCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startCalendar?.time)
                endDateText = null
            }

            R.id.radio_btn_3_months -> {
                startCalendar?.timeInMillis = System.currentTimeMillis()
                startCalendar?.add(DAY_OF_YEAR, -90)
                endCalendar?.timeInMillis = System.currentTimeMillis()
                startDateText = dateFormat?.format(startCalendar?.time)
                endDateText = null
            }
        }
    }

    /**
     * Opens the start picker, then closes the sheet; the pickers outlive the sheet, and their
     * result is fetched with the applied batches, courses and test types rather than any unapplied
     * sheet picks.
     */
    private fun onCustomDateClick(it: View) {
        batchAdapter?.getSelectedBatchIds()?.let { ids ->
            appliedBatchIds.addAll(ids)
        }

        showStartDatePicker(it.id)
        filterBottomSheet.dismiss()
    }

    /**
     * Seeded with today and limited to between the epoch and now; fragmentManager!! throws when
     * the fragment is detached.
     */
    private fun showStartDatePicker(radioId: Int) {
        val datePicker = DatePickerDialogFragment().apply {
            setTitle(this@ProfileAssignmentFragment.getString(R.string.start_date))

            val calendar = Calendar.getInstance()

            setDate(
                calendar[YEAR],
                calendar[MONTH],
                calendar[DAY_OF_MONTH]
            )

            setMinDate(0L)
            setMaxDate(System.currentTimeMillis())

            setListener { year, month, day ->
                onStartDateSet(radioId, year, month, day)
            }
        }

        datePicker.show(
            fragmentManager!!,
            DatePickerDialogFragment.TAG
        )
    }

    /**
     * The minimum is the chosen start, so the end cannot come before it.
     */
    private fun showEndDatePicker(radioId: Int) {
        val datePicker = DatePickerDialogFragment().apply {
            setTitle(this@ProfileAssignmentFragment.getString(R.string.end_date))

            val calendar = Calendar.getInstance()

            setDate(
                calendar[YEAR],
                calendar[MONTH],
                calendar[DAY_OF_MONTH]
            )

            setMinDate(startCalendar!!.timeInMillis)
            setMaxDate(System.currentTimeMillis())

            setListener { year, month, day ->
                onEndDateSet(radioId, year, month, day)
            }
        }

        datePicker.show(
            fragmentManager!!,
            DatePickerDialogFragment.TAG
        )
    }

    /**
     * Completes the custom range: formats both dates, remembers the custom radio so later shows
     * and dismissals re-check it without changing the dates, and fetches at once without Apply.
     */
    private fun onEndDateSet(radioId: Int, year: Int, month: Int, day: Int) {
        endCalendar?.set(YEAR, year)
        endCalendar?.set(MONTH, month)
        endCalendar?.set(DAY_OF_MONTH, day)

        startDateText = dateFormat?.format(startCalendar?.time)
        endDateText = dateFormat?.format(endCalendar?.time)

        selectedDateRadioId = radioId

        setAdapterLoading(true)
        fetchAssignments()
    }
}
