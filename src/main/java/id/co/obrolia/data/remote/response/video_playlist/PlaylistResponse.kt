/*
 * Holds a playlist summary and parcels it field by field. writeToParcel writes the five fields in
 * constructor order, and createFromParcel reads them back by position, so the two must change
 * together.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable

data class PlaylistResponse(
    val banner: String? = null,
    val title: String? = null,
    val videoCount: Int = 0,
    val slug: String? = null,
    val updatedDate: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(title)
        // videoCount is read with readInt between the title and slug strings; writing it in
        // another position would mismatch every later field.
        parcel.writeInt(videoCount)
        parcel.writeString(slug)
        parcel.writeString(updatedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistResponse> {
        override fun createFromParcel(parcel: Parcel): PlaylistResponse {
            return PlaylistResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PlaylistResponse?> {
            return arrayOfNulls(size)
        }
    }
}
