/*
 * Gson fills these three fields from the JSON text held in a DeeplinkModel's paramList, using the
 * SerializedName keys. Any key missing from that text leaves its field null.
 */
package co.classplus.app.data.model.common.deeplink;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON parameters that a live-class deeplink carries in its paramList.
 */
public class ParamList {
    /**
     * This is an Integer rather than an int, so a missing sessionId stays null instead of reading
     * as 0.
     */
    @SerializedName("sessionId")
    private Integer sessionId;
    @SerializedName("entityName")
    private String entityName;
    @SerializedName("stackType")
    private String stackType;

    public Integer getSessionId() { return sessionId; }
    public void setSessionId(Integer sessionId) { this.sessionId = sessionId; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public String getStackType() { return stackType; }
    public void setStackType(String stackType) { this.stackType = stackType; }
}
