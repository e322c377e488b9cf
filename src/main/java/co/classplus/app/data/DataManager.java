package co.classplus.app.data;

import java.util.Map;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.UserBaseModel;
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
    void setAccessToken(String token);
    /** Same token, under the name the server calls use. */
    String getAuthToken();

    UserBaseModel getUser();
    int getUserId();
    int getCurrentUserId();
    String getUserMobile();
    /** The role of the signed-in user (tutor, student, parent, guest); -1 when nobody is signed in. */
    int getUserType();
    int getUserRole();
    int getLoggedInUserType();
    int getCurrentUserRole();
    int getTutorId();
    int getLoggedInTutorId();
    int getCurrentTutorId();
    int getCaretakerTutorId();
    int getStudentId();
    int getOrgId();
    int getOrganizationId();
    int getInstituteId();
    OrganizationDetails getOrganizationDetails();
    void setOrganizationDetails(OrganizationDetails details);
    OrgSettingsResponse getOrgSettings();
    void setOrgSettings(OrgSettingsResponse settings);

    int getSelectedBatchId();
    void setSelectedBatchId(int batchId);
    int getCurrentBatchId();
    int getSelectedChildId();
    void setSelectedChildId(int childId);
    int getSelectedStudentId();
    void setSelectedStudentId(int studentId);
    Integer getDefaultTab();

    String getGuestToken();
    String getDeviceToken();
    void setDeviceToken(String token);
    String getDeviceHashId();
    String getCachedUserKey();
    String getCachedOrgKey();
    void setNotificationCount(int count);
    int getNotificationCount();
    void setSessionId(String sessionId);

    String getCurrencySymbol();
    Integer getUseUsNumberFormat();
    Integer getCurrencySuffixFlag();
    void setUpdatePromptEnabled(boolean enabled);
    void setLastUpdatePromptTime(long time);
    boolean isApkUpdatePending();
    String getSavedApkVersion();
    String getSavedApkUrl();
    Map<String, Boolean> getDeniedPermissions();
    void setDeniedPermissions(Map<String, Boolean> denied);

    /** Keeps the signed-in user from a login or registration answer. */
    void saveLogin(AllUserData data);
    boolean isUserLoggedIn();
    /** Forgets everything of the session. */
    void clearSession();

    // --- sign-in ---
    Observable<OtpResponse> generateOtp(JsonObject body);
    Observable<UserLoginResponse> verifyOtp(JsonObject body);
    Observable<UserLoginResponse> usersRegisterVerify(JsonObject body);
    Observable<BaseResponseModel> removeUser(String token, JsonObject deviceTokenBody);
    Observable<OrgSettingsResponse> fetchOrgSettings(String token, int orgId);
}
