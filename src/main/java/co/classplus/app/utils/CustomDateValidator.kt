/*
 * Implements the Material date picker's validator as an inclusive range test. It is made
 * Parcelable by writing both bounds as longs.
 */
package co.classplus.app.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/** Lets a date picker offer only the days from [start] to [end] (UTC millis, both included). */
class CustomDateValidator(private val start: Long, private val end: Long) : CalendarConstraints.DateValidator {

    /**
     * If start is after end, the range is empty and no day is valid.
     */
    override fun isValid(date: Long): Boolean = date in start..end

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeLong(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomDateValidator> {
            // Kotlin evaluates arguments left to right, so the first read gives start and the
            // second gives end, matching the write order.
            override fun createFromParcel(source: Parcel) = CustomDateValidator(source.readLong(), source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<CustomDateValidator>(size)
        }
    }
}
