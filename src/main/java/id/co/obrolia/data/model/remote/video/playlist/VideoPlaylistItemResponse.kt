/*
 * Holds one playlist entry as Gson reads it from JSON and turns it into the domain PlaylistData;
 * VideoPlaylistCollectionResponse calls toPlaylistData once for each item in its data list.
 */
package id.co.obrolia.data.model.remote.video.playlist

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.video.PlaylistData

data class VideoPlaylistItemResponse(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("slug")
    private val slug: String? = null,
    @SerializedName("banner")
    private val banner: String? = null,
    @SerializedName("videoCount")
    private val videoCount: Long? = 0,
    @SerializedName("updatedDate")
    private val updatedDate: String? = null,
    @SerializedName("curator")
    private val curator: Curator? = null,
) : VideoPlaylistItemResponseMapper {

    /**
     * Maps the API response data to a PlaylistData instance.
     *
     * @return PlaylistData instance with mapped data.
     */
    fun toPlaylistData(): PlaylistData {
        // slug and title must be present, since !! throws NullPointerException on null; a null
        // videoCount becomes 0L, and curator is not passed on.
        return PlaylistData(
            this.slug!!,
            this.title!!,
            this.banner,
            this.videoCount ?: 0L,
            this.updatedDate
        )
    }
}
