/*
 * Wraps a nullable list of videos belonging to a playlist, plus nullable metadata, as a
 * Parcelable. Serialization writes a presence flag, the item count, each video's own fields and
 * then the metadata. Reading repeats that sequence exactly, which keeps the parcel aligned.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse

data class VideoInPlaylistCollectionResponse(
    val data: List<VideoInPlaylistResponse>?,
    val meta: BaseMetaResponse?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // 0 marks a null list; 1 is followed by the size and the items
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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

    companion object CREATOR : Parcelable.Creator<VideoInPlaylistCollectionResponse> {
        override fun createFromParcel(parcel: Parcel): VideoInPlaylistCollectionResponse {
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized from the count just read; a null list and an empty one stay
                // distinct because of the leading flag.
                val list = ArrayList<VideoInPlaylistResponse>(size)
                repeat(size) {
                    list.add(VideoInPlaylistResponse.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return VideoInPlaylistCollectionResponse(
                data,
                parcel.readSerializable() as BaseMetaResponse?
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<VideoInPlaylistCollectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
