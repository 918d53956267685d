/*
 * Holds one landing video banner's display and video fields and copies them to and from a Parcel.
 * writeToParcel writes the seven fields in declaration order, and createFromParcel passes the
 * values it reads to the constructor by position, so both lists must stay in step.
 */
package id.co.obrolia.data.remote.response.video_playlist

import android.os.Parcel
import android.os.Parcelable

data class LandingVideoBannerResponse(
    val banner: String? = null,
    val title: String? = null,
    val viewer: Int = 0,
    val slug: String? = null,
    val videoUrl: String? = null,
    val videoType: String? = null,
    val videoId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(title)
        // viewer is the only Int. A null String field still takes a slot, so removing or
        // reordering any write shifts every later read.
        parcel.writeInt(viewer)
        parcel.writeString(slug)
        parcel.writeString(videoUrl)
        parcel.writeString(videoType)
        parcel.writeString(videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingVideoBannerResponse> {
        override fun createFromParcel(parcel: Parcel): LandingVideoBannerResponse {
            return LandingVideoBannerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LandingVideoBannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
