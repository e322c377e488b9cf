/*
 * Keeps its state in plain fields that the getters read back. Each page response replaces listing,
 * which isFaculty, hasStudents, getLiveCard and getCreditsExhaustedMessage read, while offset and
 * hasMore drive the paging. Results reach the view through mView on the UI scheduler, and only
 * while a view is attached. Each call after the first fetches the next page until a refresh resets
 * paging to the start.
 */
package app.livestream.ui

import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Loads a batch's live-stream recordings a page at a time (with the search text), their details,
 * and deletes one; keeps the last page's live card, students count and credits notice for the
 * screen's go-live gates, and the download status of each recording.
 */
class LiveStreamPresenter<V : LiveStreamView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveStreamMvpPresenter<V>, LiveCardState<V> {

    /**
     * Set at the request and cleared by either the response or the error.
     */
    override var isPagedDataLoading = false
    /**
     * Number of recordings received so far; it is sent as the start of the next page.
     */
    private var offset = 0
    private var hasMore = true
    /**
     * Null until the first page arrives, so isFaculty is false and hasStudents is false before
     * then.
     */
    private var listing: LiveClassListingResponse? = null
    /**
     * Download state for each recording, keyed by its id as text; only updateVideoDownloadStatus
     * fills it.
     */
    private val downloadStatus = HashMap<String, Int>()
    private var refreshedAt = 0L

    override fun isTutor(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.TUTOR.value

    /** A tutor who may not start this batch's live class (no owner rights) works as its faculty. */
    override fun isFaculty(): Boolean = isTutor() && listing != null && listing?.canGoLive != TestConstants.YesNo.YES.value

    /**
     * A listing that hasn't loaded yet, or has no count, counts as zero students.
     */
    override fun hasStudents(): Boolean = (listing?.totalStudents ?: 0) > 0

    /** The server offers adding students from this screen only when it says so on the listing. */
    override fun canAddStudents(): Boolean = false

    override fun canLoadMore(): Boolean = hasMore

    override fun getLiveCard(): BatchList.LiveCard? = listing?.liveCard

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? = listing?.creditsExhaustedMessage

    override fun updateRefreshTime() { refreshedAt = System.currentTimeMillis() }

    override fun getOrgDetails(): OrganizationDetails? = getDataManager().getOrganizationDetails()

    /**
     * Example with PAGE_SIZE 20: a refresh that returns 20 rows leaves offset at 20 and hasMore
     * true. A next call that returns 7 rows leaves offset at 27 and hasMore false, so canLoadMore
     * stops further paging. An empty search text is sent as null.
     */
    override fun getLiveClasses(isRefresh: Boolean, search: String, courseId: Int, sourceType: Int) {
        if (isRefresh) { offset = 0; hasMore = true }
        isPagedDataLoading = true
        mView?.showProgressDialog()
        getCompositeDisposable().add(
            getDataManager().getLiveRecordings(getDataManager().getAccessToken(), courseId, search.ifEmpty { null }, offset, PAGE_SIZE)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    isPagedDataLoading = false
                    // A response without data becomes an empty listing that still replaces the
                    // previous one, and with no rows it ends the paging.
                    val data = model.data ?: LiveClassListingResponse()
                    listing = data
                    val count = data.list?.size ?: 0
                    offset += count
                    hasMore = count >= PAGE_SIZE
                    mView?.dismissProgressDialog()
                    mView?.onLiveClassesLoaded(data, isRefresh)
                    // Only tutors see the credits notice, and it comes after the page has been
                    // handed to the view.
                    if (isTutor()) data.creditsExhaustedMessage?.let { mView?.showCreditsExhaustedInfo(it) }
                }, { error ->
                    isPagedDataLoading = false
                    mView?.dismissProgressDialog()
                    // The loading flag and the progress dialog are cleared before the error is
                    // handled, so the same page can be requested again.
                    handleError(error)
                })
        )
    }

    override fun fetchLiveClassInfo(isFromTileDetails: Boolean, contentId: Int, isAgora: Boolean) {
        getCompositeDisposable().add(
            getDataManager().getLiveClassInfo(getDataManager().getAccessToken(), contentId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({ model -> model.data?.let { mView?.onLiveClassInfoLoaded(it, isFromTileDetails) } }, { handleError(it) })
        )
    }

    override fun deleteContent(model: ContentBaseModel) {
        getCompositeDisposable().add(
            getDataManager().deleteLiveRecording(getDataManager().getAccessToken(), model.id)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The row is removed at once, then the view is asked to reload the list.
                    mView?.onContentRemoved(model)
                    mView?.onReloadRequested()
                }, { handleError(it) })
        )
    }

    /**
     * Null for a recording whose status was never recorded or was cancelled.
     */
    override fun getVideoStatus(contentId: String): Int? = downloadStatus[contentId]

    override fun cancelDownloadingItem(contentId: String) {
        // The local status is dropped even when the id isn't numeric; only a numeric id reaches
        // the offline manager's cancel.
        downloadStatus.remove(contentId)
        contentId.toIntOrNull()?.let { ClassplusApplication.getInstance().getOfflineManager().cancelDownload(it) }
    }

    override fun updateVideoDownloadStatus(model: ContentBaseModel, courseId: Int) {
        // A missing status is stored as 0.
        downloadStatus[model.id.toString()] = model.status ?: 0
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
