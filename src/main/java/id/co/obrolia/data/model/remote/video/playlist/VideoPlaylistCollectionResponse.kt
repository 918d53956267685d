package id.co.obrolia.data.model.remote.video.playlist

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.video.PlaylistData

data class VideoPlaylistCollectionResponse(
    @SerializedName("data")
    val data: List<VideoPlaylistItemResponse>? = null
) : VideoPlaylistCollectionResponseMapper {

    /**
     * Maps the data to a list of PlaylistData.
     *
     * @return A list of PlaylistData containing mapped data.
     */
    fun toPlaylistDataList(): List<PlaylistData> {
        // A null or empty "data" array gives an empty list, but one item without slug or title
        // throws and fails the whole list.
        return if (data.isNullOrEmpty()) emptyList()
        else data.map { it.toPlaylistData() }
    }
}
