package courseupdates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ui.ApiException
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The course updates feed: its pages (PAGE_SIZE at a time, each fetch the next), and Refresh, which
 * applies the pending updates to the course's content and starts the feed over.
 */
class CourseUpdatesViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    private val courseUpdates = MutableLiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>>()
    private val refreshContentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private var loading = false
    private var hasMore = true
    private var offset = 0

    fun getCourseUpdates(): LiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>> = courseUpdates
    fun getRefreshContentResult(): LiveData<Resource<BaseResponseModel>> = refreshContentResult
    fun isLoading(): Boolean = loading
    fun hasMore(): Boolean = hasMore

    /** Offline downloads are not offered from the feed. */
    fun isDownloadEnabled(): Boolean = false

    /** Students and guests take TestBook tests in the provider; tutors open their links. */
    fun isTestBookEnabled(): Boolean? = dataManager.userType != TestConstants.UserType.TUTOR.value

    /** The session that TestBook tests open with. */
    fun testBookItems(): String? = dataManager.accessToken

    /** The next page of the course's updates; fromStart the first (for a new, empty list, as after the phone is turned). */
    fun fetchCourseUpdates(courseId: Int, fromStart: Boolean = false) {
        if (loading) return
        if (fromStart) offset = 0
        loading = true
        courseUpdates.value = Resource.loading()
        disposables.add(dataManager.getCourseUpdates(dataManager.accessToken, courseId, offset, PAGE_SIZE)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                val page = it.data
                offset += page?.contentUpdates?.size ?: 0
                hasMore = (page?.contentUpdates?.size ?: 0) == PAGE_SIZE
                courseUpdates.value = Resource.success(page)
            }, {
                loading = false
                courseUpdates.value = Resource.error(ApiException(RetrofitException.from(it)))
            }))
    }

    /** Applies the course's pending updates; the feed then starts from its first page. */
    fun refreshCourseContent(courseId: Int) {
        refreshContentResult.value = Resource.loading()
        disposables.add(dataManager.refreshCourseContent(dataManager.accessToken, courseId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                offset = 0
                hasMore = true
                refreshContentResult.value = Resource.success(it)
            }, { refreshContentResult.value = Resource.error(ApiException(RetrofitException.from(it))) }))
    }

    override fun onCleared() = disposables.clear()

    companion object {
        const val PAGE_SIZE = 20
    }
}
