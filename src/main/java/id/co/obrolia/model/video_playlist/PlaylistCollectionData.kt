/*
 * Builds a paged playlist collection from a PlaylistCollectionResponse. Request state is copied as
 * given, pagination comes from the response meta, and each playlist goes through PlaylistData's
 * list mapper.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.PlaylistCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class PlaylistCollectionData(
    var list: List<PlaylistData?>? = null
) : BaseDataModelListV3(),
    PlaylistCollectionDataMapper {

    override fun mapFromResponse(
        response: PlaylistCollectionResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PlaylistCollectionData?{
        // Returns null only when no response, error, exception or loading flag was given.
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }

        return PlaylistCollectionData().apply {
            this.errorMessage = errorMessage
            this.exception = exception
            this.isLoading = loading ?: false

            this.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            // A null response gives a null list.
            this.list = PlaylistData().mapListFromResponse(response?.data)

        }
    }
}
