/*
 * Keeps the signed-in session and other per-device state in one private SharedPreferences file,
 * and passes server requests to ApiService, mostly unchanged. Every read goes to preferences on
 * each call, with Gson turning stored JSON text back into models. Writes use apply(), so later
 * reads see a value at once while the disk write finishes in the background. saveLogin fills the
 * session from a login answer, and clearSession wipes it but keeps the org, its settings and the
 * viewed child. Many requests read the stored token or the selected child id at call time, so
 * those must be set first; the ApiService itself is only built on the first request.
 */
package co.classplus.app.data

import android.content.Context
import android.content.SharedPreferences
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.login_signup_otp.AllUserData
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.login_signup_otp.OtpResponse
import co.classplus.app.data.model.login_signup_otp.UserLoginResponse
import co.classplus.app.data.network.ApiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The session in SharedPreferences and the server calls through [ApiService]. The service is
 * asked for on first use, so the network config can be saved before it is built.
 */
@Singleton
class AppDataManager @Inject constructor(
    context: Context,
    private val apiProvider: () -> ApiService,
    private val gson: Gson = Gson(),
    /** The org of this app (from the network config), until a login gives the user's own. */
    private val appOrgId: () -> Int = { -1 }
) : DataManager {

    // Every read and write in this class goes through this one file, opened in private mode. It is
    // public, so keys written here from outside the class are wiped by clearSession like the rest.
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    // Kotlin's lazy runs apiProvider on the first request and keeps the result. The session
    // methods never touch it, so they work before the network config exists. If the provider
    // throws, the next request runs it again.
    private val api: ApiService by lazy { apiProvider() }

    // -1 is the missing-value default for ids and types throughout, so an absent key reads the
    // same as a stored -1.
    private fun int(key: String, def: Int = -1) = prefs.getInt(key, def)
    // Null when the key is absent; the JSON getters below build on this to return null for
    // anything never saved.
    private fun str(key: String): String? = prefs.getString(key, null)
    // apply() queues the write: reads right after it already see the new value, but the disk write
    // is asynchronous and its errors are not reported back.
    private fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    // SharedPreferences treats putString(key, null) as remove, so passing null deletes the entry.
    // The JSON setters below rely on this: a null model clears what was stored rather than saving
    // a null text.
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    // Null when the key is absent. Stored text that no longer fits cls makes Gson throw rather
    // than return null. Each call parses afresh, so the caller gets a new object, and changing it
    // does not change what is stored.
    private fun <T> json(key: String, cls: Class<T>): T? = str(key)?.let { gson.fromJson(it, cls) }

    // --- session ---
    override fun getAccessToken(): String? = str(KEY_TOKEN)
    // Reads the same stored key as getAccessToken, so the two always return the same value.
    override fun getAuthToken(): String? = accessToken

    // The user is stored whole as JSON by saveLogin and parsed on every call, so getUserMobile
    // pays for a full parse as well.
    override fun getUser(): UserBaseModel? = json(KEY_USER, UserBaseModel::class.java)
    // Written by saveLogin from the user's id; -1 when nobody has signed in or the login answer
    // carried no user.
    override fun getUserId(): Int = int(KEY_USER_ID)
    override fun getCurrentUserId(): Int = userId
    override fun getUserMobile(): String? = user?.mobile
    override fun getUserType(): Int = int(KEY_USER_TYPE)
    // getUserRole, getLoggedInUserType and getCurrentUserRole all return this same stored user
    // type; no separate role is kept.
    override fun getUserRole(): Int = userType
    override fun getLoggedInUserType(): Int = userType
    override fun getCurrentUserRole(): Int = userType
    // From the login answer's tutorId, -1 when absent; getLoggedInTutorId and getCurrentTutorId
    // return the same number.
    override fun getTutorId(): Int = int(KEY_TUTOR_ID)
    override fun getLoggedInTutorId(): Int = tutorId
    override fun getCurrentTutorId(): Int = tutorId
    /** A parent's view of a child's tutor; none is chosen in this app, so -1. */
    override fun getCaretakerTutorId(): Int = int(KEY_CARETAKER_TUTOR_ID)
    // From saveLogin's studentId. It is separate from the selected student id, which has its own
    // key and setter further down.
    override fun getStudentId(): Int = int(KEY_STUDENT_ID)
    // A stored org id wins even when it is -1; appOrgId applies only while the key is absent.
    // Example: with no key and appOrgId giving 7, this returns 7. clearSession then writes that 7
    // into the file, so from then on reads come from the file and not from appOrgId.
    override fun getOrgId(): Int = if (prefs.contains(KEY_ORG_ID)) int(KEY_ORG_ID) else appOrgId()
    // getOrganizationId and getInstituteId are the same org id under other names.
    override fun getOrganizationId(): Int = orgId
    override fun getInstituteId(): Int = orgId
    // Parsed from the JSON that setOrganizationDetails stores; null after it was set to null or
    // never set.
    override fun getOrganizationDetails(): OrganizationDetails? = json(KEY_ORG, OrganizationDetails::class.java)
    // A null details removes the stored JSON but leaves the org id key as it was. A details whose
    // orgId is -1 is still saved as JSON, but the id key is not touched, so getOrgId keeps giving
    // its previous answer.
    override fun setOrganizationDetails(details: OrganizationDetails?) {
        put(KEY_ORG, details?.let { gson.toJson(it) })
        if (details != null && details.orgId != -1) put(KEY_ORG_ID, details.orgId)
    }
    // The currency, number-format and token getters below all read through this, and each parses
    // the stored JSON again. It is null when settings were never saved or were set to null.
    override fun getOrgSettings(): OrgSettingsResponse? = json(KEY_ORG_SETTINGS, OrgSettingsResponse::class.java)
    override fun setOrgSettings(settings: OrgSettingsResponse?) = put(KEY_ORG_SETTINGS, settings?.let { gson.toJson(it) })

    // -1 when none is chosen. clearSession does not keep it, so the selected batch resets on
    // sign-out.
    override fun getSelectedBatchId(): Int = int(KEY_BATCH_ID)
    override fun setSelectedBatchId(batchId: Int) = put(KEY_BATCH_ID, batchId)
    override fun getCurrentBatchId(): Int = selectedBatchId
    // Many requests below send this as the viewed child only when it is 1 or more, through takeIf.
    // Example: 15 sends 15, while -1 or 0 sends null, so no child is sent. saveLogin and
    // clearSession both preserve it.
    override fun getSelectedChildId(): Int = int(KEY_CHILD_ID)
    override fun setSelectedChildId(childId: Int) = put(KEY_CHILD_ID, childId)
    override fun getSelectedStudentId(): Int = int(KEY_SELECTED_STUDENT_ID)
    override fun setSelectedStudentId(studentId: Int) = put(KEY_SELECTED_STUDENT_ID, studentId)
    // Null rather than -1 when the key was never written, so callers can tell that no tab was
    // chosen from any stored number.
    override fun getDefaultTab(): Int? = if (prefs.contains(KEY_DEFAULT_TAB)) int(KEY_DEFAULT_TAB) else null

    override fun getGuestToken(): String? = str(KEY_GUEST_TOKEN)
    override fun getDeviceToken(): String? = str(KEY_DEVICE_TOKEN)
    override fun setDeviceToken(token: String?) = put(KEY_DEVICE_TOKEN, token)
    // saveLogin overwrites this with the server's hashId when the answer has one and otherwise
    // keeps the current value; isDeviceRegistered checks it.
    override fun getDeviceHashId(): String? = str(KEY_DEVICE_HASH)
    override fun getCachedUserKey(): String? = str(KEY_CACHED_USER)
    override fun getCachedOrgKey(): String? = str(KEY_CACHED_ORG)
    // The notification count and live session id are only written in this class; nothing here
    // reads them back.
    override fun setNotificationCount(count: Int) = put(KEY_NOTIFICATIONS, count)
    override fun setSessionId(sessionId: String?) = put(KEY_LIVE_SESSION, sessionId)

    // Null when settings or their data part are missing. The two getters after it take the same
    // path and parse the stored JSON each time.
    override fun getCurrencySymbol(): String? = orgSettings?.data?.currencySymbol
    override fun getUseUsNumberFormat(): Int? = orgSettings?.data?.useUsNumberFormat
    override fun getCurrencySuffixFlag(): Int? = orgSettings?.data?.currencySuffixFlag

    // Read back by isUpdatePromptEnabled, which counts a never-written key as enabled.
    override fun setUpdatePromptEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_UPDATE_PROMPT, enabled).apply()
    override fun setLastUpdatePromptTime(time: Long) = prefs.edit().putLong(KEY_UPDATE_PROMPT_TIME, time).apply()
    /** An APK was saved for install and is newer than nothing installed yet. */
    override fun isApkUpdatePending(): Boolean = savedApkUrl != null && savedApkVersion != null
    // isApkUpdatePending depends only on this version and the URL below both being stored; either
    // one missing makes it false.
    override fun getSavedApkVersion(): String? = str(KEY_APK_VERSION)
    override fun getSavedApkUrl(): String? = str(KEY_APK_URL)

    // Returns a fresh map on each call, empty when nothing is stored. Changes to the map are kept
    // only once it is passed back to setDeniedPermissions. The TypeToken keeps the Boolean value
    // type through Gson's generic parsing.
    override fun getDeniedPermissions(): MutableMap<String, Boolean> =
        str(KEY_DENIED)?.let { gson.fromJson<MutableMap<String, Boolean>>(it, object : TypeToken<MutableMap<String, Boolean>>() {}.type) }
            ?: HashMap()
    // Null removes the stored map, after which the getter returns a new empty one.
    override fun setDeniedPermissions(denied: MutableMap<String, Boolean>?) = put(KEY_DENIED, denied?.let { gson.toJson(it) })

    // Turns a login answer into the session in one batched edit, then saves org details and user
    // settings in separate writes. Values missing from the answer become -1 for ids, 0 for premium
    // status and null for strings. Those null strings remove their keys, so old values do not
    // linger.
    override fun saveLogin(data: AllUserData) {
        // The child choice in the chain keeps the currently selected child if it is in the new
        // children list, else takes the first child, else -1. Example: with selection 12 and
        // children 5 and 12 it stays 12, and with selection 9 it becomes 5. The device hash and
        // device limit likewise fall back to the values already stored.
        val user = data.user
        prefs.edit()
            .putString(KEY_TOKEN, data.token)
            .putString(KEY_USER, user?.let { gson.toJson(it) })
            .putInt(KEY_USER_ID, user?.id ?: -1)
            .putInt(KEY_USER_TYPE, user?.type ?: -1)
            .putString(KEY_USER_NAME, user?.name)
            .putInt(KEY_PREMIUM_STATUS, data.premiumStatus ?: 0)
            .putInt(KEY_TUTOR_ID, data.tutorId ?: -1)
            .putInt(KEY_STUDENT_ID, data.studentId ?: -1)
            .putInt(KEY_CHILD_ID, (data.children?.firstOrNull { it.id == selectedChildId } ?: data.children?.firstOrNull())?.id ?: -1) // the child being viewed while linked
            .putString(KEY_LOGIN, gson.toJson(data))
            .putString(KEY_DEVICE_HASH, data.hashId ?: deviceHashId)
            .putInt("device_limit", data.organizationDetails?.deviceLimit ?: deviceLimit)
            .apply()
        // Goes through setOrganizationDetails, so its org id rule applies. With no org in the
        // answer, the previous org and id stay.
        data.organizationDetails?.let { setOrganizationDetails(it) }
        // The settings the server holds for the user (each 1 or 0), as the settings screen stores them.
        user?.settings?.let { settings ->
            settings.get("email")?.let { setEmailSetting(it.asInt) }
            // Each setting present in the user's JSON is read as an int and stored under the key
            // its getter reads, so getSmsSetting and getGroupStudySetting see the server's value.
            // A setting missing from the JSON leaves the old stored value in place.
            settings.get("sms")?.let { setSmsSetting(it.asInt) }
            // Feeds getGroupStudySetting, which otherwise defaults to 0.
            settings.get("isGroupStudyEnabled")?.let { setGroupStudySetting(it.asInt) }
        }
    }

    /** The whole answer of the last login, for the role details that the drawer shows. */
    override fun getLoginData(): AllUserData? = json(KEY_LOGIN, AllUserData::class.java)

    // Needs both a token and a user id other than -1. A token saved from a login answer with no
    // user still counts as signed out.
    override fun isUserLoggedIn(): Boolean = accessToken != null && userId != -1

    /** Forgets the session and the user's config; the org and its settings stay, they belong to the app, not the user (so does the child last viewed, shown again while linked). */
    override fun clearSession() {
        // The values to keep are read before the clear. getOrgId may fall back to appOrgId here,
        // and that value is then written to the file as if it had been stored.
        val org = str(KEY_ORG)
        val orgId = orgId
        val settings = str(KEY_ORG_SETTINGS)
        val child = selectedChildId
        // SharedPreferences runs clear() before the puts of the same edit, whatever order they
        // were called in, so the four values survive. A null org or settings string removes its
        // key, so absent values stay absent. The org id and child id are always written, possibly
        // as -1.
        prefs.edit().clear().putString(KEY_ORG, org).putInt(KEY_ORG_ID, orgId).putString(KEY_ORG_SETTINGS, settings).putInt(KEY_CHILD_ID, child).apply()
        // Resets the app-wide user config and app settings flows to null, so anything observing
        // them stops seeing the signed-out user's data until they are filled again.
        app.state.AppStateFlows.getUserConfigFlow().value = null
        app.state.AppStateFlows.getAppSettingsFlow().value = null
        // These app-wide flags go back to null together with the flows, so no flag from the old
        // session outlives it.
        co.classplus.app.ClassplusApplication.hideUserName = null; co.classplus.app.ClassplusApplication.restrictedModeFlag = null; co.classplus.app.ClassplusApplication.isFeatureEnabled = null
    }

    /** The session store's clear: signs the user out on this device. */
    fun clear() = clearSession()

    // --- sign-in ---
    override fun generateOtp(body: JsonObject): Observable<OtpResponse> = api.generateOtp(body)
    // Like generateOtp above it, the sign-in calls return the service's Observable unchanged and
    // store nothing; turning a login answer into a session is saveLogin's job.
    override fun verifyOtp(body: JsonObject): Observable<UserLoginResponse> = api.verifyOtp(body)
    override fun usersRegisterVerify(body: JsonObject): Observable<UserLoginResponse> = api.usersRegisterVerify(body)
    // Takes the token as a parameter rather than reading storage, so the caller decides which
    // token is sent with the device body.
    override fun removeUser(token: String?, deviceTokenBody: JsonObject): Observable<BaseResponseModel> = api.removeUser(token, deviceTokenBody)
    override fun getUserDetails(token: String?): Observable<UserLoginResponse> = api.getUserDetails(token)

    // --- config ---
    override fun getOrgDetails(token: String?, orgId: Int): Observable<OrgDetailsResponse> = api.getOrgDetails(token, orgId)
    // Returns the org settings without storing them. setOrgSettings must be called with the result
    // before the settings getters can see it.
    override fun fetchOrgSettings(token: String?, orgId: Int): Observable<OrgSettingsResponse> = api.fetchOrgSettings(token, orgId)

    // --- tests ---
    override fun getTestChapters(token: String?, batchId: Int, subjectId: Int) = api.getTestChapters(token, batchId, subjectId)
    // The test calls take the token as a parameter and pass every argument to the service in the
    // same order.
    override fun getTestTopics(token: String?, batchId: Int, chapterId: Int) = api.getTestTopics(token, batchId, chapterId)
    override fun getBatchTests(token: String?, batchId: Int) = api.getBatchTests(token, batchId)
    override fun createBatchTest(token: String?, test: JsonObject) = api.createBatchTest(token, test)
    // Paging and sort go straight through: limit and offset pick the page, and sortBy, asc and
    // onlineTestType are sent as given.
    override fun getBatchTestStats(token: String?, batchTestId: Int, limit: Int, offset: Int, sortBy: String?, asc: Int, onlineTestType: Int) =
        api.getBatchTestStats(token, batchTestId, limit, offset, sortBy, asc, onlineTestType)
    override fun uploadSectionMarks(token: String?, batchTestId: Int, body: JsonObject) = api.uploadSectionMarks(token, batchTestId, body)
    override fun uploadStudentMarks(token: String?, batchTestId: Int, body: JsonObject) = api.uploadStudentMarks(token, batchTestId, body)
    override fun getLeaderboard(token: String?, batchTestId: Int) = api.getLeaderboard(token, batchTestId)
    // 1 when never set; saveLogin writes this same key from the user's sms setting, and
    // setSmsSetting below writes it too.
    override fun getSmsSetting(): Int = int("test_sms_setting", 1)
    // Reads the same stored settings text as getOrgSettings but walks the raw JSON tree instead of
    // the model. A missing data object, a missing field or a JSON null in that field all give
    // null.
    override fun getPracticeTestTagMsg(): String? = str("org_settings")?.let {
        com.google.gson.JsonParser.parseString(it).asJsonObject.getAsJsonObject("data")?.get("practiceTestTagMsg")?.takeIf { e -> !e.isJsonNull }?.asString
    }
    /** A parent's are of the child being viewed (childId). */
    override fun getBatchesList(token: String?, limit: Int, offset: Int, search: String?, sortBy: String?, orgId: Int?, isArchived: Int) =
        api.getBatchesList(token, limit, offset, search, sortBy, orgId, isArchived, selectedChildId.takeIf { it > 0 })
    // A null orgId is left out of the body rather than sent as a JSON null.
    override fun sendBatchRequest(token: String?, batchCode: String?, orgId: Int?) =
        api.sendBatchRequest(token, JsonObject().apply { addProperty("batchCode", batchCode); orgId?.let { addProperty("orgId", it) } })
    override fun getStudentProfile(token: String?, userId: Int) = api.getStudentProfile(token, userId)
    override fun updateProfileImage(token: String?, userId: Int, body: JsonObject) = api.updateProfileImage(token, userId, body)
    override fun getStudentPerformance(token: String?, userId: Int, filters: JsonObject) = api.getStudentPerformance(token, userId, filters)
    override fun getProfileBatches(token: String?, userId: Int, type: Int) = api.getProfileBatches(token, userId, type)
    override fun getProfileCourses(token: String?, userId: Int, type: Int) = api.getProfileCourses(token, userId, type)
    override fun getVideoStoreTabs(token: String?) = api.getVideoStoreTabs(token)
    // Empty list when nothing is stored. Gson parses into an array, which is then copied into a
    // list.
    override fun getHelpVideos(): List<co.classplus.app.data.model.jwplayer.HelpVideoData> =
        str("help_videos")?.let { gson.fromJson(it, Array<co.classplus.app.data.model.jwplayer.HelpVideoData>::class.java).toList() } ?: emptyList()
    // A null list is stored as an empty JSON array, so the key stays present and the getter
    // returns an empty list.
    override fun setHelpVideos(videos: List<co.classplus.app.data.model.jwplayer.HelpVideoData>?) = put("help_videos", gson.toJson(videos ?: emptyList<Any>()))
    // Besides the request, each emitted page with data stores the batch's total student count,
    // which getStoredTotalItemCount returns. Nothing is stored until the Observable is subscribed
    // and emits. The child id follows the 1-or-more rule.
    override fun getBatchHomework(token: String?, batchId: Int, limit: Int, offset: Int, search: String?, sortBy: String?) =
        api.getBatchHomework(token, batchId, limit, offset, search, sortBy, selectedChildId.takeIf { it > 0 }).doOnNext { it.data?.let { d -> put("homework_total_students", d.totalStudentsInBatch) } }
    override fun getHomeworkDetails(token: String?, homeworkId: Int) = api.getHomeworkDetails(token, homeworkId, selectedChildId.takeIf { it > 0 })
    override fun markHomework(token: String?, homeworkId: Int, body: JsonObject) = api.markHomework(token, homeworkId, body)
    override fun deleteHomework(token: String?, homeworkId: Int) = api.deleteHomework(token, homeworkId)
    override fun getHomeworkStudents(token: String?, homeworkId: Int, limit: Int, offset: Int, search: String?, status: String?) =
        api.getHomeworkStudents(token, homeworkId, limit, offset, search, status)
    override fun updateHomeworkStudentStatus(token: String?, homeworkId: Int, body: JsonObject) = api.updateHomeworkStudentStatus(token, homeworkId, body)
    override fun bulkApproveHomework(token: String?, homeworkId: Int, body: JsonObject) = api.bulkApproveHomework(token, homeworkId, body)
    override fun getAssignmentStudentDetail(token: String?, homeworkId: Int, studentId: Int) = api.getAssignmentStudentDetail(token, homeworkId, studentId)
    override fun updateAssignmentStudentStatus(token: String?, homeworkId: Int, studentId: Int, body: JsonObject) =
        api.updateAssignmentStudentStatus(token, homeworkId, studentId, body)
    override fun sendAssignmentReminder(token: String?, homeworkId: Int, studentId: Int) = api.sendAssignmentReminder(token, homeworkId, studentId)
    // 0 before any homework page has arrived; otherwise the count from the last getBatchHomework
    // response, whichever batch that was for.
    override fun getStoredTotalItemCount(): Int = int("homework_total_students", 0)
    override fun submitHomeworkWithId(token: String?, source: String?, body: JsonObject) = api.submitHomeworkWithId(token, source, body)
    override fun createHomework(token: String?, body: JsonObject) = api.createHomework(token, body)
    override fun updateHomework(token: String?, body: JsonObject) = api.updateHomework(token, body)
    override fun addHomework(token: String?, body: JsonObject) = api.addHomework(token, body)
    // The two getBatchStudents overloads differ in the type of the fourth parameter. A String
    // subject id sends a null batch status, and an Int batch status sends a null subject, so only
    // one of the two filters reaches the service.
    override fun getBatchStudents(token: String?, batchCode: String?, isActive: Int, subjectId: String?, limit: Int, offset: Int, search: String?) =
        api.getBatchStudents(token, batchCode, isActive, subjectId, null, limit, offset, search)
    override fun getBatchStudents(token: String?, batchCode: String?, isActive: Int, batchStatus: Int, limit: Int, offset: Int, search: String?) =
        api.getBatchStudents(token, batchCode, isActive, null, batchStatus, limit, offset, search)
    override fun getCourseStudents(token: String?, courseId: Int, limit: Int, offset: Int, search: String?) = api.getCourseStudents(token, courseId, limit, offset, search)
    override fun setStudentActiveStatus(token: String?, body: JsonObject) = api.setStudentActiveStatus(token, body)
    override fun respondToJoinRequest(token: String?, batchCode: String?, body: JsonObject) = api.respondToJoinRequest(token, batchCode, body)
    // The service takes the batch code before the student id, the reverse of this method's order.
    override fun deleteBatchStudent(token: String?, studentId: Int, batchCode: String?) = api.deleteBatchStudent(token, batchCode, studentId)
    override fun getSignedUploadUrls(token: String?, request: JsonObject) = api.getSignedUploadUrls(token, request)
    // --- feed ---
    override fun getStoreTabs(): java.util.ArrayList<co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel>? =
        str(FeedKeys.STORE_TABS)?.let { gson.fromJson(it, object : TypeToken<java.util.ArrayList<co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel>>() {}.type) }
    // Stores the tabs as JSON for getStoreTabs. Null removes them, so the getter then returns null
    // rather than an empty list.
    override fun setStoreTabs(tabs: java.util.ArrayList<co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel>?) =
        put(FeedKeys.STORE_TABS, tabs?.let { gson.toJson(it) })
    // The feed calls read the stored access token at call time instead of taking one as a
    // parameter, so after clearSession they send a null token.
    override fun getStoreTabsList(query: String?) = api.getStoreTabs(accessToken, query)
    // The child id follows the 1-or-more rule, so a non-parent session with no selected child
    // sends none.
    override fun getFeedCards(query: String?) = api.getFeedCards(accessToken, query, selectedChildId.takeIf { it > 0 })
    /** A card's content; a parent's are of the child being viewed (childId). */
    override fun getFeedCardData(cacheKey: String) = api.getFeedCardData(accessToken, cacheKey, selectedChildId.takeIf { it > 0 })
    override fun submitFeedCardAnswer(cacheKey: String, body: JsonObject) = api.submitFeedCardAnswer(accessToken, cacheKey, body)
    /** A schedule tab's entries (and the upcoming live classes); a parent's are of the child being viewed (childId). */
    override fun getScheduleCardData(cardType: Int) = api.getScheduleCardData(accessToken, cardType, selectedChildId.takeIf { it > 0 })
    // The schedule dots are kept as raw JSON text; the caller both builds and parses it.
    override fun getScheduleDotHashMap(): String? = str(FeedKeys.SCHEDULE_DOTS)
    override fun setScheduleDotHashMap(json: String?) = put(FeedKeys.SCHEDULE_DOTS, json)
    // Filled by fetchUpgradeToPro. It is null before that call's first response, or when a
    // response had no data element, since then null is stored and removes the key.
    override fun getUpgradeToProJson(): String? = str(FeedKeys.UPGRADE_TO_PRO)
    /** Fetches the dialog's content and keeps it for getUpgradeToProJson. */
    override fun fetchUpgradeToPro(): Observable<JsonObject> = api.getUpgradeToPro(accessToken)
        .doOnNext { put(FeedKeys.UPGRADE_TO_PRO, it.get("data")?.toString()) }
    // batchId may be null and is forwarded as it is, not filled from the selected batch.
    override fun getStudentDashboardDetails(studentId: Int, batchId: Int?) = api.getStudentDashboardDetails(accessToken, studentId, batchId)
    override fun getStudentBatchTests(studentId: Int, batchCode: String?, batchId: Int?) = api.getStudentBatchTests(accessToken, studentId, batchCode, batchId)
    override fun getTabsOrderSettings(token: String?, batchCode: String?) = api.getTabsOrderSettings(token, batchCode)
    override fun saveTabsOrderSettings(token: String?, batchCode: String?, body: JsonObject) = api.saveTabsOrderSettings(token, batchCode, body)
    override fun getStudentCourses(userId: Int, tabCategory: String?) = api.getStudentCourses(accessToken, userId, tabCategory)
    // The upcoming live classes use the stored token and the 1-or-more child rule, like the other
    // feed calls.
    override fun getUpcomingLiveClasses() = api.getUpcomingLiveClasses(accessToken, selectedChildId.takeIf { it > 0 })
    override fun updateLiveClass(id: Int, body: JsonObject) = api.updateLiveClass(accessToken, id, body)
    override fun getBundleRecommendation(courseId: Int) = api.getBundleRecommendation(accessToken, courseId)
    override fun getBundlePrice(courseId: Int, body: JsonObject) = api.getBundlePrice(accessToken, courseId, body)
    // --- feed: a course's checkout ---
    override fun getPaymentGateways() = api.getPaymentGateways(accessToken)
    // Checkout uses the stored token; the body carries whatever the caller built for the payment.
    override fun payCourse(courseId: Int, body: JsonObject) = api.payCourse(accessToken, courseId, body)

    // Keys for the feed's cached values, private to this class; clearSession wipes them like any
    // other key.
    private object FeedKeys {
        const val STORE_TABS = "feed_store_tabs"
        const val SCHEDULE_DOTS = "feed_schedule_dots"
        const val UPGRADE_TO_PRO = "feed_upgrade_to_pro"
    }

    // --- batches ---
    override fun getBatchDetails(token: String?, orgId: Int, userId: Int, batchCode: String?): Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel> =
        api.getBatchDetails(token, batchCode, orgId, userId)
    // studentId may be null and is not filled from the session here.
    override fun getStudentBatchDetails(token: String?, batchCode: String?, studentId: Int?): Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel> =
        api.getStudentBatchDetails(token, batchCode, studentId)
    override fun notifyEntities(token: String?, body: JsonObject): Observable<JsonObject> = api.notifyEntities(token, body)
    override fun archiveBatches(token: String?, body: JsonObject): Observable<BaseResponseModel> = api.archiveBatches(token, body)
    override fun deleteStudyMaterial(token: String?, batchCode: String?, body: JsonObject): Observable<BaseResponseModel> =
        api.deleteStudyMaterial(token, batchCode, body)
    override fun deleteAgoraSession(token: String?, sessionId: Int?): Observable<BaseResponseModel> = api.deleteAgoraSession(token, sessionId)
    override fun joinLiveClass(token: String?, sessionId: Int?, body: JsonObject): Observable<BaseResponseModel> = api.joinLiveClass(token, sessionId, body)
    // The session request model is sent as the body; the service decides from it which status to
    // set.
    override fun updateSessionStatus(token: String?, request: request.SessionRequest): Observable<BaseResponseModel> = api.updateSessionStatus(token, request)
    // The meeting session and its two tokens use literal keys; -1 when no session is stored.
    // clearSession wipes all three with the rest of the file.
    override fun getZoomSessionId(): Int = prefs.getInt("zoom_session_id", -1)
    override fun setZoomSessionId(sessionId: Int) = prefs.edit().putInt("zoom_session_id", sessionId).apply()
    override fun getZoomAccessToken(): String? = prefs.getString("zoom_access_token", null)
    override fun setZoomAccessToken(token: String?) = prefs.edit().putString("zoom_access_token", token).apply()
    override fun getZoomRefreshToken(): String? = prefs.getString("zoom_refresh_token", null)
    override fun setZoomRefreshToken(token: String?) = prefs.edit().putString("zoom_refresh_token", token).apply()
    // date and classId may be null, and deleted is forwarded as an int flag.
    override fun getBatchAttendance(token: String?, batchId: Int, date: String?, classId: Int?, deleted: Int): Observable<co.classplus.app.data.model.attendance.GetAttendanceModel> =
        api.getBatchAttendance(token, batchId, date, classId, deleted)
    override fun markBatchAttendance(token: String?, batchId: Int, body: JsonObject): Observable<BaseResponseModel> = api.markBatchAttendance(token, batchId, body)
    override fun updateBatchAttendance(token: String?, batchId: Int, body: JsonObject): Observable<BaseResponseModel> = api.updateBatchAttendance(token, batchId, body)
    override fun updateAttendanceRemark(token: String?, batchId: Int, attendanceId: Int, body: JsonObject): Observable<BaseResponseModel> =
        api.updateAttendanceRemark(token, batchId, attendanceId, body)
    override fun requestDeleteBatch(token: String?, batchCode: String?): Observable<BaseResponseModel> = api.requestDeleteBatch(token, batchCode)
    override fun requestBatchSettings(token: String?, batchCode: String?): Observable<co.classplus.app.data.model.batch.settings.BatchSettingsModel> =
        api.requestBatchSettings(token, batchCode)
    override fun requestDeleteCoowner(token: String?, batchId: Int, body: JsonObject): Observable<BaseResponseModel> = api.requestDeleteCoowner(token, batchId, body)
    override fun requestUpdatePermission(token: String?, batchCode: String?, body: JsonObject): Observable<BaseResponseModel> =
        api.requestUpdatePermission(token, batchCode, body)
    override fun requestArchiveBatch(token: String?, body: JsonObject): Observable<co.classplus.app.data.model.batchV2.ArchiveBatchesResponse> = api.requestArchiveBatch(token, body)
    override fun fetchMultilevelFolder(token: String?, folderId: Int, filters: JsonObject): Observable<co.classplus.app.data.model.freeresources.MultilevelFolderResponse> =
        api.fetchMultilevelFolder(token, folderId, filters)
    override fun checkBatchCode(token: String?, batchCode: String?): Observable<JsonObject> = api.checkBatchCode(token, batchCode)
    override fun getBatchCategories(token: String?): Observable<JsonObject> = api.getBatchCategories(token)
    override fun getBatchCourses(token: String?, categoryId: Int): Observable<JsonObject> = api.getBatchCourses(token, categoryId)
    override fun getBatchSubjects(token: String?, courseId: Int): Observable<JsonObject> = api.getBatchSubjects(token, courseId)
    // The batch model is sent as the request body; updateBatch adds the batch code to name the
    // batch being changed.
    override fun createBatch(token: String?, batch: co.classplus.app.data.model.base.BatchBaseModel): Observable<BaseResponseModel> = api.createBatch(token, batch)
    override fun updateBatch(token: String?, batchCode: String?, batch: co.classplus.app.data.model.base.BatchBaseModel): Observable<BaseResponseModel> =
        api.updateBatch(token, batchCode, batch)
    override fun getTotalBatches(token: String?): Observable<co.classplus.app.data.model.batch.list.TotalBatchesModel> = api.getTotalBatches(token)
    override fun getPaymentStudents(token: String?, batchIds: String?, search: String?, limit: Int, offset: Int): Observable<co.classplus.app.data.model.studentlist.StudentListModel> =
        api.getPaymentStudents(token, batchIds, search, limit, offset)
    override fun getUserBatches(token: String?, userId: Int, tabCategory: String?) = api.getUserBatches(token, userId, tabCategory)
    override fun addStudentToBatches(token: String?, body: JsonObject): Observable<BaseResponseModel> = api.addStudentToBatches(token, body)
    // month is a string forwarded unchanged together with the paging values.
    override fun getStudentAttendance(token: String?, batchId: Int, studentId: Int, month: String?, limit: Int, offset: Int) =
        api.getStudentAttendance(token, batchId, studentId, month, limit, offset)
    override fun submitAttendanceFeedback(token: String?, attendanceId: Int, body: JsonObject): Observable<BaseResponseModel> = api.submitAttendanceFeedback(token, attendanceId, body)
    // studentId is optional and mode is forwarded unchanged; no value here comes from the session.
    override fun getTimetableEvents(token: String?, date: String?, studentId: Int?, limit: Int, offset: Int, search: String?, filters: String?, mode: Int) =
        api.getTimetableEvents(token, date, studentId, limit, offset, search, filters, mode)
    override fun deleteTimetableEvent(token: String?, eventId: Int): Observable<BaseResponseModel> = api.deleteTimetableEvent(token, eventId)
    override fun createTimetableEvent(token: String?, body: JsonObject): Observable<BaseResponseModel> = api.createTimetableEvent(token, body)
    override fun updateTimetableEvent(token: String?, eventId: Int, body: JsonObject): Observable<BaseResponseModel> = api.updateTimetableEvent(token, eventId, body)
    override fun getTestLink(token: String?, batchTestId: Int) = api.getTestLink(token, batchTestId)
    // filter may be null and is forwarded with the paging and search values.
    override fun getClassTimings(token: String?, batchId: Int, date: String?, filter: String?, limit: Int, offset: Int, search: String?) =
        api.getClassTimings(token, batchId, date, filter, limit, offset, search)

    // --- fees ---
    override fun isFeeRecordEnabled(): Boolean {
        // Reads the whole stored login answer; with none saved, fee records are off.
        val login = getLoginData() ?: return false
        // Premium status must be exactly 1, and the expiry, read as milliseconds since the epoch,
        // must be later than now. An expiry one hour ahead gives true. A missing or non-numeric
        // expiry becomes 0 and gives false.
        return login.premiumStatus == 1 && (login.premiumExpiry?.toLongOrNull() ?: 0L) > System.currentTimeMillis()
    }
    /** The org's GST rate; the server gives no other. */
    override fun getFeeTaxRate(): Double = 18.0
    override fun getStudentPayments(token: String?, userId: Int, tabCategoryId: Int) = api.getStudentPayments(token, userId, tabCategoryId)
    // tutorId is nullable across the fee calls and forwarded as given; none of them reads it from
    // the session.
    override fun sendFeeReminder(token: String?, recordId: Int, instalmentId: Int, tutorId: Int?) = api.sendFeeReminder(token, recordId, instalmentId, tutorId)
    override fun payFullFees(token: String?, instalmentId: Int) = api.payFullFees(token, instalmentId)
    override fun recordFeePayment(token: String?, instalmentId: Int, body: JsonObject) = api.recordFeePayment(token, instalmentId, body)
    override fun getStudentFeeSummary(token: String?, studentId: Int, tutorId: Int?) = api.getStudentFeeSummary(token, studentId, tutorId)
    override fun getFeeTransactions(token: String?, studentId: Int, type: String?, tutorId: Int?) = api.getStudentFeeTransactions(token, studentId, type, tutorId)
    // The fee transaction overloads call the same service method. This one sends no batch ids, and
    // all of them send the child only when it is 1 or more.
    override fun getFeeTransactions(token: String?, status: String?, search: String?, limit: Int, offset: Int, startDate: String?, endDate: String?, tutorId: Int?) =
        api.getFeeTransactions(token, status, search, limit, offset, startDate, endDate, tutorId, null, selectedChildId.takeIf { it > 0 })
    // This and getFeeTransactionsWithBatches build the same request from the same arguments.
    override fun getFeeTransactionsForTutor(token: String?, status: String?, search: String?, limit: Int, offset: Int, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?) =
        api.getFeeTransactions(token, status, search, limit, offset, startDate, endDate, tutorId, batchIds, selectedChildId.takeIf { it > 0 })
    override fun getFeeTransactionsWithBatches(token: String?, status: String?, search: String?, limit: Int, offset: Int, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?) =
        api.getFeeTransactions(token, status, search, limit, offset, startDate, endDate, tutorId, batchIds, selectedChildId.takeIf { it > 0 })
    // The summary calls follow one pattern: batch ids null unless the caller passes them, and the
    // child id from the selection.
    override fun getUpcomingSummary(token: String?, search: String?, startDate: String?, endDate: String?, tutorId: Int?) = api.getUpcomingSummary(token, search, startDate, endDate, tutorId, null, selectedChildId.takeIf { it > 0 })
    override fun getUpcomingSummaryForTutor(token: String?, search: String?, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?) = api.getUpcomingSummary(token, search, startDate, endDate, tutorId, batchIds, selectedChildId.takeIf { it > 0 })
    override fun getUnpaidSummary(token: String?, search: String?, startDate: String?, endDate: String?, tutorId: Int?) = api.getUnpaidSummary(token, search, startDate, endDate, tutorId, null, selectedChildId.takeIf { it > 0 })
    override fun getUnpaidSummaryWithBatches(token: String?, search: String?, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?) = api.getUnpaidSummary(token, search, startDate, endDate, tutorId, batchIds, selectedChildId.takeIf { it > 0 })
    override fun getPaidSummary(token: String?, search: String?, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?) = api.getPaidSummary(token, search, startDate, endDate, tutorId, batchIds, selectedChildId.takeIf { it > 0 })
    // Here tutorId is a string, unlike the Int? of the other fee calls.
    override fun getBatches(token: String?, tutorId: String?, search: String?) = api.getFeeBatches(token, tutorId, search)
    override fun getFeeRecord(token: String?, recordId: Int, tutorId: Int?) = api.getFeeRecord(token, recordId, tutorId)
    override fun createFeeRecord(token: String?, body: JsonObject, tutorId: Int?) = api.createFeeRecord(token, body, tutorId)
    override fun updateFeeRecord(token: String?, body: JsonObject, tutorId: Int?) = api.updateFeeRecord(token, body, tutorId)
    override fun deleteFeeRecord(token: String?, recordId: Int, tutorId: Int?) = api.deleteFeeRecord(token, recordId, tutorId)
    override fun getFeeStudents(token: String?) = api.getFeeStudents(token)
    override fun updateProfile(token: String?, body: JsonObject) = api.updateProfile(token, body)
    override fun deleteParent(token: String?, studentId: Int, parentId: Int) = api.deleteParent(token, studentId, parentId)
    override fun getCreditHistory(token: String?, limit: Int, offset: Int) = api.getCreditHistory(token, limit, offset)
    override fun redeemSmsThroughCoins(token: String?, body: JsonObject) = api.redeemSmsThroughCoins(token, body)
    // fetchCoupon, validateCouponAmount and mutateCoupon all send the query to the same service
    // call without a token, so the query body alone decides what is asked.
    override fun fetchCoupon(query: JsonObject) = api.couponQuery(query)
    override fun validateCouponAmount(query: JsonObject) = api.couponQuery(query)
    override fun mutateCoupon(query: JsonObject) = api.couponQuery(query)
    override fun updateEnquiry(token: String?, enquiryId: Int, body: JsonObject, tutorId: Int?) = api.updateEnquiry(token, enquiryId, body, tutorId)
    override fun addEnquiryRequest(token: String?, body: JsonObject, tutorId: Int?) = api.addEnquiryRequest(token, body, tutorId)
    override fun postAssignEnquiries(token: String?, body: JsonObject) = api.postAssignEnquiries(token, body)
    override fun fetchTutorsList(token: String?) = api.fetchTutorsList(token)
    override fun changeEnquiryStatus(token: String?, enquiryId: Int, body: JsonObject, tutorId: Int?) = api.changeEnquiryStatus(token, enquiryId, body, tutorId)
    override fun removeEnquiry(token: String?, enquiryId: Int, tutorId: Int?) = api.removeEnquiry(token, enquiryId, tutorId)
    override fun getEnquiry(token: String?, enquiryId: Int) = api.getEnquiry(token, enquiryId)
    override fun getEnquiryActivityList(token: String?, enquiryId: Int, tutorId: Int?) = api.getEnquiryActivityList(token, enquiryId, tutorId)
    override fun addEnquiryActivity(token: String?, enquiryId: Int, body: JsonObject, tutorId: Int?) = api.addEnquiryActivity(token, enquiryId, body, tutorId)
    override fun updateEnquiryActivity(token: String?, enquiryId: Int, activityId: Int, body: JsonObject, tutorId: Int?) = api.updateEnquiryActivity(token, enquiryId, activityId, body, tutorId)
    override fun addStudentFromEnquiry(token: String?, body: JsonObject) = api.addStudentFromEnquiry(token, body)
    override fun getBatchList(token: String?, permission: String?, mode: Int, tutorId: Int?) = api.getEnquiryBatchList(token, permission, mode, tutorId)
    // Each addContacts call names a contact type and fills only its own target, a batch id, course
    // id or student id, leaving the others null. Example: addParentContact sends the type parent
    // with only studentId set.
    override fun addStudentContacts(token: String?, batchId: String?, body: JsonObject) = api.addContacts(token, "students", body, batchId, null, null)
    // Builds the same request as addStudentContacts.
    override fun addStudentContactsFromErrors(token: String?, batchId: String?, body: JsonObject) = api.addContacts(token, "students", body, batchId, null, null)
    override fun addParentContact(token: String?, body: JsonObject, studentId: Int) = api.addContacts(token, "parent", body, null, null, studentId)
    override fun addFacultyCourseContacts(token: String?, courseId: Int, body: JsonObject) = api.addContacts(token, "faculty", body, null, courseId, null)
    override fun addFacultyBatchContacts(token: String?, batchId: String?, body: JsonObject) = api.addContacts(token, "faculty", body, batchId, null, null)
    // Caretaker and enquiry-caretaker contacts set no target at all; all three ids are null.
    override fun addCaretakerContacts(token: String?, body: JsonObject) = api.addContacts(token, "caretakers", body, null, null, null)
    override fun addEnquiryCaretakerContacts(token: String?, body: JsonObject) = api.addContacts(token, "enquiry-caretakers", body, null, null, null)
    override fun getStudentAssignments(token: String?, userId: Int, filters: JsonObject) = api.getStudentAssignments(token, userId, filters)
    override fun getUserInfo(token: String?, userId: Int, tabCategory: String?) = api.getUserInfo(token, userId, tabCategory)
    override fun saveUserInfo(token: String?, userId: Int, section: JsonObject) = api.saveUserInfo(token, userId, section)
    // filters and sort are maps of string pairs, forwarded as given together with the paging
    // values.
    override fun fetchStoreCourses(token: String?, offset: Int, limit: Int, search: String?, filters: java.util.HashMap<String, String>, sort: java.util.HashMap<String, String>) =
        api.fetchStoreCourses(token, offset, limit, search, filters, sort)
    override fun getSortAndFilters(token: String?, type: String?, id: Int) = api.getSortAndFilters(token, type, id)
    override fun getChatMessages(token: String?, participantId: Int) = api.getChatMessages(token, participantId)
    override fun sendChatMessage(token: String?, message: JsonObject) = api.sendChatMessage(token, message)

    // PREFS is public, so other code can open the same file. The key names must stay as they are,
    // or values stored in earlier runs would no longer be found.
    companion object {
        const val PREFS = "classplus_pref"
        private const val KEY_TOKEN = "access_token"
        private const val KEY_USER = "user"
        private const val KEY_USER_ID = "PREF_KEY_CURRENT_USER_ID"
        private const val KEY_USER_TYPE = "PREF_KEY_CURRENT_USER_TYPE"
        private const val KEY_USER_NAME = "PREF_KEY_CURRENT_USER_NAME"
        private const val KEY_PREMIUM_STATUS = "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS"
        private const val KEY_TUTOR_ID = "PREF_KEY_CURRENT_TUTOR_ID"
        private const val KEY_CARETAKER_TUTOR_ID = "caretaker_tutor_id"
        private const val KEY_STUDENT_ID = "student_id"
        // Many keys in this class are string literals in the methods rather than constants here. A
        // new key must not match any of them, or the two would overwrite each other in the shared
        // file.
        private const val KEY_ORG_ID = "org_id"
        private const val KEY_ORG = "org_details"
        private const val KEY_ORG_SETTINGS = "org_settings"
        private const val KEY_BATCH_ID = "selected_batch_id"
        private const val KEY_CHILD_ID = "selected_child_id"
        private const val KEY_SELECTED_STUDENT_ID = "selected_student_id"
        private const val KEY_DEFAULT_TAB = "default_tab"
        private const val KEY_GUEST_TOKEN = "guest_token"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_DEVICE_HASH = "device_hash_id"
        private const val KEY_CACHED_USER = "cached_user_key"
        private const val KEY_CACHED_ORG = "cached_org_key"
        private const val KEY_NOTIFICATIONS = "notification_count"
        private const val KEY_LIVE_SESSION = "live_session_id"
        private const val KEY_UPDATE_PROMPT = "update_prompt_enabled"
        private const val KEY_UPDATE_PROMPT_TIME = "update_prompt_time"
        private const val KEY_APK_VERSION = "saved_apk_version"
        private const val KEY_APK_URL = "saved_apk_url"
        private const val KEY_DENIED = "denied_permissions"
        // Holds the full login answer as JSON, written by saveLogin and read by getLoginData and
        // isFeeRecordEnabled.
        private const val KEY_LOGIN = "login_data"
    }

    // --- courses ---
    override fun getStoreCourses(token: String?, tabCategory: String?, limit: Int, offset: Int, sortId: Int?, filters: String?, categories: String?, search: String?) =
        api.getStoreCourses(token, tabCategory, limit, offset, sortId, filters, categories, search)
    // The service takes a full url here instead of building the path from fields.
    override fun getCourseList(token: String?, url: String) = api.getCourseList(token, url)
    override fun getCourseContent(token: String?, courseId: Int?, folderId: Int, contentType: Int, limit: Int, offset: Int, search: String?) =
        api.getCourseContent(token, courseId, folderId, contentType, limit, offset, search)
    // The service takes courseId first, then orgId and userType, an order different from this
    // method's.
    override fun getCourseOverview(token: String?, orgId: Int, userType: Int, courseId: Int, requiredTutorDetails: Boolean, ocvmId: Int?) =
        api.getCourseOverview(token, courseId, orgId, userType, requiredTutorDetails, ocvmId)
    override fun getMMCourseOverview(token: String?, courseId: Int, isOcvm: Int, type: Int, limit: Int, offset: Int, isLiveClasses: Int) =
        api.getMMCourseOverview(token, courseId, isOcvm, type, limit, offset, isLiveClasses)
    override fun getCourseLiveClasses(token: String?, courseId: Int, isOcvm: Int, limit: Int, offset: Int) = api.getCourseLiveClasses(token, courseId, isOcvm, limit, offset)
    // The coupon calls here also send no token; the request object is all the service gets.
    override fun getCourseCoupons(request: JsonObject) = api.getCourseCoupons(request)
    override fun updateCoupon(request: JsonObject) = api.updateCoupon(request)
    override fun getMaxDiscountCoupon(request: JsonObject) = api.getMaxDiscountCoupon(request)
    override fun likeCourse(token: String?, body: JsonObject) = api.likeCourse(token, body)
    override fun postContentPlayLog(token: String?, body: JsonObject) = api.postContentPlayLog(token, body)
    override fun postAddCourseToLibrary(token: String?, body: JsonObject) = api.postAddCourseToLibrary(token, body)
    // cmsAccessToken is a second token, sent as given next to the session token.
    override fun getTestInstructions(token: String?, testId: String?, cmsAccessToken: String?) = api.getTestInstructions(token, testId, cmsAccessToken)
    override fun postMultipleCourseEnrollment(token: String?, request: co.classplus.app.data.model.videostore.overview.SessionRequest) = api.postMultipleCourseEnrollment(token, request)
    override fun postAgoraEnrollment(token: String?, multipleCoursePosition: Int) = api.postAgoraEnrollment(token, multipleCoursePosition)
    override fun postEnrollment(token: String?, multipleCoursePosition: Int, body: JsonObject) = api.postEnrollment(token, multipleCoursePosition, body)
    // Stored under a literal key; the getter below returns null when none is saved.
    override fun saveCourseId(courseId: String?) = prefs.edit().putString("course_id", courseId).apply()
    override fun getSavedCourseId(): String? = prefs.getString("course_id", null)
    // One key per content id, so positions build up in the file until clearSession; 0 when never
    // saved. A null id makes the key end in the text null, shared by every null id.
    override fun getStoredVideoPosition(contentId: String?): Int = prefs.getInt("video_position_$contentId", 0)
    override fun setStoredVideoPosition(contentId: String?, position: Int) = prefs.edit().putInt("video_position_$contentId", position).apply()
    // Empty map when nothing is stored; the TypeToken keeps the Boolean values through parsing.
    override fun getOverviewStates(): Map<String, Boolean> =
        prefs.getString("overview_states", null)?.let { gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type) } ?: HashMap()
    // Rewrites the whole list: any entry with the same id is dropped and the new one appended, so
    // a re-saved item moves to the end. Example: with a, b, c stored, saving a new b leaves a, c,
    // b.
    override fun saveDownloadContent(content: co.classplus.app.data.model.videostore.content.DbContent) {
        val list = downloadedContent.filter { it.id != content.id } + content
        prefs.edit().putString("downloads", gson.toJson(list)).apply()
    }
    // Empty when nothing is stored; the whole list is parsed from JSON on each call.
    override fun getDownloadedContent(): List<co.classplus.app.data.model.videostore.content.DbContent> =
        prefs.getString("downloads", null)?.let { gson.fromJson<List<co.classplus.app.data.model.videostore.content.DbContent>>(it, object : TypeToken<List<co.classplus.app.data.model.videostore.content.DbContent>>() {}.type) } ?: emptyList()
    // A null data field becomes an empty list, so subscribers never receive null; the same holds
    // for the two calls after it.
    override fun getContentFiles(): Observable<List<models.ContentFile>> = api.getContentFiles(accessToken).map { it.data ?: ArrayList() }
    override fun searchContent(query: String?): Observable<List<models.Content>> = api.searchContent(accessToken, query).map { it.data ?: ArrayList() }
    override fun getFolderContent(folderId: Int): Observable<List<models.Content>> = api.getFolderContent(accessToken, folderId).map { it.data ?: ArrayList() }
    // Overlays each item's server status with the one stored by updateContentStatus, keeping the
    // server's value when none is stored. The items are changed in place before they are emitted.
    override fun getAllContent(): Observable<List<models.Content>> = api.getAllContent(accessToken).map { list ->
        (list.data ?: ArrayList()).onEach { it.status = prefs.getInt("content_status_${it.id}", it.status) }
    }
    override fun selectContent(contentId: String?) = prefs.edit().putString("selected_content", contentId).apply()
    override fun getSelectedContentId(): String? = prefs.getString("selected_content", null)
    override fun selectFolder(folderId: Int) = prefs.edit().putInt("selected_folder", folderId).apply()
    override fun getSelectedFolderId(): Int = prefs.getInt("selected_folder", -1)
    // Writes status and update time together in one edit, keyed per content id; only the status is
    // read back, by getAllContent.
    override fun updateContentStatus(contentId: String?, updatedAt: String?, status: Int) =
        prefs.edit().putInt("content_status_$contentId", status).putString("content_time_$contentId", updatedAt).apply()
    // text and sync go into the body; a null text becomes a JSON null property rather than being
    // left out.
    override fun saveContent(token: String?, contentId: String?, text: String?, sync: Boolean): Observable<BaseResponseModel> =
        api.saveContent(token, contentId, JsonObject().apply { addProperty("text", text); addProperty("sync", sync) })

    // free tests, folders: a tutor adds and manages the org's free tests
    override fun getTestAddPermission(): Int = if (loggedInUserType == 3) 1 else 0
    // Both permissions are 1 only for user type 3, and 0 for every other type, including -1 when
    // signed out.
    override fun getTestManagePermission(): Int = if (loggedInUserType == 3) 1 else 0
    override fun getFreeTests(token: String?, folderId: String?, tab: Int, limit: Int, offset: Int, search: String?, sortBy: String?) =
        api.getFreeTests(token, folderId, tab, limit, offset, search, sortBy)
    override fun deleteFreeTestItem(token: String?, id: String?, type: String?) = api.deleteFreeTestItem(token, id, type)
    override fun shareFreeTest(token: String?, sharedTestId: String?) = api.shareFreeTest(token, sharedTestId)
    // Builds the body from the two fields; a null name or url is sent as a JSON null.
    override fun addFreeTest(token: String?, name: String?, url: String?) =
        api.addFreeTest(token, JsonObject().apply { addProperty("name", name); addProperty("testURL", url) })
    // A null attempts is sent as a JSON null rather than left out. The overload below sends a body
    // built entirely by the caller.
    override fun updateFreeTest(token: String?, id: String?, name: String?, attempts: Int?) =
        api.updateFreeTest(token, id, JsonObject().apply { addProperty("name", name); addProperty("noOfAttempts", attempts) })
    override fun updateFreeTest(token: String?, id: String?, body: JsonObject) = api.updateFreeTest(token, id, body)
    override fun saveFolder(token: String?, body: JsonObject) = api.saveFolder(token, body)
    override fun getVideoResources(token: String?, batchCode: String?, folderId: Int, limit: Int, offset: Int, search: String?, sortBy: String?, tagIds: String?) =
        api.getVideoResources(token, batchCode, folderId, limit, offset, search, sortBy, tagIds)
    override fun getTags(token: String?, isResource: Int, batchCode: String?, search: String?) = api.getTags(token, isResource, batchCode, search)
    // Hiding and renaming both use updateVideoResource, each sending only its own field, so the
    // other fields are not in the body.
    override fun setVideoResourceHidden(token: String?, id: Int, isHidden: Int) =
        api.updateVideoResource(token, id, JsonObject().apply { addProperty("isHidden", isHidden) })
    override fun renameVideoResource(token: String?, id: Int, title: String?) =
        api.updateVideoResource(token, id, JsonObject().apply { addProperty("title", title) })
    override fun deleteVideoResource(token: String?, id: Int) = api.deleteVideoResource(token, id)
    override fun deleteResourceFolder(token: String?, id: Int) = api.deleteResourceFolder(token, id)
    // A null params is replaced by an empty object, so the service always gets a body; addResource
    // and addBatchResource do the same.
    override fun getYoutubeVideoDetails(token: String?, params: JsonObject?) = api.getYoutubeVideoDetails(token, params ?: JsonObject())
    override fun addResource(token: String?, params: JsonObject?) = api.addResource(token, params ?: JsonObject())
    override fun addBatchResource(token: String?, batchCode: String?, params: JsonObject?) = api.addBatchResource(token, batchCode, params ?: JsonObject())
    override fun getStudyMaterial(token: String?, batchId: Int?, folderId: Int, tagIds: String?, search: String?, sortBy: String?, limit: Int, offset: Int) =
        api.getStudyMaterial(token, batchId, folderId, tagIds, search, sortBy, limit, offset)
    override fun addStudyMaterialFiles(token: String?, body: JsonObject) = api.addStudyMaterialFiles(token, body)
    // Only fileName goes into the body of the update.
    override fun renameStudyMaterialFile(token: String?, itemId: Int, fileName: String?) =
        api.updateStudyMaterialFile(token, itemId, JsonObject().apply { addProperty("fileName", fileName) })
    override fun deleteStudyMaterialFile(token: String?, itemId: Int) = api.deleteStudyMaterialFile(token, itemId)
    override fun updateBatchStudyMaterialLink(token: String?, batchId: Int, body: JsonObject) = api.updateBatchStudyMaterialLink(token, batchId, body)

    // --- shared ---
    override fun getRoadblockCategoryMap(): java.util.HashMap<String, String> =
        str("roadblock_categories")?.let { gson.fromJson<java.util.HashMap<String, String>>(it, object : com.google.gson.reflect.TypeToken<java.util.HashMap<String, String>>() {}.type) } ?: java.util.HashMap()
    // Null removes the map, after which the getter returns a new empty one.
    override fun setRoadblockCategoryMap(map: java.util.HashMap<String, String>?) = put("roadblock_categories", map?.let { gson.toJson(it) })
    // Returns a Retrofit Call rather than an Observable, so the caller must execute or enqueue it.
    // The service takes contentType before body, the reverse of this method's order.
    override fun uploadToS3(key: String?, body: okhttp3.RequestBody, contentType: String?): retrofit2.Call<okhttp3.ResponseBody> =
        api.uploadToS3(key, contentType, body)
    /** The org's Zoom SDK token, from the org's settings. */
    override fun getZoomAuthToken(): String? = orgSettings?.data?.zoomSdkToken
    // The step reads 0 when never set, and again after clearSession wipes it.
    override fun setCoachMarkStep(step: Int) = put("coach_mark_step", step)
    override fun getCoachMarkStep(): Int = int("coach_mark_step", 0)
    // --- live ---
    override fun getParticipants(token: String?, conversationId: String?, search: String?, limit: Int, offset: Int, childId: Int?, orgId: Int) =
        api.getParticipants(token, conversationId, search, limit, offset, childId, orgId)
    // The conversation calls take childId and orgId from the caller instead of the session, unlike
    // the feed and fee calls.
    override fun createConversation(token: String?, body: JsonObject, childId: Int?, orgId: Int) = api.createConversation(token, body, childId, orgId)
    override fun removeParticipants(token: String?, body: JsonObject, childId: Int?, orgId: Int) = api.removeParticipants(token, body, childId, orgId)
    override fun updateConversation(token: String?, body: JsonObject, childId: Int?, orgId: Int) = api.updateConversation(token, body, childId, orgId)
    override fun updateParticipant(token: String?, body: JsonObject, childId: Int?, orgId: Int) = api.updateParticipant(token, body, childId, orgId)
    override fun startLiveSession(token: String?, body: JsonObject) = api.startLiveSession(token, body)
    override fun getLiveSession(token: String?, batchId: Int) = api.getLiveSession(token, batchId)
    override fun getLiveSessionCourse(token: String?, sessionId: String?) = api.getLiveSessionCourse(token, sessionId)

    // --- misc ---
    override fun updateAnnouncement(token: String?, body: JsonObject): retrofit2.Call<BaseResponseModel> = api.updateAnnouncement(token, body)
    /** The most devices the user may sign in on (org setting saved at sign-in; -1 when unknown). */
    override fun getDeviceLimit(): Int = int("device_limit")
    // The flag is only written in this class; nothing here reads it back.
    override fun setDeviceLimitReached(isReached: Boolean) = prefs.edit().putBoolean("device_limit_reached", isReached).apply()
    // True when a non-empty device hash is stored, as saveLogin does when the answer or the file
    // holds one.
    override fun isDeviceRegistered(): Boolean = !getDeviceHashId().isNullOrEmpty()
    // Email reads as on (1) and group study as off (0) until written; saveLogin fills both from
    // the user's settings.
    override fun getEmailSetting(): Int = int("email_setting", 1)
    override fun setEmailSetting(value: Int) = put("email_setting", value)
    override fun setSmsSetting(value: Int) = put("test_sms_setting", value)
    override fun setGroupStudySetting(value: Int) = put("group_study_setting", value)
    override fun getGroupStudySetting(): Int = int("group_study_setting", 0)
    // Push reads as on when never set, and clearSession turns it back to that default by wiping
    // the key.
    override fun isPushEnabled(): Boolean = prefs.getBoolean("push_enabled", true)
    override fun setPushEnabled(enabled: Boolean) = prefs.edit().putBoolean("push_enabled", enabled).apply()
    override fun updateSettings(token: String?, body: json.JsonBody): Observable<BaseResponseModel> = api.updateSettings(token, body)
    override fun removeDevice(token: String?, body: json.JsonBody): Observable<BaseResponseModel> = api.removeDevice(token, body)
    override fun deleteClass(token: String?, classId: Int): Observable<BaseResponseModel> = api.deleteClass(token, classId)
    // cursor is forwarded next to limit and offset, so the service gets both ways of paging.
    override fun getBatchTimings(token: String?, batchId: Int, date: String?, cursor: String?, limit: Int, offset: Int, search: String?): Observable<co.classplus.app.data.model.batch.overview.BatchTimingsModel> =
        api.getBatchTimings(token, batchId, date, cursor, limit, offset, search)
    override fun getSmsCount(token: String?, body: JsonObject): Observable<co.classplus.app.data.model.notification.SmsCountModel> = api.getSmsCount(token, body)
    override fun createNotification(token: String?, body: JsonObject): Observable<BaseResponseModel> = api.createNotification(token, body)
    override fun editNotification(token: String?, id: String?, body: JsonObject): Observable<BaseResponseModel> = api.editNotification(token, id, body)
    override fun getUsersList(token: String?, limit: Int, offset: Int, userType: String?, search: String?, batchIds: String?): Observable<co.classplus.app.data.model.user.DeleteUserApiModel> =
        api.getUsersList(token, limit, offset, userType, search, batchIds)
    override fun deleteUsers(token: String?, userIds: String?): Observable<BaseResponseModel> = api.deleteUsers(token, userIds)
    override fun reportAbuse(token: String?, body: JsonObject): Observable<BaseResponseModel> = api.reportAbuse(token, body)
    override fun getPosters(token: String?, limit: Int, offset: Int) = api.getPosters(token, limit, offset)
    // limit and offset may be null here, unlike most paged calls, and are forwarded as given.
    override fun getRecipientFilters(token: String?, orgId: Int, filter: String?, search: String?, limit: Int?, offset: Int?, batchId: Int?) =
        api.getRecipientFilters(token, orgId, filter, search, limit, offset, batchId)
    // Every filter is forwarded unchanged, in the same order as the parameters.
    override fun getRecipientUsers(token: String?, orgId: Int, filter: String?, search: String?, batchIds: String?, courseIds: String?, appDownloadIds: String?, userType: String?,
                                   limit: Int, offset: Int, level: Int, batchId: Int?, conversationId: String?) =
        api.getRecipientUsers(token, orgId, filter, search, batchIds, courseIds, appDownloadIds, userType, limit, offset, level, batchId, conversationId)
    override fun createRecipientGroup(token: String?, orgId: Int, body: JsonObject, batchId: Int?) = api.createRecipientGroup(token, orgId, body, batchId)
    // These OTP calls take the token, unlike generateOtp and verifyOtp, which send the body alone.
    override fun generateUserOtp(token: String?, body: JsonObject) = api.generateUserOtp(token, body)
    override fun verifyUserOtp(token: String?, body: JsonObject) = api.verifyUserOtp(token, body)
    override fun getTermsCard(token: String?) = api.getTermsCard(token)
    override fun getBatchNotices(token: String?, batchId: Int, limit: Int, offset: Int, search: String?) = api.getBatchNotices(token, batchId, limit, offset, search)
    override fun getCourseNotices(token: String?, courseId: Int, limit: Int, offset: Int, search: String?) = api.getCourseNotices(token, courseId, limit, offset, search)
    // The body carries only the status field.
    override fun updateNoticeStatus(token: String?, noticeId: Int, status: Int) = api.updateNoticeStatus(token, noticeId, JsonObject().apply { addProperty("status", status) })
    override fun createAnnouncement(token: String?, body: JsonObject) = api.createAnnouncement(token, body)
    override fun getSurvey(token: String?, surveyId: Int) = api.getSurvey(token, surveyId)
    // parentOptionId may be null and is forwarded unchanged.
    override fun getSurveyOptions(token: String?, surveyId: Int, parentOptionId: String?) = api.getSurveyOptions(token, surveyId, parentOptionId)
    override fun submitSurvey(token: String?, surveyId: Int, body: JsonObject) = api.submitSurvey(token, surveyId, body)
    override fun getSubjectCategories(token: String?, type: String?) = api.getSubjectCategories(token, type)
    override fun saveSubjectCategories(token: String?, body: JsonObject) = api.saveSubjectCategories(token, body)
    override fun getPremiumTutors(token: String?) = api.getPremiumTutors(token)
    override fun requestCallback(token: String?, body: JsonObject) = api.requestCallback(token, body)
    override fun getTutorDashboard(token: String?) = api.getTutorDashboard(token)
    override fun getEmiSchemes(token: String?) = api.getEmiSchemes(token)

    // --- livestream ---
    override fun getLiveRecordings(token: String?, batchId: Int, search: String?, offset: Int, limit: Int) = api.getLiveRecordings(token, batchId, search, offset, limit)
    override fun getLiveClassInfo(token: String?, contentId: Int) = api.getLiveClassInfo(token, contentId)
    // The recordings list above takes offset before limit, the reverse of most paged calls here.
    override fun deleteLiveRecording(token: String?, contentId: Int) = api.deleteLiveRecording(token, contentId)

    // --- livechat --- whether the live chat was opened on this device (its intro shows once).
    override fun isChatOpenedBefore(): Boolean = prefs.getBoolean("live_chat_opened", false)
    // Stays set until clearSession wipes it with the rest of the file, after which the check reads
    // false again.
    override fun setChatOpenedBefore(opened: Boolean) = prefs.edit().putBoolean("live_chat_opened", opened).apply()
    // --- courseupdates ---
    override fun getCourseUpdates(token: String?, courseId: Int, offset: Int, limit: Int) = api.getCourseUpdates(token, courseId, offset, limit)
    override fun refreshCourseContent(token: String?, courseId: Int) = api.refreshCourseContent(token, courseId)
    // --- profileinfo ---
    override fun getResourceStatus(token: String?, youtubeKey: String?, batchCode: String?) = api.getResourceStatus(token, youtubeKey, batchCode)
    // --- hmscore ---
    override fun getHmsToken(token: String?, sessionId: String?) = api.getHmsToken(token, sessionId)
    // --- home drawer ---
    override fun getActiveSurvey(token: String?) = api.getActiveSurvey(token)
    override fun getTermsAcceptance(token: String?) = api.getTermsAcceptance(token)
    override fun acceptTerms(token: String?) = api.acceptTerms(token)
    override fun getSmsRecharge(token: String?, type: String?) = api.getSmsRecharge(token, type)
    override fun paySmsRecharge(token: String?, body: JsonObject) = api.paySmsRecharge(token, body)
    override fun searchStudentsToLink(token: String?, query: String?) = api.searchStudentsToLink(token, query)
    override fun linkStudent(token: String?, body: JsonObject) = api.linkStudent(token, body)
    override fun getInAppMessage(token: String?) = api.getInAppMessage(token)
    override fun getUserConfig(token: String?) = api.getUserConfig(token)
    // appVersion is forwarded as given, and the settings are returned without being stored.
    override fun getAppSettings(token: String?, appVersion: String?) = api.getAppSettings(token, appVersion)
    /** Off once the user has dismissed an automatic update prompt. */
    fun isUpdatePromptEnabled(): Boolean = prefs.getBoolean(KEY_UPDATE_PROMPT, true)
}
