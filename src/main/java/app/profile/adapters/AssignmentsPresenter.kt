/*
 * Builds the requests behind a student's Assignments tab and sends each answer to the matching
 * view method. The whole-list load and the filtered load both go through fetch, which adds the tab
 * category to the request body. Its filtered flag decides whether the list goes to showAssignments
 * or showAssignmentsList, and an empty answer goes to onNoAssignments in both cases. Batches and
 * courses for the filter sheet come from their own requests. Every subscription is kept in the
 * presenter's composite disposable.
 */
package app.profile.adapters

import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The Assignments tab's presenter: a student's assignments, whole or filtered by batches, courses,
 * a date range (dates in DateTimeUtils.DATE_FORMAT; no end = up to now) and test types (1 online,
 * 2 offline); and the batches and courses the filter sheet offers.
 */
class AssignmentsPresenter<V : AssignmentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    fun isTutor(): Boolean = getDataManager().userType == TestConstants.UserRole.TUTOR.value

    fun isParent(): Boolean = getDataManager().userType == TestConstants.UserRole.PARENT.value

    /**
     * The whole list sends an empty filter object, so tabCategory ends up as the body's only key.
     */
    fun loadAssignments(userId: Int, tabCategory: String?) = fetch(userId, JsonObject(), tabCategory, false)

    fun fetchFilteredAssignments(userId: Int, tabCategory: String?, batchIds: Set<Int>, courseIds: Set<Int>,
                                 startDate: String?, endDate: String?, testTypes: Set<Int>) {
        // Each id set becomes a JSON array, for example batchIds {3, 7} gives "batchIdColl": [3,
        // 7], and an empty set gives []. Gson's addProperty stores a null date as JSON null under
        // its key.
        val filters = JsonObject().apply {
            add("batchIdColl", ids(batchIds))
            add("courses", ids(courseIds))
            add("testType", ids(testTypes))
            addProperty("startDate", startDate)
            addProperty("endDate", endDate)
        }
        fetch(userId, filters, tabCategory, true)
    }

    private fun ids(ids: Set<Int>) = JsonArray().apply { ids.forEach { add(it) } }

    private fun fetch(userId: Int, filters: JsonObject, tabCategory: String?, filtered: Boolean) {
        // With no view, no spinner is shown and the request is never sent.
        if (!isViewAttached()) return
        getView().showRefreshing()
        // This is added to the object the caller passed in, so both the empty and the filtered
        // bodies carry the category.
        filters.addProperty("tabCategory", tabCategory)
        getCompositeDisposable().add(getDataManager().getStudentAssignments(getDataManager().accessToken, userId, filters)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                // The spinner stops before any branch, so each outcome, including an empty list,
                // ends the refresh.
                getView().onStopRefresh()
                // A missing data field counts as an empty list and so reaches onNoAssignments.
                val list: ArrayList<AssignmentModel> = response.data ?: ArrayList()
                // The empty check comes first, so a filter that matches nothing shows the
                // no-assignments state and not an empty filtered list.
                when {
                    list.isEmpty() -> getView().onNoAssignments()
                    filtered -> getView().showAssignmentsList(list)
                    else -> getView().showAssignments(list)
                }
            }, {
                // The view may have gone while the request ran, so it is checked again before the
                // spinner is stopped and the error is handled.
                if (!isViewAttached()) return@subscribe
                getView().onStopRefresh()
                handleError(it)
            }))
    }

    /**
     * No spinner is shown here. A result that arrives after the view has gone is dropped, and a
     * null list becomes an empty one.
     */
    fun fetchBatches(userId: Int, type: Int) {
        getCompositeDisposable().add(getDataManager().getProfileBatches(getDataManager().accessToken, userId, type)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ if (isViewAttached()) getView().showBatches(it.data ?: ArrayList()) }, { handleError(it) }))
    }

    fun fetchCourses(userId: Int, type: Int) {
        getCompositeDisposable().add(getDataManager().getProfileCourses(getDataManager().accessToken, userId, type)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ if (isViewAttached()) getView().showCourses(it.data ?: ArrayList()) }, { handleError(it) }))
    }
}
