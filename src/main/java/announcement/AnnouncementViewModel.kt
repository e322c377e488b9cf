/*
 * Loads announcements a page at a time through DataManager and publishes each step as a Resource
 * in LiveData: loading, then success or error. A batch's page goes to noticeHistory whole, keeping
 * the student count, while a course's page goes to noticeList as just its list. Both fetches share
 * one offset, more flag, loading flag and query. processNotices puts date rows into a fetched
 * page, and updateNoticeStatus sends an owner's accept or reject. Every subscription goes into the
 * injected CompositeDisposable, which is cleared with the ViewModel.
 */
package announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.notices.history.NoticesModel
import co.classplus.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The announcements of a batch (with its student count) or of a course: paged (20), searched,
 * grouped under date rows; a pending announcement is accepted (1) or rejected (2) by the batch owner.
 */
class AnnouncementViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * These are the private holders; the getters below expose them read-only.
     */
    private val history = MutableLiveData<Resource<NoticesModel.NoticesData>>()
    private val list = MutableLiveData<Resource<ArrayList<NoticeHistoryItem>>>()
    private val state = MutableLiveData<Resource<BaseResponseModel>>()

    /** A batch's page, with the batch's student count. */
    val noticeHistory: LiveData<Resource<NoticesModel.NoticesData>> get() = history
    /** A course's page. */
    val noticeList: LiveData<Resource<ArrayList<NoticeHistoryItem>>> get() = list
    /** The result of accepting or rejecting an announcement. */
    val loadingState: LiveData<Resource<BaseResponseModel>> get() = state

    /**
     * offset counts the notices received so far and is where the next request starts. more turns
     * false after a short page, and loading is true while a request runs.
     */
    private var offset = 0
    private var more = true
    private var loading = false
    private var query: String? = null

    fun getDataManager(): DataManager = dataManager
    fun isTutor(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value
    fun isLoggedInUser(userId: Int): Boolean = dataManager.userId == userId
    fun getOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails
    fun organizationDetails(): OrganizationDetails? = getOrganizationDetails()
    fun getHelpVideos(): List<HelpVideoData?>? = dataManager.helpVideos
    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()

    fun isLoading(): Boolean = loading
    fun setLoading(isLoading: Boolean) { loading = isLoading }
    fun hasMoreItems(): Boolean = more
    /**
     * The query is read when the next fetch starts. Setting it leaves the offset alone, so a new
     * search needs resetPagination first to start from 0.
     */
    fun setSearchQuery(searchQuery: String?) { query = searchQuery }

    fun resetPagination() {
        offset = 0
        more = true
    }

    /**
     * Here pick returns the whole page data, so the batch's student count reaches the screen.
     */
    fun fetchBatchNotices(batchId: Int) = fetch(history, { it }) { dataManager.getBatchNotices(dataManager.accessToken, batchId, PAGE_SIZE, offset, query) }

    fun fetchCourseNotices(courseId: Int) = fetch(list, { it.announcementData }) { dataManager.getCourseNotices(dataManager.accessToken, courseId, PAGE_SIZE, offset, query) }

    /**
     * call is run inside fetch, so offset and query are read when the request is made.
     */
    private fun <T> fetch(target: MutableLiveData<Resource<T>>, pick: (NoticesModel.NoticesData) -> T?, call: () -> io.reactivex.Observable<NoticesModel>) {
        loading = true
        target.value = Resource.loading()
        disposables.add(call().subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                // With a page of 20, more stays true and offset goes from 0 to 20. A next page of
                // 5 makes offset 25 and more false. A response with no data counts as an empty
                // page: more turns false and the target gets success with null.
                val page = it.data?.announcementData ?: ArrayList()
                more = page.size >= PAGE_SIZE
                offset += page.size
                target.value = Resource.success(it.data?.let(pick))
            }, {
                loading = false
                // On error offset and more stay as they were, so the same page can be asked for
                // again.
                target.value = Resource.error(it)
            }))
    }

    /**
     * status is 1 to accept or 2 to reject, as the owner's row sends it. The result goes only to
     * loadingState, and paging is untouched.
     */
    fun updateNoticeStatus(noticeId: Int, status: Int) {
        state.value = Resource.loading()
        disposables.add(dataManager.updateNoticeStatus(dataManager.accessToken, noticeId, status)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ state.value = Resource.success(it) }, { state.value = Resource.error(it) }))
    }

    /**
     * The notices with a date row before each day's first one; lastItem (the list's current last
     * row) keeps a page that goes on with the same day from repeating its date row.
     */
    fun processNotices(isOnlineCourse: Boolean, lastItem: NoticeHistoryItem?, notices: ArrayList<NoticeHistoryItem>): ArrayList<NoticeHistoryItem> {
        val rows = ArrayList<NoticeHistoryItem>()
        // Example: the list ends on a notice from day A, and the new page has two more from A and
        // one from B. The rows are then the A notice, the A notice, a B date row, and the B
        // notice. With no lastItem, the first notice always gets a date row, because formatTime
        // never returns null.
        var lastDate = lastItem?.let { formatTime(it.time) }
        for (notice in notices) {
            val date = formatTime(notice.time)
            if (date != lastDate) {
                // The date row is a bare item flagged isOnlyHeader that carries the time of its
                // day's first notice.
                rows.add(NoticeHistoryItem().apply { time = notice.time; isOnlyHeader = true })
                lastDate = date
            }
            rows.add(notice)
        }
        return rows
    }

    /** The day of a server time, as the date rows show it. */
    fun formatTime(time: String?): String =
        DateTimeUtils.convertFromGmt(time, DateTimeUtils.SERVER_DATE_FORMAT, DateTimeUtils.DATE_FORMAT).orEmpty()

    /**
     * Clearing disposes pending requests, so no result is posted after the ViewModel is gone.
     */
    override fun onCleared() = disposables.clear()

    companion object {
        const val PAGE_SIZE = 20
    }
}
