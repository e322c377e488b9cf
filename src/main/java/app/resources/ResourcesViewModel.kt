/*
 * Loads one folder level of video resources a page at a time from dataManager.getVideoResources
 * and posts each stage (loading, success, error) to freeResources. The private paging fields
 * (offset, loading, moreItems) gate load, so only one request runs at a time and none runs after a
 * short page. Sort, selected tags, search text and parentFolderId are read fresh on each load.
 * Search text comes through searchQueryPublisher and ends in a success(true) on refresh, but it
 * starts no load itself. The hide, delete and rename actions each post loading, then success or
 * error, to their own LiveData. Every subscription goes into the shared disposables, which
 * onCleared disposes.
 */
package app.resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ui.ApiException
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.resources.FreeResourceV2ApiModel
import co.classplus.app.data.model.resources.ResourceItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.Resource
import co.classplus.app.ui.common.appSharability.data.AppSharingData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Video resources of a batch (batch set) or of the org's free resources (batch null), one folder
 * level (parentFolderId, -1 at the top) a page of 20 at a time, sorted, filtered by tags and
 * searched; and the tutor's actions on them (rename, delete, make active/inactive, delete folder).
 */
class ResourcesViewModel @Inject constructor(
    val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /** What a rename gives the screen: the new name and the row it belongs to. */
    class RenameResult(val updatedName: String, val renamedItemPosition: Int, val responseMessage: String?)

    /**
     * When null, the list comes from the org's free resources. When set, its batchCode goes with
     * every list and tag request, and isVideoRename reads it.
     */
    var batch: BatchBaseModel? = null
    var coownerSettings: BatchCoownerSettings? = null
    var isFreeResource = false
    var isFilterVisible = true
    /**
     * The selection lives in these objects. Each load sends the ids of the ones marked isSelected,
     * and fetchTags carries the marks over to the fresh list by id.
     */
    var tags = ArrayList<NameId>()
    var filterApplied = false
    var searchQuery = ""
    /**
     * -1 stands for the top level, and setFreeResourceId maps any id of 0 or below to it.
     */
    var parentFolderId = -1
    var shareData: AppSharingData? = null
    var helpVideo: HelpVideoData? = null
    var videoId = -1
    val currentUser get() = dataManager.user

    /**
     * Changed through setSortBy. The new value only applies from the next load and does not reset
     * offset, so a caller wanting a fresh list also calls resetPaging.
     */
    private var sortBy = TestConstants.SortOption.CREATED_AT.value
    /**
     * Number of items (folders plus videos) received so far, sent as the start of the next page.
     */
    private var offset = 0
    /**
     * True while a list request is in flight. load returns early until the response or error
     * clears it.
     */
    private var loading = false
    /**
     * Turns false once a page comes back with fewer than PAGE items, after which load does nothing
     * until resetPaging.
     */
    private var moreItems = true
    private var showingHelpMaterialDialog = false

    private val freeResources = MutableLiveData<Resource<FreeResourceV2ApiModel>>()
    private val rename = MutableLiveData<Resource<RenameResult>>()
    private val tagsState = MutableLiveData<Resource<ArrayList<NameId>>>()
    private val delete = MutableLiveData<Resource<BaseResponseModel>>()
    private val activeStatus = MutableLiveData<Resource<Boolean>>()
    private val refresh = MutableLiveData<Resource<Boolean>>()
    private val resourceAdded = MutableLiveData<Boolean>()

    val freeResourcesState: LiveData<Resource<FreeResourceV2ApiModel>> get() = freeResources
    val resourceRenameState: LiveData<Resource<RenameResult>> get() = rename
    val resourceTagsState: LiveData<Resource<ArrayList<NameId>>> get() = tagsState
    val deleteResourceState: LiveData<Resource<BaseResponseModel>> get() = delete
    val makeResourceStatus: LiveData<Resource<Boolean>> get() = activeStatus
    val refreshLiveData: LiveData<Resource<Boolean>> get() = refresh
    val addResourceListener: LiveData<Boolean> get() = resourceAdded

    /** Each keystroke of the search box; 500 ms after the last one the list reloads with it. */
    val searchQueryPublisher: PublishSubject<String> = PublishSubject.create()

    init {
        // distinctUntilChanged runs on the debounced values. If the user types "math", pauses,
        // then adds and deletes a letter within 500 ms, the settled "math" equals the last value
        // and nothing is emitted. The trim comes after the comparison, so "math " still counts as
        // a change.
        disposables.add(searchQueryPublisher.debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .observeOn(schedulerProvider.ui())
            .subscribe({ query ->
                searchQuery = query.trim()
                // Only the query and this signal change here. offset and moreItems are left as
                // they were.
                refresh.value = Resource.success(true)
            }, {}))
    }

    /**
     * For example, 0 becomes -1, while 57 stays 57.
     */
    fun setFreeResourceId(id: Int) { parentFolderId = if (id > 0) id else -1 }
    fun setSortBy(sort: String) { sortBy = sort }
    fun setShowingHelpMaterialDialog(showing: Boolean) { showingHelpMaterialDialog = showing }
    fun isLoading() = loading
    fun hasMoreItems() = moreItems
    /**
     * Must come before reloading a changed list. Otherwise load continues from the old offset, or
     * returns at once if the previous listing ran out.
     */
    fun resetPaging() { offset = 0; moreItems = true; loading = false }

    fun getOrgDetails() = dataManager.organizationDetails
    fun getOrganizationDetails() = dataManager.organizationDetails
    /**
     * Compares the stored login type only; a sub-admin also matches here whenever their login type
     * is the tutor value.
     */
    fun isTutor() = dataManager.loggedInUserType == TestConstants.UserType.TUTOR.value
    /** Admins are the org's sub-admins, who sign in as tutors. */
    fun isTutorOrAdmin() = isTutor() || dataManager.user?.isSubAdmin == 1
    fun isStudent() = dataManager.loggedInUserType == TestConstants.UserType.STUDENT.value
    fun isParent() = dataManager.loggedInUserType == TestConstants.UserType.PARENT.value
    fun isGuest() = dataManager.loggedInUserType == TestConstants.UserType.GUEST.value
    /** The batch's owner is a user (the tutor's user id). */
    fun isBatchOwner(ownerId: Int) = isTutor() && ownerId == dataManager.userId

    /** The free resources' list (no batch). */
    fun getStudentVideos() = load()
    /** A batch's list as its tutors see it: hidden videos too. */
    fun batchResources() = load()
    /** A batch's list as its students see it: the server leaves the hidden videos out. */
    fun studentResources() = load()

    private fun load() {
        // A second call while a page is loading, or after the last page, is dropped rather than
        // queued.
        if (loading || !moreItems) return
        loading = true
        freeResources.value = Resource.loading()
        // With tags 3 and 7 selected this yields "3,7". With none selected, ifEmpty turns "" into
        // null, so no empty filter is sent. The same applies to the search query in the call
        // below.
        val tagIds = tags.filter { it.isSelected }.joinToString(",") { it.id.toString() }.ifEmpty { null }
        disposables.add(dataManager.getVideoResources(dataManager.accessToken, batch?.batchCode, parentFolderId, PAGE, offset,
            searchQuery.ifEmpty { null }, sortBy, tagIds)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val count = (response.data?.folders?.size ?: 0) + (response.data?.videos?.size ?: 0)
                offset += count
                moreItems = count >= PAGE
                loading = false
                // Only overwritten when the page carries share data, so an earlier page's value
                // survives a page without it.
                response.data?.shareabilityData?.let { shareData = it }
                freeResources.value = Resource.success(response)
            }, { loading = false; freeResources.value = Resource.error(error(it)) }))
    }

    /** The org's tags, with the ones picked before still picked. */
    fun fetchTags() {
        tagsState.value = Resource.loading()
        disposables.add(dataManager.getTags(dataManager.accessToken, TestConstants.YesNo.YES.value, batch?.batchCode, null)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val list = response.tagsList?.list ?: ArrayList()
                // The selection is matched by id against the tags held before. A tag the server no
                // longer returns drops out, along with its selection.
                list.forEach { tag -> tag.isSelected = tags.any { it.id == tag.id && it.isSelected } }
                tags = list
                tagsState.value = Resource.success(list)
            }, { tagsState.value = Resource.error(error(it)) }))
    }

    fun makeResourceActive(id: Int) = setHidden(id, false)
    fun makeResourceInactive(id: Int) = setHidden(id, true)

    /**
     * Success carries !hidden, so true means the item is now visible and false means it is now
     * hidden.
     */
    private fun setHidden(id: Int, hidden: Boolean) {
        activeStatus.value = Resource.loading()
        disposables.add(dataManager.setVideoResourceHidden(dataManager.accessToken, id, if (hidden) 1 else 0)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ activeStatus.value = Resource.success(!hidden) }, { activeStatus.value = Resource.error(error(it)) }))
    }

    fun deleteVideo(id: Int) = remove(dataManager.deleteVideoResource(dataManager.accessToken, id))
    fun deleteFolder(id: Int) = remove(dataManager.deleteResourceFolder(dataManager.accessToken, id))

    /** Deletes a free-resource folder; the screen reloads its list once the delete succeeds. */
    fun deleteFreeResourceFolder(id: Int, notify: Boolean) {
        remove(dataManager.deleteResourceFolder(dataManager.accessToken, id))
    }

    /**
     * All three delete calls report through the same delete LiveData, so its observer gets no
     * indication of whether a video or a folder was removed.
     */
    private fun remove(call: Observable<BaseResponseModel>) {
        delete.value = Resource.loading()
        disposables.add(call.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ delete.value = Resource.success(it) }, { delete.value = Resource.error(error(it)) }))
    }

    /** Batch videos are renamed as videos, free resources as resources. */
    fun isVideoRename() = batch != null
    fun renameResource(item: ResourceItem, name: String, position: Int) = renameResource(item.id, name, position)
    fun renameVideo(id: Int, name: String, position: Int) = renameResource(id, name, position)

    /**
     * The success result carries the name as it was sent and the caller's row position, plus the
     * server's message, so the screen can update that row without reloading.
     */
    fun renameResource(id: Int, name: String, position: Int) {
        rename.value = Resource.loading()
        disposables.add(dataManager.renameVideoResource(dataManager.accessToken, id, name)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ rename.value = Resource.success(RenameResult(name, position, it.message)) },
                { rename.value = Resource.error(error(it)) }))
    }

    /** The share link of one video: the template's link with the video's title and key. */
    fun buildShareUrl(url: String?, title: String?, key: String?): String? {
        // A null or empty template comes back unchanged, with no parameters appended.
        if (url.isNullOrEmpty()) return url
        // A template that already has a query string gets "&title=…", and one without gets
        // "?title=…". The title is URL-encoded as UTF-8 (null becomes empty), and the key is
        // appended without encoding.
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "title=" + java.net.URLEncoder.encode(title ?: "", "UTF-8") + "&key=" + (key ?: "")
    }

    /** "754" (seconds) or "12:34" -> "12:34"; "3754" -> "1:02:34". */
    fun getFormattedDuration(duration: String): String {
        // Anything that is not a whole number of seconds, such as "12:34", is returned as it is.
        val seconds = duration.toLongOrNull() ?: return duration
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // Under an hour the hours are dropped, so 59 becomes "00:59". String.format uses the
        // default locale here.
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()

    /**
     * A RetrofitException is wrapped as it is; any other throwable is first converted through
     * RetrofitException.from.
     */
    private fun error(t: Throwable) = ApiException(t as? RetrofitException ?: RetrofitException.from(t))

    /**
     * Disposes every list, tag, action and search subscription added in this class, including the
     * one from init.
     */
    override fun onCleared() { disposables.dispose() }

    /**
     * Page size sent with each list request, and the threshold below which moreItems turns false.
     */
    companion object { const val PAGE = 20 }
}
