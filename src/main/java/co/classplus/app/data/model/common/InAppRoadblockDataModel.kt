/*
 * Gson fills the roadblock from JSON using the SerializedName keys. Parcelable lets it pass
 * between Android components: writeToParcel and the private Parcel constructor write and read the
 * same four fields in the same order, so a change to one must be matched in the other.
 */
package co.classplus.app.data.model.common

import android.os.Parcel
import android.os.Parcelable
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * A full-screen campaign ("roadblock") the server asks the app to show once: its name and
 * category, whether it may be closed (1), and the screen a tap opens.
 */
class InAppRoadblockDataModel() : Parcelable {
    @SerializedName("roadblockName") var roadblockName: String? = null
    @SerializedName("roadblockCategoryId") var roadblockCategoryId: String? = null
    @SerializedName("closeButton") var closeButton: Int? = null
    @SerializedName("deeplink") var deeplinkModel: DeeplinkModel? = null

    private constructor(parcel: Parcel) : this() {
        roadblockName = parcel.readString()
        roadblockCategoryId = parcel.readString()
        // closeButton is nullable, so it goes through writeValue and readValue, which keep a null.
        // The safe cast gives null for anything that is not an Int.
        closeButton = parcel.readValue(Int::class.java.classLoader) as? Int
        // readSerializable without a class argument is deprecated on newer Android. The safe cast
        // leaves the link null when the stored object is not a DeeplinkModel.
        @Suppress("DEPRECATION")
        deeplinkModel = parcel.readSerializable() as? DeeplinkModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roadblockName)
        dest.writeString(roadblockCategoryId)
        dest.writeValue(closeButton)
        dest.writeSerializable(deeplinkModel)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppRoadblockDataModel> {
            override fun createFromParcel(source: Parcel) = InAppRoadblockDataModel(source)
            override fun newArray(size: Int) = arrayOfNulls<InAppRoadblockDataModel>(size)
        }
    }
}
