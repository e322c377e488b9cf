/*
 * Keeps offset, hasMore and loading across calls to fetchCourses, which requests PAGE_SIZE courses
 * from the offset and hands each page to the view. The caller reads isLoading and hasMore to
 * decide whether to ask for the next page, as fetchCourses itself doesn't check them.
 */
package app.course.adapter

import co.classplus.app.data.DataManager
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.common.utils.TestConstants
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Pages the courses of one store tab with sort, filters, categories and search: a page of
 * PAGE_SIZE from the offset, more while pages come back full; a fresh fetch starts over.
 */
open class Presenter<V : CourseListView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    private var offset = 0
    private var hasMore = true
    private var loading = false

    fun fetchCourses(
        shouldClear: Boolean,
        tabCategory: String?,
        sortId: Int? = null,
        filters: Set<Int>? = null,
        categories: Set<Int>? = null,
        searchQuery: String? = null
    ) {
        // A fresh fetch starts at offset 0, and the view is told to replace its list rather than
        // append.
        if (shouldClear) {
            offset = 0
            hasMore = true
        }
        setLoading(true)
        // Empty filter or category sets and an empty query go as null, the same as not given.
        compositeDisposable.add(
            dataManager.getStoreCourses(
                dataManager.accessToken, tabCategory, PAGE_SIZE, offset, sortId,
                filters?.joinToString(",")?.ifEmpty { null },
                categories?.joinToString(",")?.ifEmpty { null },
                searchQuery?.ifEmpty { null }
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    setLoading(false)
                    // loading was cleared first, so it doesn't stay set when the view is gone;
                    // paging then stays unchanged.
                    if (!isViewAttached) return@subscribe
                    val list = response.courseList ?: return@subscribe
                    val count = list.courses?.size ?: 0
                    // A full page means more may follow: 20 rows give hasMore true and move the
                    // offset from 0 to 20, then 13 rows give false and 33.
                    hasMore = count >= PAGE_SIZE
                    offset += count
                    view.showCourses(shouldClear, list)
                }, {
                    setLoading(false)
                    if (!isViewAttached) return@subscribe
                    view.showError(RetrofitException.from(it).errorMessage ?: it.message ?: "")
                })
        )
    }

    fun isLoading() = loading
    fun setLoading(loading: Boolean) { this.loading = loading }
    fun hasMore() = hasMore

    /** Tutors own the store: their list tells purchased from new courses. */
    fun isStoreOwner() = dataManager.userType == TestConstants.UserType.TUTOR.value

    companion object {
        const val PAGE_SIZE = 20
    }
}
