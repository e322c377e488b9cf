/*
 * Carries a Zoom session's details as plain JSON-mapped fields with getters and setters; nothing
 * is computed and no field depends on another. Gson reads and writes each field under the key in
 * its SerializedName, which here equals the field name, so renaming a Java field keeps the JSON
 * key as long as the annotation stays. Two token pairs coexist, zAccessToken with zRefreshToken
 * and accessToken with refreshToken, and each is set on its own.
 */
package co.classplus.app.data.model.zoomAuth;

import com.google.gson.annotations.SerializedName;

/**
 * What a Zoom meeting needs: the session, the user's Zoom tokens, the meeting id and its password;
 * a Zoom sign-in answers with accessToken and refreshToken.
 */
public class ZoomData {
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("zAccessToken")
    private String zAccessToken;
    @SerializedName("zRefreshToken")
    private String zRefreshToken;
    @SerializedName("zoomUserName")
    private String zoomUserName;
    @SerializedName("zoomUserId")
    private String zoomUserId;
    @SerializedName("meetingId")
    private String meetingId;
    @SerializedName("password")
    private String password;
    /**
     * Separate from zAccessToken: setting one pair never touches the other.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Each accessor reads or writes its field directly, with no checks, so null passes through
     * unchanged.
     */
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getZAccessToken() { return zAccessToken; }
    public void setZAccessToken(String zAccessToken) { this.zAccessToken = zAccessToken; }
    public String getZRefreshToken() { return zRefreshToken; }
    public void setZRefreshToken(String zRefreshToken) { this.zRefreshToken = zRefreshToken; }
    public String getZoomUserName() { return zoomUserName; }
    public void setZoomUserName(String zoomUserName) { this.zoomUserName = zoomUserName; }
    public String getZoomUserId() { return zoomUserId; }
    public void setZoomUserId(String zoomUserId) { this.zoomUserId = zoomUserId; }
    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
}
