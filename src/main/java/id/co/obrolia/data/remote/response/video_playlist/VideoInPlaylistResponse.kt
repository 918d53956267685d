/*
 * Holds one video entry of a playlist and parcels its four fields in declaration order, reading
 * them back in the same order into the constructor.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.general.DetailModel

data class VideoInPlaylistResponse(
    val image: String? = null,
    val detail: DetailModel? = null,
    val view: Int = 0,
    val publishedDate: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // DetailModel is passed through Java serialization, so it must be Serializable. A null
        // detail reads back as null through the nullable cast.
        parcel.writeSerializable(detail)
        // view is an Int placed between the serialized detail and the date string, so
        // createFromParcel must call readInt at exactly this position.
        parcel.writeInt(view)
        parcel.writeString(publishedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInPlaylistResponse> {
        override fun createFromParcel(parcel: Parcel): VideoInPlaylistResponse {
            return VideoInPlaylistResponse(
                parcel.readString(),
                parcel.readSerializable() as DetailModel?,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoInPlaylistResponse?> {
            return arrayOfNulls(size)
        }
    }
}
