/*
 * Holds one video in a playlist, mapped from a VideoInPlaylistResponse, with its nested detail
 * converted through DetailData. Unlike the banner and playlist models it is not Parcelable. The
 * mapper never sets isSelected or viewType, so they stay false and 100 until a caller changes
 * them.
 */
package id.co.obrolia.model.video_playlist

import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.newsupdate_v3.DetailData

class VideoInPlaylistData(
    var image: String? = null,
    var detail: DetailData? = null,
    var view: Int = 0,
    var publishedDate: String? = null,
    var isSelected: Boolean = false,
    var viewType: Int = 100
) : BaseDataModelV3(), VideoInPlaylistDataMapper {

    override fun mapFromResponse(
        response: VideoInPlaylistResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): VideoInPlaylistData? {
        if (response == null && errorMessage == null && exception == null && loading == null) {
            return null
        }
        return VideoInPlaylistData().apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
            this.image = response?.image
            this.detail = DetailData().mapFromDetailModel(response?.detail)
            // A missing view count falls back to 0.
            this.view = response?.view ?: 0
            this.publishedDate = response?.publishedDate

        }
    }

    fun mapListFromResponse(response: List<VideoInPlaylistResponse>?): List<VideoInPlaylistData?>? {
        // A null list in gives a null list out. Each element has a response, so none maps to null.
        return response?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }
}
