package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of OTP generation: the session the OTP belongs to. */
class OtpResponse : BaseResponseModel() {
    @SerializedName("data") var data: Data? = null

    class Data {
        @SerializedName("sessionId") var sessionId: Long? = null
    }
}
