package co.classplus.app.data.network

import co.classplus.app.data.model.base.BaseResponseModel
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

    @POST("v2/users/verify")
    fun verifyOtp(@Body body: JsonObject): Observable<UserLoginResponse>

    @POST("v2/users/register")
    fun usersRegisterVerify(@Body body: JsonObject): Observable<UserLoginResponse>

    @POST("v2/users/logout")
    fun removeUser(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    // --- config ---
    @GET("v2/orgs/{orgId}/settings")
    fun fetchOrgSettings(@Header(TOKEN) token: String?, @Path("orgId") orgId: Int): Observable<OrgSettingsResponse>

    // --- tests ---
    @GET("v2/batches/{batchId}/chapters")
    fun getTestChapters(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("subjectId") subjectId: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.base.NameId>>>

    @retrofit2.http.GET("v2/batches/{batchId}/chapters/{chapterId}/topics")
    fun getTestTopics(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @Path("chapterId") chapterId: Int): Observable<co.classplus.app.data.model.tests.TopicsResponse>

    @GET("v2/batches/{batchId}/tests")
    fun getBatchTests(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int): Observable<co.classplus.app.data.model.tests.BatchTestsModel>

    @POST("v2/tests")
    fun createBatchTest(@Header(TOKEN) token: String?, @Body test: JsonObject): Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.base.TestBaseModel>>

    @GET("v2/batchTests/{id}/stats")
    fun getBatchTestStats(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("asc") asc: Int, @retrofit2.http.Query("onlineTestType") onlineTestType: Int): Observable<co.classplus.app.data.model.tests.stats.BatchStatsModel>

    @POST("v2/batchTests/{id}/sections")
    fun uploadSectionMarks(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @POST("v2/batchTests/{id}/marks")
    fun uploadStudentMarks(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @GET("v2/batchTests/{id}/leaderboard")
    fun getLeaderboard(@Header(TOKEN) token: String?, @Path("id") batchTestId: Int): Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.leaderboard.Leaderboard>>>

    @GET("v2/students/batches")
    fun getBatchesList(@Header(TOKEN) token: String?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int, @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("sortBy") sortBy: String?, @retrofit2.http.Query("orgId") orgId: Int?, @retrofit2.http.Query("isArchived") isArchived: Int): Observable<co.classplus.app.data.model.batchV2.BatchesListingModel>

    @POST("v2/students/batches/join")
    fun sendBatchRequest(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    @GET("v2/students/{userId}/profile")
    fun getStudentProfile(@Header(TOKEN) token: String?, @Path("userId") userId: Int): Observable<co.classplus.app.data.model.studentprofile.TabsResponseModel>

    @retrofit2.http.PUT("v2/users/{userId}/image")
    fun updateProfileImage(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @POST("v2/students/{userId}/performance")
    fun getStudentPerformance(@Header(TOKEN) token: String?, @Path("userId") userId: Int, @Body filters: JsonObject): Observable<co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel>

    @GET("v2/batches/{batchId}/homework")
    fun getBatchHomework(@Header(TOKEN) token: String?, @Path("batchId") batchId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("sortBy") sortBy: String?): Observable<co.classplus.app.data.model.homework.HomeworkListModel>

    @GET("v2/homework/{id}")
    fun getHomeworkDetails(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int): Observable<co.classplus.app.data.model.homework.AssignmentDetailModel>

    @POST("v2/homework/{id}/mark")
    fun markHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @retrofit2.http.DELETE("v2/homework/{id}")
    fun deleteHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int): Observable<BaseResponseModel>

    @GET("v2/homework/{id}/students")
    fun getHomeworkStudents(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?, @retrofit2.http.Query("status") status: String?): Observable<co.classplus.app.data.model.homework.AssignmentStudentModel>

    @POST("v2/homework/{id}/students/status")
    fun updateHomeworkStudentStatus(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @POST("v2/homework/{id}/approve")
    fun bulkApproveHomework(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @GET("v2/homework/{id}/students/{studentId}")
    fun getAssignmentStudentDetail(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int): Observable<co.classplus.app.data.model.homework.AssignmentStudentDetailModel>

    @retrofit2.http.PUT("v2/homework/{id}/students/{studentId}/status")
    fun updateAssignmentStudentStatus(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int, @Body body: JsonObject): Observable<BaseResponseModel>

    @POST("v2/homework/{id}/students/{studentId}/remind")
    fun sendAssignmentReminder(@Header(TOKEN) token: String?, @Path("id") homeworkId: Int, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    @POST("v2/homework/submit")
    fun submitHomeworkWithId(@Header(TOKEN) token: String?, @retrofit2.http.Query("source") source: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    @POST("v2/homework")
    fun createHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    @retrofit2.http.PUT("v2/homework")
    fun updateHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    @POST("v2/homework/add")
    fun addHomework(@Header(TOKEN) token: String?, @Body body: JsonObject): retrofit2.Call<BaseResponseModel>

    @GET("v2/batches/{code}/students")
    fun getBatchStudents(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @retrofit2.http.Query("isActive") isActive: Int, @retrofit2.http.Query("subjectId") subjectId: String?,
        @retrofit2.http.Query("batchStatus") batchStatus: Int?, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.studentlist.StudentListModel>

    @GET("v2/courses/{id}/students")
    fun getCourseStudents(@Header(TOKEN) token: String?, @Path("id") courseId: Int, @retrofit2.http.Query("limit") limit: Int, @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?): Observable<co.classplus.app.data.model.studentlist.StudentListModel>

    @POST("v2/batches/students/status")
    fun setStudentActiveStatus(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    @POST("v2/batches/{code}/requests")
    fun respondToJoinRequest(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    @retrofit2.http.DELETE("v2/batches/{code}/students/{studentId}")
    fun deleteBatchStudent(@Header(TOKEN) token: String?, @Path("code") batchCode: String?, @Path("studentId") studentId: Int): Observable<BaseResponseModel>

    companion object {
        /** The header that carries the session's access token. */
        const val TOKEN = "x-access-token"
    }
}
