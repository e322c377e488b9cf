package co.classplus.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** The terms a user must accept: a header, an introduction and the list of points. */
class TermsAndConditionsMeta {
    @SerializedName("headerText") var headerText: String? = null
    @SerializedName("descriptionText") var descriptionText: String? = null
    @SerializedName("termsAndConditionsList") var termsAndConditionsList: ArrayList<String>? = null
}
