package app.studymaterial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ui.ApiException
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse.MultilevelFolder
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.resources.TagsListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Study material of one folder level (folderId, 0 at the top): a batch's (resource type 1, the
 * batch's id) or the org's free study material (type 0), folders first, a page of 20 at a time,
 * filtered by tags, searched and sorted; and the tutor's changes: uploaded files, renames,
 * deletes and the batch's external link.
 */
class StudyMaterialViewModel @Inject constructor(
    val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /** A rename as the screen shows it: the new name and its row. */
    class RenameResult(val updatedName: String, val renamedItemPosition: Int, val responseMessage: String?)

    private var batchId: Int? = null
    private var resourceType = 0
    private var folderId = 0
    private var filterVisible = true
    private var offset = 0
    private var loading = false
    private var morePages = true
    private var pageRequest: Disposable? = null
    val currentUser get() = dataManager.user

    private val folder = MutableLiveData<Resource<Pair<MultilevelFolder?, Boolean>>>()
    private val externalLink = MutableLiveData<Resource<Pair<String?, Boolean>>>()
    private val folderDelete = MutableLiveData<Resource<BaseResponseModel>>()
    private val attachmentDelete = MutableLiveData<Resource<BaseResponseModel>>()
    private val move = MutableLiveData<Resource<BaseResponseModel>>()
    private val tags = MutableLiveData<Resource<TagsListModel.TagsList>>()
    private val rename = MutableLiveData<Resource<RenameResult>>()

    /** A page: the folder's part, and whether it replaces the list (a fresh fetch). */
    val folderLiveData: LiveData<Resource<Pair<MultilevelFolder?, Boolean>>> get() = folder
    /** The link set (empty when removed), and whether it was an edit. */
    val externalLinkLiveData: LiveData<Resource<Pair<String?, Boolean>>> get() = externalLink
    val folderDeleteLiveData: LiveData<Resource<BaseResponseModel>> get() = folderDelete
    val attachmentDeleteLiveData: LiveData<Resource<BaseResponseModel>> get() = attachmentDelete
    /** Uploaded files saved into the folder. */
    val moveLiveData: LiveData<Resource<BaseResponseModel>> get() = move
    val tagsLiveData: LiveData<Resource<TagsListModel.TagsList>> get() = tags
    val renameLiveData: LiveData<Resource<RenameResult>> get() = rename

    fun setBatchId(id: Int) { batchId = id }
    fun setResourceType(type: Int) { resourceType = type }
    fun setFolderId(id: Int) { folderId = id }
    fun setFilterVisibility(visible: Boolean) { filterVisible = visible }
    fun isFilterVisible() = filterVisible
    fun isLoading() = loading
    fun hasMorePages() = morePages

    fun isTutor() = dataManager.loggedInUserType == TestConstants.UserType.TUTOR.value
    fun isParentAccount() = dataManager.loggedInUserType == TestConstants.UserType.PARENT.value
    private fun isGuest() = dataManager.loggedInUserType == TestConstants.UserType.GUEST.value
    /** The free study material is managed by the org's tutors (and its admins). */
    fun canShowContent() = isTutor()
    /** A batch's study material is managed by its owner, or by a co-owner allowed to manage resources. */
    fun isBatchAccessible(batch: BatchBaseModel, coownerSettings: BatchCoownerSettings?) =
        isTutor() && (batch.ownerId == dataManager.userId || coownerSettings?.resourceManagementPermission == TestConstants.YesNo.YES.value)
    /** A guest's taps all lead to sign-in. */
    fun shouldUseSearchCallbacks() = isGuest()
    fun canViewResources() = !isGuest()

    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()

    fun fetchItems(fresh: Boolean, tagIds: String?, query: String?, sortBy: String?) {
        if (fresh) { pageRequest?.let { disposables.remove(it) }; offset = 0; morePages = true } else if (loading || !morePages) return
        loading = true
        folder.value = Resource.loading()
        disposables.add(dataManager.getStudyMaterial(dataManager.accessToken, if (resourceType == 1) batchId else null, folderId,
            tagIds?.ifEmpty { null }, query?.ifEmpty { null }, sortBy, PAGE, offset)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val page = response.multilevelFolder
                val count = (page?.folders?.size ?: 0) + (page?.attachments?.size ?: 0)
                offset += count
                morePages = count >= PAGE
                loading = false
                folder.value = Resource.success(Pair(page, fresh))
            }, { loading = false; folder.value = Resource.error(error(it)) }).also { pageRequest = it })
    }

    /** The org's tags, for the filter (the screen keeps the picks). */
    fun openFilter(batchCode: String) {
        tags.value = Resource.loading()
        disposables.add(dataManager.getTags(dataManager.accessToken, TestConstants.YesNo.NO.value, batchCode.ifEmpty { null }, null)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ tags.value = Resource.success(it.tagsList) }, { tags.value = Resource.error(error(it)) }))
    }

    /** Saves the uploaded files (their URLs) into the folder. */
    fun updateAttachments(attachments: ArrayList<Attachment>) {
        val files = JsonArray()
        attachments.filter { !it.url.isNullOrBlank() }.forEach { a ->
            files.add(JsonObject().apply { addProperty("url", a.url); addProperty("fileName", a.fileName); addProperty("format", a.format) })
        }
        val body = JsonObject().apply { addProperty("batchId", if (resourceType == 1) batchId else null); addProperty("folderId", folderId); add("attachments", files) }
        call(move, dataManager.addStudyMaterialFiles(dataManager.accessToken, body))
    }

    fun deleteAttachment(isFolder: Boolean, itemId: Int) =
        call(if (isFolder) folderDelete else attachmentDelete, dataManager.deleteStudyMaterialFile(dataManager.accessToken, itemId))

    fun deleteFolder(id: Int) = call(folderDelete, dataManager.deleteResourceFolder(dataManager.accessToken, id))

    /** Renames a file; the extension the user can't edit is put back. */
    fun renameAttachment(isFolder: Boolean, itemId: Int, name: String, extension: String, position: Int) {
        val fileName = name.trim() + extension
        rename.value = Resource.loading()
        disposables.add(dataManager.renameStudyMaterialFile(dataManager.accessToken, itemId, fileName)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ rename.value = Resource.success(RenameResult(fileName, position, it.message)) }, { rename.value = Resource.error(error(it)) }))
    }

    /** Sets the batch's external study-material link; an empty link removes it. */
    fun updateExternalLink(isFolder: Boolean, link: String, isEdit: Boolean) {
        externalLink.value = Resource.loading()
        val body = JsonObject().apply { addProperty("batchStudyMaterialUrl", link.trim()) }
        disposables.add(dataManager.updateBatchStudyMaterialLink(dataManager.accessToken, batchId ?: -1, body)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ externalLink.value = Resource.success(Pair(link.trim(), isEdit)) }, { externalLink.value = Resource.error(error(it)) }))
    }

    private fun call(target: MutableLiveData<Resource<BaseResponseModel>>, request: Observable<BaseResponseModel>) {
        target.value = Resource.loading()
        disposables.add(request.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ target.value = Resource.success(it) }, { target.value = Resource.error(error(it)) }))
    }

    private fun error(t: Throwable) = ApiException(t as? RetrofitException ?: RetrofitException.from(t))

    override fun onCleared() { disposables.dispose() }

    companion object { const val PAGE = 20 }
}
