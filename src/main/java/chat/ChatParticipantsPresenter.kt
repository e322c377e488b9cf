/*
 * Runs the participant actions of a chat conversation: paged loading with search, group creation,
 * renaming, removing a participant and switching a participant's reply permission. Each action is
 * a data-manager call that subscribes on the io scheduler, reports back on the ui scheduler and
 * sends the access token, the org id and the selected child id, or null when ViewUtils.isValid
 * rejects that id. Request bodies are built as Gson JsonObjects by the build helpers. On failure,
 * each handler packs its inputs into a Bundle under an API tag, and retryApiRequest maps that tag
 * back to the same method. Paging state (offset, page size, hasMore, loading) is shared between
 * loadParticipants and the getters the view reads.
 */
package chat

import android.os.Bundle

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import co.classplus.app.data.DataManager

import schedulers.SchedulerProvider

import app.common.utils.ViewUtils

import javax.inject.Inject

/**
 * Generic over the view type, so the injected presenter can drive any ChatParticipantsMvpView; the
 * collaborators go straight to BasePresenter, whose getters supply them below.
 */
class ChatParticipantsPresenter<V : ChatParticipantsMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatParticipantsView<V> {

    /**
     * Page size sent with every participant request, and the threshold below which a response
     * counts as the last page.
     */
    private var pageSize: Int = 20
    /**
     * Starts true, becomes false once a page shorter than pageSize arrives, and goes back to true
     * on resetPagination.
     */
    private var hasMore: Boolean = true
    /**
     * Set to true when loadParticipants starts; exposed through getLoading and setLoading.
     */
    private var loading: Boolean = false

    // Re-runs a failed request from the arguments saved by its error handler.
    override fun retryApiRequest(args: Bundle?, apiTag: String?) {
        if (apiTag == null) return

        // Each branch reads the keys written by the matching error handler, and a null Bundle
        // skips the retry. Missing strings take the defaults given, and missing ints read as 0
        // unless a default is given.
        when (apiTag) {
            "API_GET_PARTICIPANTS_LIST" -> {
                if (args != null) {
                    // Falls back to false when absent, so the retry keeps the current offset
                    // instead of resetting it.
                    val toClear = args.getBoolean("PARAM_TO_CLEAR", false)
                    val conversationId = args.getString("PARAM_CONVERSATION_ID", "N/A")
                    val query = args.getString("PARAM_QUERY", "")
                    loadParticipants(toClear, conversationId, query)
                }
            }


            "API_REMOVE_PARTICIPANT" -> {
                if (args != null) {
                    val conversationId = args.getString("PARAM_CONVERSATION_ID", "N/A")
                    // getInt returns 0 when the key is absent.
                    val participantId = args.getInt("PARAM_PARTICIPANT_ID")
                    removeParticipant(conversationId, participantId)
                }
            }

            "API_CREATE_GROUP" -> {
                if (args != null) {
                    val conversationType = args.getInt("PARAM_CONVERSATION_TYPE")
                    val conversationName = args.getString("PARAM_GROUP_NAME", "")
                    // The cast to a non-null ArrayList throws if the list is missing from the
                    // Bundle.
                    val participants = args.getIntegerArrayList("PARAM_CONVERSATION_LIST") as ArrayList<Int>
                    createGroup(conversationType, conversationName, participants)
                }
            }

            "API_UPDATE_GROUP_NAME" -> {
                if (args != null) {
                    val conversationId = args.getString("PARAM_CONVERSATION_ID", "N/A")
                    val groupName = args.getString("PARAM_GROUP_NAME", "N/A")
                    updateGroupName(conversationId, groupName)
                }
            }

            "API_SWITCH_REPLY_STATUS" -> {
                if (args != null) {
                    val conversationId = args.getString("PARAM_CONVERSATION_ID", "N/A")
                    val participantId = args.getInt("PARAM_PARTICIPANT_ID")
                    // Falls back to -1 when absent, which makes buildReplyStatusBody leave
                    // canReply out of the body.
                    val replyStatus = args.getInt("PARAM_REPLY_STATUS", -1)
                    switchReplyStatus(conversationId, participantId, replyStatus)
                }
            }
        }
    }

    /**
     * Shows loading and posts the create-group body; on success it hides loading and passes the
     * new conversation's id to onGroupCreated.
     */
    override fun createGroup(
        conversationType: Int,
        conversaionName: String,
        list: ArrayList<Int>
    ) {
        getMvpView().showLoading()
        val compositeDisposable = getCompositeDisposable()
        val singleObserver =
            getDataManager().createConversation(
                getDataManager().getAccessToken(),
                buildCreateGroupBody(conversationType, conversaionName, list),
                if(ViewUtils.isValid(getDataManager().getSelectedChildId())) getDataManager().getSelectedChildId() else null,
                getDataManager().getOrgId()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())

        compositeDisposable.add(
            singleObserver.subscribe(
                { response ->
                    getMvpView().hideLoading()
                    getMvpView().onGroupCreated(response.getConversationDetail().getConversationId())
                }, { throwable ->
                    if (!isViewAttached()) {
                        // The request can fail after the view has detached; returning here keeps
                        // the handler from touching it.
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    // Only a RetrofitException is passed on as the error; any other throwable
                    // reaches handleError as null, still with the saved args and tag.
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) {
                        error = throwable
                    }
                    val args = Bundle()
                    args.putInt("PARAM_CONVERSATION_TYPE", conversationType)
                    args.putString("PARAM_GROUP_NAME", conversaionName)
                    args.putIntegerArrayList("PARAM_CONVERSATION_LIST", list)
                    handleError(error, args, "API_CREATE_GROUP")
                })
        )
    }

    /**
     * Requests one page at participantOffset, filtered by search, and passes toClear through to
     * onParticipantsLoaded together with the page.
     */
    override fun loadParticipants(
        toClear: Boolean,
        conversationId: String,
        search: String
    ) {
        getMvpView().showLoading()
        setLoading(true)

        // Resetting before the request is built makes a cleared load fetch from offset 0.
        if (toClear) {
            resetPagination()
        }

        val compositeDisposable = getCompositeDisposable()
        val singleObserver = getDataManager()
            .getParticipants(
                getDataManager().getAccessToken(),
                conversationId,
                search,
                pageSize,
                participantOffset,
                if(ViewUtils.isValid(getDataManager().getSelectedChildId())) getDataManager().getSelectedChildId() else null,
                getDataManager().getOrgId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())

        compositeDisposable.add(
            singleObserver.subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe

                    // A null list leaves both hasMore and the offset unchanged.
                    if (response.getParticipantsResponse()?.getParticipantList() != null) {
                        // Example with pageSize 20 and offset 40: a reply of 20 items keeps
                        // hasMore true and moves the offset to 60, while a reply of 7 sets hasMore
                        // false and leaves the offset at 40.
                        if (response.getParticipantsResponse()?.getParticipantList()?.size!! < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            participantOffset += pageSize
                        }
                    }

                    getMvpView().hideLoading()
                    // A null list is replaced by an empty ArrayList, so onParticipantsLoaded
                    // always receives a non-null list.
                    getMvpView().onParticipantsLoaded(
                        response,
                        toClear,
                        (response.getParticipantsResponse()?.getParticipantList()?.let {
                            ArrayList(it)
                        } ?: ArrayList<ChatUser>()) as ArrayList<ChatUser>
                    )
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) {
                        error = throwable
                    }
                    val args = Bundle()
                    args.putString("PARAM_CONVERSATION_ID", conversationId)
                    args.putString("PARAM_QUERY", search)
                    args.putBoolean("PARAM_TO_CLEAR", toClear)
                    handleError(error, args, "API_GET_PARTICIPANTS_LIST")
                })
        )
    }

    /**
     * Removes one participant; on success it shows a toast, asks the view to refresh and hides
     * loading.
     */
    override fun removeParticipant(
        conversationId: String,
        participantId: Int
    ) {
        val compositeDisposable = getCompositeDisposable()
        // The empty name skips conversationName, and action 0 wins over canReply, so the body is
        // {"_conversationId": id, "participantIdList": [participantId], "action": 0}.
        val singleObserver = getDataManager()
            .removeParticipants(
                getDataManager().getAccessToken(),
                buildParticipantBody(conversationId, participantId, "", -1, 0),
                if(ViewUtils.isValid(getDataManager().getSelectedChildId())) getDataManager().getSelectedChildId() else null,
                getDataManager().getOrgId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())

        compositeDisposable.add(
            singleObserver.subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe

                    getMvpView().showToast(
                        ClassplusApplication.context.getString(R.string.participant_removed)
                    )

                    // The local list is not edited; the view is asked to refresh instead.
                    getMvpView().refreshParticipants()
                    getMvpView().hideLoading()

                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) {
                        error = throwable
                    }
                    val args = Bundle()
                    args.putString("PARAM_CONVERSATION_ID", conversationId)
                    args.putInt("PARAM_PARTICIPANT_ID", participantId)

                    handleError(error, args, "API_REMOVE_PARTICIPANT")
                })
        )
    }

    /**
     * Renames the conversation; on success the new name goes straight to onGroupNameUpdated, with
     * no participant reload.
     */
    override fun updateGroupName(conversationId: String, name: String) {
        val compositeDisposable = getCompositeDisposable()
        // participantId -1 leaves out participantIdList, so a name of "Physics" gives
        // {"_conversationId": id, "conversationName": "Physics"}. An empty name would send only
        // the id, because action and canReply are both -1.
        val singleObserver = getDataManager()
            .updateConversation(
                getDataManager().getAccessToken(),
                buildParticipantBody(conversationId, -1, name, -1, -1),
                if(ViewUtils.isValid(getDataManager().getSelectedChildId())) getDataManager().getSelectedChildId() else null,
                getDataManager().getOrgId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())

        compositeDisposable.add(
            singleObserver.subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe

                    getMvpView().onGroupNameUpdated(name)

                    getMvpView().hideLoading()

                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) {
                        error = throwable
                    }
                    val args = Bundle()
                    args.putString("PARAM_CONVERSATION_ID", conversationId)
                    args.putString("PARAM_GROUP_NAME", name)

                    handleError(error, args, "API_UPDATE_GROUP_NAME")
                })
        )
    }

    /**
     * Sets one participant's reply permission and asks the view to refresh once the server accepts
     * it.
     */
    override fun switchReplyStatus(
        conversationId: String,
        participantId: Int,
        replyStatus: Int
    ) {
        val compositeDisposable = getCompositeDisposable()
        // This body carries the participant as a single number, e.g. id 12 with status 1 gives
        // {"_conversationId": id, "participantId": 12, "canReply": 1}.
        val singleObserver = getDataManager()
            .updateParticipant(
                getDataManager().getAccessToken(),
                buildReplyStatusBody(
                    conversationId,
                    participantId,
                    "",
                    replyStatus,
                    -1
                ),
                if(ViewUtils.isValid(getDataManager().getSelectedChildId())) getDataManager().getSelectedChildId() else null,
                getDataManager().getOrgId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())

        compositeDisposable.add(
            singleObserver.subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe

                    // Only 0 counts as off; any other value, including -1, gets the "turned on"
                    // toast.
                    if (replyStatus == 0)
                        getMvpView().showMessage(R.string.replies_are_turned_off)

                    else
                        getMvpView().showToast(
                            ClassplusApplication.context.getString(R.string.replies_are_turned_on)
                        )


                    getMvpView().refreshParticipants()
                    getMvpView().hideLoading()

                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    var error: RetrofitException? = null
                    if (throwable is RetrofitException) {
                        error = throwable
                    }
                    val args = Bundle()
                    args.putString("PARAM_CONVERSATION_ID", conversationId)
                    args.putInt("PARAM_PARTICIPANT_ID", participantId)
                    args.putInt("PARAM_REPLY_STATUS", replyStatus)

                    handleError(error, args, "API_SWITCH_REPLY_STATUS")
                })
        )
    }

    /**
     * Builds the create-group request from the type, the name and the member ids.
     */
    fun buildCreateGroupBody(
        conversationType: Int,
        conversationName: String?,
        list: ArrayList<Int>?
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("conversationType", conversationType)
        body.addProperty("conversationName", conversationName)
        // conversationSource is added only when getHasMoreSource() returns true.
        if (getHasMoreSource()) {
            body.addProperty("conversationSource", conversationSource)
        }
        // Gson serializes the ids into a JSON array, so [3, 5] becomes "participantList": [3,5].
        val gson = Gson()
        body.add(
            "participantList",
            gson.toJsonTree(
                list, object :
                    TypeToken<java.util.ArrayList<Int?>?>() {}.type
            ).asJsonArray
        )

        return body
    }

    /**
     * conversationName must be non-null, because the !! below throws otherwise. A value of -1 in
     * participantId, canReply or action leaves that field out of the body.
     */
    fun buildParticipantBody(
        conversationId: String?,
        participantId: Int,
        conversationName: String?,
        canReply: Int,
        action: Int
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("_conversationId", conversationId)

        // The single id is wrapped in a one-element list, so the body carries participantIdList:
        // [id].
        if (participantId != -1) {
            val gson = Gson()
            body.add(
                "participantIdList",
                gson.toJsonTree(
                    arrayListOf(participantId), object : TypeToken<java.util.ArrayList<Int?>?>() {}.type

                ).asJsonArray
            )
        }

        // A non-empty name takes precedence over an action, which takes precedence over the reply status.
        if (conversationName!!.isNotEmpty()) {
            body.addProperty("conversationName", conversationName)
        } else {
            if (action != -1) {
                body.addProperty("action", action)
            } else {
                if (canReply != -1) {
                    body.addProperty("canReply", canReply)
                }
            }
        }

        return body
    }

    /**
     * Keeps the same field rules as buildParticipantBody, except that the participant goes out as
     * a scalar participantId rather than a one-element participantIdList.
     */
    fun buildReplyStatusBody(
        conversationId: String?,
        participantId: Int,
        conversationName: String?,
        canReply: Int,
        action: Int
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("_conversationId", conversationId)

        if (participantId != -1) {
            body.addProperty("participantId", participantId)
        }

        if (conversationName!!.isNotEmpty()) {
            body.addProperty("conversationName", conversationName)
        } else {
            if (action != -1) {
                body.addProperty("action", action)
            } else {
                if (canReply != -1) {
                    body.addProperty("canReply", canReply)
                }
            }
        }

        return body
    }

    /**
     * Offset of the next page; it grows by pageSize after each full page, and resetPagination sets
     * it back to 0.
     */
    private var participantOffset = 0

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Called by loadParticipants when toClear is true; restoring hasMore lets paging continue
     * after a previous last page.
     */
    fun resetPagination() {
        participantOffset = 0
        setHasMore(true)
    }

    override fun getLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    companion object {
        /**
         * Fixed value sent as conversationSource in the create-group body.
         */
        private val conversationSource = 8
    }
}
