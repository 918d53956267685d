/*
 * Serializes a game record, together with its GamePlatform list, to and from an Android Parcel.
 * writeToParcel writes the scalar fields, a flagged room count, three nullable image strings and
 * then a platform list prefixed by its size. Creator.createFromParcel reads them back in the same
 * order.
 */
package com.peldavik.chat.app.misc

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.chat.domain.GamePlatform

data class ParcelableGame(
    val id: Long,
    val title: String,
    val totalRooms: Int? = 0,
    val imageThumb: String? = null,
    val imageDefault: String? = null,
    val imageSquare: String? = null,
    val platforms: List<GamePlatform> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(title)
            // Nullable count is written as a presence flag followed by the value
            if (totalRooms == null) writeInt(0) else {
                writeInt(1)
                // Example: totalRooms of 0 writes 1 then 0, while null writes just 0, so the
                // reader can tell the two apart.
                writeInt(totalRooms)
            }
            writeString(imageThumb)
            writeString(imageDefault)
            writeString(imageSquare)
            // The size prefix tells the reader how many platform entries follow; each entry writes
            // itself with the same flags.
            writeInt(platforms.size)
            for (platform in platforms) {
                platform.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParcelableGame> {
        override fun createFromParcel(parcel: Parcel): ParcelableGame {
            val id = parcel.readLong()
            val title = parcel.readString()!!
            val totalRooms = if (parcel.readInt() == 0) null else parcel.readInt()
            val imageThumb = parcel.readString()
            val imageDefault = parcel.readString()
            val imageSquare = parcel.readString()
            val size = parcel.readInt()
            val platforms = ArrayList<GamePlatform>(size)
            for (i in 0 until size) {
                // Each entry must consume exactly what GamePlatform.writeToParcel wrote, or the
                // next entry starts misaligned.
                platforms.add(GamePlatform.CREATOR.createFromParcel(parcel))
            }
            return ParcelableGame(id, title, totalRooms, imageThumb, imageDefault, imageSquare, platforms)
        }

        override fun newArray(size: Int): Array<ParcelableGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableGame> = Creator()
    }
}
