/*
 * The callbacks the playlist presenter drives: playlist details, a page of videos with optional
 * pagination, the empty state, loading, and errors.
 */
package playlist2

import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.entity.video.VideoData

interface PlaylistView {
    fun showVideos(videos: List<VideoData>, pagination: PaginationData?)
    fun showPlaylist(playlist: PlaylistData)
    fun showEmptyState()
    fun showLoading(loading: Boolean)
    fun showError(message: String?)
}
