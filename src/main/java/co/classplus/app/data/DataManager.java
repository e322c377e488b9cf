/*
 * Declares the app's single data boundary, split into values kept on the device for the signed-in
 * session and requests to the server. Session values are plain getters and setters, several in
 * pairs, so one screen can store a selected batch, child, student, content item or folder that a
 * later screen reads. Server requests return RxJava Observables, which hand a result only to a
 * subscriber, or Retrofit Calls, which the caller runs itself. Many requests take a token as their
 * first String argument, read from the token getters here; some, such as the coupon calls and most
 * feed calls, take none.
 */
package co.classplus.app.data;

import java.util.Map;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.model.login_signup_otp.OtpResponse;
import co.classplus.app.data.model.login_signup_otp.AllUserData;
import co.classplus.app.data.model.login_signup_otp.UserLoginResponse;
import com.google.gson.JsonObject;
import io.reactivex.Observable;

/**
 * The one data interface: the signed-in session (kept on the device) and the calls to the server.
 * Java, so that Kotlin callers may read a getter both as getX() and as the property x.
 */
public interface DataManager {

    // --- session ---
    String getAccessToken();
    /** Same token, under the name the server calls use. */
    String getAuthToken();

    UserBaseModel getUser();
    /**
     * Several id getters overlap in name (user and current user; tutor, logged-in tutor, current
     * tutor and caretaker tutor; org, organization and institute), and the interface does not tie
     * them together, so read the implementation before swapping one for another in a request.
     */
    int getUserId();
    int getCurrentUserId();
    String getUserMobile();
    /** The role of the signed-in user (tutor, student, parent, guest); -1 when nobody is signed in. */
    int getUserType();
    /**
     * getUserRole, getLoggedInUserType and getCurrentUserRole are separate methods from
     * getUserType, and only getUserType documents -1 for nobody signed in, so code testing for
     * that value should call getUserType.
     */
    int getUserRole();
    int getLoggedInUserType();
    int getCurrentUserRole();
    /**
     * These tutor ids are plain ints and cannot be null, so any "none" value is a number the
     * implementation picks; the fee and enquiry calls further down take tutorId as a nullable
     * Integer instead.
     */
    int getTutorId();
    int getLoggedInTutorId();
    int getCurrentTutorId();
    int getCaretakerTutorId();
    int getStudentId();
    int getOrgId();
    int getOrganizationId();
    int getInstituteId();
    /**
     * This pair keeps an OrganizationDetails, while getOrgDetails below emits an
     * OrgDetailsResponse, so a fetched answer cannot go into the setter as it is.
     */
    OrganizationDetails getOrganizationDetails();
    void setOrganizationDetails(OrganizationDetails details);
    /**
     * The stored type here is the same OrgSettingsResponse that fetchOrgSettings emits, so a
     * fetched answer can go straight into setOrgSettings.
     */
    OrgSettingsResponse getOrgSettings();
    void setOrgSettings(OrgSettingsResponse settings);

    /**
     * The selected batch, child and student are shared state: one screen stores the pick through a
     * setter and later screens read it, so the setter has to run before the read or the reader
     * gets whatever the implementation holds by default.
     */
    int getSelectedBatchId();
    void setSelectedBatchId(int batchId);
    /**
     * getCurrentBatchId has no setter of its own here, so setSelectedBatchId is the only batch
     * write this interface offers.
     */
    int getCurrentBatchId();
    int getSelectedChildId();
    void setSelectedChildId(int childId);
    int getSelectedStudentId();
    void setSelectedStudentId(int studentId);
    /**
     * Boxed Integer: unboxing a null result into an int throws NullPointerException, so check for
     * null before using it as a tab index.
     */
    Integer getDefaultTab();

    String getGuestToken();
    String getDeviceToken();
    void setDeviceToken(String token);
    String getDeviceHashId();
    String getCachedUserKey();
    String getCachedOrgKey();
    /**
     * setNotificationCount and setSessionId have no getters in this interface; getHmsToken and
     * getLiveSessionCourse take a session id String as an argument instead.
     */
    void setNotificationCount(int count);
    void setSessionId(String sessionId);

    String getCurrencySymbol();
    /**
     * Both format flags are boxed Integers and may be null, so check before unboxing them into an
     * int.
     */
    Integer getUseUsNumberFormat();
    Integer getCurrencySuffixFlag();
    /**
     * The prompt time is a bare long, and its type fixes no unit or epoch, so a reader comparing
     * it with a clock must use the unit the writer stored.
     */
    void setUpdatePromptEnabled(boolean enabled);
    void setLastUpdatePromptTime(long time);
    boolean isApkUpdatePending();
    String getSavedApkVersion();
    String getSavedApkUrl();
    /**
     * The setter takes the whole Map, not one permission, so a caller adding an entry reads the
     * map, adds to it and passes the full map back.
     */
    Map<String, Boolean> getDeniedPermissions();
    void setDeniedPermissions(Map<String, Boolean> denied);

    /** Keeps the signed-in user from a login or registration answer. */
    void saveLogin(AllUserData data);
    /** The whole answer of the last login (role details for the drawer). */
    AllUserData getLoginData();
    boolean isUserLoggedIn();
    /** Forgets everything of the session. */
    void clearSession();

    // --- sign-in ---
    Observable<OtpResponse> generateOtp(JsonObject body);
    /**
     * verifyOtp and usersRegisterVerify emit UserLoginResponse, while saveLogin takes AllUserData,
     * so the login answer's type differs from what the caller saves.
     */
    Observable<UserLoginResponse> verifyOtp(JsonObject body);
    Observable<UserLoginResponse> usersRegisterVerify(JsonObject body);
    Observable<BaseResponseModel> removeUser(String token, JsonObject deviceTokenBody);
    /** The signed-in user's data again (role details, org), as at login. */
    Observable<UserLoginResponse> getUserDetails(String token);

    // --- config ---
    Observable<OrgDetailsResponse> getOrgDetails(String token, int orgId);
    Observable<OrgSettingsResponse> fetchOrgSettings(String token, int orgId);

    // --- courses ---
    Observable<co.classplus.app.data.model.videostore.course.CourseListModel> getStoreCourses(String token, String tabCategory, int limit, int offset, Integer sortId, String filters, String categories, String search);
    /**
     * Takes a ready-made url instead of query parameters, so the caller supplies the whole request
     * address.
     */
    Observable<co.classplus.app.data.model.videostore.course.CourseListModel> getCourseList(String token, String url);
    /**
     * courseId is a nullable Integer here, unlike the int course ids of the overview and
     * live-class calls; folderId and contentType are plain ints.
     */
    Observable<co.classplus.app.data.model.videostore.content.GetBatchContentModel> getCourseContent(String token, Integer courseId, int folderId, int contentType, int limit, int offset, String search);
    Observable<co.classplus.app.data.model.videostore.overview.GetOverviewModel> getCourseOverview(String token, int orgId, int userType, int courseId, boolean requiredTutorDetails, Integer ocvmId);
    /**
     * isOcvm, type and isLiveClasses are ints rather than booleans, so the caller passes numeric
     * values.
     */
    Observable<co.classplus.app.data.model.videostore.overview.live.MMCourseOverviewModel> getMMCourseOverview(String token, int courseId, int isOcvm, int type, int limit, int offset, int isLiveClasses);
    Observable<co.classplus.app.data.model.videostore.overview.live.UpcomingClassesModel> getCourseLiveClasses(String token, int courseId, int isOcvm, int limit, int offset);
    /**
     * The coupon calls take only a JsonObject and no token argument, so whatever identifies the
     * user or course must be inside that object or be added by the implementation.
     */
    Observable<co.classplus.app.data.model.videostore.overview.CourseCouponsModel> getCourseCoupons(JsonObject request);
    Observable<co.classplus.app.data.model.videostore.overview.CouponRedeemModel> updateCoupon(JsonObject request);
    Observable<co.classplus.app.data.model.videostore.overview.MaxDiscountCouponModel> getMaxDiscountCoupon(JsonObject request);
    Observable<co.classplus.app.data.model.videostore.overview.LikeResponseModel> likeCourse(String token, JsonObject body);
    Observable<BaseResponseModel> postContentPlayLog(String token, JsonObject body);
    Observable<BaseResponseModel> postAddCourseToLibrary(String token, JsonObject body);
    /** A native test's instructions page (its CMS access token from the content row). */
    Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.cms.base.TestInstructionsModel>> getTestInstructions(String token, String testId, String cmsAccessToken);
    /**
     * This takes the videostore SessionRequest, a different class from the request.SessionRequest
     * that updateSessionStatus takes under batches; the simple names match, so write the package
     * when a file uses both.
     */
    Observable<BaseResponseModel> postMultipleCourseEnrollment(String token, co.classplus.app.data.model.videostore.overview.SessionRequest request);
    /**
     * postAgoraEnrollment and postEnrollment pick their target by an int multipleCoursePosition
     * rather than a course id; postEnrollment also carries a JsonObject body.
     */
    Observable<BaseResponseModel> postAgoraEnrollment(String token, int multipleCoursePosition);
    Observable<BaseResponseModel> postEnrollment(String token, int multipleCoursePosition, JsonObject body);
    /** The course whose overview was opened last. */
    void saveCourseId(String courseId);
    String getSavedCourseId();
    /** Where the user stopped a video, in ms (0 when never played). */
    int getStoredVideoPosition(String contentId);
    void setStoredVideoPosition(String contentId, int position);
    /** The overview sections the user has opened or closed, by name. */
    Map<String, Boolean> getOverviewStates();
    /** Keeps a download record of a course's video or document on the device. */
    void saveDownloadContent(co.classplus.app.data.model.videostore.content.DbContent content);
    /**
     * Returns a plain List, not an Observable, so whatever reading it needs runs on the calling
     * thread before it returns.
     */
    java.util.List<co.classplus.app.data.model.videostore.content.DbContent> getDownloadedContent();
    // content library
    Observable<java.util.List<models.ContentFile>> getContentFiles();
    Observable<java.util.List<models.Content>> searchContent(String query);
    Observable<java.util.List<models.Content>> getFolderContent(int folderId);
    Observable<java.util.List<models.Content>> getAllContent();
    /**
     * Selected content and folder work like the selected batch: select must run before
     * getSelectedContentId or getSelectedFolderId is read on the next screen.
     */
    void selectContent(String contentId);
    String getSelectedContentId();
    void selectFolder(int folderId);
    int getSelectedFolderId();
    /** Stamps a content item's device state: its time and whether it is kept offline (YES/NO). */
    void updateContentStatus(String contentId, String updatedAt, int status);
    Observable<BaseResponseModel> saveContent(String token, String contentId, String text, boolean sync);
    // free tests, folders
    int getTestAddPermission();
    int getTestManagePermission();
    /**
     * folderId is a String here, while the resource and study-material calls take int folder ids;
     * limit 10, offset 30 asks for items 31 to 40.
     */
    Observable<co.classplus.app.data.model.freeresources.FreeTestListResponse> getFreeTests(String token, String folderId, int tab, int limit, int offset, String search, String sortBy);
    Observable<BaseResponseModel> deleteFreeTestItem(String token, String id, String type);
    Observable<co.classplus.app.data.model.freeresources.SharedTestResponse> shareFreeTest(String token, String sharedTestId);
    Observable<BaseResponseModel> addFreeTest(String token, String name, String url);
    /**
     * Two updateFreeTest overloads exist: this one takes a name and a nullable Integer attempts,
     * the JsonObject one below also carries the test window. Passing null for attempts compiles,
     * as the fourth parameter is boxed.
     */
    Observable<BaseResponseModel> updateFreeTest(String token, String id, String name, Integer attempts);
    /** A free test's name, attempts (-1 unlimited) and window (epochStartTime / epochEndTime, -1 for none). */
    Observable<BaseResponseModel> updateFreeTest(String token, String id, JsonObject body);
    Observable<BaseResponseModel> saveFolder(String token, JsonObject body);
    // video resources (a batch's, or the org's free ones when batchCode is null); tags
    Observable<co.classplus.app.data.model.resources.FreeResourceV2ApiModel> getVideoResources(String token, String batchCode, int folderId, int limit, int offset, String search, String sortBy, String tagIds);
    Observable<co.classplus.app.data.model.resources.TagsListModel> getTags(String token, int isResource, String batchCode, String search);
    /**
     * isHidden is an int, so hiding and showing are the same call with different numbers.
     */
    Observable<BaseResponseModel> setVideoResourceHidden(String token, int id, int isHidden);
    Observable<BaseResponseModel> renameVideoResource(String token, int id, String title);
    Observable<BaseResponseModel> deleteVideoResource(String token, int id);
    Observable<BaseResponseModel> deleteResourceFolder(String token, int id);
    /** What YouTube tells about a link's video (params: its id). */
    Observable<co.classplus.app.data.model.resources.YoutubeDetailsModel> getYoutubeVideoDetails(String token, JsonObject params);
    /**
     * addResource and addBatchResource emit the same AddResourceResponseModel; the batch form
     * differs only by the batchCode ahead of the params.
     */
    Observable<co.classplus.app.data.model.resources.AddResourceResponseModel> addResource(String token, JsonObject params);
    Observable<co.classplus.app.data.model.resources.AddResourceResponseModel> addBatchResource(String token, String batchCode, JsonObject params);
    // study material (a batch's, or the org's free ones when batchId is null)
    Observable<co.classplus.app.data.model.freeresources.MultilevelFolderResponse> getStudyMaterial(String token, Integer batchId, int folderId, String tagIds, String search, String sortBy, int limit, int offset);
    Observable<BaseResponseModel> addStudyMaterialFiles(String token, JsonObject body);
    Observable<BaseResponseModel> renameStudyMaterialFile(String token, int itemId, String fileName);
    Observable<BaseResponseModel> deleteStudyMaterialFile(String token, int itemId);
    Observable<BaseResponseModel> updateBatchStudyMaterialLink(String token, int batchId, JsonObject body);
    // --- tests ---
    // tests, marks and stats
    Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.base.NameId>>> getTestChapters(String token, int batchId, int subjectId);
    Observable<co.classplus.app.data.model.tests.TopicsResponse> getTestTopics(String token, int batchId, int chapterId);
    Observable<co.classplus.app.data.model.tests.BatchTestsModel> getBatchTests(String token, int batchId);
    /**
     * The stats, marks and leaderboard calls below all take an int batchTestId.
     */
    Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.base.TestBaseModel>> createBatchTest(String token, JsonObject test);
    /**
     * asc is an int, not a boolean, onlineTestType is a further int filter, and paging is again
     * limit then offset.
     */
    Observable<co.classplus.app.data.model.tests.stats.BatchStatsModel> getBatchTestStats(String token, int batchTestId, int limit, int offset, String sortBy, int asc, int onlineTestType);
    /**
     * Marks go up per section or per student, each against the same batchTestId with a JsonObject
     * body.
     */
    Observable<BaseResponseModel> uploadSectionMarks(String token, int batchTestId, JsonObject body);
    Observable<BaseResponseModel> uploadStudentMarks(String token, int batchTestId, JsonObject body);
    Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.leaderboard.Leaderboard>>> getLeaderboard(String token, int batchTestId);
    /** The org's practice-test tag text (its settings' practiceTestTagMsg); null when practice tests are off. */
    String getPracticeTestTagMsg();
    /** 1 when test SMS are on by default for this device's user. */
    int getSmsSetting();
    // a student's batches
    Observable<co.classplus.app.data.model.batchV2.BatchesListingModel> getBatchesList(String token, int limit, int offset, String search, String sortBy, Integer orgId, int isArchived);
    Observable<BaseResponseModel> sendBatchRequest(String token, String batchCode, Integer orgId);
    // profile and performance
    Observable<co.classplus.app.data.model.studentprofile.TabsResponseModel> getStudentProfile(String token, int userId);
    Observable<BaseResponseModel> updateProfileImage(String token, int userId, JsonObject body);
    Observable<co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel> getStudentPerformance(String token, int userId, JsonObject filters);
    Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.batch.BatchProgressModel>>> getProfileBatches(String token, int userId, int type);
    Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.course.CourseModel>>> getProfileCourses(String token, int userId, int type);
    // video store
    Observable<co.classplus.app.data.model.videostore.storetabs.StoreTabsResponse> getVideoStoreTabs(String token);
    /** The help videos the server last sent (kept in the session). */
    java.util.List<co.classplus.app.data.model.jwplayer.HelpVideoData> getHelpVideos();
    void setHelpVideos(java.util.List<co.classplus.app.data.model.jwplayer.HelpVideoData> videos);
    // homework
    Observable<co.classplus.app.data.model.homework.HomeworkListModel> getBatchHomework(String token, int batchId, int limit, int offset, String search, String sortBy);
    Observable<co.classplus.app.data.model.homework.AssignmentDetailModel> getHomeworkDetails(String token, int homeworkId);
    Observable<BaseResponseModel> markHomework(String token, int homeworkId, JsonObject body);
    Observable<BaseResponseModel> deleteHomework(String token, int homeworkId);
    Observable<co.classplus.app.data.model.homework.AssignmentStudentModel> getHomeworkStudents(String token, int homeworkId, int limit, int offset, String search, String status);
    Observable<BaseResponseModel> updateHomeworkStudentStatus(String token, int homeworkId, JsonObject body);
    Observable<BaseResponseModel> bulkApproveHomework(String token, int homeworkId, JsonObject body);
    Observable<co.classplus.app.data.model.homework.AssignmentStudentDetailModel> getAssignmentStudentDetail(String token, int homeworkId, int studentId);
    Observable<BaseResponseModel> updateAssignmentStudentStatus(String token, int homeworkId, int studentId, JsonObject body);
    Observable<BaseResponseModel> sendAssignmentReminder(String token, int homeworkId, int studentId);
    /** How many students the last homework list counted (kept for the submission screens). */
    int getStoredTotalItemCount();
    /**
     * These homework writes return Retrofit Calls, not Observables: each runs through execute(),
     * which blocks and so stays off the Android main thread, or through enqueue(). A Call runs at
     * most once; clone() gives a fresh one to retry.
     */
    retrofit2.Call<BaseResponseModel> submitHomeworkWithId(String token, String source, JsonObject body);
    retrofit2.Call<BaseResponseModel> createHomework(String token, JsonObject body);
    retrofit2.Call<BaseResponseModel> updateHomework(String token, JsonObject body);
    retrofit2.Call<BaseResponseModel> addHomework(String token, JsonObject body);
    // a batch's or a course's students
    Observable<co.classplus.app.data.model.studentlist.StudentListModel> getBatchStudents(String token, String batchCode, int isActive, String subjectId, int limit, int offset, String search);
    Observable<co.classplus.app.data.model.studentlist.StudentListModel> getBatchStudents(String token, String batchCode, int isActive, int batchStatus, int limit, int offset, String search);
    Observable<co.classplus.app.data.model.studentlist.StudentListModel> getCourseStudents(String token, int courseId, int limit, int offset, String search);
    Observable<BaseResponseModel> setStudentActiveStatus(String token, JsonObject body);
    Observable<BaseResponseModel> respondToJoinRequest(String token, String batchCode, JsonObject body);
    /**
     * deleteBatchStudent takes studentId before batchCode, the reverse of respondToJoinRequest's
     * batchCode-first order.
     */
    Observable<BaseResponseModel> deleteBatchStudent(String token, int studentId, String batchCode);
    // uploads: signed URLs (blocking; the upload dialog calls it off the main thread)
    retrofit2.Call<co.classplus.app.data.model.s3Upload.UploadResponseModel> getSignedUploadUrls(String token, JsonObject request);


    // --- shared ---
    /** The roadblock categories already shown on this device. */
    java.util.HashMap<String, String> getRoadblockCategoryMap();
    /**
     * The setter takes the whole HashMap, so adding a category means reading the map, adding to it
     * and passing it all back.
     */
    void setRoadblockCategoryMap(java.util.HashMap<String, String> map);
    /**
     * uploadToS3 takes no token; the key, the request body and its content type are all it gets,
     * and like the other Calls it runs only when executed or enqueued.
     */
    retrofit2.Call<okhttp3.ResponseBody> uploadToS3(String key, okhttp3.RequestBody body, String contentType);
    String getZoomAuthToken();
    /**
     * Nothing here advances the step, so moving on means reading getCoachMarkStep and writing step
     * + 1 through this setter.
     */
    void setCoachMarkStep(int step);
    int getCoachMarkStep();
    // --- feed ---
    /** The org's store tabs as last fetched (the store screen's cache); null before the first fetch. */
    java.util.ArrayList<co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel> getStoreTabs();
    void setStoreTabs(java.util.ArrayList<co.classplus.app.data.model.dynamicStore.DynamicStoreTabsModel> tabs);
    Observable<co.classplus.app.data.model.dynamicStore.StoreTabsResponse> getStoreTabsList(String query);
    Observable<co.classplus.app.data.model.dynamiccards.cards.CardsResponse> getFeedCards(String query);
    /**
     * getFeedCardData and submitFeedCardAnswer both address a card by the same cacheKey String.
     */
    Observable<co.classplus.app.data.model.dynamiccards.cards.CardDataResponse> getFeedCardData(String cacheKey);
    Observable<BaseResponseModel> submitFeedCardAnswer(String cacheKey, JsonObject body);
    Observable<co.classplus.app.data.model.dynamiccards.revampModels.ScheduleCardResponse> getScheduleCardData(int cardType);
    /** JSON map of schedule tab type to the hash of its entries last seen. */
    String getScheduleDotHashMap();
    /**
     * The map travels as one JSON String, so a caller updating one tab type parses it, changes
     * that entry and writes the whole map back; a String holding one entry is stored as it stands.
     */
    void setScheduleDotHashMap(String json);
    /** The Upgrade-to-Pro dialog's content (JSON) as last fetched; null before. */
    String getUpgradeToProJson();
    /**
     * fetchUpgradeToPro emits a JsonObject, while getUpgradeToProJson returns stored text as a
     * String; the two are different types.
     */
    Observable<JsonObject> fetchUpgradeToPro();
    /**
     * studentId is an int but batchId a nullable Integer; getStudentBatchTests takes both a
     * batchCode and a batchId, so a caller holding only one can pass null for the Integer.
     */
    Observable<co.classplus.app.data.model.student.dashboard.StudentDashboardModel> getStudentDashboardDetails(int studentId, Integer batchId);
    Observable<co.classplus.app.data.model.student.dashboard.StudentBatchTestModel> getStudentBatchTests(int studentId, String batchCode, Integer batchId);
    /**
     * Tab-order settings are read and saved against a batchCode String, unlike the int batch ids
     * of the dashboard calls.
     */
    Observable<co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings> getTabsOrderSettings(String token, String batchCode);
    Observable<BaseResponseModel> saveTabsOrderSettings(String token, String batchCode, JsonObject body);
    Observable<co.classplus.app.data.model.studentprofile.course.CoursesTabResponse> getStudentCourses(int userId, String tabCategory);
    Observable<co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassesResponse> getUpcomingLiveClasses();
    /**
     * updateLiveClass picks the class by an int id and sends a JsonObject body, with no token
     * argument.
     */
    Observable<BaseResponseModel> updateLiveClass(int id, JsonObject body);
    /** The bundle recommended with a course; the price rows of the courses picked (the course's own first), with a coupon code or none. */
    Observable<co.classplus.app.data.model.bundlerecommendation.BaseBundleModel> getBundleRecommendation(int courseId);
    Observable<co.classplus.app.data.model.bundlerecommendation.BundlePriceModel> getBundlePrice(int courseId, JsonObject body);
    // --- feed: a course's checkout ---
    Observable<JsonObject> getPaymentGateways();
    Observable<BaseResponseModel> payCourse(int courseId, JsonObject body);
    // --- batches ---
    Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel> getBatchDetails(String token, int orgId, int userId, String batchCode);
    Observable<co.classplus.app.data.model.batch.list.BatchDetailResponseModel> getStudentBatchDetails(String token, String batchCode, Integer studentId);
    /** Batches: starts the Zoom session of the given entities (type 3: batches); the answer's data is the meeting (ZoomData). */
    Observable<JsonObject> notifyEntities(String token, JsonObject body);
    Observable<BaseResponseModel> archiveBatches(String token, JsonObject body);
    Observable<BaseResponseModel> deleteStudyMaterial(String token, String batchCode, JsonObject body);
    /**
     * deleteAgoraSession and joinLiveClass take a nullable Integer sessionId, while the Zoom
     * session id below is kept as an int.
     */
    Observable<BaseResponseModel> deleteAgoraSession(String token, Integer sessionId);
    Observable<BaseResponseModel> joinLiveClass(String token, Integer sessionId, JsonObject body);
    Observable<BaseResponseModel> updateSessionStatus(String token, request.SessionRequest request);
    /**
     * The Zoom session id, access token and refresh token are three separate setter/getter pairs,
     * so a caller with new values writes each through its own setter.
     */
    int getZoomSessionId();
    void setZoomSessionId(int sessionId);
    String getZoomAccessToken();
    void setZoomAccessToken(String token);
    String getZoomRefreshToken();
    void setZoomRefreshToken(String token);
    /**
     * date is a String, classId may be null, and deleted is an int flag.
     */
    Observable<co.classplus.app.data.model.attendance.GetAttendanceModel> getBatchAttendance(String token, int batchId, String date, Integer classId, int deleted);
    Observable<BaseResponseModel> markBatchAttendance(String token, int batchId, JsonObject body);
    Observable<BaseResponseModel> updateBatchAttendance(String token, int batchId, JsonObject body);
    /**
     * Remarks take both the batchId and the attendanceId, while mark and update take only the
     * batchId with a JsonObject body.
     */
    Observable<BaseResponseModel> updateAttendanceRemark(String token, int batchId, int attendanceId, JsonObject body);
    Observable<BaseResponseModel> requestDeleteBatch(String token, String batchCode);
    Observable<co.classplus.app.data.model.batch.settings.BatchSettingsModel> requestBatchSettings(String token, String batchCode);
    Observable<BaseResponseModel> requestDeleteCoowner(String token, int batchId, JsonObject body);
    Observable<BaseResponseModel> requestUpdatePermission(String token, String batchCode, JsonObject body);
    /**
     * requestArchiveBatch emits an ArchiveBatchesResponse, while archiveBatches above emits only
     * the base response, though both take a JsonObject body.
     */
    Observable<co.classplus.app.data.model.batchV2.ArchiveBatchesResponse> requestArchiveBatch(String token, JsonObject body);
    Observable<co.classplus.app.data.model.freeresources.MultilevelFolderResponse> fetchMultilevelFolder(String token, int folderId, JsonObject filters);
    /**
     * These lookups emit raw JsonObjects; categoryId feeds getBatchCourses and courseId feeds
     * getBatchSubjects.
     */
    Observable<JsonObject> checkBatchCode(String token, String batchCode);
    Observable<JsonObject> getBatchCategories(String token);
    Observable<JsonObject> getBatchCourses(String token, int categoryId);
    Observable<JsonObject> getBatchSubjects(String token, int courseId);
    /**
     * createBatch and updateBatch send a BatchBaseModel object rather than a JsonObject; update
     * also needs the existing batchCode.
     */
    Observable<BaseResponseModel> createBatch(String token, co.classplus.app.data.model.base.BatchBaseModel batch);
    Observable<BaseResponseModel> updateBatch(String token, String batchCode, co.classplus.app.data.model.base.BatchBaseModel batch);
    Observable<co.classplus.app.data.model.batch.list.TotalBatchesModel> getTotalBatches(String token);
    /**
     * batchIds is one String, so several batches are packed into it; limit and offset page the
     * students.
     */
    Observable<co.classplus.app.data.model.studentlist.StudentListModel> getPaymentStudents(String token, String batchIds, String search, int limit, int offset);
    Observable<co.classplus.app.data.model.tests.TestDataResponse<java.util.ArrayList<co.classplus.app.data.model.studentprofile.batch.BatchProgressModel>>> getUserBatches(String token, int userId, String tabCategory);
    Observable<BaseResponseModel> addStudentToBatches(String token, JsonObject body);
    /**
     * month is a String; with 15 records a page, the second page is limit 15, offset 15.
     */
    Observable<co.classplus.app.data.model.attendance.StudentAttendanceModel> getStudentAttendance(String token, int batchId, int studentId, String month, int limit, int offset);
    Observable<BaseResponseModel> submitAttendanceFeedback(String token, int attendanceId, JsonObject body);
    Observable<co.classplus.app.data.model.timetable.TimetableEventsModel> getTimetableEvents(String token, String date, Integer studentId, int limit, int offset, String search, String filters, int mode);
    Observable<BaseResponseModel> deleteTimetableEvent(String token, int eventId);
    Observable<BaseResponseModel> createTimetableEvent(String token, JsonObject body);
    Observable<BaseResponseModel> updateTimetableEvent(String token, int eventId, JsonObject body);
    Observable<co.classplus.app.data.model.student.TestLinkModel> getTestLink(String token, int batchTestId);
    Observable<co.classplus.app.data.model.batch.overview.ClassTimingsModel> getClassTimings(String token, int batchId, String date, String filter, int limit, int offset, String search);
    // --- live ---
    Observable<co.classplus.app.data.model.chatV2.ParticipantsModel> getParticipants(String token, String conversationId, String search, int limit, int offset, Integer childId, int orgId);
    Observable<co.classplus.app.data.model.chatV2.CreateConversationModel> createConversation(String token, JsonObject body, Integer childId, int orgId);
    Observable<BaseResponseModel> removeParticipants(String token, JsonObject body, Integer childId, int orgId);
    Observable<BaseResponseModel> updateConversation(String token, JsonObject body, Integer childId, int orgId);
    Observable<BaseResponseModel> updateParticipant(String token, JsonObject body, Integer childId, int orgId);
    /**
     * startLiveSession and getLiveSession emit the same LiveSessionResponseModel;
     * getLiveSessionCourse takes the session id as a String.
     */
    Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel> startLiveSession(String token, JsonObject body);
    Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveSessionResponseModel> getLiveSession(String token, int batchId);
    Observable<co.classplus.app.data.model.antmedia.createSessionRM.LiveCourseResponse> getLiveSessionCourse(String token, String sessionId);



    // --- fees ---
    /** Fee records are a premium feature: the signed-in tutor's plan must be active and unexpired. */
    boolean isFeeRecordEnabled();
    /** The tax rate (percent) added to fees that exclude tax. */
    double getFeeTaxRate();
    Observable<co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel> getStudentPayments(String token, int userId, int tabCategoryId);
    /**
     * The reminder names one instalment of one record; tutorId is a nullable Integer here, as in
     * many fee calls.
     */
    Observable<co.classplus.app.data.model.payments.SendReminderModel> sendFeeReminder(String token, int recordId, int instalmentId, Integer tutorId);
    /**
     * payFullFees takes only the instalment id, while recordFeePayment adds a JsonObject body.
     */
    Observable<BaseResponseModel> payFullFees(String token, int instalmentId);
    Observable<BaseResponseModel> recordFeePayment(String token, int instalmentId, JsonObject body);
    Observable<co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel> getStudentFeeSummary(String token, int studentId, Integer tutorId);
    /**
     * getFeeTransactions is overloaded: this form takes a studentId and a type, the next a status,
     * paging and a date range. getFeeTransactionsForTutor and getFeeTransactionsWithBatches share
     * one parameter list, batchIds last.
     */
    Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel> getFeeTransactions(String token, int studentId, String type, Integer tutorId);
    /**
     * Dates travel as Strings, so their format is whatever the caller writes; limit 20, offset 20
     * asks for the second page.
     */
    Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel> getFeeTransactions(String token, String status, String search, int limit, int offset, String startDate, String endDate, Integer tutorId);
    Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel> getFeeTransactionsForTutor(String token, String status, String search, int limit, int offset, String startDate, String endDate, Integer tutorId, String batchIds);
    Observable<co.classplus.app.data.model.payments.transactions.FeeTransactionModel> getFeeTransactionsWithBatches(String token, String status, String search, int limit, int offset, String startDate, String endDate, Integer tutorId, String batchIds);
    /**
     * The upcoming and unpaid summaries come in forms with and without a trailing batchIds String;
     * getPaidSummary has only the batchIds form.
     */
    Observable<co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel> getUpcomingSummary(String token, String search, String startDate, String endDate, Integer tutorId);
    Observable<co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel> getUpcomingSummaryForTutor(String token, String search, String startDate, String endDate, Integer tutorId, String batchIds);
    Observable<co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel> getUnpaidSummary(String token, String search, String startDate, String endDate, Integer tutorId);
    Observable<co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel> getUnpaidSummaryWithBatches(String token, String search, String startDate, String endDate, Integer tutorId, String batchIds);
    Observable<co.classplus.app.data.model.payments.transactions.PaidSummaryModel> getPaidSummary(String token, String search, String startDate, String endDate, Integer tutorId, String batchIds);
    /**
     * getBatches takes tutorId as a String, unlike the Integer tutorId of the fee calls around it.
     */
    Observable<co.classplus.app.data.model.batch.list.TotalBatchesModel> getBatches(String token, String tutorId, String search);
    Observable<co.classplus.app.data.model.payments.feerecord.FeeRecordModel> getFeeRecord(String token, int recordId, Integer tutorId);
    /**
     * createFeeRecord and updateFeeRecord emit responses.FeeRecordResponse, while getFeeRecord
     * emits FeeRecordModel, so the read and write sides use different types.
     */
    Observable<responses.FeeRecordResponse> createFeeRecord(String token, JsonObject body, Integer tutorId);
    Observable<responses.FeeRecordResponse> updateFeeRecord(String token, JsonObject body, Integer tutorId);
    Observable<BaseResponseModel> deleteFeeRecord(String token, int recordId, Integer tutorId);
    Observable<co.classplus.app.data.model.payments.feerecord.FeeStudentsModel> getFeeStudents(String token);
    Observable<BaseResponseModel> updateProfile(String token, JsonObject body);
    Observable<BaseResponseModel> deleteParent(String token, int studentId, int parentId);
    Observable<co.classplus.app.data.model.credit.CreditsModel> getCreditHistory(String token, int limit, int offset);
    Observable<co.classplus.app.data.model.credit.SmsRechargeResponseModel> redeemSmsThroughCoins(String token, JsonObject body);
    /**
     * fetchCoupon, validateCouponAmount and mutateCoupon emit CouponBaseModel from a ui package,
     * so this data interface depends on that UI model class.
     */
    Observable<co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel> fetchCoupon(JsonObject query);
    Observable<co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel> validateCouponAmount(JsonObject query);
    Observable<co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel> mutateCoupon(JsonObject query);
    /**
     * Many enquiry calls take a nullable Integer tutorId last; getEnquiry, postAssignEnquiries and
     * addStudentFromEnquiry take none.
     */
    Observable<BaseResponseModel> updateEnquiry(String token, int enquiryId, JsonObject body, Integer tutorId);
    Observable<BaseResponseModel> addEnquiryRequest(String token, JsonObject body, Integer tutorId);
    Observable<BaseResponseModel> postAssignEnquiries(String token, JsonObject body);
    Observable<co.classplus.app.data.model.enquiry.EnquiryTutorsModel> fetchTutorsList(String token);
    Observable<BaseResponseModel> changeEnquiryStatus(String token, int enquiryId, JsonObject body, Integer tutorId);
    Observable<BaseResponseModel> removeEnquiry(String token, int enquiryId, Integer tutorId);
    Observable<co.classplus.app.data.model.tests.TestDataResponse<co.classplus.app.data.model.enquiry.Enquiry>> getEnquiry(String token, int enquiryId);
    Observable<co.classplus.app.data.model.enquiry.EnquiryActivitiesModel> getEnquiryActivityList(String token, int enquiryId, Integer tutorId);
    Observable<BaseResponseModel> addEnquiryActivity(String token, int enquiryId, JsonObject body, Integer tutorId);
    /**
     * Activities are addressed by the enquiryId and then the activityId, in that argument order.
     */
    Observable<BaseResponseModel> updateEnquiryActivity(String token, int enquiryId, int activityId, JsonObject body, Integer tutorId);
    Observable<BaseResponseModel> addStudentFromEnquiry(String token, JsonObject body);
    Observable<co.classplus.app.data.model.enquiry.EnquiryBatchesModel> getBatchList(String token, String permission, int mode, Integer tutorId);
    /**
     * The contact calls all emit AddContactsResponse; the batch ones take batchId as a String, the
     * course one an int courseId, and the parent one an int studentId after the body.
     */
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addStudentContacts(String token, String batchId, JsonObject body);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addStudentContactsFromErrors(String token, String batchId, JsonObject body);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addParentContact(String token, JsonObject body, int studentId);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addFacultyCourseContacts(String token, int courseId, JsonObject body);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addFacultyBatchContacts(String token, String batchId, JsonObject body);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addCaretakerContacts(String token, JsonObject body);
    Observable<co.classplus.app.data.model.contact.AddContactsResponse> addEnquiryCaretakerContacts(String token, JsonObject body);
    Observable<co.classplus.app.data.model.studentprofile.Assignment> getStudentAssignments(String token, int userId, JsonObject filters);
    Observable<co.classplus.app.data.model.studentprofile.info.InfoResponseModel> getUserInfo(String token, int userId, String tabCategory);
    Observable<BaseResponseModel> saveUserInfo(String token, int userId, JsonObject section);
    /**
     * Filters and sort travel as HashMaps of String to String, and offset comes before limit, the
     * reverse of getStoreCourses; swapping them with offset 40 and limit 20 would ask for 40 items
     * from offset 20.
     */
    Observable<co.classplus.app.data.model.videostore.course.CourseListModel> fetchStoreCourses(String token, int offset, int limit, String search, java.util.HashMap<String, String> filters, java.util.HashMap<String, String> sort);
    Observable<filters.SortAndFiltersModel> getSortAndFilters(String token, String type, int id);
    Observable<co.classplus.app.data.model.chatV2.MessagesModel> getChatMessages(String token, int participantId);
    Observable<co.classplus.app.data.model.chatV2.SentMessageModel> sendChatMessage(String token, JsonObject message);

    // --- misc ---
    retrofit2.Call<BaseResponseModel> updateAnnouncement(String token, JsonObject body);
    int getDeviceLimit();
    void setDeviceLimitReached(boolean isReached);
    boolean isDeviceRegistered();
    /**
     * The email, SMS and group-study settings are ints while push is a boolean, so the ints are
     * compared with numbers, such as the 1 that getSmsSetting documents.
     */
    int getEmailSetting();
    void setEmailSetting(int value);
    void setSmsSetting(int value);
    void setGroupStudySetting(int value);
    int getGroupStudySetting();
    boolean isPushEnabled();
    void setPushEnabled(boolean enabled);
    /**
     * updateSettings and removeDevice send a json.JsonBody rather than a Gson JsonObject, so their
     * bodies are built with that class.
     */
    Observable<BaseResponseModel> updateSettings(String token, json.JsonBody body);
    Observable<BaseResponseModel> removeDevice(String token, json.JsonBody body);
    Observable<BaseResponseModel> deleteClass(String token, int classId);
    /**
     * getBatchTimings takes a cursor String as well as limit and offset; getClassTimings above
     * takes a filter String in the cursor's place.
     */
    Observable<co.classplus.app.data.model.batch.overview.BatchTimingsModel> getBatchTimings(String token, int batchId, String date, String cursor, int limit, int offset, String search);
    Observable<co.classplus.app.data.model.notification.SmsCountModel> getSmsCount(String token, JsonObject body);
    Observable<BaseResponseModel> createNotification(String token, JsonObject body);
    Observable<BaseResponseModel> editNotification(String token, String id, JsonObject body);
    /**
     * userType, search and batchIds are Strings; deleteUsers likewise takes its user ids packed
     * into one String.
     */
    Observable<co.classplus.app.data.model.user.DeleteUserApiModel> getUsersList(String token, int limit, int offset, String userType, String search, String batchIds);
    Observable<BaseResponseModel> deleteUsers(String token, String userIds);
    /** Reports a chat user: reportedUserId, reasonIds, description. */
    Observable<BaseResponseModel> reportAbuse(String token, JsonObject body);
    /** The org's posters to share, a page at a time. */
    Observable<co.classplus.app.data.model.grow.posters.PostersModel> getPosters(String token, int limit, int offset);
    /**
     * The recipient calls take orgId as an int and batchId as a nullable Integer;
     * getRecipientFilters pages with nullable Integer limit and offset, getRecipientUsers with int
     * ones.
     */
    Observable<co.classplus.app.data.model.chatV2.RecipientFiltersModel> getRecipientFilters(String token, int orgId, String filter, String search, Integer limit, Integer offset, Integer batchId);
    Observable<co.classplus.app.data.model.chatV2.RecipientUsersModel> getRecipientUsers(String token, int orgId, String filter, String search, String batchIds, String courseIds, String appDownloadIds, String userType, int limit, int offset, int level, Integer batchId, String conversationId);
    Observable<BaseResponseModel> createRecipientGroup(String token, int orgId, JsonObject body, Integer batchId);
    /**
     * generateUserOtp emits the same OtpResponse type as generateOtp but also takes a token;
     * verifyUserOtp emits only the base response.
     */
    Observable<co.classplus.app.data.model.login_signup_otp.OtpResponse> generateUserOtp(String token, JsonObject body);
    Observable<BaseResponseModel> verifyUserOtp(String token, JsonObject body);
    Observable<terms.TermsConditionViewModel.TermsResponse> getTermsCard(String token);
    /**
     * Notices come per batch or per course, each keyed by an int id and paged by limit and offset.
     */
    Observable<co.classplus.app.data.model.notices.history.NoticesModel> getBatchNotices(String token, int batchId, int limit, int offset, String search);
    Observable<co.classplus.app.data.model.notices.history.NoticesModel> getCourseNotices(String token, int courseId, int limit, int offset, String search);
    Observable<BaseResponseModel> updateNoticeStatus(String token, int noticeId, int status);
    Observable<BaseResponseModel> createAnnouncement(String token, JsonObject body);
    Observable<co.classplus.app.data.model.kycSurvey.SurveyModel> getSurvey(String token, int surveyId);
    Observable<co.classplus.app.data.model.kycSurvey.SurveyOptionsModel> getSurveyOptions(String token, int surveyId, String parentOptionId);
    Observable<BaseResponseModel> submitSurvey(String token, int surveyId, JsonObject body);
    /**
     * getSubjectCategories and saveSubjectCategories both emit CategoriesModel, so the save answer
     * has the same shape as the read.
     */
    Observable<co.classplus.app.data.model.dynamiccards.courseIn.CategoriesModel> getSubjectCategories(String token, String type);
    Observable<co.classplus.app.data.model.dynamiccards.courseIn.CategoriesModel> saveSubjectCategories(String token, JsonObject body);
    Observable<co.classplus.app.data.model.callnhelp.CallbackModels.Tutors> getPremiumTutors(String token);
    Observable<co.classplus.app.data.model.callnhelp.CallbackModels.Request> requestCallback(String token, JsonObject body);
    Observable<co.classplus.app.data.model.tutordashboard.TutorDashboardModel> getTutorDashboard(String token);
    Observable<co.classplus.app.data.model.payments.emi.EmiSchemesModel> getEmiSchemes(String token);

    // --- livestream ---
    Observable<co.classplus.app.data.model.liveClasses.LiveClassListingModel> getLiveRecordings(String token, int batchId, String search, int offset, int limit);
    Observable<co.classplus.app.data.model.liveClasses.LiveClassInfoModel> getLiveClassInfo(String token, int contentId);
    Observable<BaseResponseModel> deleteLiveRecording(String token, int contentId);

    // --- livechat ---
    boolean isChatOpenedBefore();
    void setChatOpenedBefore(boolean opened);
    // --- courseupdates ---
    Observable<co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel> getCourseUpdates(String token, int courseId, int offset, int limit);
    Observable<BaseResponseModel> refreshCourseContent(String token, int courseId);
    // --- profileinfo ---
    Observable<co.classplus.app.data.model.batch.list.ResourceStatusResponseModel> getResourceStatus(String token, String youtubeKey, String batchCode);
    // --- hmscore ---
    Observable<co.classplus.app.data.model.hms.HmsTokenResponse> getHmsToken(String token, String sessionId);
    // --- home drawer ---
    Observable<JsonObject> getActiveSurvey(String token);
    Observable<JsonObject> getTermsAcceptance(String token);
    Observable<BaseResponseModel> acceptTerms(String token);
    Observable<JsonObject> getSmsRecharge(String token, String type);
    Observable<BaseResponseModel> paySmsRecharge(String token, JsonObject body);
    Observable<JsonObject> searchStudentsToLink(String token, String query);
    Observable<JsonObject> linkStudent(String token, JsonObject body);
    Observable<JsonObject> getInAppMessage(String token);
    Observable<JsonObject> getUserConfig(String token);
    /**
     * getAppSettings sends the app version as a String along with the token.
     */
    Observable<JsonObject> getAppSettings(String token, String appVersion);
}
