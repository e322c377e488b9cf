/*
 * Backs a batch-detail screen: it loads a batch's details for tutor and student views, deletes its
 * study material, archives it, and joins, deletes or updates live sessions. Every request follows
 * the same path. It first posts a loading Resource, then runs the DataManager call on the io
 * scheduler and observes it on the ui scheduler. It then posts success or error into that
 * request's LiveData. A failure carrying a RetrofitException is passed to showApiError with a tag
 * and a Bundle, and retryRequest reads them back to repeat the call. All subscriptions share one
 * CompositeDisposable that is cleared in onCleared, and the cached batch from setBatchList feeds
 * deleteStudyMaterial and isTeacherMode. The other methods build request bodies or format names,
 * dates and attendance for display.
 */
package app.batch.details

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.zoomAuth.ZoomData
import co.classplus.app.data.model.notices.history.NoticeHistory
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import app.common.utils.ErrorLogger
import permissions.PermissionRequest
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import request.SessionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Members of BaseViewContract are delegated to base, so handleError, isOffline, getUser and
 * showMessage inside this class resolve to the presenter.
 */
class BatchDetailViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: ViewModelPresenter,
    private val application: Application,
) : ViewModel(), BaseViewContract by base {

    init {
        // Runs once at construction, before any request method can be called on this instance.
        base.register(this)
    }

    override fun onCleared() {
        // Disposing cancels every pending request added below, so no callback writes to a LiveData
        // after the owner is gone; RxJava also disposes anything added to a CompositeDisposable
        // once it has been disposed.
        compositeDisposable.dispose()
        super.onCleared()
    }


    /**
     * These tags are passed as requestCode on failure and matched in retryRequest; the two detail
     * tags are also the Bundle keys under which the batch code is saved.
     */
    private val batchDetailsApiTag = "Get_Batch_Details_API"
    private val studentBatchDetailsApiTag = "Get_Student_Batch_Details_API"
    private val deleteStudyMaterialApiTag = "DELETE_STUDY_MATERIAL_API"
    private val deleteAgoraSessionTag = "DELETE_AGORA_SESSION"
    /**
     * Bundle keys written by joinLiveClass on failure and read back by retryRequest.
     */
    private val sessionIdParam = "PARAM_SESSION_ID"
    private val sessionIsAgoraParam = "PARAM_SESSION_IS_AGORA"


    /**
     * Each request family has a private mutable holder exposed read-only below; results are set
     * with value, which is why every subscription observes on the ui scheduler first.
     */
    private val batchDetailStatus = MutableLiveData<Resource<BatchList>>()
    private val studentBatchDetailStatus = MutableLiveData<Resource<BatchList>>()
    private val liveClassStatus = MutableLiveData<Resource<Boolean>>()
    private val studyMaterialDeleteStatus = MutableLiveData<Resource<Boolean>>()
    private val archiveStatus = MutableLiveData<Resource<Int>>()

    /**
     * Stays null until setBatchList is called; deleteStudyMaterial's success path and
     * isTeacherMode both depend on it.
     */
    private var batchList: BatchList? = null

    val batchDetailLiveData: LiveData<Resource<BatchList>>
        get() = batchDetailStatus

    val studentBatchDetailLiveData: LiveData<Resource<BatchList>>
        get() = studentBatchDetailStatus

    val liveClassStatusLiveData: LiveData<Resource<Boolean>>
        get() = liveClassStatus

    val studyMaterialDeleteStatusLiveData: LiveData<Resource<Boolean>>
        get() = studyMaterialDeleteStatus

    val archiveStatusLiveData: LiveData<Resource<Int>>
        get() = archiveStatus

    // Repeats a failed request using the tag and bundle saved when it failed.
    override fun retryRequest(requestBundle: Bundle?, apiTag: String?) {
        // A null or unknown tag matches no branch, so nothing is retried.
        when (apiTag) {
            batchDetailsApiTag -> {
                fetchBatchDetails(requestBundle?.getString(batchDetailsApiTag))
            }
            studentBatchDetailsApiTag -> {
                fetchStudentBatchDetails(requestBundle?.getString(studentBatchDetailsApiTag))
            }
            deleteStudyMaterialApiTag -> {
                // This key must stay equal to the one written in deleteStudyMaterial's error
                // handler.
                deleteStudyMaterial(requestBundle?.getString("param_batch_code"))
            }
            deleteAgoraSessionTag -> {
                // getInt falls back to 0 for a missing session id and to the given -1 for a
                // missing isAgora, so a null isAgora at failure comes back as -1 rather than null.
                if (requestBundle != null) {
                    joinLiveClass(
                        sessionId = requestBundle.getInt(sessionIdParam),
                        isAgora = requestBundle.getInt(sessionIsAgoraParam, -1)
                    )
                }

            }
        }

    }

    /**
     * One LiveData reports both the delete branch and the join branch, and updateSessionStatus
     * posts to it too, so an observer cannot tell which call a result came from.
     */
    fun joinLiveClass(sessionId: Int?, isAgora: Int?) {

        liveClassStatus.value = Resource.loading()

        // Only an isAgora equal to the AGORA type deletes the session. Null or any other value
        // joins, sending buildAgoraParams(isAgora) as the body.
        val type =
            if (isAgora != null && isAgora == TestConstants.LiveClassType.AGORA.liveClassType) {
                dataManager.deleteAgoraSession(dataManager.accessToken, sessionId)
            } else {
                dataManager.joinLiveClass(
                    dataManager.accessToken, sessionId, buildAgoraParams(isAgora)
                )
            }

        // Both branches must produce the same reactive type for this shared subscribe chain.
        val disposable = type.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    liveClassStatus.value = Resource.success(true)
                },
                {
                    // Only non-null arguments are stored, so retryRequest's getInt defaults fill
                    // in the rest.
                    val bundle = Bundle()
                    sessionId?.let { id -> bundle.putInt(sessionIdParam, id) }
                    isAgora?.let { agora -> bundle.putInt(sessionIsAgoraParam, agora) }
                    liveClassStatus.value = Resource.error(null)
                    // Other throwables only set the error Resource and get no message and no
                    // retry.
                    if (it is RetrofitException) {
                        showApiError(
                            it,
                            requestBundle = bundle,
                            requestCode = deleteAgoraSessionTag
                        )
                    }
                }
            )

        compositeDisposable.add(disposable)

    }

    /**
     * For example, isAgora 1 gives {"isAgora":1}; Gson's addProperty stores a null value as JSON
     * null.
     */
    fun buildAgoraParams(isAgora: Int?): JsonObject {
        return JsonObject().apply {
            addProperty("isAgora", isAgora)
        }
    }

    /**
     * The body from buildStudyMaterialParams sets batchStudyMaterialUrl to an empty string. On
     * success the cached batch's URL is set the same way, so the screen matches the server without
     * reloading.
     */
    fun deleteStudyMaterial(
        batchCode: String?,
    ) {
        studyMaterialDeleteStatus.value = Resource.loading()
        val disposable =
            dataManager.deleteStudyMaterial(
                dataManager.accessToken,
                batchCode,
                buildStudyMaterialParams()
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // The safe call makes this a no-op when setBatchList was never called.
                        batchList?.batchStudyMaterialUrl = ""
                        studyMaterialDeleteStatus.value = Resource.success(true)
                    },
                    {
                        val bundle = Bundle()
                        bundle.putString("param_batch_code", batchCode)
                        studyMaterialDeleteStatus.value = Resource.error(null)
                        if (it is RetrofitException) {
                            showApiError(
                                it,
                                requestBundle = bundle,
                                requestCode = deleteStudyMaterialApiTag
                            )
                        }
                    }
                )


        compositeDisposable.add(disposable)
    }

    fun buildStudyMaterialParams(): JsonObject {
        return JsonObject().apply {
            addProperty("batchStudyMaterialUrl", "")
        }
    }

    /**
     * The organization and user ids are read from dataManager at call time; the code is sent as
     * given, null included.
     */
    fun fetchBatchDetails(
        code: String?,
    ) {
        batchDetailStatus.value = Resource.loading()

        val disposable = dataManager.getBatchDetails(
            dataManager.accessToken,
            dataManager.organizationId,
            dataManager.userId,
            code
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    batchDetailStatus.value = Resource.success(it.data)
                },
                {
                    val bundle = Bundle()
                    // Saved under the tag itself, which is the key retryRequest reads for this
                    // tag.
                    bundle.putString(batchDetailsApiTag, code)
                    batchDetailStatus.value = Resource.error(null)
                    if (it is RetrofitException) {
                        showApiError(
                            it,
                            requestBundle = bundle,
                            requestCode = batchDetailsApiTag
                        )
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Loads the batch for the student view, optionally for one selected child.
     */
    fun fetchStudentBatchDetails(
        code: String?,
    ) {
        studentBatchDetailStatus.value = Resource.loading()

        val data = dataManager.getStudentBatchDetails(
            dataManager.accessToken,
            code,
            if (dataManager.selectedChildId != -1) dataManager.selectedChildId else null
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    studentBatchDetailStatus.value = Resource.success(it.data)
                },
                {
                    val bundle = Bundle()
                    bundle.putString(studentBatchDetailsApiTag, code)
                    studentBatchDetailStatus.value = Resource.error(null)
                    if (it is RetrofitException) {
                        showApiError(
                            it,
                            requestBundle = bundle,
                            requestCode = studentBatchDetailsApiTag
                        )
                    }
                }
            )

        compositeDisposable.add(data)
    }

    /**
     * On success it posts isArchive itself, so the observer knows whether the batch was archived
     * or unarchived.
     */
    fun archiveBatch(batchCode: String?, isArchive: Int, isForcefully: Int) {
        archiveStatus.value = Resource.loading()

        val disposable = dataManager.archiveBatches(
            dataManager.accessToken,
            buildArchiveParams(batchCode, isArchive, isForcefully)
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    archiveStatus.value = Resource.success(isArchive)
                },
                {
                    archiveStatus.value = Resource.error(null)
                    // Unlike the fetch methods, this passes no Bundle or tag, so retryRequest
                    // cannot repeat an archive. A throwable that is not a RetrofitException
                    // reaches handleError as null.
                    showApiError(it as? RetrofitException, null)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * For example, ("B1", 1, 0) gives {"batchCode":"B1","isArchive":1,"isForcefully":0}.
     */
    fun buildArchiveParams(batchCode: String?, isArchive: Int, isForcefully: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("batchCode", batchCode)
        jsonObject.addProperty("isArchive", isArchive)
        jsonObject.addProperty("isForcefully", isForcefully)
        return jsonObject
    }

    /**
     * It trims, then splits on single spaces. "  Alpha Beta " gives "Alpha", and an empty string
     * gives an empty string, because split returns one empty element.
     */
    fun firstWord(name: String): String {
        return name.trim().split(" ")[0]
    }

    /**
     * Only sessionId and entityName are copied into the request; the outcome goes to
     * liveClassStatus, which joinLiveClass also uses.
     */
    fun updateSessionStatus(paramList: ParamList) {
        liveClassStatus.value = Resource.loading()
        val sessionRequest = SessionRequest()
        sessionRequest.sessionId = paramList.sessionId
        sessionRequest.entityName = paramList.entityName

        val disposable = dataManager.updateSessionStatus(
            dataManager.accessToken,
            sessionRequest
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    liveClassStatus.value = Resource.success(true)
                },
                {
                    liveClassStatus.value = Resource.error(null)
                    showApiError(it as? RetrofitException, null)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * The pieces are joined without added spaces, so the string resources must carry their own
     * spacing. The time is parsed with the UTC pattern below and reformatted to DATE_FORMAT.
     */
    fun formatNoticeSubtitle(announcement: NoticeHistory): String {
        return application.getString(R.string.by) +
                announcement.tutorName +
                application.getString(R.string.on) +
                DateTimeUtils.convertDateFormat(
                    announcement.time,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    DateTimeUtils.DATE_FORMAT
                )
    }

    /**
     * For example, (5, 2) gives "5" + present_comma + "2" + absent.
     */
    fun formatAttendanceSummary(present: Int, absent: Int): String {
        return present.toString() +
                application.getString(R.string.present_comma) +
                absent +
                application.getString(R.string.absent)
    }

    /**
     * A timing is matched to a day when its day equals that day's dayNumber, and that day then
     * gets its start and end time and is selected. Timings with no matching day are ignored, and a
     * later timing for the same day overwrites an earlier one.
     */
    fun mapTimingsToDays(timings: ArrayList<Timing>): ArrayList<Day> {
        val dayList = Day.getDaysList(false)
        for (time in timings) {
            for (day in dayList) {
                if (time.day == day.dayNumber) {
                    day.dayStartTime = time.start
                    day.dayEndTime = time.end
                    day.setSelected(true)
                }
            }
        }
        return dayList
    }

    /**
     * visibility picks the format, but the list size must match it or the result is null. The else
     * branch covers every value other than 1 to 3, zero and negatives included.
     */
    fun formatFacultyNames(facultyList: ArrayList<BatchOwner>, visibility: Int): String? {
        return when (visibility) {
            // A single owner keeps the full name; every other format shortens names with
            // firstWord.
            1 -> facultyList.takeIf { it.size == 1 }?.let { it[0].name }
            2 -> facultyList.takeIf { it.size == 2 }?.let {
                joinFirstNames(
                    it[0].name,
                    it[1].name
                )
            }
            3 -> facultyList.takeIf { it.size == 3 }?.let {
                firstWord(it[0].name) +
                        ", " +
                        joinFirstNames(
                            it[1].name,
                            it[2].name
                        )
            }
            else -> facultyList.takeIf { it.size > 3 }?.let {
                // The "others" count is visibility minus 3, not list size minus 3. For example,
                // visibility 6 with four owners gives the first three first names, then and_space,
                // "3" and others_space.
                firstWord(it[0].name) +
                        ", " +
                        firstWord(it[1].name) +
                        ", " +
                        firstWord(it[2].name) +
                        application.getString(R.string.and_space) +
                        (visibility - 3) +
                        application.getString(R.string.others_space)
            }
        }
    }

    /**
     * Applies the same visibility and size rules as formatFacultyNames to student names.
     */
    fun formatStudentNames(students: ArrayList<StudentBaseModel>, visibility: Int): String? {
        return when (visibility) {
            1 -> students.takeIf { it.size == 1 }?.let { it[0].name }
            2 -> students.takeIf { it.size == 2 }?.let {
                joinFirstNames(
                    it[0].name,
                    it[1].name
                )
            }
            3 -> students.takeIf { it.size == 3 }?.let {
                firstWord(it[0].name) +
                        ", " +
                        joinFirstNames(
                            it[1].name,
                            it[2].name
                        )
            }
            else -> students.takeIf { it.size > 3 }?.let {
                firstWord(it[0].name) +
                        ", " +
                        firstWord(it[1].name) +
                        ", " +
                        firstWord(it[2].name) +
                        application.getString(R.string.and_space) +
                        (visibility - 3) +
                        application.getString(R.string.others_space)
            }
        }
    }

    fun setBatchList(batch: BatchList?) {
        this.batchList = batch
    }

    /**
     * For example, names "Alpha One" and "Beta Two" give "Alpha" + and_space + "Beta".
     */
    fun joinFirstNames(name1: String, name2: String): String {
        return firstWord(name1) + application.getString(R.string.and_space) + firstWord(name2)
    }

    /**
     * Compares against currentUserId as dataManager holds it at call time.
     */
    fun isCurrentUser(id: Int): Boolean {
        return id == dataManager.currentUserId
    }

    /** Starts the entities' (here the batch's) Zoom session on the server; its answer is the meeting to start. */
    fun notifyEntities(entityIds: JsonArray, type: Int) {
        // Posts loading before the request body is even built.
        zoomSessionLiveData.value = Resource.loading()
        val body = JsonObject().apply {
            add("entityIds", entityIds)
            addProperty("type", type)
        }
        compositeDisposable.add(dataManager.notifyEntities(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { zoomSessionLiveData.value = Resource.success(com.google.gson.Gson().fromJson(it.getAsJsonObject("data"), ZoomData::class.java)) },
                {
                    // Unlike the other handlers, this error Resource carries the throwable, and no
                    // retry Bundle or tag is passed.
                    zoomSessionLiveData.value = Resource.error(it)
                    if (it is RetrofitException) showApiError(it)
                }
            ))
    }

    fun showMessage(message: String?) {
        // A null message is shown as an empty string.
        base.showMessage(message ?: "")
    }

    // The screen's Zoom results: a session to start, the user's Zoom sign-in, a token refresh.
    val zoomSessionLiveData = MutableLiveData<Resource<ZoomData>>()
    /**
     * Both are public and mutable, so code outside this class can post to them directly.
     */
    val zoomAuthLiveData = MutableLiveData<Resource<ZoomData>>()
    val zoomRefreshLiveData = MutableLiveData<Resource<ZoomData>>()

    /** The holder of the Zoom results, as the screen reads them. */
    val baseView: BatchDetailViewModel get() = this

    /** Errors reach the presenter, which keeps the bundle and tag for a retry. */
    private fun showApiError(e: RetrofitException?, requestBundle: Bundle? = null, requestCode: String? = null) =
        handleError(e, requestBundle, requestCode)

    /** Tutors may manage their batches; students and parents only see them. */
    fun isPermissionGranted(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value

    /**
     * True for a student or a parent; isPermissionGranted covers only the tutor role.
     */
    fun isStudentMode(): Boolean = dataManager.userType == TestConstants.UserRole.STUDENT.value ||
            dataManager.userType == TestConstants.UserRole.PARENT.value

    /** A tutor who teaches in the batch without owning it (a faculty). */
    fun isTeacherMode(): Boolean = isPermissionGranted() && batchList != null && !isCurrentUser(batchList!!.ownerId)

    /**
     * Forwards to isOffline, which is delegated to the presenter.
     */
    fun isOfflineMode(): Boolean = isOffline()

    /**
     * Forwards to getUser, which is delegated to the presenter.
     */
    fun getUserModel(): UserBaseModel = getUser()

    /** The permissions to ask for, as the permission flow takes them. */
    fun requestPermissions(vararg permissions: String): Array<PermissionRequest> =
        ErrorLogger.toPermissionArray(*permissions).toTypedArray()

    /** Ends a webinar session of the batch (its status goes to the server like any session's). */
    fun updateBatchStatus(liveSessionId: Int, stackType: Any?) {
        // stackType becomes entityName through toString, and a null stackType stays null.
        updateSessionStatus(ParamList().apply { sessionId = liveSessionId; entityName = stackType?.toString() })
    }

    fun endSession(sessionId: String?) {
        // A non-numeric id becomes a null sessionId: "12" is sent as 12 and "abc" as null.
        // entityName keeps ParamList's default.
        updateSessionStatus(ParamList().apply { this.sessionId = sessionId?.toIntOrNull() })
    }

}
