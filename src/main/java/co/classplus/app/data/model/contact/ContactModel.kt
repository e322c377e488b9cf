/*
 * A contact is duplicated with the copy constructor or passed between components as a Parcel. The
 * Parcel path writes and reads name, mobile and email in that order, so both sides must keep the
 * same order.
 */
package co.classplus.app.data.model.contact

import android.os.Parcel
import android.os.Parcelable

/** A phone contact picked to be added: name, mobile and (when known) email. */
class ContactModel(var name: String, var mobile: String?, var email: String? = null) : Parcelable {
    constructor(contactModel: ContactModel) : this(contactModel.name, contactModel.mobile, contactModel.email)
    /**
     * name cannot be null, so a null read from the parcel becomes an empty string. mobile and
     * email keep their nulls.
     */
    constructor(p: Parcel) : this(p.readString() ?: "", p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name); dest.writeString(mobile); dest.writeString(email)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(p: Parcel) = ContactModel(p)
        override fun newArray(size: Int) = arrayOfNulls<ContactModel>(size)
    }
}
