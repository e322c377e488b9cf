package co.classplus.app.data.model.drawer

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import com.google.gson.annotations.SerializedName

/** The org's details as the home screen fetches them (drawer options included). */
class OrgDetailsResponse : BaseResponseModel() {
    @SerializedName("data") var orgDetailsData: OrgDetailsData? = null

    class OrgDetailsData {
        @SerializedName("organizationDetails") var organizationDetails: OrganizationDetails? = null
    }
}
