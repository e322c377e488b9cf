/*
 * Shows a student's test performance list inside a profile tab and manages a bottom sheet that
 * filters it by date range, test type, batches and courses. On view creation the fragment asks the
 * presenter for unfiltered data, reads the sub tab's filter keys into availableFilters, then
 * builds the sheet and turns on only the sections those keys name; batch and course options arrive
 * later through presenter callbacks. Sheet controls can be edited freely, but only Apply copies
 * them into the applied selection sets, while the custom date pickers set the applied dates
 * directly. Showing and dismissing the sheet restore the controls from the applied state, and
 * swipe to refresh clears everything and reloads.
 */
package app.student.tests

import profile.ProfileTabFragment
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DatePickerDialogFragment
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.ui.binding.FragmentStudentPerformanceChildBinding
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabFilter
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.common.utils.ViewUtils
import com.google.gson.Gson

/**
 * Acts as the view for PerformancePresenter: it receives performance data, batch progress and
 * course lists through the PerformanceView callbacks and sends filtered requests back. The
 * deprecation suppression covers calls such as the no-argument Handler constructor and
 * requireFragmentManager.
 */
@Suppress("DEPRECATION")
class PerformanceFragment : ProfileTabFragment(), PerformanceView {

    lateinit var binding: FragmentStudentPerformanceChildBinding

    /**
     * Filled by injectDependencies during onCreateView, which also attaches this fragment as the
     * presenter's view, so it is usable from onViewCreated on.
     */
    @Inject
    lateinit var presenter: PerformancePresenter<PerformanceView>

    /**
     * Replaced by a new TestsAdapter on every showPerformanceData call, so setFilterActive only
     * reaches the adapter currently shown and does nothing before the first response.
     */
    private var performanceAdapter: TestsAdapter? = null

    /**
     * Created in setupFilterSheet; every section setup and showFilterSheet touch it, so
     * setupFilterSheet has to run first or the lateinit access throws.
     */
    private lateinit var filterBottomSheet: BottomSheetDialog
    private var filterView: View? = null

    /**
     * Count labels in the sheet, refreshed by the adapters' onSelectionCountChanged callbacks and
     * reset to the applied counts when the sheet is shown.
     */
    private var tvBatchesCount: TextView? = null
    private var tvCoursesCount: TextView? = null

    // Filter sections offered by the current sub tab
    private var availableFilters: HashMap<String, Int>? = null

    // Tab layouts for easy access
    private var ll_date: LinearLayout? = null
    private var testTypeHolder: LinearLayout? = null
    private var coursesAdapter: BatchFilterAdapter? = null
    private var batchesAdapter: BatchFilterAdapter? = null

    /**
     * Passed as the second argument to presenter.loadBatchPerformance; fetchCoursePerformance
     * passes the literal 3 instead of courses.
     */
    val batches = 2
    val courses = 3

    // Selection States
    private val selectedBatchIds = HashSet<Int>()
    /**
     * Applied filter state: selectedBatchIds, selectedCourseIds and selectedTestTypes are
     * rewritten only by Apply and emptied by clearFilters, and they are what fetchPerformance
     * sends and hasAnyFilter checks. Being HashSets, repeated ids collapse to one entry.
     */
    private val selectedCourseIds = HashSet<Int>()
    private val selectedTestTypes = HashSet<Int>()

    private var coursesTextExpand: TextView? = null
    private var textExpand: TextView? = null
    private var tv_heading: TextView? = null
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null
    /**
     * One flag shared by the batch and course sections: each section's select-all handler and
     * adapter callback writes it, and each sheet-shown handler reads it to pick the select all or
     * unselect all label.
     */
    private var isAllSelected = false
    private var fromDate: String? = null
    /**
     * True from fetchInitialData or onRefresh until the next fetchPerformance; while true,
     * showPerformanceData leaves the dot alone and opening the sheet resets its controls.
     */
    private var isrefreshing = false
    private var rdGrp: RadioGroup? = null
    private var toDate: String? = null
    private var simpleDateFormat: SimpleDateFormat? = null

    private var chk_offlinetest: CheckBox? = null
    private var chk_onlinetest: CheckBox? = null
    private var chk_practiceTest: CheckBox? = null
    private var chk_subjectiveTest: CheckBox? = null
    private val savedSelectedBatchIds = HashSet<Int>()
    private val tempSelectedBatches = HashSet<Int>()
    private var initialized: Boolean = true

    private var ivClose: ImageView? = null
    private var btnApply: Button? = null
    private var tvClearAll: Button? = null

    private var coursesRecycler: RecyclerView? = null
    private var batchesRecycler: RecyclerView? = null

    /**
     * Set by Clear all and reset whenever a section is restored on show; Apply checks it to wipe
     * the applied state before reading the now cleared controls.
     */
    private var filtersCleared = false
    /**
     * Test type codes chosen in the sheet but not yet applied: 1 for online, 2 for offline, 3 for
     * practice and TestConstants.TestType.Subjective.value for subjective. Apply rebuilds it from
     * the checkboxes and copies it into selectedTestTypes; dismissing the sheet empties it.
     */
    private var pendingTestTypes = HashSet<Int>()

    companion object {
        // Id of the applied date radio button, or 0 after clearFilters, or -1 when Apply ran with
        // nothing checked. It lives in the companion object, so every PerformanceFragment instance
        // in the process shares one value and it outlives the fragment.
        var radioId = 0

        // Builds a fragment with its arguments: metaData and the sub tab go in as parcelables and
        // the tab as Gson JSON. Without an explicit subTab the tab's first sub tab is used, or
        // null when it has none.
        fun newInstance(
            metaData: MetaData?,
            tab: Tab,
            subTab: SubTabs? = tab.subTabs?.firstOrNull()
        ): PerformanceFragment {

            val args = Bundle()
            args.apply {
                putParcelable(ProfileTabFragment.BUNDLE_KEYS.dataKey(), metaData)
                putString(
                    ProfileTabFragment.BUNDLE_KEYS.tabKey(),
                    Gson().toJson(tab, Tab::class.java)
                )
                putParcelable(ProfileTabFragment.BUNDLE_KEYS.subTabKey(), subTab)
            }

            val performanceFragment = PerformanceFragment()
            performanceFragment.arguments = args
            return performanceFragment

        }
    }

    /**
     * Inflates the binding and injects before returning the root, so binding and presenter are
     * both ready by onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentStudentPerformanceChildBinding.inflate(inflater, container, false)
        injectDependencies()
        return binding.root

    }

    /**
     * Runs setup in a fixed order: the adapters, calendars and date format are created before
     * anything reads them, availableFilters exists before parseFilters fills it, and parseFilters
     * runs before setupFilterSections decides which sections to build. A sub tab with no filter
     * list turns the dot off.
     */
    override fun onViewCreated(view: View) {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        availableFilters = HashMap()
        coursesAdapter = BatchFilterAdapter()
        batchesAdapter = BatchFilterAdapter()
        fromCalendar = Calendar.getInstance()
        toCalendar = Calendar.getInstance()
        simpleDateFormat = SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault())
        // Sets isrefreshing to true, so the first response leaves the dot untouched and the sheet
        // opens with cleared controls until a filtered fetch runs.
        fetchInitialData()
        subTabs?.let { sub ->
            sub.filters?.let { filter ->
                parseFilters(filter)
            }
        }
        if (subTabs?.filters == null) {
            setFilterActive(false)
        }
        setupFilterSections()
    }

    /**
     * Shows the batch view more toggle only for more than five batches, for example 6 batches show
     * it and 5 hide it, then hands the list to the presenter to turn into filter options.
     */
    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        textExpand?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        textExpand?.text = getString(R.string.view_more)
        presenter.setBatchFilterData(batches)
    }

    /**
     * Batch options are stored in the adapter either way, but the batches section is built only if
     * a sub tab filter key contained batchIdColl. availableFilters is non-null once onViewCreated
     * has run.
     */
    override fun showBatchFilterOptions(itemlist: List<MyBottomSheetDTO>) {
        batchesAdapter?.setItems(itemlist)
        if (availableFilters?.containsKey("Batches")!!) {
            setupBatchesFilter()
        }
    }

    /**
     * Each response gets a fresh adapter, with the filter sheet opener passed in as the header
     * callback and a click listener that opens solution pages.
     */
    override fun showPerformanceData(performanceResponseModel: PerformanceResponseModel) {
        showPerformanceList()

        // True is passed as filterAttemptedTests only for sub tab id 2.
        val filterAttemptedTests: Boolean = subTabs?.id == 2
        performanceAdapter = TestsAdapter(
            context,
            performanceResponseModel.data.performanceData,
            filterAttemptedTests,
            { subTabId -> showFilterSheet(subTabId) }
        )

        performanceAdapter?.setHeaderListener(
            object : TestsAdapter.HeaderListener {
            }
        )
        // Only online, subjective and practice tests react to a tap, and only when
        // ViewUtils.hasUrl accepts the solution URL; the URL is passed to CMSWebviewActivity under
        // PARAM_CMS_URL.
        performanceAdapter?.setItemListener(object : TestsAdapter.ItemClickListener {
            override fun onItemClick(item: StudentBatchTest) {
                item?.let {
                    if (item.testType == TestConstants.TestType.Offline.value) {
                    } else if (item.testType == TestConstants.TestType.Online.value ||
                        item.testType == TestConstants.TestType.Subjective.value ||
                        item.testType == TestConstants.TestType.Practice.value
                    ) {
                        if (ViewUtils.hasUrl(item.solutionUrl)) {
                            var intent: Intent =
                                Intent(requireContext(), CMSWebviewActivity::class.java)
                            intent.putExtra("PARAM_CMS_URL", item.solutionUrl)
                            startActivity(intent)
                        }

                    }
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = performanceAdapter
        // Because the adapter is new, hasAnyFilter re-applies the dot after a filtered fetch;
        // during the initial or refresh load the check is skipped.
        if (!isrefreshing) hasAnyFilter()
        // An empty list clears the adapter and swaps in the empty state, whose text depends on
        // whether filters are applied.
        if (performanceResponseModel.data.performanceData.size <= 0) {
            performanceAdapter?.clear()
            showEmptyState()
        }
    }

    override fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
    }

    override fun hideRefreshing() {
        if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Picks the empty message from the applied filters: with none, a no-tests message worded for
     * the student's own view, a parent's view or anyone else; with some, a message that the
     * filters returned nothing. hasAnyFilter also updates the dot as a side effect.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.emptyViewBinding.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        if (!hasAnyFilter()) {

            binding.emptyViewBinding.emptyImageView.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.empty_performance_tab,
                    context
                )
            )
            if (presenter.isSelfView()) {
                binding.emptyViewBinding.emptyTitleText.text =
                    metaData?.name + getString(R.string.has_not_attempted_any_test_yet)
            } else if (presenter.isParentView()) {
                binding.emptyViewBinding.emptyTitleText.text =
                    getString(R.string.your_ward_hasnt_attempted_any_test)
            } else {
                binding.emptyViewBinding.emptyTitleText.setText(R.string.student_title_performance_empty_state)
            }
            binding.emptyViewBinding.emptySubtitleText.setText(R.string.student_subtitle_performance_empty_state)
        } else {
            binding.emptyViewBinding.emptyTitleText.text =
                getString(R.string.your_filters_returned_no_results_pull_down_refresh)
            binding.emptyViewBinding.emptySubtitleText.text = ""
            binding.emptyViewBinding.emptyImageView.setImageDrawable(
                ErrorLogger.getDrawable(
                    R.drawable.filtered_empty_state,
                    context
                )
            )
        }
    }

    fun showPerformanceList() {
        binding.emptyViewBinding.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Inflates the filter layout without a parent and caches its views in fields that every
     * section setup and handler uses later. Checked-change listeners on the test type boxes are
     * added here, before any section is shown, so pending test types track the boxes from the
     * start.
     */
    private fun setupFilterSheet() {
        filterBottomSheet = BottomSheetDialog(requireContext())
        filterView =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)!!

        ll_date = filterView?.findViewById(R.id.ll_date)
        rdGrp = filterView?.findViewById(R.id.rg_time_group)
        ivClose = filterView?.findViewById(R.id.iv_close)
        textExpand = filterView?.findViewById(R.id.tv_view_more_less)
        tv_heading = filterView?.findViewById(R.id.tv_heading)
        tvBatchesCount = filterView?.findViewById(R.id.tv_batches_count)
        tvCoursesCount = filterView?.findViewById(R.id.tv_Courses_count)
        btnApply = filterView?.findViewById(R.id.btn_apply_payment_filter)
        tvClearAll = filterView?.findViewById(R.id.tv_clear_all_button)

        testTypeHolder = filterView?.findViewById(R.id.testTypeHolder)
        chk_offlinetest = filterView?.findViewById(R.id.chk_offlinetest)
        chk_onlinetest = filterView?.findViewById(R.id.chk_onlinetest)
        chk_practiceTest = filterView?.findViewById(R.id.chk_practiceTest)
        chk_subjectiveTest = filterView?.findViewById(R.id.chk_subjectiveTest)
        setupTestTypeListeners();

        // Set up common listeners
        tvClearAll?.setOnClickListener { onClearAllFiltersClick(it) }
        ivClose?.setOnClickListener { onFilterCloseClick(it) }
        btnApply?.setOnClickListener { onApplyFiltersClick(it) }

        // Reset selections when sheet is cancelled/dismissed
        filterBottomSheet.setOnDismissListener {
            // Dismissal covers Apply, the close icon, the custom date button and cancelling, and
            // each resets the date radio and test type boxes to the applied values.
            onFilterSheetDismissed(it)
        }

        // Cancelling also dismisses, so the dismiss listener does the reset
        filterBottomSheet.setOnCancelListener {
        }

        filterBottomSheet.setContentView(filterView!!)
    }

    @SuppressLint(
        "SetTextI18n"
    )
    /**
     * Builds the courses section once course options have arrived: it shows the layout, wires the
     * select-all label and view more toggle, and attaches coursesAdapter with a listener that
     * keeps the label and the course count in step. The !! calls require courses_layout and
     * tv_courses_view_more_less in the sheet layout.
     */
    private fun setupCoursesFilter() {
        filterView?.findViewById<LinearLayout>(R.id.courses_layout)!!.visibility = View.VISIBLE
        val tvSelectAll = filterView?.findViewById<TextView>(R.id.tv_courses_select_all)
        tvSelectAll?.setOnClickListener { onCoursesSelectAllClick(tvSelectAll, it) }

        coursesAdapter?.setInteraction(object :
            BatchFilterAdapter.FilterListener {

            override fun onAllSelectedChanged(isAll: Boolean) {
                isAllSelected = isAll
                if (isAll) tvSelectAll?.text = getString(R.string.unselect_all)
                else tvSelectAll?.text = getString(R.string.select_all)
            }

            override fun onSelectionCountChanged(count: Int) {
                getCoursesCountView()?.let {
                    it.text = AppUtils.formatCourseCount(
                        requireContext(), count
                    )
                }
            }

        })

        coursesRecycler = filterView?.findViewById(R.id.rv_courses)
        coursesRecycler?.isNestedScrollingEnabled = false
        coursesRecycler?.setAdapter(coursesAdapter)

        coursesTextExpand = filterView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        coursesTextExpand!!.setOnClickListener { onCoursesViewMoreClick(it) }

        // Restore selections when the sheet is shown
        filterBottomSheet.setOnShowListener {
            // The sheet has a single show listener, so whichever of the batch and course setups
            // runs last replaces the other's; each one also restores the other section when that
            // section's recycler has already been set up.
            onCourseFilterSheetShown(tvSelectAll, it)
            if (batchesRecycler != null) {
                onBatchFilterSheetShown(filterView?.findViewById<TextView>(R.id.tv_select_all), it)
            }
        }
    }

    /**
     * Makes the test type boxes visible and adds click handlers that edit pendingTestTypes the
     * same way the checked-change listeners do; since the set is a HashSet, the second add or
     * remove for one tap changes nothing.
     */
    private fun setupTestTypeFilter() {
        testTypeHolder?.visibility = View.VISIBLE
        chk_offlinetest?.setOnClickListener { onOfflineTestClick(it) }
        chk_onlinetest?.setOnClickListener { onOnlineTestClick(it) }
        chk_practiceTest?.setOnClickListener { onPracticeTestClick(it) }
        val subjective = chk_subjectiveTest
        subjective?.setOnClickListener { onSubjectiveTestClick(subjective, it) }
    }

    @SuppressLint(
        "SetTextI18n", "InflateParams"
    )
    /**
     * Builds the batches section from batchesAdapter with a select-all label, count label and view
     * more toggle, in the same shape as the courses section. The adapter listener set here is
     * replaced by a new one each time the sheet is shown.
     */
    private fun setupBatchesFilter() {
        filterView?.findViewById<LinearLayout>(R.id.batches_layout)!!.visibility = View.VISIBLE
        val tvSelectAll = filterView?.findViewById<TextView>(R.id.tv_select_all)
        val ll_batches_filter = filterView?.findViewById<LinearLayout>(R.id.ll_batches_filter)
        tvSelectAll?.setOnClickListener { onBatchSelectAllClick(tvSelectAll, it) }

        batchesAdapter?.setInteraction(object :
            BatchFilterAdapter.FilterListener {

            override fun onAllSelectedChanged(isAll: Boolean) {

                isAllSelected = isAll

                if (isAll) tvSelectAll?.text = getString(R.string.unselect_all)
                else tvSelectAll?.text = getString(R.string.select_all)
            }

            override fun onSelectionCountChanged(count: Int) {
                getBatchesCountView()?.let {
                    it.text = AppUtils.formatBatchCount(requireContext(), count)
                }
            }

        })

        batchesRecycler = filterView?.findViewById(R.id.rv_Batches)
        batchesRecycler?.isNestedScrollingEnabled = false
        batchesRecycler?.setAdapter(batchesAdapter)
        textExpand = filterView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        textExpand!!.setOnClickListener { onBatchesViewMoreClick(it) }

        // Restore selections when the sheet is shown
        filterBottomSheet.setOnShowListener {
            // Restores batches first, then courses when their recycler exists.
            onBatchFilterSheetShown(tvSelectAll, it)
            if (coursesRecycler != null) {
                onCourseFilterSheetShown(filterView?.findViewById<TextView>(R.id.tv_courses_select_all), it)
            }
        }

        ivClose?.setOnClickListener { onFilterCloseClick(it) }
    }

    fun getCoursesCountView(): TextView? {
        return tvCoursesCount
    }

    fun getBatchesCountView(): TextView? {
        return tvBatchesCount
    }

    /**
     * Shows the date section, labels the five radio buttons and listens for checks, then checks
     * the applied radioId, so that check goes through onTimeRangeChecked and a preset option
     * recomputes its start date from the current time.
     */
    @SuppressLint("SetTextI18n")
    private fun setupDateFilter() {

        ll_date?.visibility = View.VISIBLE

        rdGrp?.setOnCheckedChangeListener { group, checkedId ->
            onTimeRangeChecked(group, checkedId)
        }

        val btn_last_one = filterView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val btn_last_two = filterView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val btn_last_three = filterView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val btn_1Month = filterView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val btn_3month = filterView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        tv_heading?.text = getString(R.string.filter)
        btn_last_one?.text = getString(R.string.last_7_days)
        btn_last_two?.text = getString(R.string.last_14_days)
        btn_1Month?.text = getString(R.string.last_1_month)
        btn_3month?.text = getString(R.string.last_3_months)
        btn_last_three?.text = getString(R.string.custom_date)
        // The third button opens the custom date pickers instead of setting a preset range.
        btn_last_three?.setOnClickListener { onCustomDateClick(it) }

        // Any exception from checking the stored id is logged and ignored, so it does not stop
        // sheet setup.
        try {
            rdGrp?.check(radioId)
        } catch (ex: Exception) {
            ErrorLogger.warn(ex)
        }
    }

    /**
     * Needs metaData with a non-null userId; otherwise the !! throws.
     */
    private fun fetchBatchPerformance() {
        presenter.loadBatchPerformance(metaData?.userId!!, batches)
    }

    private fun setFilterActive(active: Boolean) {
        performanceAdapter?.setShowDot(active)
    }

    /**
     * Returns whether any applied filter is set and updates the dot to match. radioId counts only
     * when positive, so both 0 from clearFilters and -1 from an Apply with nothing checked mean no
     * date filter. Example: only one course id applied gives true and turns the dot on.
     */
    private fun hasAnyFilter(): Boolean {
        val active =
            selectedBatchIds.isNotEmpty() || selectedCourseIds.isNotEmpty() || radioId > 0 || selectedTestTypes.isNotEmpty()
        setFilterActive(active)
        return active
    }

    /**
     * Keeps pendingTestTypes in step with each box, including changes made in code by resetFilters
     * and restoreTestTypeChecks, because setting isChecked to a new value fires these listeners.
     */
    private fun setupTestTypeListeners() {
        chk_onlinetest?.setOnCheckedChangeListener { buttonView, isChecked ->
            onOnlineTestChecked(buttonView, isChecked)
        }

        chk_offlinetest?.setOnCheckedChangeListener { buttonView, isChecked ->
            onOfflineTestChecked(buttonView, isChecked)
        }

        chk_practiceTest?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPracticeTestChecked(buttonView, isChecked)
        }

        chk_subjectiveTest?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSubjectiveTestChecked(buttonView, isChecked)
        }
    }

    /**
     * Each of these four handlers adds its code when the box becomes checked and removes it when
     * unchecked; the codes match collectTestTypeSelections and restoreTestTypeChecks.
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

    private fun onPracticeTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            pendingTestTypes.add(3)
        } else {
            pendingTestTypes.remove(3)
        }
    }

    private fun onSubjectiveTestChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            pendingTestTypes.add(TestConstants.TestType.Subjective.value)
        } else {
            pendingTestTypes.remove(TestConstants.TestType.Subjective.value)
        }
    }

    /**
     * Commits the sheet: after Clear all it first wipes the applied state, then copies test types,
     * the checked radio id, and the adapters' selected batch and course ids into the applied sets
     * before fetching and dismissing. rdGrp must be non-null here because of the !!.
     */
    fun onApplyFiltersClick(view: View) {

        if (subTabs?.name.equals("Batch test")) {
            trackFilterEvent("ProfilePerformanceBatchFilterApply")
        } else {
            trackFilterEvent("ProfilePerformanceCourseFilterApply")
        }

        // Clear all only reset the controls; this drops the applied sets, radioId and dates so the
        // values read below start from empty.
        if (filtersCleared) {
            clearFilters()
        }

        // pendingTestTypes is rebuilt from the boxes' current state, so what gets applied matches
        // what the user sees.
        collectTestTypeSelections()
        // Test types
        selectedTestTypes.clear()
        selectedTestTypes.addAll(pendingTestTypes)
        // Date
        radioId = rdGrp?.getCheckedRadioButtonId()!!
        // Batches
        selectedBatchIds.clear()
        batchesAdapter?.getSelectedIds()?.let { selectedBatchIds.addAll(it) }
        // Courses
        selectedCourseIds.clear()
        coursesAdapter?.getSelectedIds()?.let { selectedCourseIds.addAll(it) }

        // Example: after Clear all with no radio checked, RadioGroup reports -1, hasAnyFilter
        // turns the dot off unless another set is non-empty, and applyFilters drops the dates.
        hasAnyFilter()
        applyFilters()
        // Dismissing runs onFilterSheetDismissed, which re-checks the radioId just stored and
        // restores the boxes from selectedTestTypes.
        filterBottomSheet.dismiss()
    }

    /**
     * Restores the batch section to the applied state on each show, which discards selections that
     * were changed but not applied. It also rebinds the adapter listener to the given label,
     * collapses the list, re-checks radioId and shows the applied batch count.
     */
    fun onBatchFilterSheetShown(view: TextView?, it: DialogInterface) {
        filtersCleared = false
        batchesAdapter?.clearSelection()
        batchesAdapter?.applySelected(selectedBatchIds)
        batchesAdapter?.setInteraction(object :
            BatchFilterAdapter.FilterListener {

            override fun onAllSelectedChanged(isAll: Boolean) {
                isAllSelected = isAll
                if (isAll) view?.text = getString(R.string.unselect_all)
                else view?.text = getString(R.string.select_all)
            }

            override fun onSelectionCountChanged(count: Int) {
                getBatchesCountView()?.let {
                    it.text = AppUtils.formatBatchCount(requireContext(), count)
                }
            }

        })
        if (isAllSelected) {
            view?.text = getString(R.string.unselect_all)
        } else {
            view?.text = getString(R.string.select_all)
        }

        // Collapses an expanded list so it matches the view more label set below.
        if (batchesAdapter?.isExpanded()!!) batchesAdapter?.toggleExpanded()
        try {
            rdGrp?.check(radioId)
        } catch (ex: Exception) {
            ErrorLogger.warn(ex)
        }

        textExpand?.text = getString(R.string.view_more)
        tvBatchesCount?.text =
            AppUtils.formatBatchCount(requireContext(), selectedBatchIds.size)
        // While the initial or refresh load is the latest request, the controls are cleared after
        // the restore.
        if (isrefreshing) {
            resetFilters()
        }
    }

    fun onFilterCloseClick(view: View) {
        filterBottomSheet.dismiss()
    }

    fun trackFilterEvent(event: String) {
        val data = metaData ?: return
        val studentId = data.userId
    }

    /**
     * Stores the current batch selection, opens the start date picker with this button's id for
     * later use as radioId, and dismisses the sheet; the dismissal re-checks the previously
     * applied radio until the pickers finish.
     */
    fun onCustomDateClick(it: View) {

        savedSelectedBatchIds.addAll(batchesAdapter?.getSelectedIds() ?: HashSet<Int>())

        showStartDatePicker(it.id)
        filterBottomSheet.dismiss()
    }

    /**
     * Edits pendingTestTypes from a tap; the checked-change listener on the same box makes the
     * same edit.
     */
    fun onOfflineTestClick(it: View) {
        if (chk_offlinetest!!.isChecked) {
            pendingTestTypes.add(2)
        } else {
            pendingTestTypes.remove(2)
        }
    }

    fun onOnlineTestClick(it: View) {
        if (chk_onlinetest!!.isChecked) {
            pendingTestTypes.add(1)
        } else {
            pendingTestTypes.remove(1)

        }
    }

    fun onPracticeTestClick(it: View) {
        if (chk_practiceTest!!.isChecked) {
            pendingTestTypes.add(3)
        } else {
            pendingTestTypes.remove(3)
        }
    }

    fun onSubjectiveTestClick(testView: CheckBox, it: View) {
        if (testView.isChecked) {
            pendingTestTypes.add(TestConstants.TestType.Subjective.value)
        } else {
            pendingTestTypes.remove(TestConstants.TestType.Subjective.value)
        }
    }

    /**
     * Flips the label and isAllSelected at once but posts the adapter change through a Handler on
     * the current thread's looper. When everything was selected, the posted selectAllBatches calls
     * deselectAll; otherwise deselectAllBatches calls selectAll, so the adapter ends up matching
     * the new label.
     */
    fun onBatchSelectAllClick(it: TextView, view: View) {
        if (isAllSelected) {
            Handler().post { selectAllBatches() }
            it.text = getString(R.string.select_all)
            isAllSelected = false
        } else {
            Handler().post { deselectAllBatches() }
            it.text = getString(R.string.unselect_all)
            isAllSelected = true
        }
    }

    /**
     * Calls deselectAll on the batch adapter, while deselectAllBatches below calls selectAll.
     */
    fun selectAllBatches() {
        batchesAdapter?.deselectAll()
    }

    fun deselectAllBatches() {
        batchesAdapter?.selectAll()
    }

    /**
     * Reads the label to decide the direction: view more becomes view less and anything else
     * becomes view more, then the adapter toggles its expanded state.
     */
    fun onBatchesViewMoreClick(it: View) {
        if (textExpand!!.text.toString() == getString(R.string.view_more)) textExpand?.text =
            getString(R.string.view_less)
        else textExpand?.text = getString(R.string.view_more)
        batchesAdapter?.toggleExpanded()
    }

    /**
     * Turns a preset radio into a start date relative to now with no end date: for example the 14
     * day option moves fromCalendar to now minus 14 days and formats it with
     * DateTimeUtils.DATE_FORMAT. It also runs for check changes made in code when the sheet is set
     * up, shown or dismissed.
     */
    fun onTimeRangeChecked(
        group: RadioGroup, checkedId: Int
    ) {
        when (checkedId) {
            R.id.radio_btn_one -> {
                fromCalendar?.timeInMillis = System.currentTimeMillis()
                fromCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                toCalendar?.timeInMillis = System.currentTimeMillis()
                fromDate = simpleDateFormat?.format(fromCalendar?.time)
                toDate = null
            }

            R.id.radio_btn_two -> {
                fromCalendar?.timeInMillis = System.currentTimeMillis()
                fromCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                toCalendar?.timeInMillis = System.currentTimeMillis()
                fromDate = simpleDateFormat?.format(fromCalendar?.time)
                toDate = null
            }

            R.id.radio_btn_1_month -> {
                fromCalendar?.timeInMillis = System.currentTimeMillis()
                // The month options subtract whole days: 30 for one month and 90 for three.
                fromCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                toCalendar?.timeInMillis = System.currentTimeMillis()
                fromDate = simpleDateFormat?.format(fromCalendar?.time)
                toDate = null
            }

            R.id.radio_btn_3_months -> {
                fromCalendar?.timeInMillis = System.currentTimeMillis()
                fromCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                toCalendar?.timeInMillis = System.currentTimeMillis()
                fromDate = simpleDateFormat?.format(fromCalendar?.time)
                toDate = null
            }

            // The zero option clears both dates; the custom date button and a cleared group (-1)
            // match no branch and leave the dates as they were.
            R.id.radio_btn_zero -> {
                fromDate = null
                toDate = null
            }
        }
    }

    /**
     * First of two chained pickers: it opens on today, allows any day up to now, writes the chosen
     * day into fromCalendar and then opens the end picker with the same radio id.
     */
    private fun showStartDatePicker(checkedRadioButtonId: Int) {
        val startDate = DatePickerDialogFragment()
        startDate.setTitle(getString(R.string.start_date))
        val c = Calendar.getInstance()
        startDate.setDate(
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DATE]
        )
        startDate.setMinDate(0)
        startDate.setMaxDate(System.currentTimeMillis())
        startDate.setListener { year, month, day ->
            fromCalendar?.set(Calendar.YEAR, year)
            fromCalendar?.set(Calendar.MONTH, month)
            fromCalendar?.set(Calendar.DAY_OF_MONTH, day)
            showEndDatePicker(checkedRadioButtonId)
        }
        startDate.show(
            requireFragmentManager(), DatePickerDialogFragment.TAG
        )
    }

    /**
     * Displays the date picker dialog for selecting the end date.
     */
    private fun showEndDatePicker(checkedRadioButtonId: Int) {
        val startDate = DatePickerDialogFragment()
        startDate.setTitle(getString(R.string.end_date))
        startDate.setDate(
            fromCalendar!![Calendar.YEAR],
            fromCalendar!![Calendar.MONTH],
            fromCalendar!![Calendar.DATE]
        )
        // The end picker starts on the chosen start day and cannot go before the chosen start or
        // after now.
        startDate.setMinDate(fromCalendar!!.timeInMillis)
        startDate.setMaxDate(System.currentTimeMillis())
        startDate.setListener { year, month, day ->
            toCalendar?.set(Calendar.YEAR, year)
            toCalendar?.set(Calendar.MONTH, month)
            toCalendar?.set(Calendar.DATE, day)
            fromDate = simpleDateFormat?.format(fromCalendar?.time)
            toDate = simpleDateFormat?.format(toCalendar?.time)
            // Only the dates and radioId change here before applyFilters; the batch, course and
            // test type sets keep their applied values, and since radioId is now positive the
            // dates are sent.
            radioId = checkedRadioButtonId
            applyFilters()
        }

        startDate.show(
            requireFragmentManager(), DatePickerDialogFragment.TAG
        )
    }

    /**
     * Same label-driven toggle as onBatchesViewMoreClick, for the course list.
     */
    fun onCoursesViewMoreClick(view: View) {
        if (coursesTextExpand?.getText().toString() == getString(R.string.view_more))
            coursesTextExpand?.setText(getString(R.string.view_less))
        else
            coursesTextExpand?.setText(getString(R.string.view_more))
        coursesAdapter?.toggleExpanded()
    }

    /**
     * Same pattern as onBatchSelectAllClick: when isAllSelected is true the posted
     * selectAllCourses calls deselectAll, otherwise deselectAllCourses calls selectAll.
     */
    fun onCoursesSelectAllClick(selectAll: TextView, view: View) {

        if (isAllSelected) {
            Handler()
                .post { selectAllCourses() }
            selectAll.text = getString(R.string.select_all)
            isAllSelected = false
        } else {
            Handler()
                .post { deselectAllCourses() }
            selectAll.text = getString(R.string.unselect_all)
            isAllSelected = true
        }
    }

    /**
     * Course counterpart of onBatchFilterSheetShown: restores coursesAdapter from
     * selectedCourseIds, sets the label from isAllSelected, collapses the list and shows the
     * applied count. Unlike the batch version, it keeps the adapter listener set up earlier.
     */
    fun onCourseFilterSheetShown(view: TextView?, it: DialogInterface) {
        filtersCleared = false
        coursesAdapter?.clearSelection()
        coursesAdapter?.applySelected(selectedCourseIds)
        if (isAllSelected) {
            view?.text = getString(R.string.unselect_all)
        } else {
            view?.text = getString(R.string.select_all)
        }
        if (coursesAdapter?.isExpanded()!!) coursesAdapter?.toggleExpanded()
        coursesTextExpand?.text = getString(R.string.view_more)
        tvCoursesCount?.text =
            AppUtils.formatCourseCount(requireContext(), selectedCourseIds.size)
        if (isrefreshing) {
            resetFilters()
        }
    }

    /**
     * Re-checks the applied radio, which goes through onTimeRangeChecked when the check changes,
     * then empties pendingTestTypes and resets the boxes to selectedTestTypes; a null rdGrp skips
     * the radio step.
     */
    fun onFilterSheetDismissed(it: DialogInterface) {
        try {
            if (rdGrp != null) rdGrp?.check(radioId)
        } catch (ex: Exception) {
            ErrorLogger.warn(ex)
        }
        pendingTestTypes.clear()
        restoreTestTypeChecks()
    }

    /**
     * Calls deselectAll on the course adapter, while deselectAllCourses below calls selectAll.
     */
    fun selectAllCourses() {
        coursesAdapter?.deselectAll()
    }

    fun deselectAllCourses() {
        coursesAdapter?.selectAll()
    }

    /**
     * Needs a non-null userId; the second argument is the literal 3.
     */
    private fun fetchCoursePerformance() {
        presenter.loadCoursePerformance(metaData?.userId!!, 3)
    }

    /**
     * Sets each box from the applied codes; boxes whose value changes fire their checked-change
     * listeners and update pendingTestTypes.
     */
    private fun restoreTestTypeChecks() {
        chk_onlinetest?.isChecked = selectedTestTypes.contains(1)
        chk_offlinetest?.isChecked =
            selectedTestTypes.contains(2)
        chk_practiceTest?.isChecked =
            selectedTestTypes.contains(3)
        chk_subjectiveTest?.isChecked =
            selectedTestTypes.contains(TestConstants.TestType.Subjective.value)
    }

    /**
     * Marks which filter sections the sub tab offers by substring match on each key, so one key
     * can enable several sections; the stored 1 only marks presence. Keys that are null or match
     * nothing are skipped, and an empty list turns the dot off.
     */
    fun parseFilters(filters: ArrayList<SubTabFilter>) {
        if (filters.isEmpty()) {
            setFilterActive(false)
        } else {
            for (filter in filters) {
                filter.key?.let {
                    if (it.contains("dateRange")) {
                        availableFilters?.put("Date", 1)
                    }
                    if (it.contains("testType")) {
                        availableFilters?.put("Test", 1)
                    }
                    if (it.contains("batchIdColl")) {
                        availableFilters?.put("Batches", 1)
                    }
                    if (it.contains("courses")) {
                        availableFilters?.put("Course", 1)
                    }
                }
            }
        }
    }

    /**
     * Builds the sheet first, since every section uses its views. Course and batch sections only
     * start loading here and are built when showCourseFilterOptions or showBatchFilterOptions run;
     * the date and test type sections are built at once.
     */
    private fun setupFilterSections() {
        setupFilterSheet()


        if (availableFilters?.containsKey("Course")!!) {
            fetchCoursePerformance()
        }

        if (availableFilters?.containsKey("Date")!!) {
            setupDateFilter()
        }
        if (availableFilters?.containsKey("Batches")!!) {
            fetchBatchPerformance()
        }
        if (availableFilters?.containsKey("Test")!!) {
            setupTestTypeFilter()
        }
    }

    /**
     * Shows the filter sheet.
     */
    private fun showFilterSheet(subTabId: Int) {
        // Opens the sheet; its show listener then restores the sections from the applied state.
        trackFilterEvent("ProfilePerformanceCourseFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Rebuilds pendingTestTypes from the four boxes; unchecked or absent boxes add nothing.
     */
    private fun collectTestTypeSelections() {
        pendingTestTypes.clear()
        if (chk_onlinetest?.isChecked == true) {
            pendingTestTypes.add(1)
        }
        if (chk_offlinetest?.isChecked == true) {
            pendingTestTypes.add(2)
        }
        if (chk_practiceTest?.isChecked == true) {
            pendingTestTypes.add(3)
        }
        if (chk_subjectiveTest?.isChecked == true) {
            pendingTestTypes.add(TestConstants.TestType.Subjective.value)
        }
    }

    /**
     * The component injects the presenter first, then the fragment attaches itself as the view;
     * the order matters because presenter is lateinit.
     */
    private fun injectDependencies() {
        getComponent().inject(this)
        presenter.attachView(this)
    }

    /**
     * Empties the applied state only; the sheet controls are reset separately by resetFilters.
     */
    private fun clearFilters() {
        tempSelectedBatches.clear()
        selectedBatchIds.clear()
        selectedCourseIds.clear()
        selectedTestTypes.clear()
        // 0 means no date option, which hasAnyFilter treats as inactive.
        radioId = 0
        fromDate = null
        toDate = null
    }

    /**
     * Marks the load as a refresh and requests data with the ids as they are, which may be null
     * here, unlike in fetchPerformance.
     */
    private fun fetchInitialData() {
        isrefreshing = true
        presenter.loadInitialData(metaData?.userId, tab?.tabCategory, subTabs?.id)
    }

    /**
     * Shows the course view more toggle for more than five courses, maps each course to a sheet
     * item of name and id, then builds the courses section. A course with a null name makes the !!
     * throw.
     */
    override fun showCourseFilterOptions(coursesData: ArrayList<CourseModel>) {
        coursesTextExpand = filterView?.findViewById<TextView>(R.id.tv_courses_view_more_less)
        coursesTextExpand?.visibility = if (coursesData.size > 5) View.VISIBLE else View.GONE
        coursesTextExpand?.text = getString(R.string.view_more)
        val courseList = ArrayList<MyBottomSheetDTO>(coursesData.size)
        for (item in coursesData) {
            courseList.add(MyBottomSheetDTO(item.name!!, null, item.id))
        }
        coursesAdapter?.setItems(courseList)
        setupCoursesFilter()
    }

    /**
     * Sends the applied state to the presenter and clears isrefreshing so the response updates the
     * dot. userId, tabCategory and the sub tab id must be non-null.
     */
    private fun fetchPerformance() {
        isrefreshing = false
        presenter.fetchFilteredPerformance(
            metaData?.userId!!,
            tab?.tabCategory!!,
            subTabs?.id!!,
            selectedBatchIds,
            selectedCourseIds,
            fromDate,
            toDate,
            selectedTestTypes,
        )
    }

    /**
     * The sheet controls, the applied filters and the dot are cleared, then unfiltered data is
     * loaded again.
     */
    private fun onRefresh() {
        // Order: flag the refresh, clear the sheet controls, clear the applied state and dot, then
        // reload without filters.
        isrefreshing = true
        resetFilters()
        clearFilters()
        setFilterActive(false)

        fetchInitialData()
    }

    private fun applyFilters() {
        // With no filter or no date option active, leftover dates are dropped so they are not sent
        // with the request.
        if (!hasAnyFilter() || radioId <= 0) {
            fromDate = null
            toDate = null
        }
        fetchPerformance()
    }

    /**
     * Clears the sheet controls, not the applied state: adapter selections, the four boxes'
     * checked and selected states, and the radio group. Unchecking boxes fires their listeners,
     * which remove the codes from pendingTestTypes.
     */
    private fun resetFilters() {
        // --- CLEAR ADAPTER SELECTIONS ---
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()

        // --- RESET CHECKBOXES ---
        chk_offlinetest?.isChecked = false
        chk_offlinetest?.isSelected = false
        chk_onlinetest?.isChecked = false
        chk_onlinetest?.isSelected = false
        chk_practiceTest?.isChecked = false
        chk_practiceTest?.isSelected = false
        chk_subjectiveTest?.isChecked = false
        chk_subjectiveTest?.isSelected = false
        // Clearing the group fires onTimeRangeChecked with -1, which leaves the dates alone;
        // exceptions are logged and ignored.
        try {
            rdGrp?.clearCheck()
        } catch (ex: Exception) {
            ErrorLogger.warn(ex)
        }
    }

    /**
     * Resets the controls and flags the clear; the applied filters survive until Apply, and
     * closing the sheet instead restores the radio and test type boxes from them.
     */
    fun onClearAllFiltersClick(it: View) {
        if (subTabs?.name.equals("Batch test")) {
            trackFilterEvent("ProfilePerformanceBatchFilterClear")
        } else {
            trackFilterEvent("ProfilePerformanceCourseFilterClear")
        }
        filtersCleared = true

        // Reset ALL checkbox states and UI
        resetFilters()
    }

}
