/*
 * Shows a student's dashboard: a test count, a batch picker, and a chart plus a list of tests that
 * can be switched between offline and online tests. onCreateView injects and attaches the
 * presenter, and onViewReady wires up the list, pull-to-refresh and the sort menu. The presenter
 * then calls back into showDashboard and showTests with loaded data. The sort label's text is the
 * shared state that decides which of the two test lists feeds both updateChart and
 * updateAdapterList. Picking a batch, either by default or through the selector screen, is passed
 * to the presenter as its batch code.
 */
package app.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseFragment
import app.common.chart.PerformanceChartHelper
import app.common.utils.TestConstants
import app.common.utils.formatCount
import app.common.ui.RecyclerViewUtils
import app.ui.binding.StudentDashboardBinding
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.student.dashboard.StudentDashboard
import co.classplus.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import co.stan.xxnzg.R
import javax.inject.Inject

class StudentDashboardFragment : BaseFragment(), DashboardView {

    companion object {
        /**
         * Arguments are an empty bundle, so the TO_PERFORM_API_WORK flag read later falls back to
         * false unless a caller replaces the arguments.
         */
        fun newInstance(): StudentDashboardFragment {
            val args = Bundle()
            val fragment = StudentDashboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by buildComponent().inject in attachPresenter; because it is lateinit, touching it
     * before that has run throws.
     */
    @Inject
    lateinit var presenter: DashboardPresenter<DashboardView>

    lateinit var binding: StudentDashboardBinding

    /**
     * Both lists stay null until setupSortMenu creates them; splitTests and showTests use safe
     * calls, so tests that arrive earlier are dropped rather than causing a crash.
     */
    private var offlineTests: ArrayList<StudentBatchTest>? = null
    private var onlineTests: ArrayList<StudentBatchTest>? = null

    private var adapter: StudentBatchTestAdapter? = null
    private var sortMenu: PopupMenu? = null
    private var performanceChart: PerformanceChartHelper? = null

    private var batchList: ArrayList<BatchBaseModel> = arrayListOf()
    /**
     * The batch last chosen; it is kept across dashboard reloads and only defaults to the first
     * batch while still null.
     */
    private var selectedBatch: BatchBaseModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            this.hasToPerformApiWork = args.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentDashboardBinding.inflate(inflater, container, false)
        // Injection must happen before anything touches presenter, so it runs as soon as the view
        // is inflated.
        attachPresenter(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onViewReady(v: View) {
        RecyclerViewUtils.setNestedScrollingEnabled(binding.testsRecyclerView, false)
        RecyclerViewUtils.setNestedScrollingEnabled(binding.dashboardHeaderLayout, false)
        RecyclerViewUtils.setNestedScrollingEnabled(binding.testPerformanceLayout, false)
        RecyclerViewUtils.setNestedScrollingEnabled(binding.selectBatchLayout, false)
        RecyclerViewUtils.setNestedScrollingEnabled(binding.performanceChart, false)

        // Starts empty; rows are filled later through updateTests once showTests has split the
        // data.
        adapter = StudentBatchTestAdapter(ArrayList<StudentBatchTest>(), activity, presenter)
        binding.testsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.testsRecyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            if (!isProgressShowing()) {
                loadDashboard()
            }
        }

        // setupSortMenu must run before any showTests call, since it is what creates the offline
        // and online lists.
        setupSortMenu()
        setClickListeners()

        val args = arguments
        if (args != null) {
            this.hasToPerformApiWork = args.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    fun setClickListeners() {
        binding.sortTypeLayout.setOnClickListener { this.showSortMenu() }
        binding.selectBatchLayout.setOnClickListener { this.openBatchSelector() }
    }

    fun openBatchSelector() {
        // With no batches loaded yet, the selector is not opened at all.
        if (batchList.size > 0) {
            val intent = Intent(activity, SelectSingleItemActivity::class.java)
            intent.putParcelableArrayListExtra("param_selectable_list", batchList)
            if (selectedBatch != null) {
                intent.putExtra("param_selected_item", selectedBatch)
            }
            // Request code 123 is the one onActivityResult matches to read the chosen batch back.
            this.startActivityForResult(intent, 123)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // If the result carries no item, selectedBatch becomes null and the presenter is given
            // a null batch code.
            this.selectedBatch = data?.getParcelableExtra("param_selected_item")
            binding.selectedBatchText.text = this.selectedBatch?.name
            presenter.onBatchSelected(selectedBatch?.batchCode)
        }
    }

    override fun onPauseAction() {
        // Reloads through the same refresh check as a swipe, then records that permissions were
        // asked for.
        loadDashboard()
        setPermissionRequested(true)
    }

    fun setupSortMenu() {
        if (offlineTests == null) offlineTests = ArrayList()
        if (onlineTests == null) onlineTests = ArrayList()

        // The label doubles as the sort state: offline is the default, and updateChart and
        // updateAdapterList compare against this text to choose a list.
        binding.sortTypeText.setText(R.string.sort_by_offline)

        sortMenu = PopupMenu(activity, binding.sortTypeLayout)
        sortMenu?.menuInflater?.inflate(R.menu.menu_test_sort, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.sort_option_offline -> {
                    // Choosing the option already shown consumes the click without redrawing
                    // anything.
                    if (binding.sortTypeText.text == getString(R.string.sort_by_offline)) return@setOnMenuItemClickListener true
                    else binding.sortTypeText.setText(R.string.sort_by_offline)
                    updateChart()   // Update chart on selection of sort menu item Offline
                    updateAdapterList() // Update tests shown in the recyclerView
                    return@setOnMenuItemClickListener true
                }
                R.id.sort_option_online -> {
                    if (binding.sortTypeText.text == getString(R.string.sort_by_online)) return@setOnMenuItemClickListener true
                    else binding.sortTypeText.setText(R.string.sort_by_online)
                    updateChart()   // Update chart on selection of sort menu item Online
                    updateAdapterList() // Update tests shown in the recyclerView
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
    }

    fun showSortMenu() {
        sortMenu?.show()
    }

    /**
     * If the label matches neither string, the adapter is left as it was.
     */
    fun updateAdapterList() {
        if (binding.sortTypeText.text == getString(R.string.sort_by_online))
            adapter?.updateTests(onlineTests)
        else if (binding.sortTypeText.text == getString(R.string.sort_by_offline))
            adapter?.updateTests(offlineTests)
    }

    fun updateChart() {
        if (performanceChart == null)
            // Created lazily on first use; requireContext throws if the fragment is not attached
            // at that moment.
            performanceChart = PerformanceChartHelper(requireContext(), binding.performanceChart)

        this.performanceChart?.also {
            when {
                // In online mode a missing or empty list clears the chart; in offline mode only an
                // empty list clears it, and a null list leaves the chart untouched.
                binding.sortTypeText.text == getString(R.string.sort_by_online) -> {
                    val list = onlineTests
                    if (list != null && performanceChart != null) {
                        if (list.size > 0) performanceChart?.setData(list)
                        else performanceChart?.clearData()
                    } else performanceChart?.clearData()
                }

                binding.sortTypeText.text == getString(R.string.sort_by_offline) ->
                    offlineTests?.also { list ->
                        if (list.size > 0) performanceChart?.setData(list)
                        else performanceChart?.clearData()
                    }
            }
        }
    }

    /**
     * Adds to the stored lists rather than replacing them, so callers clear them first, as
     * showTests does. Any type other than the offline value, such as online or unknown, lands in
     * the online list.
     */
    fun splitTests(list: ArrayList<StudentBatchTest>) {
        for (test in list) {
            if (test.testType == TestConstants.TestType.Offline.value) {
                offlineTests?.add(test)     // To Store Offline tests
            } else {
                onlineTests?.add(test)   // To Store Online tests
            }
        }
    }

    override fun showProgressDialog() {
        // Touch stays blocked for as long as the spinner shows, and dismissProgressDialog enables
        // it again.
        disableTouch()
        binding.refreshLayout.isRefreshing = true
    }

    override fun dismissProgressDialog() {
        enableTouch()
        binding.refreshLayout.isRefreshing = false
    }

    fun loadDashboard() {
        // When a refresh check applies and the presenter refuses, the spinner a swipe started is
        // stopped with no fetch; otherwise the dashboard is fetched.
        if (presenter.isRefreshCheckRequired()) {
            if (presenter.canRefresh()) {
                presenter.fetchDashboard()
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        } else presenter.fetchDashboard()
    }

    override fun showTests(list: ArrayList<StudentBatchTest>?) {
        offlineTests?.clear()
        onlineTests?.clear()

        // Example: three tests, two offline and one online, give the chart and list two tests in
        // offline mode and one in online mode. A null or empty list clears the chart view directly
        // and empties the adapter.
        if (list != null && list.size > 0) {
            splitTests(list)
            updateChart()
            updateAdapterList()

        } else {
            binding.performanceChart.clear()
            adapter?.updateTests(ArrayList<StudentBatchTest>())
        }
    }

    override fun showDashboard(data: StudentDashboard?) {
        // A missing dashboard or count sets the text to null.
        binding.numTestsText.text = data?.totalTests?.formatCount()
        // The batch list is replaced on every load, so the selector offers the latest batches.
        batchList.clear()
        data?.batchList?.also { batchList.addAll(it) }

        updateBatchHeader()
    }

    fun updateBatchHeader() {
        if (selectedBatch == null) {
            // With nothing selected and no batches, the method returns before the presenter hears
            // of any batch.
            if (batchList.size > 0) selectedBatch = batchList[0] else return
        }
        binding.selectedBatchText.text = selectedBatch?.name
        presenter.onBatchSelected(selectedBatch?.batchCode)
    }

    fun attachPresenter(v: View) {
        buildComponent()
                .inject(this)
        presenter.onAttach(this)
        setParentView2(v as ViewGroup)
    }

    // True while the refresh layout is not refreshing
    override fun isProgressShowing(): Boolean {
        return binding.refreshLayout != null && !binding.refreshLayout.isRefreshing
    }
}
