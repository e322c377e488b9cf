package co.classplus.app.data.model.base

import com.google.gson.annotations.SerializedName

/** A signed-in user as the server describes it. */
open class UserBaseModel {
    @SerializedName("id") var id: Int = -1
    @SerializedName("name") var name: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("mobile") var mobile: String? = null
    @SerializedName("countryExt") var countryExt: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("bio") var bio: String? = null
    /** The role code: TestConstants.UserRole values. */
    @SerializedName("type") var type: Int = -1
    @SerializedName("isSubAdmin") var isSubAdmin: Int? = null
    /** The user's email, SMS and group-study settings as the server holds them (email, sms, isGroupStudyEnabled: 1 or 0). */
    @SerializedName("settings") var settings: com.google.gson.JsonObject? = null
}
