/*
 * Holds one store tab and parcels it as a single Gson JSON string rather than field by field.
 * writeToParcel writes exactly one string and createFromParcel reads exactly one back, so the two
 * must change together.
 */
package co.classplus.app.data.model.videostore.storetabs

import android.os.Parcel
import android.os.Parcelable
import co.classplus.app.data.model.base.NameId
import com.google.gson.Gson

/** One tab of the store: its course category and the sort, filter and category options. */
class TabModel() : Parcelable {
    var tabName: String? = null
    var tabCategory: String? = null
    var sortData: ArrayList<NameId>? = null
    /**
     * Round trip: a null filters is left out of the JSON by Gson's default null handling. fromJson
     * then builds through the no-arg constructor, which keeps this empty-list default, so a null
     * comes back as an empty list.
     */
    var filters: ArrayList<NameId>? = ArrayList()
    var categories: ArrayList<NameId>? = ArrayList()

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabModel> {
            override fun createFromParcel(src: Parcel): TabModel = Gson().fromJson(src.readString(), TabModel::class.java)
            override fun newArray(size: Int) = arrayOfNulls<TabModel>(size)
        }
    }
}
