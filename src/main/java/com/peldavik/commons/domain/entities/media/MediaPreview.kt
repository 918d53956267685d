/*
 * Parcelable that pairs a media item with its creator, an id and an optional date. The creator and
 * media are not written with writeParcelable: their fields go inline, so createFromParcel must
 * call the nested creators in exactly the write order of id, creator, media, date.
 */
package com.peldavik.commons.domain.entities.media

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MediaPreview constructor(
    private val id: Int,
    private val creator: CreatorMedia,
    private val media: Media,
    private val date: Date?,
) : Parcelable {
    fun getCreator(): CreatorMedia {
        return creator
    }

    fun getDate(): Date? {
        return date
    }

    fun getId(): Int {
        return id
    }

    fun getMedia(): Media {
        return media
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
        // Inline writing stores no class name, so reading depends on these staying CreatorMedia
        // and Media.
        creator.writeToParcel(dest, flags)
        media.writeToParcel(dest, flags)
        // Date is Serializable, and a null date reads back as null.
        dest.writeSerializable(date)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPreview> = MediaPreviewParcelCreator()
    }

    class MediaPreviewParcelCreator : Parcelable.Creator<MediaPreview> {
        override fun createFromParcel(parcel: Parcel): MediaPreview {
            // Each nested creator consumes exactly the fields its writeToParcel produced, which
            // leaves the parcel positioned at the date.
            return MediaPreview(
                id = parcel.readInt(),
                creator = CreatorMedia.CREATOR.createFromParcel(parcel),
                media = Media.CREATOR.createFromParcel(parcel),
                date = parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<MediaPreview?> {
            return arrayOfNulls(size)
        }
    }
}
