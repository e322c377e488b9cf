package co.classplus.app.ui.common.appSharability.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * What the share card shows (AppSharingDialog): a main image, or one of three templates, a title and
 * description, and up to three buttons (cta1 WhatsApp, cta2 save as PNG, cta3 other apps).
 * Passed between screens as a Parcelable; it travels as its JSON form.
 */
class AppSharingData : Parcelable {
    var title: String? = null
    var description: String? = null
    var mainImageUrl: String? = null
    var imageSize: Float? = null
    var textColor: String? = null
    var shareText: String? = null
    var shareUrl: String? = null
    var templateData: TemplateData? = null
    var cta1: CtaData? = null
    var cta2: CtaData? = null
    var cta3: CtaData? = null
    var analyticsEventData: AnalyticsEventData? = null

    /** A button of the card: its text, icon and colours ("#rrggbb"). */
    class CtaData(var text: String? = null, var textColor: String? = null, var iconUrl: String? = null,
                  var fillColor: String? = null, var strokeColor: String? = null)

    /** What the share events carry: the feature that opened the card, and extras for video shares. */
    class AnalyticsEventData(var featureName: String? = null, var extras: HashMap<String, Any>? = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppSharingData> {
        override fun createFromParcel(parcel: Parcel): AppSharingData = Gson().fromJson(parcel.readString(), AppSharingData::class.java)
        override fun newArray(size: Int): Array<AppSharingData?> = arrayOfNulls(size)
    }
}
