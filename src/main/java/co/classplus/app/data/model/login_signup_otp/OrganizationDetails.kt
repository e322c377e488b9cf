package co.classplus.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** The org the app belongs to, with the switches that the screens read (0/1 flags). */
open class OrganizationDetails {
    @SerializedName("orgId") var orgId: Int = -1
    /** The kind of app the org runs (6: a notice-board app, where announcements are "notices"). */
    @SerializedName("buildType") var buildType: Int? = null
    /** The org's country (ISO code, e.g. "IN"): OTPs are sent with it. */
    @SerializedName("countryISO") var countryISO: String? = null
    @SerializedName("orgName") var orgName: String? = null
    @SerializedName("orgCode") var orgCode: String? = null
    @SerializedName("appIconUrl") var appIconUrl: String? = null
    @SerializedName("isInternational") var isInternational: Int? = null
    @SerializedName("latestApkVersion") var latestApkVersion: String? = null
    @SerializedName("apkURL") var apkURL: String? = null
    @SerializedName("isForceUpdateAPKEnabled") var isForceUpdateAPKEnabled: Int = 0
    @SerializedName("surveyEnabled") var surveyEnabled: Int? = null
    @SerializedName("showTCAcceptedDialog") var showTCAcceptedDialog: Int? = null
    @SerializedName("initSocketOnLoad") var initSocketOnLoad: Int? = null
    // --- livestream ---
    /** 1 when the org's videos play with its watermark image. */
    @SerializedName("isWatermarkImg") var isWatermarkImg: Int? = null
    @SerializedName("isWebSocketEnabled") var isWebSocketEnabled: Int? = null
    // --- shared ---
    @SerializedName("drawerOptions") var drawerOptions: ArrayList<co.classplus.app.data.model.drawer.DrawerOptionsModel>? = null
    @SerializedName("appUrl") var appUrl: String? = null
    @SerializedName("isShareOnFacebookVisible") var isShareOnFacebookVisible: Int? = null
    // --- courses ---
    /** 1: tutors may add videos to batches and to the free resources. */
    @SerializedName("isBatchVideoUploadEnabled") var isBatchVideoUploadEnabled: Int? = null
    /** Multi-mentor courses: a tutor's course live classes come with the course's MM overview. */
    @SerializedName("mmServiceEnabledOnCourses") var mmServiceEnabledOnCourses: Int? = null
    // --- batches ---
    /** 1: batches are shared through the generic share sheet, else through WhatsApp. */
    @SerializedName("isGenericShare") var isGenericShare: Int? = null
    @SerializedName("isResourcesFeature") @get:JvmName("getIsResourcesFeature") var isResourcesFeature: Int? = null
    // --- live ---
    /** 1: a live class may be shared with demo (not purchased) students; the people panel then splits them in tabs. */
    @SerializedName("isLiveClassShareEnabled") var isLiveClassShareEnabled: Int? = null
    // --- settings ---
    /** The most devices a user may be signed in on (none set: no limit). */
    @SerializedName("deviceLimit") var deviceLimit: Int? = null
}
