/*
 * Presents a paged list of students for a homework, a bulk approval of homework submissions, and a
 * paged list of a batch's students. Both list loads share one offset, pageSize, hasMore and
 * loading state, so they read and move the same cursor. Each request runs on the io scheduler and
 * delivers on the ui scheduler. Every callback first checks that the view is still attached.
 * Failures in homework loading and bulk approval go to handleError, with a bundle of the call's
 * arguments and an API tag.
 */
package app.homework.students

import android.os.Bundle
import android.text.TextUtils
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.common.utils.TestConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider
import co.stan.xxnzg.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HomeworkStudentsPresenter<V : HomeworkStudentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    HomeworkStudentsContract<V> {

    /**
     * Offset of the next page to request; it moves forward by pageSize only after a full page
     * arrives.
     */
    private var offset: Int = 0
    private var pageSize: Int = 20
    /**
     * Turns false once a page shorter than pageSize comes back; the view reads it through
     * hasMoreStudents() to decide whether to ask for more.
     */
    private var hasMore: Boolean = true
    private var loading: Boolean = false

    override fun hasMoreStudents() = hasMore
    override fun isLoading() = loading

    fun setLoading(isLoading: Boolean) {
        this.loading = isLoading
    }

    fun setHasMore(value: Boolean) {
        this.hasMore = value
    }

    /**
     * Rewinds to the first page; the loading flag is left unchanged.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * With clear true, the cursor is rewound before the request, so the first page is fetched. An
     * empty or null search term is sent as null, and the status argument is always "submitted".
     */
    override fun loadHomeworkStudents(id: Int, clear: Boolean, searchTerm: String?) {
        if (clear) resetPagination()
        setLoading(true)
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().getHomeworkStudents(
                getDataManager().getAccessToken(),
                id,
                pageSize,
                offset,
                if (TextUtils.isEmpty(searchTerm)) null else searchTerm,
                "submitted"
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ homeworkDetailModel ->
                    run {
                        // Returns before touching the loading flag or the view when the view has
                        // been detached.
                        if (!isViewAttached()) return@subscribe
                        setLoading(false)
                        val students = homeworkDetailModel.data?.students
                        if (students != null) {
                            // With pageSize 20, a page of 20 moves offset from 0 to 20 and keeps
                            // hasMore true. A page of 7 sets hasMore false and leaves offset
                            // unchanged.
                            if (students.size < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                            getMvpView().hideLoading()
                            getMvpView().onHomeworkStudentsLoaded(clear, homeworkDetailModel.data)
                        } else {
                            getMvpView().hideLoading()
                        }
                    }
                }, { throwable ->
                    kotlin.run {
                        if (!isViewAttached()) return@subscribe
                        setLoading(false)
                        getMvpView().hideLoading()
                        getMvpView().showToast(R.string.error_loading)
                        // Records the id, search term and clear flag under fixed keys, so
                        // handleError receives the original arguments together with the API tag.
                        val bundle = Bundle()
                        bundle.putInt("PARAM_HW_ID", id)
                        bundle.putString("PARAM_HW__STUDENT_SEARCH", searchTerm)
                        bundle.putBoolean("PARAM_STUDENT_CLEAR", clear)
                        handleError(throwable as? RetrofitException, bundle, "API_HW_STUDENTS")
                    }
                })
        )
    }

    override fun bulkApprove(
        homeworkId: Int,
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        totalStudentCount: Boolean,
        sendSms: Int
    ) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().bulkApproveHomework(
                getDataManager().getAccessToken(),
                homeworkId,
                buildApproveRequest(selectedItems, unselectedItems, totalStudentCount, sendSms)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    kotlin.run {
                        if (!isViewAttached()) return@subscribe
                        getMvpView().hideLoading()
                        getMvpView().onBulkApproveSuccess()
                    }
                }, { throwable ->
                    kotlin.run {
                        if (!isViewAttached()) return@subscribe
                        getMvpView().hideLoading()
                        val bundle = Bundle()
                        bundle.putInt("PARAM_HW_ID", homeworkId)
                        bundle.putIntegerArrayList("PARAM_SELECTED_STU", selectedItems)
                        bundle.putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedItems)
                        bundle.putBoolean("PARAM_ALL_SELECT", totalStudentCount)
                        handleError(throwable as? RetrofitException, bundle, "API_BULK_APPROVE")
                    }
                })
        )
    }

    /**
     * Builds the approval body. Both id lists become JSON arrays in list order, and empty lists
     * become empty arrays. For example, [3,5], [], true, 1 gives selectedStudents [3,5],
     * unselectedStudents [], isAllSelected true and sendSMS 1.
     */
    fun buildApproveRequest(
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        totalStudentCount: Boolean,
        sendSms: Int
    ): JsonObject {
        val request = JsonObject()
        val selected = JsonArray()
        selectedItems.forEach { selected.add(it) }
        val unselected = JsonArray()
        unselectedItems.forEach { unselected.add(it) }
        request.add("selectedStudents", selected)
        request.add("unselectedStudents", unselected)
        request.addProperty("isAllSelected", totalStudentCount)
        request.addProperty("sendSMS", sendSms)
        return request
    }

    /**
     * Returns at once, before any state change, when no view is attached. The cursor is rewound
     * when isLoadMore is false, and the same flag is handed back to the view with the students.
     */
    override fun loadStudentsForBatch(batchCode: String, isLoadMore: Boolean, searchTerm: String?) {
        if (!isViewAttached()) return
        getMvpView()?.showLoading()
        setLoading(true)
        if (!isLoadMore) resetPagination()
        getCompositeDisposable().add(
            getDataManager().getBatchStudents(
                getDataManager().getAccessToken(),
                batchCode,
                TestConstants.YesNo.YES.value,
                TestConstants.BatchStatus.CURRENT.value,
                pageSize,
                offset,
                if (TextUtils.isEmpty(searchTerm)) null else searchTerm
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    setLoading(false)
                    // Pagination moves only when both studentsList and its students are non-null,
                    // using the same full-page rule as loadHomeworkStudents.
                    if (response.studentsList != null && response.studentsList!!.students != null) {
                        if (response.studentsList!!.students!!.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }
                    // Loading was already hidden above, so a missing list ends here without a view
                    // callback.
                    if (response.studentsList == null || response.studentsList!!.students == null) return@subscribe
                    getMvpView().onStudentsLoaded(isLoadMore, response.studentsList!!.students!!)
                }, { throwable ->
                    if (!isViewAttached()) return@subscribe
                    // The error path hides loading and shows a toast; it does not call
                    // handleError.
                    setLoading(false)
                    getMvpView().hideLoading()
                    getMvpView().showToast(R.string.error_loading)
                })
        )
    }
}
