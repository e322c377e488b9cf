/*
 * Loads one folder level of free tests, page by page, through getFreeTests and publishes each
 * request's progress as a Resource in LiveData that the screen observes. setFolderId chooses the
 * level and the tab type sent with the request. offset, loading and morePages carry the paging
 * state across fetchFolders and fetchTests, which share one fetch. Text pushed into searchSubject
 * becomes searchQuery plus a refresh signal, while deleting and sharing report through their own
 * LiveData. Every subscription joins the injected CompositeDisposable, which is disposed in
 * onCleared.
 */
package app.freeresources.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.freeresources.ResponseData
import co.classplus.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Free tests of one folder, a page of 20 at a time. At the top level (no folder) the screen is the
 * folder tab: the folders and tests kept there; inside a folder it is the test tab: the folder's
 * tests with their time window (upcoming tests stay locked until their start).
 */
class TestListViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * type is sent to the server as the tab number: 1 for folders, 2 for tests.
     */
    enum class Tab(val type: Int) { FOLDERS(1), TESTS(2) }

    /**
     * The tests and folders LiveData carry the same response type; which one a fetch fills depends
     * on whether fetchTests or fetchFolders was called, not on currentTab.
     */
    private val tests = MutableLiveData<Resource<ResponseData>>()
    private val folders = MutableLiveData<Resource<ResponseData>>()
    private val action = MutableLiveData<Resource<Any>>()
    private val refresh = MutableLiveData<Boolean>()
    private val delete = MutableLiveData<Resource<Any>>()
    private val cmsUrl = MutableLiveData<Resource<String>>()
    private val searchSubject = PublishSubject.create<String>()

    private var folderId = ""
    private var currentTab = Tab.FOLDERS
    private var searchQuery: String? = null
    private var sortOrder = TestConstants.SortOption.CREATED_AT.value
    private var offset = 0
    private var loading = false
    private var morePages = true
    /**
     * Null at the top level and the folder id otherwise, as set by setFolderId.
     */
    var parentFolderId: String? = null

    init {
        // a new query reloads the list from the first page, 500 ms after the last keystroke
        disposables.add(searchSubject.debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .observeOn(schedulerProvider.ui()).subscribe({ query ->
                searchQuery = query.ifBlank { null }
                // searchQuery is set before refresh is signalled, so a fetch run in answer to the
                // refresh already sends the new query.
                refresh.value = true
            }, {}))
    }

    /**
     * setFolderId("") selects the top-level folder tab with no parent folder, while
     * setFolderId("abc") selects the test tab inside "abc". Paging state is left unchanged.
     */
    fun setFolderId(id: String) {
        folderId = id
        parentFolderId = id.ifEmpty { null }
        currentTab = if (id.isEmpty()) Tab.FOLDERS else Tab.TESTS
    }

    fun getCurrentTab() = currentTab
    fun isFolderTab() = currentTab == Tab.FOLDERS
    fun isTestTab() = currentTab == Tab.TESTS
    fun isChildAccount() = dataManager.loggedInUserType == TestConstants.UserType.PARENT.value
    /** The "add free tests" header: a tutor's, at the top level. */
    fun shouldShowAnnouncementsHeader() = isFolderTab() && dataManager.loggedInUserType == TestConstants.UserType.TUTOR.value
    fun getDataManager() = dataManager
    fun getSearchQuery() = searchQuery
    fun getSearchSubject() = searchSubject
    /**
     * Blank text is turned into null by the search subscription, so a query of only spaces does
     * not count as searching.
     */
    fun isSearching() = !searchQuery.isNullOrEmpty()
    fun isLoading() = loading
    fun hasMorePages() = morePages
    fun setSortOrder(order: String) { sortOrder = order }
    /**
     * A new first-page load needs this call first, because fetch returns early once morePages is
     * false.
     */
    fun resetPaging() { offset = 0; morePages = true; loading = false }

    fun getTestsLiveData(): LiveData<Resource<ResponseData>> = tests
    fun getFoldersLiveData(): LiveData<Resource<ResponseData>> = folders
    fun getActionLiveData(): LiveData<Resource<Any>> = action
    fun getRefreshLiveData(): LiveData<Boolean> = refresh
    fun getDeleteLiveData(): LiveData<Resource<Any>> = delete
    fun getCmsUrlLiveData(): LiveData<Resource<String>> = cmsUrl

    fun fetchFolders() = fetch(folders)
    fun fetchTests() = fetch(tests)

    private fun fetch(target: MutableLiveData<Resource<ResponseData>>) {
        // Calls made while a request is running, or after a short page, are ignored. An error only
        // clears loading, so the same page can be asked for again.
        if (loading || !morePages) return
        loading = true
        target.value = Resource.loading()
        // The offset is the number of items received so far, so each page starts right after the
        // previous one.
        disposables.add(dataManager.getFreeTests(dataManager.accessToken, folderId, currentTab.type, PAGE, offset, searchQuery, sortOrder)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val page = response.data?.testFolderList.orEmpty()
                // For example, a first page of 20 gives offset 20 and more pages. A next page of 7
                // gives offset 27 and ends paging. Missing data counts as an empty page.
                offset += page.size
                morePages = page.size >= PAGE
                loading = false
                target.value = Resource.success(response.data)
            }, { loading = false; target.value = Resource.error(it) }))
    }

    fun deleteTest(id: String?) = remove(id, false)
    fun deleteFolder(id: String?) = remove(id, true)

    private fun remove(id: String?, folder: Boolean) {
        delete.value = Resource.loading()
        // One call serves tests and folders, told apart by the "folder" or "test" string. The
        // lists and paging are not touched here.
        disposables.add(dataManager.deleteFreeTestItem(dataManager.accessToken, id, if (folder) "folder" else "test")
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ delete.value = Resource.success(it) }, { delete.value = Resource.error(it) }))
    }

    /** Asks for the shared test's CMS page, which the screen then opens. */
    fun shareTest(sharedTestId: String) {
        // On success the url may be null when the response has no data.
        cmsUrl.value = Resource.loading()
        disposables.add(dataManager.shareFreeTest(dataManager.accessToken, sharedTestId)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ cmsUrl.value = Resource.success(it.data?.url) }, { cmsUrl.value = Resource.error(it) }))
    }

    /**
     * This also ends the search subscription set up in init.
     */
    override fun onCleared() { disposables.dispose() }

    /**
     * 20 is both the page size requested and the threshold below which morePages becomes false.
     */
    companion object { const val PAGE = 20 }
}
