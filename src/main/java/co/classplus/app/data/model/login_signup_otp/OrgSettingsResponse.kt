package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The org's settings: country, currency and number format, and its Zoom SDK token. */
class OrgSettingsResponse : BaseResponseModel() {
    @SerializedName("data") var data: OrgSettings? = null

    class OrgSettings {
        @SerializedName("countryCode") var countryCode: String? = null
        @SerializedName("countryISO") var countryISO: String? = null
        @SerializedName("currencySymbol") var currencySymbol: String? = null
        @SerializedName("useUsNumberFormat") var useUsNumberFormat: Int? = null
        @SerializedName("currencySuffixFlag") var currencySuffixFlag: Int? = null
        /** The org's Zoom SDK token (ZoomMeetingHelper starts the SDK with it). */
        @SerializedName("zoomSdkToken") var zoomSdkToken: String? = null
    }
}
