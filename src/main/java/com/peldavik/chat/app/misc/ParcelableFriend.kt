/*
 * Serializes a friend record to and from an Android Parcel: writeToParcel writes the id and then
 * four strings, and Creator.createFromParcel, reached through CREATOR, reads them back in that
 * same order.
 */
package com.peldavik.chat.app.misc

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ParcelableFriend(
    val id: Int,
    val name: String,
    val location: String,
    val status: String,
    val avatar: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read order in createFromParcel must mirror this write order exactly.
        out.writeInt(id)
        out.writeString(name)
        out.writeString(location)
        out.writeString(status)
        out.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParcelableFriend> {
        override fun createFromParcel(parcel: Parcel): ParcelableFriend {
            // All four strings are asserted non-null with !!, matching the non-null constructor
            // types; a parcel that holds a null string here throws on read.
            return ParcelableFriend(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParcelableFriend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFriend> = Creator()
    }
}
