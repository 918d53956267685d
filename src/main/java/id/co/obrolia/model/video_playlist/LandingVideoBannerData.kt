/*
 * Holds one landing video banner, mapped from a LandingVideoBannerResponse, and is Parcelable so
 * it can be written to and rebuilt from an Android Parcel. mapFromResponse builds a new instance
 * instead of filling the receiver, so an empty instance serves as the mapper. Creator and
 * writeToParcel must keep the same field order, or fields shift on reading.
 */
package id.co.obrolia.model.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.video_playlist.LandingVideoBannerResponse
import id.co.obrolia.model.BaseDataModelV3

open class LandingVideoBannerData(
    var banner: String? = null,
    var title: String? = null,
    var viewer: Int = 0,
    var slug: String? = null,
    var videoUrl: String? = null,
    var videoType: String? = null,
    var videoId: String? = null
) : BaseDataModelV3(), LandingVideoBannerDataMapper, Parcelable {
    override fun mapFromResponse(
        response: LandingVideoBannerResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): LandingVideoBannerData? {
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }
        return LandingVideoBannerData().apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
            this.banner = response?.banner
            this.title = response?.title
            // A missing viewer count becomes 0 because the field is non-null.
            this.viewer = response?.viewer ?: 0
            this.slug = response?.slug
            this.videoUrl = response?.videoUrl
            this.videoType = response?.videoType
            this.videoId = response?.videoId

        }
    }

    /**
     * Each element is mapped with only its response, which is non-null, so no element comes back
     * null. A null list gives null and an empty list gives an empty list.
     */
    fun mapListFromResponse(response: List<LandingVideoBannerResponse>?): List<LandingVideoBannerData?>? {
        return response?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    class Creator : Parcelable.Creator<LandingVideoBannerData> {
        /**
         * Reads in exactly the order that writeToParcel writes: banner, title, viewer as an Int,
         * slug, videoUrl, videoType, videoId.
         */
        override fun createFromParcel(source: Parcel): LandingVideoBannerData {
            return LandingVideoBannerData(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<LandingVideoBannerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingVideoBannerData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constructor fields are written, so errorMessage, isLoading and exception from the
     * base class do not survive parcelling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(banner)
        out.writeString(title)
        out.writeInt(viewer)
        out.writeString(slug)
        out.writeString(videoUrl)
        out.writeString(videoType)
        out.writeString(videoId)
    }
}
