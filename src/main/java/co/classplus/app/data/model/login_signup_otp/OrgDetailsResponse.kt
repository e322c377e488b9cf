/*
 * Gson unwraps the answer in two steps: "data" becomes OrgDetailsData, whose "orgDetails" key
 * fills the same OrganizationDetails type that a login answer carries.
 */
package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of the org's details (the drawer's config). */
class OrgDetailsResponse : BaseResponseModel() {
    @SerializedName("data") var orgDetailsData: OrgDetailsData? = null

    class OrgDetailsData {
        @SerializedName("orgDetails") var organizationDetails: OrganizationDetails? = null
    }
}
