/*
 * Maps a page of videos in a playlist from a VideoInPlaylistCollectionResponse. It copies the
 * request state, reads pagination from the response meta, and converts each video through
 * VideoInPlaylistData's list mapper.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class VideoInPlaylistCollectionData(
    var list: List<VideoInPlaylistData?>? = null
) : BaseDataModelListV3(),
    VideoInPlaylistCollectionDataMapper {

    override fun mapFromResponse(
        response: VideoInPlaylistCollectionResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): VideoInPlaylistCollectionData?{
        // Null means all four inputs were absent; any single one of them yields an instance.
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }

        return VideoInPlaylistCollectionData().apply {
            this.errorMessage = errorMessage
            this.exception = exception
            this.isLoading = loading ?: false

            this.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            // Without a response the list stays null.
            this.list = VideoInPlaylistData().mapListFromResponse(response?.data)

        }
    }
}
