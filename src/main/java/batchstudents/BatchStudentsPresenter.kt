/*
 * Pages through students by keeping an offset and a hasMore flag. loadStudents asks for PAGE_SIZE
 * rows from the offset, using the given batch filter and the current search, then moves the offset
 * on by the number of rows returned. fetchBatches separately loads the batches offered as filters.
 * Results reach the view only while it is attached.
 */
package batchstudents

import co.classplus.app.data.DataManager
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The org's students page by page (search, batch filter) and the batches to filter by. */
open class BatchStudentsPresenter<V : BatchStudentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    var loading = false
        private set
    var hasMore = true
        private set
    private var offset = 0
    private var searchQuery: String? = null

    fun getUserRole(): Int = getDataManager().getUserType()

    fun setSearchQuery(query: String?) { searchQuery = query }

    /**
     * Call this before loading again after the search or filter changes; otherwise the offset
     * continues past rows of the old results.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    fun fetchBatches() {
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAccessToken())
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({ if (isViewAttached()) getView().showBatches(it) }, { handleError(it) }))
    }

    /** The next page; batchIds like "[4,9]", or null for all batches. */
    fun loadStudents(batchIds: String?) {
        loading = true
        getCompositeDisposable().add(getDataManager().getPaymentStudents(getDataManager().getAccessToken(), batchIds, searchQuery, PAGE_SIZE, offset)
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                loading = false
                val students = it.studentsList?.students ?: ArrayList()
                offset += students.size
                // A short page ends paging: from offset 0, twenty rows give offset 20 with more to
                // come; seven more rows then give offset 27 and hasMore false.
                hasMore = students.size == PAGE_SIZE
                if (isViewAttached()) getView().showStudents(students)
            }, {
                // On failure the offset and hasMore stay as they were, so the next call asks for
                // the same page again.
                loading = false
                handleError(it)
            }))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
