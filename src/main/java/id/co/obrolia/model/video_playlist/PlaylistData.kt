/*
 * Holds one playlist entry, mapped from a PlaylistResponse, and is Parcelable so it can be written
 * to and rebuilt from an Android Parcel. Mapping builds a new instance and leaves the receiver
 * untouched, so callers use an empty PlaylistData as the mapper. The list mapper sends each item
 * through the same single-item mapping.
 */
package id.co.obrolia.model.video_playlist

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.video_playlist.PlaylistResponse
import id.co.obrolia.model.BaseDataModelV3

open class PlaylistData(
    var banner: String? = null,
    var title: String? = null,
    var videoCount: Int = 0,
    var slug: String? = null,
    var authorName:String?=null,
    var updatedDate: String? = null,
var viewType:Int=100
) : BaseDataModelV3(), PlaylistDataMapper, Parcelable {

    override fun mapFromResponse(
        response: PlaylistResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PlaylistData?{
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }
        return PlaylistData().apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
            this.banner = response?.banner
            this.title = response?.title
            // A missing count becomes 0 because videoCount is non-null.
            this.videoCount = response?.videoCount ?: 0
            this.slug = response?.slug
            // authorName and viewType are not set here, so they keep their constructor defaults of
            // null and 100.
            this.updatedDate = response?.updatedDate

        }
    }

    /**
     * Null input gives null. No element is null, because each one has a response.
     */
    fun mapListFromResponse(response: List<PlaylistResponse>?): List<PlaylistData?>? {
        return response?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }

    class Creator : Parcelable.Creator<PlaylistData> {
        /**
         * Argument order must match writeToParcel, which ends with viewType read as an Int.
         */
        override fun createFromParcel(source: Parcel): PlaylistData {
            return PlaylistData(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlaylistData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Base-class state such as errorMessage, isLoading and exception is not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(banner)
        out.writeString(title)
        out.writeInt(videoCount)
        out.writeString(slug)
        out.writeString(authorName)
        out.writeString(updatedDate)
        out.writeInt(viewType)
    }
}
