package request

import com.google.gson.annotations.SerializedName

/** The body that updates (ends) a live session: the session and the entity it belongs to. */
class SessionRequest {
    @SerializedName("sessionId")
    var sessionId: Int? = null

    @SerializedName("entityName")
    var entityName: String? = null
}
