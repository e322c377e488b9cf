package app.dashboard

import android.os.Bundle
import app.ui.binding.StudentDashboardBinding
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.student.dashboard.StudentDashboard

/**
 * The dashboard as its presenter sees it. The presenter reports showDashboardDetails and
 * showBatchTests; the screen knows them as showDashboard and showTests.
 */
interface DashboardView {
    /** Loading shows as the screen's progress (its pull-to-refresh spinner): BaseFragment's showLoading. */
    fun showLoading()
    fun showProgressDialog()
    fun hideLoading()
    fun showDashboard(data: StudentDashboard?)
    fun showTests(list: ArrayList<StudentBatchTest>?)
    fun showDashboardDetails(data: StudentDashboard?) = showDashboard(data)
    fun showBatchTests(list: ArrayList<StudentBatchTest>?) = showTests(list)
}

/**
 * The dashboard's presenter: the student's dashboard and a batch's tests. The screen calls the
 * fetches fetchDashboard and onBatchSelected; a pull to refresh is taken at most every
 * REFRESH_INTERVAL_MS.
 */
interface DashboardPresenter<V : DashboardView> {
    fun onAttach(view: V)
    fun onDetach()
    fun fetchDashboardDetails()
    fun fetchBatchTests(batchCode: String?)
    fun retryFailedRequest(bundle: Bundle?, tag: String?)
    fun formatFullDateTime(dateTime: String?): String

    fun fetchDashboard() = fetchDashboardDetails().also { lastRefresh = System.currentTimeMillis() }
    fun onBatchSelected(batchCode: String?) = fetchBatchTests(batchCode)
    /** Refreshes are throttled once the dashboard has been loaded. */
    fun isRefreshCheckRequired(): Boolean = lastRefresh > 0
    fun canRefresh(): Boolean = System.currentTimeMillis() - lastRefresh >= REFRESH_INTERVAL_MS

    companion object {
        const val REFRESH_INTERVAL_MS = 5_000L
        private var lastRefresh = 0L
    }
}

// The binding's views under the names the dashboard screen uses.
internal val StudentDashboardBinding.testsRecyclerView get() = rvTests
internal val StudentDashboardBinding.dashboardHeaderLayout get() = llDashboardHeader
internal val StudentDashboardBinding.testPerformanceLayout get() = llTestPerformance
internal val StudentDashboardBinding.selectBatchLayout get() = llSelectBatch
internal val StudentDashboardBinding.performanceChart get() = lcPerformance
internal val StudentDashboardBinding.refreshLayout get() = swipeRefreshLayout
internal val StudentDashboardBinding.sortTypeLayout get() = llSortType
internal val StudentDashboardBinding.sortTypeText get() = tvSortType
internal val StudentDashboardBinding.selectedBatchText get() = tvSelectedBatch
internal val StudentDashboardBinding.numTestsText get() = tvNumTests
