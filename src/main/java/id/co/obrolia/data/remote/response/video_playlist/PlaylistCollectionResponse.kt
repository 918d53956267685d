/*
 * Wraps a nullable list of playlists and nullable metadata as a Parcelable. The list is written as
 * a presence flag, a size and each playlist's own fields, followed by the serialized metadata, and
 * createFromParcel consumes them in that order.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse

data class PlaylistCollectionResponse(
    val data: List<PlaylistResponse>?,
    val meta: BaseMetaResponse?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // 0 marks a null list; 1 is followed by the size and the items
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two playlists, for example, write 1, 2, both playlists' fields, then meta; an empty
            // list writes 1, 0.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(meta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistCollectionResponse> {
        override fun createFromParcel(parcel: Parcel): PlaylistCollectionResponse {
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PlaylistResponse>(size)
                repeat(size) {
                    // PlaylistResponse's CREATOR reads exactly what its writeToParcel wrote,
                    // leaving the parcel positioned at the next item or at the metadata.
                    list.add(PlaylistResponse.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return PlaylistCollectionResponse(
                data,
                parcel.readSerializable() as BaseMetaResponse?
            )
        }

        override fun newArray(size: Int): Array<PlaylistCollectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
