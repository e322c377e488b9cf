/*
 * Declares the app server's HTTP endpoints for Retrofit, which ApiClient.create turns into a
 * working implementation. Each method's annotation gives the verb and a path relative to the base
 * URL, and its parameters fill path segments, query values, headers and the JSON body. Most
 * methods take the session token first and send it as the header named by TOKEN; the sign-in
 * calls, the v2/graphql coupon calls and the upload to v2/uploads send none. The Gson converter
 * parses replies into the declared model. Observable results go through the registered call
 * adapter, while methods returning Call are run by the caller.
 */
package co.classplus.app.data.network

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse
import co.classplus.app.data.model.login_signup_otp.OtpResponse
import co.classplus.app.data.model.login_signup_otp.UserLoginResponse
import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The app server's endpoints; each part adds its own in a block of its own. */
interface ApiService {

    // --- sign-in ---
    @POST("v2/otp/generate")
    fun generateOtp(@Body body: JsonObject): Observable<OtpResponse>

    /**
     * No token header is sent, so the body alone carries what identifies the user. The reply is a
     * UserLoginResponse, the same type registration returns.
     */
    @POST("v2/users/verify")
    fun verifyOtp(@Body body: JsonObject): Observable<UserLoginResponse>

    /**
     * Shares UserLoginResponse with verifyOtp, so a new user's reply and a returning user's reply
     * have one shape.
     */
    @POST("v2/users/register")
    fun usersRegisterVerify(@Body body: JsonObject): Observable<UserLoginResponse>

    /**
     * A null token leaves the x-access-token header out, since Retrofit skips null header values;
     * the request is still sent.
     */
    @GET("v2/users/me")
    fun getUserDetails(@Header(TOKEN) token: String?): Observable<UserLoginResponse>

    /**
     * Sends both the header and a JSON body; the reply is parsed as the bare BaseResponseModel.
     */
    @POST("v2/users/logout")
    fun removeUser(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    // --- config ---
    @GET("v2/orgs/{orgId}/settings")
    fun fetchOrgSettings(@Header(TOKEN) token: String?, @Path("orgId") orgId: Int): Observable<OrgSettingsResponse>

    // --- tests ---
    @GET("v2/batches/{batchId}/chapters")
    fun getTestChapters(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("subjectId") subjectId: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.base.NameId>>>

    /**
     * Both ids are path segments: batch 12 and chapter 7 request v2/batches/12/chapters/7/topics.
     */
    @retrofit2.http.GET("v2/batches/{batchId}/chapters/{chapterId}/topics")
    fun getTestTopics(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Path("chapterId") chapterId: Int): Observable<co.classplus.app.data.model.tests.TopicsResponse>

    /**
     * No paging or filter values are sent; only the batch id in the path selects what comes back.
     */
    @GET("v2/batches/{batchId}/tests")
    fun getBatchTests(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int): Observable<co.classplus.app.data.model.tests.BatchTestsModel>

    /**
     * The test travels as a raw JsonObject, so the caller builds its keys. The reply wraps a
     * TestBaseModel in TestDataResponse.
     */
    @POST("v2/tests")
    fun createBatchTest(@Header(TOKEN) token: String?, @Body test: JsonObject): Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.base.TestBaseModel>>

    /**
     * Every query value is sent except sortBy, which is left out when null. limit and offset page
     * the stats: offset 20 with limit 10 asks for the third page of ten.
     */
    @GET("v2/batchTests/{id}/stats")
    fun getBatchTestStats(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("asc") asc: Int, @retrofit2.http.Query("onlineTestType") onlineTestType: Int): Observable<co.classplus.app.data.model.tests.stats.BatchStatsModel>

    /**
     * Uses the same batchTests id path as uploadStudentMarks but a different last segment, each
     * with its own body.
     */
    @POST("v2/batchTests/{id}/sections")
    fun uploadSectionMarks(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Marks go in the JsonObject body, and the reply is read as the bare BaseResponseModel.
     */
    @POST("v2/batchTests/{id}/marks")
    fun uploadStudentMarks(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The leaderboard arrives as a list inside the generic TestDataResponse wrapper, picked by the
     * batch test id in the path.
     */
    @GET("v2/batchTests/{id}/leaderboard")
    fun getLeaderboard(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.leaderboard.Leaderboard>>>

    /**
     * search, sortBy, orgId and childId are nullable and are dropped from the query when null.
     * limit, offset and isArchived are always sent.
     */
    @GET("v2/students/batches")
    fun getBatchesList(@Header(TOKEN) token: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("orgId") orgId: Int?, @retrofit2.http.Query("isArchived") isArchived: Int,
        @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.batchV2.BatchesListingModel>

    /**
     * The join request's details are all in the JSON body; nothing goes in the path or query.
     */
    @POST("v2/students/batches/join")
    fun sendBatchRequest(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Returns the profile as TabsResponseModel for the user in the path, sent with the caller's
     * token.
     */
    @GET("v2/students/{userId}/profile")
    fun getStudentProfile(@Header(TOKEN) token: String?, @Path("userId") userId: Int): Observable<co.classplus.app.data.model.studentprofile.TabsResponseModel>

    /**
     * Uses PUT on the user's image path; the new image is described in the JSON body.
     */
    @retrofit2.http.PUT("v2/users/{userId}/image")
    fun updateProfileImage(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A POST that reads data: the filters travel in the JSON body rather than the query, and the
     * reply is a performance model, not a bare status.
     */
    @POST("v2/students/{userId}/performance")
    fun getStudentPerformance(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body filters: JsonObject): Observable<co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel>

    /**
     * type is always sent as an Int. The list comes back wrapped in TestDataResponse, as in
     * getProfileCourses.
     */
    @GET("v2/students/{userId}/profile/batches")
    fun getProfileBatches(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @retrofit2.http.Query("type") type: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.batch.BatchProgressModel>>>

    /**
     * Has the same shape as getProfileBatches but on the courses path, returning CourseModel
     * items.
     */
    @GET("v2/students/{userId}/profile/courses")
    fun getProfileCourses(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @retrofit2.http.Query("type") type: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.course.CourseModel>>>

    /**
     * Only the token is sent; the reply is the StoreTabsResponse holding the tabs and help videos.
     */
    @GET("v2/videostore/tabs")
    fun getVideoStoreTabs(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.videostore.storetabs.StoreTabsResponse>

    /**
     * Pages homework with limit and offset; search, sortBy and childId join the query only when
     * non-null.
     */
    @GET("v2/batches/{batchId}/homework")
    fun getBatchHomework(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.homework.HomeworkListModel>

    /**
     * childId is optional: when it is null the query is empty, and only the path id and the token
     * go out.
     */
    @GET("v2/homework/{id}")
    fun getHomeworkDetails(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.homework.AssignmentDetailModel>

    /**
     * Marking is a POST with a JSON body on the homework's own path, and the reply is read as
     * BaseResponseModel.
     */
    @POST("v2/homework/{id}/mark")
    fun markHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A DELETE with no body; the homework id in the path is all that names what is removed.
     */
    @retrofit2.http.DELETE("v2/homework/{id}")
    fun deleteHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int): Observable<BaseResponseModel>

    /**
     * status is a String filter that Retrofit omits when null, so a null status sends no status
     * filter at all.
     */
    @GET("v2/homework/{id}/students")
    fun getHomeworkStudents(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("status") status: String?): Observable<co.classplus.app.data.model.homework.AssignmentStudentModel>

    /**
     * Updates students through the body, whereas updateAssignmentStudentStatus names one student
     * in the path.
     */
    @POST("v2/homework/{id}/students/status")
    fun updateHomeworkStudentStatus(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The approval targets come in the JSON body; only the homework id sits in the path.
     */
    @POST("v2/homework/{id}/approve")
    fun bulkApproveHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Two path ids pick one student's entry for one homework.
     */
    @GET("v2/homework/{id}/students/{studentId}")
    fun getAssignmentStudentDetail(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int): Observable<co.classplus.app.data.model.homework.AssignmentStudentDetailModel>

    /**
     * The single-student counterpart of updateHomeworkStudentStatus: the student id is a path
     * segment, and the new status is in the body.
     */
    @retrofit2.http.PUT("v2/homework/{id}/students/{studentId}/status")
    fun updateAssignmentStudentStatus(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A POST with no body at all: the two path ids are the whole request apart from the token.
     */
    @POST("v2/homework/{id}/students/{studentId}/remind")
    fun sendAssignmentReminder(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    /**
     * Returns a Retrofit Call, not an Observable, so nothing is sent until the caller runs execute
     * or enqueue. source is left out of the query when null.
     */
    @POST("v2/homework/submit")
    fun submitHomeworkWithId(@Header(TOKEN) token: String?, @retrofit2.http.Query("source") source: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    /**
     * Also a Call, so the caller runs it and receives the Retrofit Response, including the HTTP
     * status.
     */
    @POST("v2/homework")
    fun createHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    /**
     * Uses the same path as createHomework but with PUT; the path holds no id, so any homework id
     * travels in the body.
     */
    @retrofit2.http.PUT("v2/homework")
    fun updateHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    /**
     * Another Call-returning homework request, on its own add path with a JSON body.
     */
    @POST("v2/homework/add")
    fun addHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    /**
     * isActive, limit and offset are always sent; subjectId, batchStatus and search only when
     * non-null. A null batchCode makes Retrofit throw before sending, since path values must not
     * be null.
     */
    @GET("v2/batches/{code}/students")
    fun getBatchStudents(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @retrofit2.http.Query("isActive") isActive: Int, @retrofit2.http.Query("subjectId") subjectId: String?,
        @retrofit2.http.Query("batchStatus") batchStatus: Int?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.studentlist.StudentListModel>

    /**
     * The course counterpart of getBatchStudents: it takes an Int course id, has only search as an
     * optional filter, and returns the same StudentListModel.
     */
    @GET("v2/courses/{id}/students")
    fun getCourseStudents(@Header(TOKEN) token: String?, @Path("id") courseId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.studentlist.StudentListModel>

    /**
     * Which students and which status are both in the body; the path names no batch.
     */
    @POST("v2/batches/students/status")
    fun setStudentActiveStatus(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Answers join requests of the batch in the path, with the answer carried in the body.
     */
    @POST("v2/batches/{code}/requests")
    fun respondToJoinRequest(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * batchCode and studentId both fill the path; a null batchCode makes Retrofit throw an
     * IllegalArgumentException.
     */
    @retrofit2.http.DELETE("v2/batches/{code}/students/{studentId}")
    fun deleteBatchStudent(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    /**
     * Returns a Call of UploadResponseModel, so the caller runs it with execute or enqueue; the
     * files to sign are listed in the request body.
     */
    @POST("v2/upload/signed")
    fun getSignedUploadUrls(@Header(TOKEN) token: String?, @Body request: JsonObject): retrofit2.Call<co.classplus.app.data.model.s3Upload.UploadResponseModel>
    // --- feed ---
    @retrofit2.http.GET("v2/store/tabs")
    fun getStoreTabs(@Header(TOKEN) token: String?, @retrofit2.http.Query("query") query: String?): Observable<co.classplus.app.data.model.dynamicStore.StoreTabsResponse>

    /**
     * query and childId are optional filters; with both null, only the token goes out.
     */
    @retrofit2.http.GET("v2/cards")
    fun getFeedCards(@Header(TOKEN) token: String?, @retrofit2.http.Query("query") query: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.dynamiccards.cards.CardsResponse>

    /**
     * cacheKey is a non-null String path segment, and Retrofit URL-encodes it, so characters such
     * as spaces are percent-encoded.
     */
    @retrofit2.http.GET("v2/cards/{cacheKey}")
    fun getFeedCardData(@Header(TOKEN) token: String?, @Path("cacheKey") cacheKey: String, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.dynamiccards.cards.CardDataResponse>

    /**
     * Sends the answer for the card named by cacheKey in the body; the reply is a bare status.
     */
    @POST("v2/cards/{cacheKey}/answer")
    fun submitFeedCardAnswer(@Header(TOKEN) token: String?, @Path("cacheKey") cacheKey: String, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * cardType is an Int path segment, so it names the schedule card kind by number.
     */
    @retrofit2.http.GET("v2/cards/schedule/{cardType}")
    fun getScheduleCardData(@Header(TOKEN) token: String?, @Path("cardType") cardType: Int, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.dynamiccards.revampModels.ScheduleCardResponse>

    /**
     * The reply stays an untyped JsonObject, and callers pick fields out of it by name.
     */
    @retrofit2.http.GET("v2/upgrade-to-pro")
    fun getUpgradeToPro(@Header(TOKEN) token: String?): Observable<JsonObject>

    /**
     * batchId narrows the dashboard when given and is left out when null; the student id is in the
     * path.
     */
    @retrofit2.http.GET("v2/students/{studentId}/dashboard")
    fun getStudentDashboardDetails(@Header(TOKEN) token: String?, @Path("studentId") studentId: Int, @retrofit2.http.Query("batchId") batchId: Int?): Observable<co.classplus.app.data.model.student.dashboard.StudentDashboardModel>

    /**
     * batchCode and batchId are both optional query filters, each dropped when null.
     */
    @retrofit2.http.GET("v2/students/{studentId}/tests")
    fun getStudentBatchTests(@Header(TOKEN) token: String?, @Path("studentId") studentId: Int, @retrofit2.http.Query("batchCode") batchCode: String?, @retrofit2.http.Query("batchId") batchId: Int?): Observable<co.classplus.app.data.model.student.dashboard.StudentBatchTestModel>

    /**
     * Reads the order of the batch's tabs; saveTabsOrderSettings writes it back to the same path
     * with POST.
     */
    @retrofit2.http.GET("v2/batches/{batchCode}/tabs-order")
    fun getTabsOrderSettings(@Header(TOKEN) token: String?, @Path("batchCode") batchCode: String?): Observable<co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings>

    /**
     * The new order travels as a JSON body on the same path that getTabsOrderSettings reads.
     */
    @POST("v2/batches/{batchCode}/tabs-order")
    fun saveTabsOrderSettings(@Header(TOKEN) token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * tabCategory picks which course list comes back, and it is omitted when null.
     */
    @retrofit2.http.GET("v2/users/{userId}/courses")
    fun getStudentCourses(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @retrofit2.http.Query("tabCategory") tabCategory: String?): Observable<co.classplus.app.data.model.studentprofile.course.CoursesTabResponse>

    /**
     * Returns UpcomingLiveClassesResponse, whose data is a plain list of UpcomingLiveClassModel;
     * childId is sent only when non-null.
     */
    @retrofit2.http.GET("v2/live-classes/upcoming")
    fun getUpcomingLiveClasses(@Header(TOKEN) token: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassesResponse>

    /** A tutor moves an upcoming class: its new scheduleTime (epoch ms). */
    @retrofit2.http.PUT("v2/live-classes/{id}")
    fun updateLiveClass(@Header(TOKEN) token: String?, @Path("id") id: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Asks for bundle recommendations around the course in the path; the price of a bundle comes
     * from getBundlePrice.
     */
    @retrofit2.http.GET("v2/course/{courseId}/bundle")
    fun getBundleRecommendation(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int): Observable<co.classplus.app.data.model.bundlerecommendation.BaseBundleModel>

    /**
     * The bundle's makeup goes in the JSON body, and the course in the path anchors it.
     */
    @POST("v2/course/{courseId}/bundle/price")
    fun getBundlePrice(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @Body body: JsonObject): Observable<co.classplus.app.data.model.bundlerecommendation.BundlePriceModel>

    // --- feed: a course's checkout (the payment gateways, a pay attempt) ---
    @retrofit2.http.GET("v2/payments/gateways")
    fun getPaymentGateways(@Header(TOKEN) token: String?): Observable<JsonObject>

    /**
     * Starts a pay attempt for the course in the path; the gateway and amounts are whatever the
     * caller puts in the body.
     */
    @POST("v2/course/{courseId}/pay")
    fun payCourse(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * orgId is a non-null Int path segment, and the reply is OrgDetailsResponse.
     */
    @GET("v2/orgs/{orgId}/details")
    fun getOrgDetails(@Header(TOKEN) token: String?, @Path("orgId") orgId: Int): Observable<OrgDetailsResponse>

    // --- batches ---
    @GET("v2/batches/{code}/details")
    fun getBatchDetails(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @retrofit2.http.Query("orgId") orgId: Int, @retrofit2.http.Query("userId") userId: Int): Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel>

    /**
     * Like getBatchDetails but on the students' path, with an optional studentId query in place of
     * orgId and userId.
     */
    @GET("v2/students/batches/{code}/details")
    fun getStudentBatchDetails(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @retrofit2.http.Query("studentId") studentId: Int?): Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel>

    /** Batches: starts the entities' Zoom session and answers with the meeting to start. */
    @POST("v2/live/zoom/sessions")
    fun notifyEntities(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<JsonObject>

    /**
     * Shares POST v2/batches/archive with requestArchiveBatch, but parses the reply only as
     * BaseResponseModel.
     */
    @POST("v2/batches/archive")
    fun archiveBatches(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    @retrofit2.http.PATCH("v2/batches/{code}/study-material")
    fun deleteStudyMaterial(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * sessionId is Int? but fills a path segment, so passing null makes Retrofit throw instead of
     * sending.
     */
    @retrofit2.http.DELETE("v2/batches/live-sessions/{id}")
    fun deleteAgoraSession(@Header(TOKEN) token: String?, @Path("id") sessionId: Int?): Observable<BaseResponseModel>

    /**
     * Follows the same nullable path id rule as deleteAgoraSession; the join details go in the
     * JSON body.
     */
    @POST("v2/batches/live-sessions/{id}/join")
    fun joinLiveClass(@Header(TOKEN) token: String?, @Path("id") sessionId: Int?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The body is a typed request object that the Gson converter serializes, not a hand-built
     * JsonObject.
     */
    @POST("v2/batches/live-sessions/status")
    fun updateSessionStatus(@Header(TOKEN) token: String?, @Body request: request.SessionRequest): Observable<BaseResponseModel>

    /**
     * date and classId are optional and omitted when null; deleted is an Int and always sent.
     */
    @GET("v2/batches/{batchId}/attendance")
    fun getBatchAttendance(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("date") date: String?, @retrofit2.http.Query("classId") classId: Int?, @retrofit2.http.Query("deleted") deleted: Int): Observable<co.classplus.app.data.model.attendance.GetAttendanceModel>

    /**
     * POST marks attendance for the batch, while updateBatchAttendance uses PUT on the same path
     * to change it.
     */
    @POST("v2/batches/{batchId}/attendance")
    fun markBatchAttendance(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Uses PUT on the same path as markBatchAttendance, with the changed records in the body.
     */
    @retrofit2.http.PUT("v2/batches/{batchId}/attendance")
    fun updateBatchAttendance(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A PATCH scoped to one attendance entry by its two path ids, with the remark in the body.
     */
    @retrofit2.http.PATCH("v2/batches/{batchId}/attendance/{attendanceId}/remark")
    fun updateAttendanceRemark(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Path("attendanceId") attendanceId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Deletes by batch code, not by numeric id; a null code makes Retrofit throw before sending.
     */
    @retrofit2.http.DELETE("v2/batches/{code}")
    fun requestDeleteBatch(@Header(TOKEN) token: String?, @Path("code") batchCode: String?): Observable<BaseResponseModel>

    /**
     * Reads the batch's settings into BatchSettingsModel; requestUpdatePermission changes
     * permissions with PATCH on a sibling path.
     */
    @GET("v2/batches/{code}/settings")
    fun requestBatchSettings(@Header(TOKEN) token: String?, @Path("code") batchCode: String?): Observable<co.classplus.app.data.model.batch.settings.BatchSettingsModel>

    /**
     * Uses POST on a remove path rather than DELETE, so the co-owners to drop can travel in the
     * body.
     */
    @POST("v2/batches/{batchId}/coowners/remove")
    fun requestDeleteCoowner(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The permission changes travel in the body, as a PATCH on the batch code's path.
     */
    @retrofit2.http.PATCH("v2/batches/{code}/permissions")
    fun requestUpdatePermission(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Uses the same route and JsonObject body as archiveBatches, but parses the reply into
     * ArchiveBatchesResponse instead of BaseResponseModel.
     */
    @POST("v2/batches/archive")
    fun requestArchiveBatch(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.batchV2.ArchiveBatchesResponse>

    /**
     * A POST that reads: the folder id is in the path and the filters in the body. The reply is
     * MultilevelFolderResponse, the same type getStudyMaterial returns.
     */
    @POST("v2/batches/folders/{folderId}")
    fun fetchMultilevelFolder(@Header(TOKEN) token: String?, @Path("folderId") folderId: Int, @Body filters: JsonObject): Observable<co.classplus.app.data.model.freeresources.MultilevelFolderResponse>

    /**
     * The code to check is a path segment that Retrofit URL-encodes; the answer is an untyped
     * JsonObject.
     */
    @GET("v2/batches/code/{code}/availability")
    fun checkBatchCode(@Header(TOKEN) token: String?, @Path("code") batchCode: String?): Observable<JsonObject>

    /**
     * The categories come back untyped, and getBatchCourses then takes a category's id.
     */
    @GET("v2/batches/categories")
    fun getBatchCategories(@Header(TOKEN) token: String?): Observable<JsonObject>

    /**
     * The category id from getBatchCategories fills the path, and getBatchSubjects takes a course
     * id next.
     */
    @GET("v2/batches/categories/{id}/courses")
    fun getBatchCourses(@Header(TOKEN) token: String?, @Path("id") categoryId: Int): Observable<JsonObject>

    /**
     * The last step of the category, course and subject chain; the reply is an untyped JsonObject,
     * like the two before it.
     */
    @GET("v2/batches/courses/{id}/subjects")
    fun getBatchSubjects(@Header(TOKEN) token: String?, @Path("id") courseId: Int): Observable<JsonObject>

    /**
     * The batch is a typed BatchBaseModel that the Gson converter serializes. With the default
     * Gson of ApiClient.create, null fields are left out of the JSON.
     */
    @POST("v2/batches")
    fun createBatch(@Header(TOKEN) token: String?, @Body batch: co.classplus.app.data.model.base.BatchBaseModel): Observable<BaseResponseModel>

    /**
     * Sends the same BatchBaseModel body as createBatch, with PUT to the batch's code.
     */
    @retrofit2.http.PUT("v2/batches/{code}")
    fun updateBatch(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body batch: co.classplus.app.data.model.base.BatchBaseModel): Observable<BaseResponseModel>

    /**
     * Takes only the token; the same TotalBatchesModel type also answers getFeeBatches.
     */
    @GET("v2/batches/total")
    fun getTotalBatches(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.batch.list.TotalBatchesModel>

    /**
     * batchIds is one String query value, so several ids go in it as the caller formats them. It
     * and search are dropped when null.
     */
    @GET("v2/payments/students")
    fun getPaymentStudents(@Header(TOKEN) token: String?, @retrofit2.http.Query("batchIds") batchIds: String?, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.studentlist.StudentListModel>

    /**
     * The reply type matches getProfileBatches, though the path and the tabCategory filter differ.
     */
    @GET("v2/profile/{userId}/batches")
    fun getUserBatches(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @retrofit2.http.Query("tabCategory") tabCategory: String?): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.batch.BatchProgressModel>>>

    /**
     * Everything about who joins which batches travels in the body; nothing is in the path.
     */
    @POST("v2/batches/students")
    fun addStudentToBatches(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * month is a String filter dropped when null, and limit and offset page the records.
     */
    @GET("v2/batches/{batchId}/students/{studentId}/attendance")
    fun getStudentAttendance(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Path("studentId") studentId: Int, @retrofit2.http.Query("month") month: String?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.attendance.StudentAttendanceModel>

    /**
     * Sends feedback on one attendance entry, whose id fills the path; the feedback is in the
     * body.
     */
    @POST("v2/attendance/{id}/feedback")
    fun submitAttendanceFeedback(@Header(TOKEN) token: String?, @Path("id") attendanceId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * mode, limit and offset are always sent; date, studentId, search and filters only when
     * non-null. filters is one String value, so any structure inside it is the caller's encoding.
     */
    @GET("v2/timetable")
    fun getTimetableEvents(@Header(TOKEN) token: String?, @retrofit2.http.Query("date") date: String?, @retrofit2.http.Query("studentId") studentId: Int?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("filters") filters: String?, @retrofit2.http.Query("mode") mode: Int): Observable<co.classplus.app.data.model.timetable.TimetableEventsModel>

    /**
     * Uses the same timetable path with an id segment; DELETE carries no body.
     */
    @retrofit2.http.DELETE("v2/timetable/{id}")
    fun deleteTimetableEvent(@Header(TOKEN) token: String?, @Path("id") eventId: Int): Observable<BaseResponseModel>

    /**
     * A POST on the same path that getTimetableEvents reads with GET.
     */
    @POST("v2/timetable")
    fun createTimetableEvent(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Uses PUT, with the event id in the path and the new details in the body.
     */
    @retrofit2.http.PUT("v2/timetable/{id}")
    fun updateTimetableEvent(@Header(TOKEN) token: String?, @Path("id") eventId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Asks for the link of one batch test, returned as TestLinkModel.
     */
    @GET("v2/tests/{batchTestId}/link")
    fun getTestLink(@Header(TOKEN) token: String?, @Path("batchTestId") batchTestId: Int): Observable<co.classplus.app.data.model.student.TestLinkModel>

    /**
     * date, filter and search are each dropped when null; limit and offset are always sent.
     */
    @GET("v2/batches/{batchId}/classes")
    fun getClassTimings(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("date") date: String?, @retrofit2.http.Query("filter") filter: String?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.batch.overview.ClassTimingsModel>

    // --- fees ---
    @GET("v2/fees/students/{userId}/payments")
    fun getStudentPayments(@Header(TOKEN) token: String?, @retrofit2.http.Path("userId") userId: Int, @retrofit2.http.Query("tabCategoryId") tabCategoryId: Int): Observable<co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel>

    /**
     * Both ids fill the path and no body is sent; tutorId is an optional query filter, dropped
     * when null.
     */
    @POST("v2/fees/records/{recordId}/instalments/{instalmentId}/reminder")
    fun sendFeeReminder(@Header(TOKEN) token: String?, @retrofit2.http.Path("recordId") recordId: Int, @retrofit2.http.Path("instalmentId") instalmentId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.payments.SendReminderModel>

    /**
     * The instalment id in the path is the whole request apart from the token; no body is sent.
     */
    @POST("v2/fees/instalments/{instalmentId}/pay")
    fun payFullFees(@Header(TOKEN) token: String?, @retrofit2.http.Path("instalmentId") instalmentId: Int): Observable<BaseResponseModel>

    /**
     * Unlike payFullFees, the payment's details come in the body.
     */
    @POST("v2/fees/instalments/{instalmentId}/record")
    fun recordFeePayment(@Header(TOKEN) token: String?, @retrofit2.http.Path("instalmentId") instalmentId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The path says studentId where getStudentPayments says userId; both are Int path segments.
     */
    @GET("v2/fees/students/{studentId}/summary")
    fun getStudentFeeSummary(@Header(TOKEN) token: String?, @retrofit2.http.Path("studentId") studentId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel>

    /**
     * type and tutorId are optional filters, and the reply type is shared with getFeeTransactions.
     */
    @GET("v2/fees/students/{studentId}/transactions")
    fun getStudentFeeTransactions(@Header(TOKEN) token: String?, @retrofit2.http.Path("studentId") studentId: Int, @retrofit2.http.Query("type") type: String?, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel>

    /**
     * Only limit and offset are non-null, so every other filter is left out when null, and
     * all-null filters send just the paging. startDate and endDate are Strings whose format the
     * caller supplies.
     */
    @GET("v2/fees/transactions")
    fun getFeeTransactions(
        @Header(TOKEN) token: String?, @retrofit2.http.Query("status") status: String?, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("startDate") startDate: String?,
        @retrofit2.http.Query("endDate") endDate: String?, @retrofit2.http.Query("tutorId") tutorId: Int?, @retrofit2.http.Query("batchIds") batchIds: String?,
        @retrofit2.http.Query("childId") childId: Int?
    ): Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel>

    /**
     * Takes the same seven filters as getUnpaidSummary and getPaidSummary, on the upcoming path;
     * each null one is omitted.
     */
    @GET("v2/fees/summary/upcoming")
    fun getUpcomingSummary(@Header(TOKEN) token: String?, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("startDate") startDate: String?, @retrofit2.http.Query("endDate") endDate: String?, @retrofit2.http.Query("tutorId") tutorId: Int?, @retrofit2.http.Query("batchIds") batchIds: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel>

    /**
     * Takes the same filter set as getUpcomingSummary; only the path and the reply model differ.
     */
    @GET("v2/fees/summary/unpaid")
    fun getUnpaidSummary(@Header(TOKEN) token: String?, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("startDate") startDate: String?, @retrofit2.http.Query("endDate") endDate: String?, @retrofit2.http.Query("tutorId") tutorId: Int?, @retrofit2.http.Query("batchIds") batchIds: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel>

    /**
     * The paid counterpart of the two summaries above, with all seven filters optional.
     */
    @GET("v2/fees/summary/paid")
    fun getPaidSummary(@Header(TOKEN) token: String?, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("startDate") startDate: String?, @retrofit2.http.Query("endDate") endDate: String?, @retrofit2.http.Query("tutorId") tutorId: Int?, @retrofit2.http.Query("batchIds") batchIds: String?, @retrofit2.http.Query("childId") childId: Int?): Observable<co.classplus.app.data.model.payments.transactions.PaidSummaryModel>

    /**
     * tutorId here is a String, unlike the Int? tutorId of the other fee calls; both filters are
     * dropped when null.
     */
    @GET("v2/fees/batches")
    fun getFeeBatches(@Header(TOKEN) token: String?, @retrofit2.http.Query("tutorId") tutorId: String?, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.batch.list.TotalBatchesModel>

    /**
     * recordId fills the path, and tutorId narrows the request to a tutor when given.
     */
    @GET("v2/fees/records/{recordId}")
    fun getFeeRecord(@Header(TOKEN) token: String?, @retrofit2.http.Path("recordId") recordId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.payments.feerecord.FeeRecordModel>

    /**
     * POST and PUT share the v2/fees/records path and answer with the same response type; tutorId
     * goes in the query, not the body.
     */
    @POST("v2/fees/records")
    fun createFeeRecord(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<responses.FeeRecordResponse>

    /**
     * Uses PUT on the same path as createFeeRecord; the path holds no id, so any record id travels
     * in the body.
     */
    @retrofit2.http.PUT("v2/fees/records")
    fun updateFeeRecord(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<responses.FeeRecordResponse>

    /**
     * The record id moves into the path here, unlike in createFeeRecord and updateFeeRecord.
     */
    @retrofit2.http.DELETE("v2/fees/records/{recordId}")
    fun deleteFeeRecord(@Header(TOKEN) token: String?, @retrofit2.http.Path("recordId") recordId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Takes only the token, with no filter or paging parameters.
     */
    @GET("v2/fees/students")
    fun getFeeStudents(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.payments.feerecord.FeeStudentsModel>

    /**
     * The changes travel in the JSON body, and the path names no user.
     */
    @retrofit2.http.PUT("v2/users/profile")
    fun updateProfile(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Unlinks one parent from one student, both named in the path; DELETE sends no body.
     */
    @retrofit2.http.DELETE("v2/students/{studentId}/parents/{parentId}")
    fun deleteParent(@Header(TOKEN) token: String?, @retrofit2.http.Path("studentId") studentId: Int, @retrofit2.http.Path("parentId") parentId: Int): Observable<BaseResponseModel>

    /**
     * Paged by limit and offset, which are both always sent.
     */
    @GET("v2/credits/history")
    fun getCreditHistory(@Header(TOKEN) token: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.credit.CreditsModel>

    /**
     * The redemption's details travel in the body, and the reply is read as
     * SmsRechargeResponseModel.
     */
    @POST("v2/credits/sms")
    fun redeemSmsThroughCoins(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.credit.SmsRechargeResponseModel>

    /** Coupon queries and mutations (query text plus variables; the token travels in the variables). */
    @POST("v2/coupons/graphql")
    fun couponQuery(@Body query: JsonObject): Observable<co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel>

    /**
     * enquiryId fills the path, the changes go in the body, and tutorId is an optional query
     * filter.
     */
    @retrofit2.http.PUT("v2/enquiries/{enquiryId}")
    fun updateEnquiry(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * A new enquiry has no id in the path, so only the body and the optional tutorId are sent.
     */
    @POST("v2/enquiries")
    fun addEnquiryRequest(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The assignment details travel in the body; no tutorId query is sent here, unlike most
     * enquiry calls.
     */
    @POST("v2/enquiries/assign")
    fun postAssignEnquiries(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Takes only the token and returns EnquiryTutorsModel.
     */
    @GET("v2/enquiries/tutors")
    fun fetchTutorsList(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.enquiry.EnquiryTutorsModel>

    /**
     * Changes the status on its own sub-path, separate from updateEnquiry's PUT on the enquiry
     * itself.
     */
    @retrofit2.http.PUT("v2/enquiries/{enquiryId}/status")
    fun changeEnquiryStatus(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The enquiry comes back wrapped in the generic TestDataResponse, the same wrapper the test
     * calls use.
     */
    @GET("v2/enquiries/{enquiryId}")
    fun getEnquiry(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.enquiry.Enquiry>>

    /**
     * Deletes by path id, with the optional tutorId filter that the other enquiry writes also
     * take.
     */
    @retrofit2.http.DELETE("v2/enquiries/{enquiryId}")
    fun removeEnquiry(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Reads the activity list of one enquiry; addEnquiryActivity posts to the same path.
     */
    @GET("v2/enquiries/{enquiryId}/activities")
    fun getEnquiryActivityList(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.enquiry.EnquiryActivitiesModel>

    /**
     * A POST on the path getEnquiryActivityList reads, with the new activity in the body.
     */
    @POST("v2/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * Two path ids pick one activity of one enquiry, and its new details come from the body.
     */
    @retrofit2.http.PUT("v2/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(@Header(TOKEN) token: String?, @retrofit2.http.Path("enquiryId") enquiryId: Int, @retrofit2.http.Path("activityId") activityId: Int, @Body body: JsonObject, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>

    /**
     * The student details travel in the body; no enquiry id is in the path.
     */
    @POST("v2/enquiries/students")
    fun addStudentFromEnquiry(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * permission and tutorId are dropped when null; mode is always sent.
     */
    @GET("v2/enquiries/batches")
    fun getEnquiryBatchList(@Header(TOKEN) token: String?, @retrofit2.http.Query("permission") permission: String?, @retrofit2.http.Query("mode") mode: Int, @retrofit2.http.Query("tutorId") tutorId: Int?): Observable<co.classplus.app.data.model.enquiry.EnquiryBatchesModel>

    /** People added from phone contacts: students, parent, faculty or caretakers (kind), to a batch or course when given. */
    @POST("v2/contacts/{kind}")
    fun addContacts(@Header(TOKEN) token: String?, @retrofit2.http.Path("kind") kind: String, @Body body: JsonObject, @retrofit2.http.Query("batchId") batchId: String?, @retrofit2.http.Query("courseId") courseId: Int?, @retrofit2.http.Query("studentId") studentId: Int?): Observable<co.classplus.app.data.model.contact.AddContactsResponse>

    /** A student's assignments, with the profile tab's filters in the body. */
    @POST("v2/students/{userId}/profile/assignments")
    fun getStudentAssignments(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body filters: JsonObject): Observable<co.classplus.app.data.model.studentprofile.Assignment>

    /** A user's profile info sections, as the signed-in user may see them. */
    @GET("v2/users/{userId}/info")
    fun getUserInfo(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @retrofit2.http.Query("tabCategory") tabCategory: String?): Observable<co.classplus.app.data.model.studentprofile.info.InfoResponseModel>

    /** Saves one section's fields: {sectionId, fields: {key: value}}. */
    @retrofit2.http.PUT("v2/users/{userId}/info")
    fun saveUserInfo(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body section: JsonObject): Observable<BaseResponseModel>

    /** The org's store courses a coupon can apply to, a page at a time. */
    @GET("v2/coupons/courses")
    fun fetchStoreCourses(@Header(TOKEN) token: String?, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("search") search: String?,
                          @retrofit2.http.QueryMap filters: Map<String, String>, @retrofit2.http.QueryMap sort: Map<String, String>): Observable<co.classplus.app.data.model.videostore.course.CourseListModel>

    /**
     * type may be null and is then omitted; id is an Int and always sent.
     */
    @GET("v2/store/sort-filters")
    fun getSortAndFilters(@Header(TOKEN) token: String?, @retrofit2.http.Query("type") type: String?, @retrofit2.http.Query("id") id: Int): Observable<filters.SortAndFiltersModel>

    /** The one-to-one chat with a user, newest first; reading it marks the other's messages read. */
    @GET("v2/chat/messages")
    fun getChatMessages(@Header(TOKEN) token: String?, @retrofit2.http.Query("userId") participantId: Int): Observable<co.classplus.app.data.model.chatV2.MessagesModel>

    /**
     * A POST on the path getChatMessages reads; the reply is SentMessageModel rather than a bare
     * status.
     */
    @POST("v2/chat/messages")
    fun sendChatMessage(@Header(TOKEN) token: String?, @Body message: JsonObject): Observable<co.classplus.app.data.model.chatV2.SentMessageModel>

    /**
     * Kotlin lets the annotations above refer to TOKEN even though this companion is declared
     * after them. const val makes it a compile-time constant, as annotation arguments require.
     */
    companion object {
        /** The header that carries the session's access token. */
        const val TOKEN = "x-access-token"
    }

    // --- courses ---
    @GET("v2/course/store")
    fun getStoreCourses(@Header(TOKEN) token: String?, @retrofit2.http.Query("tabCategory") tabCategory: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("sortId") sortId: Int?, @retrofit2.http.Query("filters") filters: String?, @retrofit2.http.Query("categories") categories: String?, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.videostore.course.CourseListModel>

    @GET
    fun getCourseList(@Header(TOKEN) token: String?, @retrofit2.http.Url url: String): Observable<co.classplus.app.data.model.videostore.course.CourseListModel>

    /**
     * courseId may be null and is then omitted; folderId, contentType, limit and offset are always
     * sent. Comparing the reply's totalCount with offset shows what remains: offset 40 with
     * totalCount 45 leaves one more page of up to 5 items.
     */
    @GET("v2/course/content")
    fun getCourseContent(@Header(TOKEN) token: String?, @retrofit2.http.Query("courseId") courseId: Int?, @retrofit2.http.Query("folderId") folderId: Int, @retrofit2.http.Query("contentType") contentType: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.videostore.content.GetBatchContentModel>

    /**
     * requiredTutorDetails is written into the query as true or false, and ocvmId is left out when
     * null. The reply's data object lands in GetOverviewModel.overviewModel.
     */
    @GET("v2/course/{courseId}/overview")
    fun getCourseOverview(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @retrofit2.http.Query("orgId") orgId: Int, @retrofit2.http.Query("userType") userType: Int, @retrofit2.http.Query("requiredTutorDetails") requiredTutorDetails: Boolean, @retrofit2.http.Query("ocvmId") ocvmId: Int?): Observable<co.classplus.app.data.model.videostore.overview.GetOverviewModel>

    /**
     * isOcvm, type and isLiveClasses are Int values that are always sent. limit and offset page
     * the classes read from data.cysaNixClasses.cysaNixClasses.
     */
    @GET("v2/course/{courseId}/mm-overview")
    fun getMMCourseOverview(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @retrofit2.http.Query("isOcvm") isOcvm: Int, @retrofit2.http.Query("type") type: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("isLiveClasses") isLiveClasses: Int): Observable<co.classplus.app.data.model.videostore.overview.live.MMCourseOverviewModel>

    /**
     * Like getMMCourseOverview but without type or isLiveClasses; the classes come back under
     * data.classes.
     */
    @GET("v2/course/{courseId}/live-classes")
    fun getCourseLiveClasses(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @retrofit2.http.Query("isOcvm") isOcvm: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.videostore.overview.live.UpcomingClassesModel>

    /**
     * One of three methods on the same v2/graphql route with no token header, so the JSON body
     * alone decides the operation. This one parses the answer as CourseCouponsModel.
     */
    @POST("v2/graphql")
    fun getCourseCoupons(@Body request: JsonObject): Observable<co.classplus.app.data.model.videostore.overview.CourseCouponsModel>

    /**
     * Uses the same route as getCourseCoupons; the reply is read as CouponRedeemModel, whose
     * errors and data fields carry the outcome.
     */
    @POST("v2/graphql")
    fun updateCoupon(@Body request: JsonObject): Observable<co.classplus.app.data.model.videostore.overview.CouponRedeemModel>

    /**
     * The third v2/graphql call. The route and headers match the other two, so only the body sets
     * it apart, and the answer is parsed as MaxDiscountCouponModel.
     */
    @POST("v2/graphql")
    fun getMaxDiscountCoupon(@Body request: JsonObject): Observable<co.classplus.app.data.model.videostore.overview.MaxDiscountCouponModel>

    /**
     * Likes or unlikes as the body says; the reply's data.status holds the status afterwards.
     */
    @POST("v2/course/like")
    fun likeCourse(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.videostore.overview.LikeResponseModel>

    /**
     * The play log goes in the JSON body, and the reply is a bare status.
     */
    @POST("v2/course/content/play-log")
    fun postContentPlayLog(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The course to add is named in the body, since the path holds no id.
     */
    @POST("v2/course/library")
    fun postAddCourseToLibrary(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Sends two tokens: the session token as x-access-token and a separate CMS token as
     * x-cms-access-token, each left out when null. testId is a String path segment and must not be
     * null.
     */
    @GET("v2/cms/tests/{testId}/instructions")
    fun getTestInstructions(@Header(TOKEN) token: String?, @Path("testId") testId: String?, @Header("x-cms-access-token") cmsAccessToken: String?): Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.cms.base.TestInstructionsModel>>

    /**
     * The body is a SessionRequest serialized by Gson. multipleCoursePosition stays -1 if never
     * set, and with the default Gson a null outLink is left out.
     */
    @POST("v2/course/enroll/multiple")
    fun postMultipleCourseEnrollment(@Header(TOKEN) token: String?, @Body request: co.classplus.app.data.model.videostore.overview.SessionRequest): Observable<BaseResponseModel>

    /**
     * Sends no body: the position in the path is the whole request apart from the token.
     */
    @POST("v2/course/enroll/agora/{position}")
    fun postAgoraEnrollment(@Header(TOKEN) token: String?, @Path("position") position: Int): Observable<BaseResponseModel>

    /**
     * Has the same position path shape as postAgoraEnrollment without the agora segment, plus a
     * JSON body.
     */
    @POST("v2/course/enroll/{position}")
    fun postEnrollment(@Header(TOKEN) token: String?, @Path("position") position: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Only the token is sent.
     */
    @GET("v2/content/files")
    fun getContentFiles(@Header(TOKEN) token: String?): Observable<models.ListResponse<models.ContentFile>>

    /**
     * search is dropped when null; the query key is search even though the Kotlin parameter is
     * named query.
     */
    @GET("v2/content/search")
    fun searchContent(@Header(TOKEN) token: String?, @retrofit2.http.Query("search") query: String?): Observable<models.ListResponse<models.Content>>

    /**
     * folderId fills the path, and there are no paging parameters.
     */
    @GET("v2/content/folder/{folderId}")
    fun getFolderContent(@Header(TOKEN) token: String?, @Path("folderId") folderId: Int): Observable<models.ListResponse<models.Content>>

    /**
     * Takes only the token, with no paging or filter parameters.
     */
    @GET("v2/content/all")
    fun getAllContent(@Header(TOKEN) token: String?): Observable<models.ListResponse<models.Content>>

    /**
     * contentId is a nullable String in the path, and a null value makes Retrofit throw before
     * sending.
     */
    @POST("v2/content/{contentId}/save")
    fun saveContent(@Header(TOKEN) token: String?, @Path("contentId") contentId: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    // free tests, folders
    @GET("v2/free-tests")
    fun getFreeTests(@Header(TOKEN) token: String?, @retrofit2.http.Query("folderId") folderId: String?, @retrofit2.http.Query("tab") tab: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("sortBy") sortBy: String?): Observable<co.classplus.app.data.model.freeresources.FreeTestListResponse>

    /**
     * Path values bind by name, not by order: id is declared first but fills the second segment,
     * so id 5 with type test requests v2/free-tests/test/5.
     */
    @retrofit2.http.DELETE("v2/free-tests/{type}/{id}")
    fun deleteFreeTestItem(@Header(TOKEN) token: String?, @Path("id") id: String?, @Path("type") type: String?): Observable<BaseResponseModel>

    /**
     * Reads a shared test by its id; only the token and the path are sent.
     */
    @GET("v2/free-tests/shared/{id}")
    fun shareFreeTest(@Header(TOKEN) token: String?, @Path("id") sharedTestId: String?): Observable<co.classplus.app.data.model.freeresources.SharedTestResponse>

    /**
     * A POST on the path getFreeTests reads, with the test in the body.
     */
    @retrofit2.http.POST("v2/free-tests")
    fun addFreeTest(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The test id fills the path, and the updated fields are in the body.
     */
    @retrofit2.http.PUT("v2/free-tests/test/{id}")
    fun updateFreeTest(@Header(TOKEN) token: String?, @Path("id") id: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The folder's details are in the body, and the path names no parent.
     */
    @retrofit2.http.POST("v2/folders")
    fun saveFolder(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    // video resources, tags
    @GET("v2/resources/videos")
    fun getVideoResources(@Header(TOKEN) token: String?, @retrofit2.http.Query("batchCode") batchCode: String?, @retrofit2.http.Query("folderId") folderId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("tags") tagIds: String?): Observable<co.classplus.app.data.model.resources.FreeResourceV2ApiModel>

    /**
     * isResource is an Int and always sent; batchCode and search are dropped when null.
     */
    @GET("v2/tags")
    fun getTags(@Header(TOKEN) token: String?, @retrofit2.http.Query("isResource") isResource: Int, @retrofit2.http.Query("batchCode") batchCode: String?, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.resources.TagsListModel>

    /**
     * The video id fills the path, and the changes travel in the body.
     */
    @retrofit2.http.PATCH("v2/resources/videos/{id}")
    fun updateVideoResource(@Header(TOKEN) token: String?, @Path("id") id: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Deletes by video id, with no body.
     */
    @retrofit2.http.DELETE("v2/resources/videos/{id}")
    fun deleteVideoResource(@Header(TOKEN) token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * Removes a folder by id under the same v2/folders root where saveFolder creates them.
     */
    @retrofit2.http.DELETE("v2/folders/{id}")
    fun deleteResourceFolder(@Header(TOKEN) token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * params is a JSON body, and the reply is parsed into YoutubeDetailsModel.
     */
    @retrofit2.http.POST("v2/resources/youtube/details")
    fun getYoutubeVideoDetails(@Header(TOKEN) token: String?, @Body params: JsonObject): Observable<co.classplus.app.data.model.resources.YoutubeDetailsModel>

    /**
     * Returns the same reply type as addBatchResource, but with no batch code in the path.
     */
    @retrofit2.http.POST("v2/resources/videos")
    fun addResource(@Header(TOKEN) token: String?, @Body params: JsonObject): Observable<co.classplus.app.data.model.resources.AddResourceResponseModel>

    /**
     * batchCode fills a path segment, so a null value makes Retrofit throw.
     */
    @retrofit2.http.POST("v2/batches/{code}/resources")
    fun addBatchResource(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body params: JsonObject): Observable<co.classplus.app.data.model.resources.AddResourceResponseModel>

    // study material
    @GET("v2/study-material")
    fun getStudyMaterial(@Header(TOKEN) token: String?, @retrofit2.http.Query("batchId") batchId: Int?, @retrofit2.http.Query("folderId") folderId: Int, @retrofit2.http.Query("tags") tagIds: String?, @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.freeresources.MultilevelFolderResponse>

    /**
     * The files to add are listed in the body; no batch or folder is in the path.
     */
    @retrofit2.http.POST("v2/study-material/files")
    fun addStudyMaterialFiles(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A PATCH on one file by itemId, with its changes in the body.
     */
    @retrofit2.http.PATCH("v2/study-material/files/{itemId}")
    fun updateStudyMaterialFile(@Header(TOKEN) token: String?, @Path("itemId") itemId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * A DELETE on the same file path as updateStudyMaterialFile.
     */
    @retrofit2.http.DELETE("v2/study-material/files/{itemId}")
    fun deleteStudyMaterialFile(@Header(TOKEN) token: String?, @Path("itemId") itemId: Int): Observable<BaseResponseModel>

    /**
     * A PATCH on the batch's link path, with what to link in the body.
     */
    @retrofit2.http.PATCH("v2/study-material/batches/{batchId}/link")
    fun updateBatchStudyMaterialLink(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    // --- shared ---
    @retrofit2.http.PUT("v2/uploads/{key}")
    fun uploadToS3(@Path("key") key: String?, @Header("Content-Type") contentType: String?, @Body body: okhttp3.RequestBody): retrofit2.Call<okhttp3.ResponseBody>
    // --- live ---
    @GET("v2/chat/conversations/{conversationId}/participants")
    fun getParticipants(@Header(TOKEN) token: String?, @Path("conversationId") conversationId: String?, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("childId") childId: Int?,
        @retrofit2.http.Query("orgId") orgId: Int): Observable<co.classplus.app.data.model.chatV2.ParticipantsModel>

    /**
     * orgId is always sent, and childId only when non-null; the new conversation's details are in
     * the body.
     */
    @POST("v2/chat/conversations")
    fun createConversation(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("childId") childId: Int?,
        @retrofit2.http.Query("orgId") orgId: Int): Observable<co.classplus.app.data.model.chatV2.CreateConversationModel>

    /**
     * Uses POST on a remove path so the participants to drop can travel in a body.
     */
    @POST("v2/chat/conversations/participants/remove")
    fun removeParticipants(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("childId") childId: Int?,
        @retrofit2.http.Query("orgId") orgId: Int): Observable<BaseResponseModel>

    /**
     * The path holds no conversation id, so any conversation id is in the body.
     */
    @retrofit2.http.PUT("v2/chat/conversations")
    fun updateConversation(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("childId") childId: Int?,
        @retrofit2.http.Query("orgId") orgId: Int): Observable<BaseResponseModel>

    /**
     * Takes the same childId and orgId pair as the other conversation calls, with the
     * participant's changes in the body.
     */
    @retrofit2.http.PUT("v2/chat/conversations/participant")
    fun updateParticipant(@Header(TOKEN) token: String?, @Body body: JsonObject, @retrofit2.http.Query("childId") childId: Int?,
        @retrofit2.http.Query("orgId") orgId: Int): Observable<BaseResponseModel>

    /**
     * POST and GET share v2/live/sessions with the same reply type: POST starts a session from the
     * body, and GET reads one by batchId.
     */
    @POST("v2/live/sessions")
    fun startLiveSession(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel>

    /**
     * batchId is an Int query value and is always sent.
     */
    @GET("v2/live/sessions")
    fun getLiveSession(@Header(TOKEN) token: String?, @retrofit2.http.Query("batchId") batchId: Int): Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel>

    /**
     * sessionId is a String path segment, and a null value makes Retrofit throw.
     */
    @GET("v2/live/sessions/{sessionId}/course")
    fun getLiveSessionCourse(@Header(TOKEN) token: String?, @Path("sessionId") sessionId: String?): Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse>
    // --- misc ---
    @retrofit2.http.PATCH("v2/announcements")
    fun updateAnnouncement(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>
    /**
     * The body is a typed object serialized by Gson rather than a JsonObject.
     */
    @retrofit2.http.PATCH("v2/users/settings")
    fun updateSettings(@Header(TOKEN) token: String?, @Body body: json.JsonBody): Observable<BaseResponseModel>

    /**
     * Takes the same body type as updateSettings.
     */
    @POST("v2/users/devices/remove")
    fun removeDevice(@Header(TOKEN) token: String?, @Body body: json.JsonBody): Observable<BaseResponseModel>
    /**
     * Deletes one class by its id, with no body.
     */
    @retrofit2.http.DELETE("v2/batches/classes/{classId}")
    fun deleteClass(@Header(TOKEN) token: String?, @Path("classId") classId: Int): Observable<BaseResponseModel>

    /**
     * date, cursor and search are dropped when null; limit and offset are always sent.
     */
    @GET("v2/batches/{batchId}/timings")
    fun getBatchTimings(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("date") date: String?, @retrofit2.http.Query("cursor") cursor: String?,
                        @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.batch.overview.BatchTimingsModel>
    /**
     * The body describes the message, and the reply is SmsCountModel.
     */
    @POST("v2/notifications/sms-count")
    fun getSmsCount(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.notification.SmsCountModel>

    /**
     * A POST creates the notification; editNotification changes one by id with PUT.
     */
    @POST("v2/notifications")
    fun createNotification(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The notification id is a String path segment and must not be null.
     */
    @retrofit2.http.PUT("v2/notifications/{id}")
    fun editNotification(@Header(TOKEN) token: String?, @Path("id") id: String?, @Body body: JsonObject): Observable<BaseResponseModel>
    /**
     * userType, search and batchIds are dropped when null; limit and offset are always sent.
     */
    @GET("v2/users/list")
    fun getUsersList(@Header(TOKEN) token: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("userType") userType: String?,
                     @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("batchIds") batchIds: String?): Observable<co.classplus.app.data.model.user.DeleteUserApiModel>

    /**
     * Sends the ids as one query string with DELETE; a null userIds leaves the query empty.
     */
    @retrofit2.http.DELETE("v2/users")
    fun deleteUsers(@Header(TOKEN) token: String?, @retrofit2.http.Query("userIds") userIds: String?): Observable<BaseResponseModel>
    /**
     * The report's details travel in the body.
     */
    @POST("v2/chat/reports")
    fun reportAbuse(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>
    /**
     * Paged by limit and offset, which are both always sent.
     */
    @GET("v2/posters")
    fun getPosters(@Header(TOKEN) token: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int): Observable<co.classplus.app.data.model.grow.posters.PostersModel>
    /**
     * limit and offset are Int? here, so unlike most list calls they are dropped when null; orgId
     * is always sent.
     */
    @GET("v2/chat/recipients/filters")
    fun getRecipientFilters(@Header(TOKEN) token: String?, @retrofit2.http.Query("orgId") orgId: Int, @retrofit2.http.Query("filter") filter: String?, @retrofit2.http.Query("search") search: String?,
                            @retrofit2.http.Query("limit") limit: Int?, @retrofit2.http.Query("offset") offset: Int?, @retrofit2.http.Query("batchId") batchId: Int?): Observable<co.classplus.app.data.model.chatV2.RecipientFiltersModel>

    /**
     * orgId, limit, offset and level are always sent, and the other eight filters only when
     * non-null. batchIds, courseIds and appDownloadIds are single Strings, so the caller joins
     * several ids itself.
     */
    @GET("v2/chat/recipients")
    fun getRecipientUsers(@Header(TOKEN) token: String?, @retrofit2.http.Query("orgId") orgId: Int, @retrofit2.http.Query("filter") filter: String?, @retrofit2.http.Query("search") search: String?,
                          @retrofit2.http.Query("batchIds") batchIds: String?, @retrofit2.http.Query("courseIds") courseIds: String?, @retrofit2.http.Query("appDownloadIds") appDownloadIds: String?,
                          @retrofit2.http.Query("userType") userType: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
                          @retrofit2.http.Query("level") level: Int, @retrofit2.http.Query("batchId") batchId: Int?,
                          @retrofit2.http.Query("conversationId") conversationId: String?): Observable<co.classplus.app.data.model.chatV2.RecipientUsersModel>

    /**
     * orgId is a query value while the group's members travel in the body; batchId is optional.
     */
    @POST("v2/chat/recipients/groups")
    fun createRecipientGroup(@Header(TOKEN) token: String?, @retrofit2.http.Query("orgId") orgId: Int, @Body body: JsonObject, @retrofit2.http.Query("batchId") batchId: Int?): Observable<BaseResponseModel>

    /**
     * Unlike generateOtp, this call sends the session token, so it is made for a signed-in user.
     */
    @POST("v2/users/otp")
    fun generateUserOtp(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.login_signup_otp.OtpResponse>

    /**
     * Sends the OTP in the body together with the session token; the reply is a bare status.
     */
    @POST("v2/users/otp/verify")
    fun verifyUserOtp(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Only the token is sent, and the reply type is nested in a view model type.
     */
    @GET("v2/users/terms")
    fun getTermsCard(@Header(TOKEN) token: String?): Observable<terms.TermsConditionViewModel.TermsResponse>

    /**
     * search is dropped when null, and limit and offset page the notices.
     */
    @GET("v2/batches/{batchId}/announcements")
    fun getBatchNotices(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
                        @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.notices.history.NoticesModel>

    /**
     * The course counterpart of getBatchNotices, with the same paging and reply type.
     */
    @GET("v2/courses/{courseId}/announcements")
    fun getCourseNotices(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
                         @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.notices.history.NoticesModel>

    /**
     * A PATCH on one notice's status sub-path, where noticeId is an Int path segment.
     */
    @retrofit2.http.PATCH("v2/announcements/{id}/status")
    fun updateNoticeStatus(@Header(TOKEN) token: String?, @Path("id") noticeId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * Shares the v2/announcements path with updateAnnouncement, which uses PATCH and returns a
     * Call.
     */
    @POST("v2/announcements")
    fun createAnnouncement(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * The survey id fills the path, and its options come separately from getSurveyOptions.
     */
    @GET("v2/surveys/{surveyId}")
    fun getSurvey(@Header(TOKEN) token: String?, @Path("surveyId") surveyId: Int): Observable<co.classplus.app.data.model.kycSurvey.SurveyModel>

    /**
     * parentOptionId is dropped when null, so a null value asks without any parent option filter.
     */
    @GET("v2/surveys/{surveyId}/options")
    fun getSurveyOptions(@Header(TOKEN) token: String?, @Path("surveyId") surveyId: Int, @retrofit2.http.Query("parentOptionId") parentOptionId: String?): Observable<co.classplus.app.data.model.kycSurvey.SurveyOptionsModel>

    /**
     * The answers go in the body to the same survey's answers path.
     */
    @POST("v2/surveys/{surveyId}/answers")
    fun submitSurvey(@Header(TOKEN) token: String?, @Path("surveyId") surveyId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    /**
     * type is dropped when null; saveSubjectCategories posts to the same path.
     */
    @GET("v2/users/subject-categories")
    fun getSubjectCategories(@Header(TOKEN) token: String?, @retrofit2.http.Query("type") type: String?): Observable<co.classplus.app.data.model.dynamiccards.courseIn.CategoriesModel>

    /**
     * A POST on the path getSubjectCategories reads, answering with the same CategoriesModel type.
     */
    @POST("v2/users/subject-categories")
    fun saveSubjectCategories(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.dynamiccards.courseIn.CategoriesModel>

    /**
     * Only the token is sent, and the reply type is nested in CallbackModels.
     */
    @GET("v2/help/callback/numbers")
    fun getPremiumTutors(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.callnhelp.CallbackModels.Tutors>

    /**
     * The callback request's details are in the body, and the reply is CallbackModels.Request.
     */
    @POST("v2/help/callback")
    fun requestCallback(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<co.classplus.app.data.model.callnhelp.CallbackModels.Request>

    /**
     * Only the token is sent.
     */
    @GET("v2/tutors/dashboard")
    fun getTutorDashboard(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.tutordashboard.TutorDashboardModel>

    /**
     * Only the token is sent, and the schemes come back as EmiSchemesModel.
     */
    @GET("v2/payments/emi/schemes")
    fun getEmiSchemes(@Header(TOKEN) token: String?): Observable<co.classplus.app.data.model.payments.emi.EmiSchemesModel>
    // --- livestream ---
    @GET("v2/live/recordings/{batchId}")
    fun getLiveRecordings(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("limit") limit: Int): Observable<co.classplus.app.data.model.liveClasses.LiveClassListingModel>

    /**
     * contentId is an Int path segment under info; deleteLiveRecording uses the same path with
     * DELETE.
     */
    @GET("v2/live/recordings/info/{contentId}")
    fun getLiveClassInfo(@Header(TOKEN) token: String?, @Path("contentId") contentId: Int): Observable<co.classplus.app.data.model.liveClasses.LiveClassInfoModel>

    /**
     * Uses the same path as getLiveClassInfo; DELETE carries no body.
     */
    @retrofit2.http.DELETE("v2/live/recordings/info/{contentId}")
    fun deleteLiveRecording(@Header(TOKEN) token: String?, @Path("contentId") contentId: Int): Observable<BaseResponseModel>

    // --- courseupdates ---
    @GET("v2/course/{courseId}/updates")
    fun getCourseUpdates(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int): Observable<co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel>

    /**
     * A POST with no body on the course's updates refresh path.
     */
    @POST("v2/course/{courseId}/updates/refresh")
    fun refreshCourseContent(@Header(TOKEN) token: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>
    // --- profileinfo ---
    @GET("v2/batches/{batchCode}/resources/status")
    fun getResourceStatus(@Header(TOKEN) token: String?, @retrofit2.http.Query("youtubeKey") youtubeKey: String?, @Path("batchCode") batchCode: String?): Observable<co.classplus.app.data.model.batch.list.ResourceStatusResponseModel>
    // --- hmscore ---
    /** The HMS (100ms) room token of a live class for this user (its role in the room). */
    @GET("v2/live/sessions/{sessionId}/hms-token")
    fun getHmsToken(@Header(TOKEN) token: String?, @Path("sessionId") sessionId: String?): Observable<co.classplus.app.data.model.hms.HmsTokenResponse>
    // --- home drawer ---
    /** The survey the user is asked to fill now (data.deeplink), if any. */
    @GET("v2/surveys/active")
    fun getActiveSurvey(@Header(TOKEN) token: String?): Observable<JsonObject>
    /** Whether the user has accepted the org's terms (data.isAccepted), with the terms to show. */
    @GET("v2/users/terms/acceptance")
    fun getTermsAcceptance(@Header(TOKEN) token: String?): Observable<JsonObject>
    /**
     * A POST with no body, so the token alone says who accepts; getTermsAcceptance reads the same
     * path with GET.
     */
    @POST("v2/users/terms/acceptance")
    fun acceptTerms(@Header(TOKEN) token: String?): Observable<BaseResponseModel>
    /** The tutor's SMS (or, of type live, live class minutes) left and days left, and the recharge unit's size, price and GST. */
    @GET("v2/sms/recharge")
    fun getSmsRecharge(@Header(TOKEN) token: String?, @retrofit2.http.Query("type") type: String?): Observable<JsonObject>
    /**
     * A POST on the path getSmsRecharge reads, with the purchase details in the body.
     */
    @POST("v2/sms/recharge")
    fun paySmsRecharge(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>
    /** Students of the org that a parent may link, by mobile number or name (data: a list of users). */
    @GET("v2/parents/students/search")
    fun searchStudentsToLink(@Header(TOKEN) token: String?, @retrofit2.http.Query("query") query: String?): Observable<JsonObject>
    /** Links a student to the signed-in parent (body: studentUserId); data: the parent's children. */
    @POST("v2/parents/children")
    fun linkStudent(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<JsonObject>
    /** The message the server has for this user on home (data.kind: roadblock, image, message or choice), if any. */
    @GET("v2/users/in-app-message")
    fun getInAppMessage(@Header(TOKEN) token: String?): Observable<JsonObject>
    /** The user's config (data: hideUserName, restrictedMode, watermarkStatus). */
    @GET("v2/users/config")
    fun getUserConfig(@Header(TOKEN) token: String?): Observable<JsonObject>
    /** The app's settings for this org and app version (data: isFeatureEnabled, ...). */
    @GET("v2/app/settings")
    fun getAppSettings(@Header(TOKEN) token: String?, @retrofit2.http.Query("appVersion") appVersion: String?): Observable<JsonObject>
}
