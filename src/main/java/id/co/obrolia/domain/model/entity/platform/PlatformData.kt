/*
 * Holds a platform's id and name and makes them Parcelable, written as two strings in that order.
 */
package id.co.obrolia.domain.model.entity.platform

import android.os.Parcel
import android.os.Parcelable

class PlatformData(
    val id: String,
    val name: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformData> {
        override fun createFromParcel(parcel: Parcel): PlatformData {
            // Reads id then name, matching the write order; a null string throws at !! because
            // both fields are non-null.
            return PlatformData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlatformData?> {
            return arrayOfNulls(size)
        }
    }
}
