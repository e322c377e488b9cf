package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of OTP verification and registration; data is null when the number has no account yet. */
class UserLoginResponse : BaseResponseModel() {
    @SerializedName("data") var data: AllUserData? = null
}
