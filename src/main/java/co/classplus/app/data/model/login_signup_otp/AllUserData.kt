package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

/** The signed-in user's data in a login or registration answer. */
class AllUserData {
    @SerializedName("token") var token: String? = null
    @SerializedName("user") var user: UserBaseModel? = null
    @SerializedName("notificationCount") var notificationCount: Int? = null
    @SerializedName("tutorId") var tutorId: Int? = null
    @SerializedName("studentId") var studentId: Int? = null
    @SerializedName("parentId") var parentId: Int? = null
    @SerializedName("children") var children: ArrayList<UserBaseModel>? = null
    @SerializedName("premiumType") var premiumType: String? = null
    @SerializedName("premiumStatus") var premiumStatus: Int? = null
    @SerializedName("premiumExpiry") var premiumExpiry: String? = null
    @SerializedName("orgDetails") var organizationDetails: OrganizationDetails? = null
    /** This device as the server registered it at sign-in (its fingerprint id). */
    @SerializedName("hashId") var hashId: String? = null
}
