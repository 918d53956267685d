/*
 * Callbacks the playlist presenter uses: an empty result, loading on or off, a page of playlists
 * with its pagination, and an error.
 */
package video.playlist

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.video_playlist.PlaylistData

interface PlaylistView {

    fun showEmpty()
    fun showLoading(isLoading: Boolean)
    fun showData(playlists: List<PlaylistData>, pagination: PaginationData?)
    fun showError(errorMessage: String?)

}
