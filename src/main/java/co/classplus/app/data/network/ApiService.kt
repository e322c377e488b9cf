package co.classplus.app.data.network

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.login_signup_otp.OrgSettingsResponse
import co.classplus.app.data.model.login_signup_otp.OtpResponse
import co.classplus.app.data.model.login_signup_otp.UserLoginResponse
import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The app server's endpoints; each part adds its own in a block of its own. */
interface ApiService {

    // --- sign-in ---
    @POST("v2/otp/generate")
    fun generateOtp(@Body body: JsonObject): Observable<OtpResponse>

    @POST("v2/users/verify")
    fun verifyOtp(@Body body: JsonObject): Observable<UserLoginResponse>

    @POST("v2/users/register")
    fun usersRegisterVerify(@Body body: JsonObject): Observable<UserLoginResponse>

    @POST("v2/users/logout")
    fun removeUser(@Header(TOKEN) token: String?, @Body body: JsonObject): Observable<BaseResponseModel>

    // --- config ---
    @GET("v2/orgs/{orgId}/settings")
    fun fetchOrgSettings(@Header(TOKEN) token: String?, @Path("orgId") orgId: Int): Observable<OrgSettingsResponse>

    companion object {
        /** The header that carries the session's access token. */
        const val TOKEN = "x-access-token"
    }
}
