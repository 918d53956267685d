/*
 * Wraps a nullable list of landing video banners and nullable metadata as a Parcelable.
 * writeToParcel emits a presence flag, the list size, each banner's own fields and then the
 * metadata. createFromParcel reads those values back in the same order, so any change to one side
 * must be mirrored in the other.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse

data class LandingVideoBannerCollectionResponse(
    val data: List<LandingVideoBannerResponse>?,
    val meta: BaseMetaResponse?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // 0 marks a null list; 1 is followed by the size and the items
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list rather than null.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Metadata goes last through Java serialization, so BaseMetaResponse must be Serializable
        // and must be read last.
        parcel.writeSerializable(meta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingVideoBannerCollectionResponse> {
        override fun createFromParcel(parcel: Parcel): LandingVideoBannerCollectionResponse {
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<LandingVideoBannerResponse>(size)
                repeat(size) {
                    list.add(LandingVideoBannerResponse.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return LandingVideoBannerCollectionResponse(
                data,
                parcel.readSerializable() as BaseMetaResponse?
            )
        }

        override fun newArray(size: Int): Array<LandingVideoBannerCollectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
