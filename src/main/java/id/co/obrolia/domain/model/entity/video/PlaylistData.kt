/*
 * Describes a playlist by slug, title, optional banner, video count and optional date, and makes
 * it parcelable. writeToParcel and createFromParcel must list the five fields in the same order,
 * because a parcel stores values without their names.
 */
package id.co.obrolia.domain.model.entity.video

import android.os.Parcel
import android.os.Parcelable

class PlaylistData(
    val slug: String,
    val title: String,
    val banner: String?,
    val videoCount: Long,
    val date: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(banner)
        parcel.writeLong(videoCount)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistData> {
        /**
         * Slug and title are read with !!, matching their non-null constructor parameters, while
         * banner and date may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PlaylistData {
            return PlaylistData(
                slug = parcel.readString()!!,
                title = parcel.readString()!!,
                banner = parcel.readString(),
                videoCount = parcel.readLong(),
                date = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaylistData?> {
            return arrayOfNulls(size)
        }
    }
}
