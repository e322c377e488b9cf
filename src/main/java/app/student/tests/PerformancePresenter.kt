/*
 * Loads a student's test results through one filter request, and separately fetches the batches
 * and courses the screen offers as filters. loadInitialData keeps the user id for isSelfView and
 * starts an unfiltered load. Later filter changes call fetchFilteredPerformance directly with the
 * chosen sets and dates. Each response checks isViewAttached before touching the view, and
 * failures go to handleError with a per-call tag.
 */
package app.student.tests

import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** Loads a student's test results (all, or filtered) and the batches and courses to filter by. */
class PerformancePresenter<V : PerformanceView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * Null until loadInitialData runs, so isSelfView returns false before then.
     */
    private var userId: Int? = null

    /** The student looks at their own profile. */
    fun isSelfView(): Boolean = userId != null && userId == dataManager.userId

    fun isParentView(): Boolean = dataManager.userType == TestConstants.UserRole.PARENT.value

    fun loadInitialData(userId: Int?, tabCategory: String?, subTabId: Int?) {
        this.userId = userId
        // Missing ids become -1 and a missing category becomes "". The sets are empty and there
        // are no dates, so the first request asks for results without any batch, course, date or
        // test-type filter.
        fetchFilteredPerformance(userId ?: -1, tabCategory ?: "", subTabId ?: -1, HashSet(), HashSet(), null, null, HashSet())
    }

    /** type 2: the batches the student is in. */
    fun loadBatchPerformance(userId: Int, type: Int) {
        // A null data list is shown as an empty one, and results are posted only while the view is
        // still attached.
        compositeDisposable.add(
            dataManager.getProfileBatches(dataManager.accessToken, userId, type)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) mvpView?.showBatchProgress(it.data ?: ArrayList()) },
                    { handleError(it, null, "API_PROFILE_BATCHES") })
        )
    }

    /** type 3: the courses the student bought. */
    fun loadCoursePerformance(userId: Int, type: Int) {
        compositeDisposable.add(
            dataManager.getProfileCourses(dataManager.accessToken, userId, type)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) mvpView?.showCourseFilterOptions(it.data ?: ArrayList()) },
                    { handleError(it, null, "API_PROFILE_COURSES") })
        )
    }

    fun setBatchFilterData(batches: ArrayList<BatchProgressModel>) {
        // Each batch becomes a bottom-sheet entry keyed by its batchId, with a null name shown as
        // "". This runs at once and does not check isViewAttached.
        mvpView?.showBatchFilterOptions(batches.map { MyBottomSheetDTO(it.name ?: "", null, it.batchId) })
    }

    fun fetchFilteredPerformance(
        userId: Int, tabCategory: String, subTabId: Int, batchIds: HashSet<Int>, courseIds: HashSet<Int>,
        fromDate: String?, toDate: String?, testTypes: HashSet<Int>
    ) {
        // For example, batchIds {4, 9} with no dates gives "batchIdColl":[4,9], empty "courses"
        // and "testType" arrays, and no startDate or endDate keys. The arrays are always sent,
        // even when empty.
        val body = JsonObject().apply {
            addProperty("tabCategory", tabCategory)
            addProperty("subTabId", subTabId)
            add("batchIdColl", JsonArray().also { a -> batchIds.forEach { a.add(it) } })
            add("courses", JsonArray().also { a -> courseIds.forEach { a.add(it) } })
            add("testType", JsonArray().also { a -> testTypes.forEach { a.add(it) } })
            fromDate?.let { addProperty("startDate", it) }
            toDate?.let { addProperty("endDate", it) }
        }
        // The refresh indicator is shown before the request, and either path hides it again only
        // while the view is attached.
        mvpView?.showRefreshing()
        compositeDisposable.add(
            dataManager.getStudentPerformance(dataManager.accessToken, userId, body)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView?.hideRefreshing()
                    mvpView?.showPerformanceData(it)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView?.hideRefreshing()
                    // A failure clears the list to the empty state before the error is handled
                    // under the API_PERFORMANCE tag.
                    mvpView?.showEmptyState()
                    handleError(it, null, "API_PERFORMANCE")
                })
        )
    }
}
