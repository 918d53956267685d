/*
 * Parcelable holder for a creator's avatar, full name and username, of which only the username is
 * exposed. Parcel reads are positional, so writeToParcel and CreatorMediaParcelCreator must keep
 * the same order: avatar, fullname, username. MediaPreview writes and reads this object inline
 * inside its own parcel.
 */
package com.peldavik.commons.domain.entities.media

import android.os.Parcel
import android.os.Parcelable

data class CreatorMedia constructor(
    private val avatar: String,
    private val fullname: String,
    private val username: String,
) : Parcelable {
    fun getUsername(): String {
        return username
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(avatar)
        dest.writeString(fullname)
        dest.writeString(username)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CreatorMedia> = CreatorMediaParcelCreator()
    }

    class CreatorMediaParcelCreator : Parcelable.Creator<CreatorMedia> {
        override fun createFromParcel(parcel: Parcel): CreatorMedia {
            // Each !! throws if a null string was read. Because the constructor takes non-null
            // strings, writeToParcel never writes one.
            return CreatorMedia(
                avatar = parcel.readString()!!,
                fullname = parcel.readString()!!,
                username = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CreatorMedia?> {
            return arrayOfNulls(size)
        }
    }
}
