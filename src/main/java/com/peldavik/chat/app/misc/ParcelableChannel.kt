/*
 * Serializes a channel record to and from an Android Parcel. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so the
 * two must change together when a field is added, removed or reordered. The public CREATOR field
 * is where the platform looks for the reader.
 */
package com.peldavik.chat.app.misc

import android.os.Parcel
import android.os.Parcelable

data class ParcelableChannel(
    val id: String,
    val name: String,
    val dgRoomId: Long,
    val channelRoomId: Long,
    val uniqueId: String? = "",
    val type: String? = "",
    val isChatable: Boolean? = false,
    val isPublic: Boolean? = false,
    val isParticipant: Boolean? = false,
    val canChat: Boolean? = false,
    val isGeneral: Boolean? = false,
    val totalParticipant: Long? = 1L
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The sequence of these writes is the layout of the parcel, and createFromParcel reads
            // the same types in the same order; any mismatch shifts every later value.
            writeString(id)
            writeString(name)
            writeLong(dgRoomId)
            writeLong(channelRoomId)
            // uniqueId and type may be null, and writeString records a null itself, so these
            // strings need no presence flag and are read back as null.
            writeString(uniqueId)
            writeString(type)

            // Nullable values are written as a presence flag followed by the value
            if (isChatable == null) writeInt(0) else {
                // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so
                // a null field takes one int and a set field takes two.
                writeInt(1)
                writeInt(if (isChatable) 1 else 0)
            }

            if (isPublic == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isPublic) 1 else 0)
            }

            if (isParticipant == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isParticipant) 1 else 0)
            }

            if (canChat == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (canChat) 1 else 0)
            }

            if (isGeneral == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isGeneral) 1 else 0)
            }

            if (totalParticipant == null) writeInt(0) else {
                writeInt(1)
                // The count follows its flag as a long, which matches readLong on the read side.
                writeLong(totalParticipant)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParcelableChannel> {
        override fun createFromParcel(parcel: Parcel): ParcelableChannel {
            // Kotlin evaluates the arguments left to right, so each flag is read before its value.
            // When a flag is 0 the value read is skipped, which keeps the reader aligned with the
            // single int written for null.
            return ParcelableChannel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ParcelableChannel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableChannel> = Creator()
    }
}
