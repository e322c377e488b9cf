package co.classplus.app.data.model.studentprofile.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One section of a user's profile info (1 basic details, 2 parents, 3 bank details...): its name,
 * whether the viewer may edit it (YesNo), its fields and an optional footer note. isExpended is
 * the screen's own state. It travels between screens as its JSON.
 */
class InfoAdapterModel : Parcelable {
    var sectionId: Int = 0
    var sectionName: String? = null
    var sectionNameToShow: String? = null
    var isValueEditable: Int? = null
    var subSections: ArrayList<InfoItemModel>? = null
    var sectionFooter: SectionFooterData? = null
    var isExpended: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoAdapterModel> {
            override fun createFromParcel(source: Parcel): InfoAdapterModel = Gson().fromJson(source.readString(), InfoAdapterModel::class.java)
            override fun newArray(size: Int): Array<InfoAdapterModel?> = arrayOfNulls(size)
        }
    }
}
