package co.classplus.app.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** Someone to chat with: their user id, name and picture. It travels between screens as its JSON. */
class DbParticipant : Parcelable {
    var userId: Int = 0
    var name: String? = null
    var imageUrl: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DbParticipant> {
            override fun createFromParcel(source: Parcel): DbParticipant = Gson().fromJson(source.readString(), DbParticipant::class.java)
            override fun newArray(size: Int): Array<DbParticipant?> = arrayOfNulls(size)
        }
    }
}
