/*
 * Drives a course overview screen by loading the overview, coupons, upcoming live classes and
 * enrollment through the data manager, and reporting results to the attached view. Every network
 * call is added to the composite disposable, runs on the io scheduler and delivers on the ui
 * scheduler, and each callback rechecks isViewAttached before touching the view. Coupon and
 * discount requests are GraphQL bodies built from the companion query strings, with the query
 * chosen by user role. Paged fetches share one offset and hasMore pair. freeCourse, cached from
 * the overview, blocks coupon fetches, and liveClassType chooses the enrollment endpoint.
 */
package app.overview

import android.os.Build
import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import co.classplus.app.data.model.videostore.content.DbContent
import co.classplus.app.data.model.videostore.overview.SessionRequest
import app.common.utils.ViewUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.classplus.app.data.model.videostore.overview.ErrorModel
import app.common.utils.TestConstants
import app.common.utils.TimeUtils
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager
import javax.inject.Inject

/**
 * Passes its three injected collaborators straight to BasePresenter, which supplies
 * getDataManager, getSchedulerProvider, getCompositeDisposable, getView and handleError.
 */
class CourseOverviewPresenter<V : CourseOverviewView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewContract<V> {
    /**
     * Size of every page requested, and the threshold for a short page: a page with fewer items
     * than this ends paging.
     */
    private var pageSize: Int = 20
    /**
     * Start of the next page. It moves forward by pageSize after each full page and returns to 0
     * in resetPagination. Coupon paging and live class paging both use it, so a fresh load of one
     * also rewinds the other.
     */
    private var offset: Int = 0
    private var hasMore: Boolean = true
    /**
     * Set true when a paged fetch starts; nothing here sets it false, so only callers of
     * setLoading clear it.
     */
    private var loading: Boolean = false
    /**
     * Stays -1 until setLiveClassType is called. submitEnrollment reads it to pick an endpoint, so
     * it must be set before enrolling.
     */
    private var liveClassType: Int = -1
    /**
     * Null until an overview arrives or setFreeCourse is called. While ViewUtils.isEnabled reports
     * it on, fetchCourseOverview's later coupon fetches return without a request.
     */
    private var freeCourse: Int? = null

    companion object {
        /**
         * Tutor coupon query. Inside these raw strings ${'$'} yields a literal dollar sign, so
         * GraphQL variables stay in the text instead of becoming Kotlin templates. The hashCoupons
         * alias asks for at most one coupon just to learn whether any exist. The trailing mapper
         * block reshapes the response using a total count read from a key built from the tutor id.
         */
        private val courseOverviewQuery = """query (${'$'}token: String!, ${'$'}limit: Int, ${'$'}offset: Int ,${'$'}courseId:String!, ${'$'}ocvmId: Int, ${'$'}bundlingId: Int) {
 withAuth(token:${'$'}token) {
user {
   region
   language
  coursePrice(courseIds : [${'$'}courseId], primaryCourseId:"", isBundlingCourse: false, ocvmId: ${'$'}ocvmId, bundlingId: ${'$'}bundlingId){
   name
   id
   ifFeeHandledByTutor
   handlingFactor
   redeemableAmount
   discount
   price
   taxGSTValue
   igst
   isTaxEnabled
   bundlingCourseMeta
  }
  tutor {
   id
   hashCoupons : coupons(limit:1, offset:0){
    id 
   }
   coupons(limit:${'$'}limit, offset:${'$'}offset, courseIds:[${'$'}courseId]) {
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
      redeemCount(notInState: REVERSED,isTotalCount: false)
}}}}}
mapper<safejs-  
if (data) {
const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;
const totalCount = data["tutor_"+data.withAuth.user.tutor.id+"_coupons_total"]
data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,"primaryCourseId", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);
if (data) {
data.totalCount = totalCount; }}
-js>
"""

        /**
         * Student coupon query. Its mapper takes the first claimed redeem, or a placeholder with
         * null coupon and id when there is none. It then attaches totalCount and
         * inVisibleCouponCount to the mapped result.
         */
        private val studentCouponsQuery = """query (${'$'}token: String!, ${'$'}limit: Int, ${'$'}offset: Int ,${'$'}courseId:String) {
 withAuth(token:${'$'}token) {
user {
   region
   language
  id
  student {
   id
   inVisibleCouponCount(courseId: ${'$'}courseId)
   coupons(limit:${'$'}limit, offset:${'$'}offset, courseIds:[${'$'}courseId]) {
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
}}
  redeems(courseIds:[${'$'}courseId], state: CLAIMED){ 
   id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
    }
}}}}
mapper<safejs-  
const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;
const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};
const totalCount = data["student_"+data.withAuth.user.student.id+"_coupons_total"];
data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);
if (data) {
data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }
-js>
"""

        /**
         * Price plus claimed redeem for one course, used by fetchStudentCoupons. The mapper wraps
         * the first redeem's coupon in a one-element list, or passes null. It copies the redeem id
         * onto the label and first coupon only when a redeem exists.
         */
        private val courseOverviewWithRedeemQuery = """query (${'$'}token: String!, ${'$'}courseId:String!, ${'$'}primaryCourseId: String, ${'$'}isBundlingCourse: Boolean) {
 withAuth(token:${'$'}token) {
user {
   region
   language
  coursePrice(courseIds: [${'$'}courseId], primaryCourseId: ${'$'}primaryCourseId, isBundlingCourse: ${'$'}isBundlingCourse){
   id
   handlingFactor
   ifFeeHandledByTutor
   redeemableAmount
   discount
   price
   name
   taxGSTValue
   igst
   isTaxEnabled
  }
  student{
     hashCoupons : coupons(limit:1,offset: 0){
       id
      }
      inVisibleCouponCount(courseId: ${'$'}courseId)
   }
  redeems(courseIds: [${'$'}courseId], state: CLAIMED){ 
    id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
      redeemCount(notInState: REVERSED,isTotalCount: false)
     isApplicableToAllCourses
    }
   }
 }}}
mapper<safejs-  
const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;
const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;
const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;
const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;
data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);
if (redeemId) {
data.label.redeemId = redeemId ;
data.coupons[0].coupon.redeemId = redeemId }
-js>
"""

        /**
         * Redeem mutation. redeemId is an optional variable because buildRedeemVariables leaves it
         * out when blank. The mapper yields the redeem result, or null when the coupon lookup came
         * back empty.
         */
        private val redeemCouponMutation = """mutation(${'$'}token: String!,${'$'}code: String!, ${'$'}courseId: String, ${'$'}redeemId: String){
  mutationWithAuth(token:${'$'}token){
    update{
      coupon(code:${'$'}code){
        redeem(courseIds:[${'$'}courseId],redemptionId: ${'$'}redeemId, isBundlingCourse: false){
        id
      }
    }
  }
}}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;
-js>"""

        /**
         * Reverse mutation with a fixed reason text. Its mapper yields the reverse result with id
         * and state, or null when no coupon matched the code.
         */
        private val reverseCouponMutation = """mutation(${'$'}token: String!,${'$'}code: String!,${'$'}redemptionId: String){
  mutationWithAuth(token:${'$'}token){
    update {
      coupon(code:${'$'}code){
        reverse(reason: "Reverse by Android user", redemptionId :${'$'}redemptionId) {
        id
        state
      }
    }
  }
}}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;
-js>"""

        /**
         * Optimum coupon query for a list of course ids. The mapper returns data null if any step
         * from withAuth down to optimumCoupon is missing. Otherwise it lifts optimumCoupon to the
         * top level and deletes withAuth.
         */
        private val optimumCouponQuery = """query (${'$'}token: String!, ${'$'}courseIds: [String]!) {
  withAuth(token: ${'$'}token) {
    user {
      id
      student {
        id
        coupons(courseIds: ${'$'}courseIds) {
          name
          code
        }
        optimumCoupon(courseIds: ${'$'}courseIds) {
          coupon {
            code
            name
          }
          maxDiscount
          hasCoupon
        }
      }
    }
  }
}
mapper<safejs-
if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student
&& data.withAuth.user.student.optimumCoupon)){
  return {data:null};
}
data.optimumCoupon = data.withAuth.user.student.optimumCoupon;
delete data.withAuth
-js>"""
    }

    override fun setCourseId(id: String) {
        // Persists the id through the data manager; this presenter keeps no copy.
        getDataManager().saveCourseId(id)
    }

    /**
     * Every request builder here uses the same shape: the query text under "query" and a nested
     * variables object under "variables".
     */
    fun buildReverseRequest(redeemId: String, code: String): JsonObject {
        val variables = JsonObject()
        variables.addProperty("query", reverseCouponMutation)
        variables.add("variables", buildReverseVariables(redeemId, code))
        return variables
    }

    fun buildReverseVariables(redeemId: String, code: String): JsonObject {
        val variables = JsonObject()
        // The access token is read at build time, so each request carries whatever token is
        // current when it is sent.
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("redemptionId", redeemId)
        variables.addProperty("code", code)
        return variables
    }

    /**
     * Sends the reverse mutation with a blocking loader. A response carrying an error shows its
     * first message as a toast; otherwise the view is told the code was reversed.
     */
    override fun reverseCoupon(code: String, redeemId: String) {
        if (!isViewAttached()) return
        getView()?.showLoading()
        getCompositeDisposable().add(getDataManager().updateCoupon(buildReverseRequest(redeemId, code))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (!isViewAttached()) return@subscribe
                getView()?.hideLoading()
                // The elvis applies to the whole let chain. The run block therefore runs when the
                // response is null or has no first error message, and that is the success path.
                it?.let { response ->
                    response.errors?.get(0)?.message?.let { errorMessage ->
                        getView()?.showToast(errorMessage)
                    }
                } ?: run {
                    // The id comes from the mapper's reverse result and may be null if the mapper
                    // returned null.
                    getView()?.onCouponReversed(code, it?.data?.id)
                }

            }, {
                if (!isViewAttached()) return@subscribe
                getView()?.hideLoading()
                (it as? RetrofitException)?.errorMessage?.let { errorMessage ->
                    getView()?.showToast(errorMessage)
                }
            }))
    }

    /**
     * Loads the overview with token, organization id and user type from the data manager. Success
     * caches freeCourse and hands the model plus stored overview states to the view. An HTTP 406
     * gets its own callback; every other failure goes through handleError with a retry tag.
     */
    override fun fetchCourseOverview(courseId: Int, requiredTutorDetails: Boolean, ocvmId: Int?) {
        if (!isViewAttached()) return
        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getCourseOverview(
                getDataManager().getAccessToken(),
                getDataManager().getOrganizationId(),
                getDataManager().getUserType(),
                courseId,
                requiredTutorDetails,
                ocvmId
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    // Overview states are read at delivery time, not at request time.
                    val state = getDataManager().getOverviewStates()
                    // Cached here so later fetchCourseCoupons calls can skip free courses; a
                    // missing metadata path stores null.
                    freeCourse =
                        it.overviewModel?.overViewCourseModel?.metadata?.isFreeCourse

                    getView()?.onCourseOverviewFetched(it.overviewModel, state)
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    // 406 is matched only on a RetrofitException; any other throwable falls
                    // through to handleError with a null exception.
                    if ((it as? RetrofitException)?.code == 406)
                        getView()?.onOverviewNotAcceptable((it as? RetrofitException)?.errorMessage)
                    else {
                        // The bundle key and the "API_GET_OVERVIEW" tag match the case in
                        // handleApiResult, which is how a retry reruns this fetch for the same
                        // course.
                        val params = Bundle()
                        params.putInt("PARAM_COURSE_ID", courseId)
                        params.putBoolean("PARAM_TO_STORE_EVENT", requiredTutorDetails)
                        ocvmId?.let { id -> params.putInt("PARAM_OCVM_ID", id) }
                        handleError(
                            it as? RetrofitException,
                            params,
                            "API_GET_OVERVIEW"
                        )
                    }
                })
        )
    }

    /**
     * Calls the same endpoint as fetchLiveClasses, but with fixed arguments, and leaves offset and
     * hasMore untouched. If mmCourseOverviewData is null the loader is hidden and the view gets no
     * data callback.
     */
    override fun fetchMMCourseOverview(courseId: Int) {
        if (!isViewAttached()) return
        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getMMCourseOverview(
                getDataManager().getAccessToken(),
                courseId,
                0,
                1,
                5,
                0,
                0
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    it.mmCourseOverviewData?.let { overviewData ->
                        getView()?.onMMCourseOverviewFetched(overviewData)
                    }
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    val params = Bundle()
                    params.putInt("PARAM_COURSE_ID", courseId)
                    handleError(
                        it as? RetrofitException,
                        params,
                        "API_GET_OVERVIEW_MM"
                    )
                })
        )
    }

    /**
     * The course id is sent as a string for both courseId and primaryCourseId, so 42 becomes "42"
     * twice, with bundling turned off.
     */
    fun buildCourseOverviewVariables(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("courseId", courseId.toString())
        variables.addProperty("primaryCourseId", courseId.toString())
        variables.addProperty("isBundlingCourse", false)
        return variables
    }

    fun buildCourseOverviewRequest(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("query", courseOverviewWithRedeemQuery)
        variables.add("variables", buildCourseOverviewVariables(courseId))
        return variables
    }

    override fun setLiveClassType(liveClassType: Int) {
        this.liveClassType = liveClassType
    }

    override
    fun getVideoPosition(id: String): Int {
        return getDataManager().getStoredVideoPosition(id)
    }

    /**
     * Retry dispatcher for tags raised through handleError. arguments must be non-null for each
     * known tag; unknown or null tags do nothing.
     */
    override fun handleApiResult(arguments: Bundle?, type: String?) {
        when (type) {
            "API_GET_OVERVIEW" -> {
                // The error path stores the course id, requiredTutorDetails and the ocvmId (when
                // there is one), so the retry sends the same request.
                fetchCourseOverview(
                    arguments!!.getInt("PARAM_COURSE_ID"),
                    arguments.getBoolean("PARAM_TO_STORE_EVENT", false),
                    if (arguments.containsKey("PARAM_OCVM_ID")) arguments.getInt("PARAM_OCVM_ID") else null
                )
            }

            "API_GET_OVERVIEW_MM" -> fetchMMCourseOverview(arguments!!.getInt("PARAM_COURSE_ID"))

            "API_ADD_COURSE_TO_LIBRARY" -> {
                // Reuses the course id stored by addCourseToLibrary's failure path to send the
                // same request again.
                addCourseToLibrary(arguments!!.getInt("PARAM_COURSE_ID"))
            }
        }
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

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Tutors whose organization has mmServiceEnabledOnCourses go to fetchLiveClasses; everyone
     * else pages through getCourseLiveClasses with the shared pageSize and offset.
     */
    override fun fetchUpcomingClasses(isFreshData: Boolean, courseId: Int, isOcvm: Boolean?) {
        if (!isViewAttached()) return

        // Multi mentor courses load their live classes through the MM overview API
        if (isTutorUser() && ViewUtils.isEnabled(getOrganizationDetails()?.mmServiceEnabledOnCourses)) {
            fetchLiveClasses(isFreshData, courseId, isOcvm)
            return
        }
        setLoading(true)
        if (isFreshData) {
            // Reset happens before the request is built, so a fresh load always asks from offset
            // 0.
            resetPagination()
        }
        getCompositeDisposable().add(
            getDataManager().getCourseLiveClasses(getDataManager().getAccessToken(), courseId, ViewUtils.toInt(isOcvm), pageSize, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ it ->
                    if (!isViewAttached()) return@subscribe
                    it?.let { response ->
                        response.upcomingDataModel?.upcomingLiveClassModelList?.let { list ->
                            val isFresh = isFreshData
                            // With pageSize 20, a page of 20 sets hasMore and moves offset to 20
                            // for the next call. A page of 12 clears hasMore and leaves offset as
                            // it was.
                            if (list.size < pageSize)
                                setHasMore(false)
                            else {
                                setHasMore(true)
                                offset += pageSize
                            }
                            // isFresh lets the view choose between replacing and appending its
                            // list. A null response or null list produces no callback.
                            getView()?.onUpcomingClassesFetched(isFresh, list)
                        }
                    }
                }, {
                    if (!isViewAttached()) return@subscribe
                    // Non-Retrofit failures, and Retrofit ones without a message, show an empty
                    // string.
                    getView()?.showError((it as? RetrofitException)?.errorMessage ?: "")
                })
        )
    }

    /**
     * Shows the server message, then forwards the new status only when the response carries one;
     * failures produce nothing visible.
     */
    override fun updateLikeStatus(courseId: Int, status: Int) {
        if (!isViewAttached()) return
        getCompositeDisposable().add(getDataManager().likeCourse(getDataManager().getAccessToken(), buildLikeVariables(courseId, status))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe
                getView()?.showToast(response.message)
                response.data?.status?.let {
                    getView()?.onLikeStatusUpdated(it)
                }
            }, { error ->
                if (!isViewAttached()) return@subscribe
            }))
    }

    /**
     * The response goes to the view unchanged. buildMaxDiscountRequest adds the optimum coupon
     * query only for students.
     */
    override fun fetchMaxDiscountCoupon(courseId: Int) {
        if (!isViewAttached()) return
        getCompositeDisposable().add(getDataManager().getMaxDiscountCoupon(buildMaxDiscountRequest(courseId))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->
                getView()?.onMaxDiscountCouponFetched(response)
            }, { error ->

            }))
    }

    /**
     * Records a play event with course, content, type and the device model from Build.MODEL. Both
     * outcomes are ignored.
     */
    override fun logContentPlay(courseId: Int, contentId: Int, contentType: Int) {
        val variables = JsonObject()
        variables.addProperty("courseId", courseId)
        variables.addProperty("contentId", contentId)
        variables.addProperty("deviceName", Build.MODEL)
        variables.addProperty("contentType", contentType)
        getCompositeDisposable().add(getDataManager().postContentPlayLog(getDataManager().getAccessToken(), variables)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ response ->

            }, { error ->

            }))
    }

    /**
     * Both values go in as given; the meaning of status is left to the caller.
     */
    fun buildLikeVariables(courseId: Int, status: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("courseId", courseId)
        variables.addProperty("status", status)
        return variables
    }

    fun buildAddToLibraryRequest(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("courseId", courseId)
        // Adding to the library always sends the YES value from TestConstants.YesNo as the status.
        variables.addProperty("status", TestConstants.YesNo.YES.value)
        return variables
    }

    /**
     * On success the view is told the course was added. On failure the course id and
     * "API_ADD_COURSE_TO_LIBRARY" tag let handleApiResult retry.
     */
    override fun addCourseToLibrary(courseId: Int) {
        getCompositeDisposable().add(
            getDataManager().postAddCourseToLibrary(getDataManager().getAccessToken(), buildAddToLibraryRequest(courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.onCourseAddedToLibrary()
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    val params = Bundle()
                    params.putInt("PARAM_COURSE_ID", courseId)
                    handleError(
                        it as? RetrofitException,
                        params,
                        "API_ADD_COURSE_TO_LIBRARY"
                    )
                })
        )
    }


    override fun downloadContent(
        contentBaseModel: ContentBaseModel,
        courseId: Int,
        downloadName: String?
    ) {
        val downloadItem: DbContent = toDownloadItem(contentBaseModel, courseId, downloadName)
        getDataManager().saveDownloadContent(downloadItem)
    }

    /**
     * Builds a download record from a content item. It starts as a video entry and becomes a
     * document entry when downloadName is given.
     */
    fun toDownloadItem(
        item: ContentBaseModel,
        courseId: Int,
        downloadName: String?
    ): DbContent {
        // Falls back to the millisecond duration when the formatted duration can't be parsed
        val duration: Long = try {
            // If the formatted duration cannot be parsed, any exception falls back to the
            // millisecond field instead of failing the download.
            TimeUtils.durationToMillis(item.duration)
        } catch (e: Exception) {
            item.durationInMiliSecond
        }
        val downloadItem = DbContent(
            item.id.toString(),
            item.name,
            item.description,
            item.status ?: -1,
            TestConstants.ContentType.VIDEO.value.toString(),
            item.url,
            courseId,
            item.vidKey,
            duration,
            item.courseName,
            item.expiryDate,
            0,
            0L,
            item.originalCourseId,
            item.subscriberId
        )
        downloadItem.host = item.host
        downloadItem.lastSeek = item.lastSeek
        downloadItem.videoCountAvailable = item.videoCountAvailable ?: -1
        downloadItem.videoDurationAvailable = item.videoDurationAvailable
        downloadItem.videoMaxDuration = item.videoMaxDuration
        downloadItem.videoMaxCount = item.videoMaxCount
        val videoMaxCount: Int? = item.videoMaxCount
        // -1 is the only value treated as unlimited. Examples: 5 gives 1, null gives 1, -1 gives
        // 0. The duration flag below follows the same rule with -1L.
        downloadItem.videoCountLimited = if (videoMaxCount == null || videoMaxCount != -1) 1 else 0
        val videoMaxDuration: Long? = item.videoMaxDuration
        downloadItem.videoDurationLimited = if (videoMaxDuration == null || videoMaxDuration != -1L) 1 else 0
        downloadItem.securedDownloads = item.securedDownloads
        // Progress and file fields start as fixed -1 or "-1" sentinels rather than nulls.
        downloadItem.downloadStatus = -1
        downloadItem.downloadId = -1L
        downloadItem.localPath = "-1"
        downloadItem.thumbnailPath = "-1"
        downloadItem.downloadedSize = "-1"
        downloadItem.totalSize = "-1"
        // A non-null name switches contentType from VIDEO to DOCUMENT and copies the outside-app
        // PDF download flag.
        if (downloadName != null) {
            downloadItem.documentName = downloadName
            downloadItem.contentType = TestConstants.ContentType.DOCUMENT.value.toString()
            downloadItem.allowOutsideAppPdfDownload = item.isAllowOutSideAppPdfDownload
        }
        return downloadItem
    }

    /**
     * Tutors get courseOverviewQuery and students get studentCouponsQuery. For any other role no
     * query is set and only variables are sent.
     */
    fun buildCouponsRequest(
        courseId: Int,
        ocvmId: Int,
        bundlingId: Int?
    ): JsonObject {
        val variables = JsonObject()
        if (isTutorUser()) {
            variables.addProperty("query", courseOverviewQuery)
        } else if (isStudentUser()) {
            variables.addProperty("query", studentCouponsQuery)
        }
        variables.add("variables", buildCouponsVariables(courseId, ocvmId, bundlingId))
        return variables
    }

    /**
     * Reads the shared pageSize and offset at call time, so resetPagination has to run before this
     * for a fresh first page.
     */
    fun buildCouponsVariables(
        courseId: Int,
        ocvmId: Int,
        bundlingId: Int?
    ): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("limit", pageSize)
        variables.addProperty("offset", offset)
        variables.addProperty("courseId", courseId.toString())
        // An ocvmId of -1 leaves the variable out.
        if (ocvmId != -1) {
            variables.addProperty("ocvmId", ocvmId)
        }
        // A bundlingId of -1 leaves it out. Any other value, null included, is passed on; for
        // example 7 is sent as 7.
        if (bundlingId == null || bundlingId != -1) {
            variables.addProperty("bundlingId", bundlingId)
        }
        return variables
    }

    /**
     * Pages coupons for a course. Free courses return before anything is set. Otherwise loading is
     * set, paging is rewound only for a blocking load, and the result goes to the ocvm or the
     * regular callback.
     */
    override fun fetchCourseCoupons(
        showBlockingLoader: Boolean,
        courseId: Int,
        isTutorTab: Boolean,
        ocvmId: Int,
        bundlingId: Int?
    ) {
        if (!isViewAttached()) return
        if (ViewUtils.isEnabled(freeCourse)) return
        setLoading(true)
        if (showBlockingLoader)
            // Only a blocking load starts over at offset 0; non-blocking calls continue from the
            // current offset.
            resetPagination()
        getCompositeDisposable().add(
            getDataManager().getCourseCoupons(buildCouponsRequest(courseId, ocvmId, bundlingId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    val errors: ArrayList<ErrorModel>? = it?.errors
                    errors?.let {
                        // A null message becomes the text "null" and is then suppressed, so a
                        // missing message and a literal "null" both show no toast.
                        val errorMessage = it[0].message ?: "null"
                        if (!errorMessage.equals("null", ignoreCase = true))
                            getView()?.showToast(errorMessage)
                    } ?: run {
                        val ocvmIdResponse = ocvmId
                        val showBlockingLoaderResponse = showBlockingLoader
                        val isTutorTabResponse = isTutorTab
                        // Offset and hasMore change only when the mapped data holds a coupons
                        // list, using the same short-page rule as the live class fetches.
                        it?.data?.couponsList?.let { list ->
                            if (list.size < pageSize)
                                setHasMore(false)
                            else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        // Any ocvmId other than -1 routes to the ocvm callback with that id. The
                        // callbacks still run when data or the list is null, receiving the raw
                        // response.
                        if (ocvmIdResponse != -1)
                            getView()?.onOcvmCouponsFetched(showBlockingLoaderResponse, it, ocvmIdResponse)
                        else getView()?.onCouponsFetched(
                            showBlockingLoaderResponse,
                            it,
                            isTutorTabResponse
                        )
                    }
                }, {
                    if (!isViewAttached()) return@subscribe
                    // Every failure shows the same generic string resource, whatever the error.
                    getView()?.showError(ClassplusApplication.context.getString(R.string.something_went_wrong))
                })
        )
    }

    /**
     * Builds the variables for redeemCouponMutation; the course id is sent as a string.
     */
    fun buildRedeemVariables(courseId: Int, code: String, redeemId: String?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        variables.addProperty("courseId", courseId.toString())
        variables.addProperty("code", code)
        // A null, empty or whitespace-only redeemId such as "  " is left out, so the mutation runs
        // without a redemption id.
        if (redeemId != null && !redeemId.trim().isBlank()) {
            variables.addProperty("redeemId", redeemId)
        }
        return variables
    }

    fun buildRedeemRequest(
        courseId: Int,
        code: String,
        redeemId: String?
    ): JsonObject {
        val variables = JsonObject()
        variables.addProperty("query", redeemCouponMutation)
        variables.add("variables", buildRedeemVariables(courseId, code, redeemId))
        return variables
    }

    /**
     * Same flow as reverseCoupon: the first error message becomes a toast, otherwise the applied
     * code and the redeem id from the mapper go to the view.
     */
    override fun applyCoupon(code: String, courseId: Int, redeemId: String?) {
        if (!isViewAttached()) return
        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().updateCoupon(
                buildRedeemRequest(
                    courseId,
                    code,
                    redeemId
                )
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    it?.let { response ->
                        response.errors?.get(0)?.message?.let { errorMessage ->
                            getView()?.showToast(errorMessage)
                        }
                    } ?: run {
                        getView()?.onCouponApplied(code, it?.data?.id)
                    }

                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    (it as? RetrofitException)?.errorMessage?.let { errorMessage ->
                        getView()?.showToast(errorMessage)
                    }
                })
        )
    }

    /**
     * Lets a caller set the free-course gate directly when no overview has been fetched here.
     */
    fun setFreeCourse(freeCourse: Int?) {
        this.freeCourse = freeCourse
    }

    /**
     * routeName is echoed back so the view knows which list the courses belong to; failures are
     * ignored apart from the attach check.
     */
    override fun fetchCourseList(routeName: Int, url: String) {
        getCompositeDisposable().add(
            getDataManager().getCourseList(getDataManager().getAccessToken(), url)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.onCourseListFetched(routeName, it.courseList)
                }, {
                    if (!isViewAttached()) return@subscribe
                })
        )
    }

    /**
     * courseIds is sent as a one-element list holding the course id as a string, matching the
     * [String]! variable of optimumCouponQuery.
     */
    fun buildMaxDiscountVariables(courseId: Int): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getAccessToken())
        val courseIds = JsonArray()
        courseIds.add(courseId.toString())
        variables.add("courseIds", courseIds)
        return variables
    }

    fun buildMaxDiscountRequest(courseId: Int): JsonObject {
        val variables = JsonObject()
        // Only students get the optimum coupon query; for other roles the request carries
        // variables alone.
        if (isStudentUser())
            variables.addProperty("query", optimumCouponQuery)
        variables.add("variables", buildMaxDiscountVariables(courseId))
        return variables
    }

    /**
     * Sends courseOverviewWithRedeemQuery rather than studentCouponsQuery and does not touch
     * pagination. Error messages follow the same "null" suppression as fetchCourseCoupons.
     */
    override fun fetchStudentCoupons(courseId: Int) {
        if (!isViewAttached()) return
        getCompositeDisposable().add(getDataManager().getCourseCoupons(buildCourseOverviewRequest(courseId))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (!isViewAttached()) return@subscribe
                val errors: ArrayList<ErrorModel>? = it?.errors
                errors?.let {
                    val errorMessage = it[0].message ?: "null"
                    if (!errorMessage.equals("null", ignoreCase = true))
                        getView()?.showToast(errorMessage)
                } ?: run { getView()?.onStudentCouponsFetched(it) }
            }, {
                if (!isViewAttached()) return@subscribe
                (it as? RetrofitException)?.let { retrofitException ->
                    retrofitException.errorMessage?.let { errorMessage ->
                        getView()?.showToast(errorMessage)
                    }
                }
            }))
    }

    /**
     * Rewinds the shared paging state used by both coupon and live class fetches.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Picks one of three endpoints, then handles every result the same way: hide the loader,
     * report the enrollment and toast any server message.
     */
    override fun submitEnrollment(
        multipleCoursePosition: Int,
        sourceType: Int,
        outLink: String?
    ) {
        getView()?.showLoading()
        val request =
            if (sourceType == TestConstants.SourceType.MULTIPLE_COURSE.value && ViewUtils.isEnabled(getOrganizationDetails()?.mmServiceEnabledOnCourses)) {
                val sessionRequest = SessionRequest()
                sessionRequest.multipleCoursePosition = multipleCoursePosition
                sessionRequest.outLink = outLink
                getDataManager().postMultipleCourseEnrollment(getDataManager().getAccessToken(), sessionRequest)
            } else if (liveClassType == TestConstants.LiveClassType.AGORA.liveClassType)
                getDataManager().postAgoraEnrollment(getDataManager().getAccessToken(), multipleCoursePosition)
            else {
                // Fallback enrollment. It forwards liveClassType, -1 if never set, through
                // buildAgoraVariables.
                getDataManager().postEnrollment(
                    getDataManager().getAccessToken(),
                    multipleCoursePosition,
                    buildAgoraVariables(liveClassType)
                )
            }
        getCompositeDisposable().add(
            request
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    getView()?.onEnrollmentSubmitted()
                    // The toast appears only when ViewUtils.isNotNullOrEmpty accepts the message.
                    if (ViewUtils.isNotNullOrEmpty(it.message)) getView()?.showToast(it.message)
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.hideLoading()
                    (it as? RetrofitException)?.errorMessage?.let { errorMessage ->
                        getView()?.showToast(errorMessage)
                    }
                })
        )
    }

    fun buildAgoraVariables(liveClassType: Int?) : JsonObject {
        val variables = JsonObject()
        // The value is passed as given, including null or the default -1.
        variables.addProperty("isAgora", liveClassType)
        return variables
    }

    /**
     * Live class paging for multi-mentor tutors. It goes through getMMCourseOverview with the
     * shared pageSize and offset, and uses the same fresh-load and short-page rules as
     * fetchUpcomingClasses.
     */
    fun fetchLiveClasses(isFreshData: Boolean, courseId: Int, isOcvm: Boolean?) {
        if (!isViewAttached()) return

        setLoading(true)
        if (isFreshData) {
            resetPagination()
        }
        getCompositeDisposable().add(
            getDataManager().getMMCourseOverview(
                getDataManager().getAccessToken(),
                courseId,
                ViewUtils.toInt(isOcvm),
                1,
                pageSize,
                offset,
                1
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ it ->
                    if (!isViewAttached()) return@subscribe
                    it?.let { response ->
                        response.mmCourseOverviewData?.cysaNixClasses?.cysaNixClasses?.let { list ->
                            val isFresh = isFreshData
                            // Example with pageSize 20: 20 classes move offset to 20 with hasMore
                            // true; 7 classes clear hasMore.
                            if (list.size < pageSize)
                                setHasMore(false)
                            else {
                                setHasMore(true)
                                offset += pageSize
                            }
                            getView()?.onUpcomingClassesFetched(isFresh, list)
                        }
                    }
                }, {
                    if (!isViewAttached()) return@subscribe
                    getView()?.showError((it as? RetrofitException)?.errorMessage ?: "")
                })
        )
    }
}
