/*
 * Parcelable record for one media item: an id, an optional url, an optional local file, a size, an
 * upload state and a media type. Fields are written and read in one fixed order, so a new field
 * must be added at the same position in writeToParcel and in MediaParcelCreator.
 */
package com.peldavik.commons.domain.entities.media

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class Media constructor(
    private val id: Int = 0,
    private val url: String? = null,
    private val file: File? = null,
    private val size: Long = 0L,
    private var state: UploadState = UploadState.NotStarted,
    private var type: MediaType = MediaType.Unknown,
) : Parcelable {
    fun getFile(): File? {
        return file
    }

    fun getType(): MediaType {
        return type
    }

    fun getUrl(): String? {
        return url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
        dest.writeString(url)
        // java.io.File is Serializable, so it travels by serialization, and a null file reads back
        // as null.
        dest.writeSerializable(file)
        dest.writeLong(size)
        // writeParcelable records the concrete class name, so each MediaType object is read back
        // through its own CREATOR as the same singleton.
        dest.writeParcelable(state, flags)
        dest.writeParcelable(type, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaParcelCreator()
    }

    class MediaParcelCreator : Parcelable.Creator<Media> {
        /**
         * state and type are read with Media's class loader and asserted non-null; writeToParcel
         * only ever writes non-null values for them.
         */
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                id = parcel.readInt(),
                url = parcel.readString(),
                file = parcel.readSerializable() as File?,
                size = parcel.readLong(),
                state = parcel.readParcelable<UploadState>(Media::class.java.classLoader)!!,
                type = parcel.readParcelable<MediaType>(Media::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
