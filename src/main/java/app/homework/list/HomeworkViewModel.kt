/*
 * Holds the paging state for a batch's homework list and publishes each load as a Resource through
 * homeworkList. loadHomework uses the batch id, query and sort set before it. It requests
 * PAGE_SIZE items from the current offset and moves the offset forward by the number that arrived.
 * resetList rewinds to the first page. The loading flag covers the request in flight, and
 * hasMorePages turns false once a page comes back shorter than PAGE_SIZE.
 */
package app.homework.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.homework.HomeworkListModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** A batch's homework list: paged (20), searched and sorted. */
class HomeworkViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    private val list = MutableLiveData<Resource<HomeworkListModel.HomeworkList>>()
    val homeworkList: LiveData<Resource<HomeworkListModel.HomeworkList>> get() = list

    private var code: String? = null
    private var id: Int = -1
    private var settings: BatchCoownerSettings? = null
    private var query: String? = null
    /**
     * The default sort is by submission date until setSortOption changes it.
     */
    private var sort: String = TestConstants.SortOption.SUBMISSION_DATE.value
    private var offset = 0
    private var more = true
    private var loading = false

    val batchCode: String? get() = code
    val batchId: Int get() = id
    val coownerSettings: BatchCoownerSettings? get() = settings
    /** Text shown above an empty list (none here: the layout's own texts are used). */
    val emptyMessage: String? get() = null
    /**
     * ArrayList's constructor makes a new list on each call, so changes by the caller do not reach
     * the data manager's list.
     */
    val helpVideos: ArrayList<HelpVideoData?>? get() = ArrayList(dataManager.helpVideos)

    fun setBatchCode(batchCode: String?) { code = batchCode }
    fun setBatchId(batchId: Int) { id = batchId }
    fun setCoownerSettings(coownerSettings: BatchCoownerSettings?) { settings = coownerSettings }
    fun setSearchQuery(searchQuery: String?) { query = searchQuery }
    fun setSortOption(option: String) { sort = option }
    fun getSortOption(): String = sort

    /**
     * Falls back to an empty UserBaseModel when no user is stored, so callers get a non-null
     * profile.
     */
    fun getProfile(): UserBaseModel = dataManager.user ?: UserBaseModel()
    fun isTutor(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value

    /** The signed-in tutor owns the batch. */
    fun isBatchOwner(batchOwnerId: Int): Boolean = batchOwnerId == dataManager.tutorId

    fun isLoading(): Boolean = loading
    fun hasMorePages(): Boolean = more
    /**
     * Lets the screen set the flag itself. loadHomework also sets it true when it starts and false
     * on either outcome.
     */
    fun setLoadingMore(loadingMore: Boolean) { loading = loadingMore }

    /**
     * Only rewinds paging: the query and sort stay, and rows already shown are not cleared here.
     */
    fun resetList() {
        offset = 0
        more = true
    }

    fun loadHomework() {
        loading = true
        // Observers see the loading state before the request is sent.
        list.value = Resource.loading()
        disposables.add(
            dataManager.getBatchHomework(dataManager.accessToken, id, PAGE_SIZE, offset, query, sort)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    val page = it.data
                    val count = page?.homework?.size ?: 0
                    // For example, a full page of 20 keeps more true and moves offset from 0 to
                    // 20, while a page of 7 after that sets more false and offset to 27. If the
                    // last page holds exactly 20, more stays true, and one more request returns 0
                    // items.
                    more = count >= PAGE_SIZE
                    offset += count
                    // With null data the count is 0, so the offset stays put and more turns false;
                    // the load is still reported as an error.
                    list.value = if (page == null) Resource.error(Error("HOMEWORK_DATA_ERROR")) else Resource.success(page)
                }, {
                    // On failure, offset and more keep their values, so the same page can be
                    // requested again.
                    loading = false
                    list.value = Resource.error(it)
                })
        )
    }

    override fun onCleared() {
        // The injected disposables are disposed here, which stops any request still running when
        // the ViewModel is cleared.
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
