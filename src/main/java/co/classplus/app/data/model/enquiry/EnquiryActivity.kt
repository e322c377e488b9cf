/*
 * A Parcelable follow-up activity. Its primary constructor gives every field a default, and the
 * Parcel constructor reads back id, type, endTime and status in the order writeToParcel writes
 * them.
 */
package co.classplus.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable

/** A follow-up activity of an enquiry: its type, when it is due and its status. */
class EnquiryActivity(var id: Int = 0, var type: String? = null, var endTime: String? = null, var status: String? = null) : Parcelable {
    constructor(p: Parcel) : this(p.readInt(), p.readString(), p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(type); dest.writeString(endTime); dest.writeString(status)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the platform
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<EnquiryActivity> {
        override fun createFromParcel(p: Parcel) = EnquiryActivity(p)
        override fun newArray(size: Int) = arrayOfNulls<EnquiryActivity>(size)
    }
}
