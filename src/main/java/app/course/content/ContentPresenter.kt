/*
 * Holds paging state, the search query and the last load error for fetchContentList, which
 * requests PAGE_SIZE items from the offset with the current query and reports the page or the
 * error to the view. Changing the query doesn't rewind paging, so a new search needs
 * resetPagination before fetching. Download states are an in-memory map from content id text to a
 * code; ids not in it read as -1.
 */
package app.course.content

import app.common.analytics.AnalyticsTracker
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Pages a course folder's content (with search), and keeps the rows' download states: -1 none,
 * 0 pending, 3 done.
 */
open class ContentPresenter<V : ContentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    private var offset = 0
    private var hasMore = true
    private var loading = false
    private var searchQuery: String? = null
    /**
     * The last failed load, cleared by the next success.
     */
    private var loadError: Throwable? = null
    private val downloadStates = HashMap<String, Int>()
    var selectedContentId: Int = -1
        private set

    fun fetchContentList(folderId: Int, courseId: Int?, contentType: Int) {
        // Set before the request and cleared in both outcomes, so isLoading tells callers a page
        // is in flight.
        loading = true
        if (isViewAttached) view.showProgressDialog()
        compositeDisposable.add(
            dataManager.getCourseContent(dataManager.accessToken, courseId, folderId, contentType, PAGE_SIZE, offset, searchQuery)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: GetBatchContentModel ->
                    loading = false
                    loadError = null
                    // Paging advances even when the view has gone: 20 items move the offset by 20
                    // and keep hasMore, while fewer mark the last page.
                    val count = response.batchContentModel?.contentList?.size ?: 0
                    hasMore = count >= PAGE_SIZE
                    offset += count
                    if (!isViewAttached) return@subscribe
                    view.dismissProgressDialog()
                    view.onContentListLoaded(response.batchContentModel)
                }, {
                    loading = false
                    loadError = it
                    if (!isViewAttached) return@subscribe
                    view.dismissProgressDialog()
                    view.showError(RetrofitException.from(it).errorMessage ?: it.message ?: "")
                })
        )
    }

    /**
     * Rewinds only paging; the query and the rows already shown are left to the caller.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    fun isLoading() = loading
    fun hasMoreItems() = hasMore
    fun setSearchQuery(query: String?) { searchQuery = query }
    fun getLoadError(): Throwable? = loadError

    fun selectContent(courseId: Int, contentId: Int, type: Int, folderId: Int) {
        // Only the content id is recorded.
        selectedContentId = contentId
    }

    fun logContentEvent(
        eventId: String, courseId: Int, isPurchased: Int, folderId: Int?, contentId: Int, type: Int,
        source: String?, subSource: String?
    ) {
        val props = hashMapOf<String, Any>("course_id" to courseId, "is_purchased" to isPurchased, "content_id" to contentId, "content_type" to type)
        // folder_id is added only when a folder is given.
        folderId?.let { props["folder_id"] = it }
        AnalyticsTracker.logEvent(eventId, props, ClassplusApplication.context)
    }

    fun requestDownload(content: ContentBaseModel, reqCode: Int, reqState: String?) {
        // A null state marks the request pending (0); otherwise reqCode is stored as is.
        downloadStates[content.id.toString()] = if (reqState == null) 0 else reqCode
    }

    fun updateContentStatus(reqCode: Int, contentId: Int, type: Int) {
        // Only code 3, done, is recorded; other codes leave the state as it was.
        if (reqCode == 3) downloadStates[contentId.toString()] = 3
    }

    fun cancelDownloadRequest(contentId: Int) {
        // Removing the entry makes getDownloadState read -1 again.
        downloadStates.remove(contentId.toString())
    }

    fun getDownloadState(contentId: String): Int = downloadStates[contentId] ?: -1
    fun markDownloadPending(contentId: String) { downloadStates[contentId] = 0 }

    /** Records the content's download on the device, so that its offline copy is listed. */
    fun updateContentState(content: ContentBaseModel, courseId: Int) {
        // Content without a status leaves its entry unchanged.
        content.status?.let { downloadStates[content.id.toString()] = it }
    }

    /** Guests have bought nothing: they see the locked rows' attempts hidden. */
    fun isNonPaidUser(): Boolean = dataManager.userType == TestConstants.UserType.GUEST.value

    /** Students and guests may buy a course; tutors own theirs. */
    fun isPurchaseEnabled(): Boolean = dataManager.userType != TestConstants.UserType.TUTOR.value

    /**
     * Returns the session's access token.
     */
    fun getTestBookToken(): String? = dataManager.accessToken

    companion object {
        const val PAGE_SIZE = 20
    }
}
