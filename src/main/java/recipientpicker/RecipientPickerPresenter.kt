/*
 * Drives a recipient-picker screen by loading filter options and users in pages from the data
 * manager, passing each result to the view, and sending the chosen participant ids off to build a
 * chat group. Both fetch methods share offset, pageSize and hasMore: a refresh resets offset to 0
 * before the request, and each successful reply either moves offset forward or clears hasMore,
 * depending on how many rows came back. Requests run on the io scheduler, replies are handled on
 * the ui scheduler, and every subscription goes into the composite disposable. Replies that arrive
 * while no view is attached are dropped, and getHasMore and isLoading expose the paging state to
 * callers deciding whether to ask for the next page.
 */
package recipientpicker

import android.os.Bundle
import android.text.TextUtils

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.chatV2.selectrecipient.AssignmentAdapter
import co.stan.xxnzg.R

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider
import app.common.utils.ViewUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import javax.inject.Inject

import io.reactivex.disposables.CompositeDisposable

class RecipientPickerPresenter<V : RecipientPickerView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    AssignmentAdapter<V> {

    /**
     * Position of the next row to request; resetOffset sets it back to 0, and a successful reply
     * that counts as a full page moves it forward.
     */
    private var offset: Int = 0
    /**
     * Used both as the requested page size and as the threshold: a reply with fewer rows than this
     * counts as the last page.
     */
    private var pageSize = 20
    /**
     * Starts true and is set back to true by every resetOffset, so a refresh always allows further
     * paging.
     */
    private var hasMore: Boolean = true
    private var loading: Boolean = false
    /**
     * When true, fetchUsers adds user type 3 to the requested user types.
     */
    private var includeTeachers = false
    /** The group that the picked users join (null for a new group): its members are not offered. */
    var conversationId: String? = null

    companion object {}

    override fun fetchFilteredUsers(refresh: Boolean, filter: String?, searchText: String?) {

        view.showLoading()
        setLoading(true)

        if (refresh) {
            resetOffset()
        }

        // paging is sent only when a filter is set
        val requestPageSize = if (TextUtils.isEmpty(filter)) null else pageSize
        val requestOffset = if (TextUtils.isEmpty(filter)) null else offset
        // The selected batch id is sent as isVideoCallFilters only when ViewUtils.isNotNull
        // accepts it; otherwise null is sent.
        val isFeesFilter = if (ViewUtils.isNotNull(dataManager.selectedBatchId)) {
            dataManager.selectedBatchId
        } else {
            null
        }

        compositeDisposable.add(
            dataManager.getFilteredUsers(
                orgId = dataManager.orgId,
                filter = filter,
                searchText = searchText,
                pageSize = requestPageSize,
                offset = requestOffset,
                isVideoCallFilters = isFeesFilter,
                accessToken = dataManager.accessToken
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        if (!isViewAttached) return@subscribe

                        // A filter starting with "1" is paged by the batch list size and one
                        // starting with "2" by the course list size; with pageSize 20, a reply of
                        // 20 batches keeps hasMore true and moves offset from 0 to 20, while a
                        // reply of 7 sets hasMore false and leaves offset unchanged.
                        when {
                            filter?.startsWith("1") == true -> {
                                val batchSize =
                                    it.data?.batchData?.batchesList?.size ?: 0
                                if (batchSize < pageSize) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += pageSize
                                }
                            }

                            filter?.startsWith("2") == true -> {
                                val courseSize =
                                    it.data?.courseData?.coursesList?.size ?: 0

                                if (courseSize < pageSize) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += pageSize
                                }
                            }

                            else -> {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }

                        view.updateFilters(refresh, it)
                        view.hideLoading()
                        setLoading(false)
                    },
                    {
                        if (!isViewAttached) return@subscribe

                        view.hideLoading()
                        setLoading(false)

                        // Only a RetrofitException reaches handleError as the exception; any other
                        // throwable is passed as null, with the API tag still set.
                        val exception = if (it is RetrofitException) it else null
                        handleError(exception, apiTag = "API_GET_USERS")
                    }
                )
        )
    }

    override fun fetchUsers(
        filter: String?,
        refresh: Boolean,
        searchText: String?,
        batchId: HashSet<Int>,
        courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>,
        userType: HashSet<Int>,
        showTeachers: Boolean
    ) {

        view.showLoading()
        // The loading flag is raised here and cleared in both the success and the error branch.
        setLoading(true)
        if (refresh) {
            resetOffset()
        }

        includeTeachers = showTeachers
        if (includeTeachers) {
            // The 3 goes into the caller's own set, so it is still there after this call returns.
            userType.add(3)
        }

        // A set is turned into a bracketed list with no spaces, so {4, 9} becomes "[4,9]"; an
        // empty set is sent as null.
        val batchIds = if (batchId.size == 0) null else batchId.toString().replace(" ", "")
        val courseIds = if (courseId.size == 0) null else courseId.toString().replace(" ", "")
        val userTypes = if (userType.size == 0) null else userType.toString().replace(" ", "")
        val appIds = if (appDownloadsId.size == 0) null else appDownloadsId.toString().replace(" ", "")
        // An empty or null search text is sent as null.
        val searchQuery = if (TextUtils.isEmpty(searchText)) null else searchText
        val isFeesFilter = if (ViewUtils.isNotNull(dataManager.selectedBatchId)) {
            dataManager.selectedBatchId
        } else {
            null
        }

        compositeDisposable.add(
            dataManager.getUsers(
                orgId = dataManager.orgId,
                filter = filter,
                searchText = searchQuery,
                parentBatchIds = batchIds,
                parentCourseIds = courseIds,
                appDownloadIds = appIds,
                userType = userTypes,
                pageSize = pageSize,
                offset = offset,
                level = if (filter == null) 0 else 1,
                isVideoCallFilters = isFeesFilter,
                accessToken = dataManager.accessToken,
                conversationId = conversationId
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        if (!isViewAttached) return@subscribe

                        // A reply with fewer users than pageSize ends paging; a full page keeps
                        // hasMore true and sets the next offset.
                        if (it.data.users.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            // With a filter, the next offset is taken from the reply's own offset
                            // field; without one, it grows by pageSize, e.g. from 40 to 60.
                            filter?.run { offset = it.data.offset } ?: kotlin.run { offset += pageSize }
                        }

                        // The first argument is !refresh, so a refresh call passes false and a
                        // follow-up page passes true.
                        view.updateUsers(!refresh, it.data.users, it.data.totalCount, it.data.recipientAllowed, showTeachers)
                        view.hideLoading()
                        setLoading(false)
                    },
                    {
                        if (!isViewAttached) return@subscribe

                        view.hideLoading()
                        setLoading(false)

                        val exception = if (it is RetrofitException) it else null
                        handleError(exception, apiTag = "API_GET_USERS")
                    }
                )
        )
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Called at the start of a refreshing fetch so the request starts again from row 0.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    /**
     * The keys of selectedUsers become the participant ids; a null or empty map sends nothing and
     * shows a toast instead.
     */
    override fun createGroup(conversationId: String?, selectedUsers: HashMap<Int, ChatUser>?, action: Int) {
        val list = arrayListOf<Int>()
        selectedUsers?.forEach { entry ->
            list.add(entry.key)
        }

        if (list.isNotEmpty()) {
            view.showLoading()
            val isVideCallFilters = if (ViewUtils.isNotNull(dataManager.selectedBatchId)) {
                dataManager.selectedBatchId
            } else {
                null
            }
            compositeDisposable.add(
                dataManager.createChatGroup(
                    orgId = dataManager.orgId,
                    body = buildCreateGroupBody(conversationId, list, action),
                    isVideCallFilters = isVideCallFilters,
                    accessToken = dataManager.accessToken
                ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            view.hideLoading()
                            view.closeScreen()
                        },
                        {
                            if (!isViewAttached) return@subscribe
                            view.hideLoading()
                            val exception = if (it is RetrofitException) it else null
                            // On failure, the conversation id, the action and the id list go into
                            // the bundle passed to handleError, together with the API tag.
                            val bundle = Bundle()
                            bundle.putString("PARAM_CONVERSATION_ID", conversationId)
                            bundle.putInt("PARAM_ACTION", action)
                            bundle.putIntegerArrayList("PARAM_CONVERSATION_LIST", list)
                            handleError(exception, bundle, apiTag = "API_CREATE_GROUP")
                        }
                    )
            )
        } else {
            view.showToast(ClassplusApplication.context.getString(R.string.select_atleast_one_participant))
        }
    }

    /**
     * Builds the request body, for example
     * {"_conversationId":"c1","action":2,"participantIdList":[5,8]}; a null conversationId is
     * written as JSON null.
     */
    fun buildCreateGroupBody(
        conversationId: String?,
        list: ArrayList<Int>,
        action: Int
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("_conversationId", conversationId)
        jsonObject.addProperty("action", action)
        jsonObject.add(
            "participantIdList",
            Gson().toJsonTree(list, object : TypeToken<ArrayList<Int>>() {}.type).asJsonArray
        )
        return jsonObject
    }

    /**
     * Reports whether the last reply was a full page, or whether no reply has come since the last
     * reset.
     */
    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Also called by both fetch methods when a request completes or fails.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
