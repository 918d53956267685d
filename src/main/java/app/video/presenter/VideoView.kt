/*
 * Lists the callbacks VideoPresenterImpl uses to show loading, errors, data and empty states for
 * the highlight, the playlists and the video list.
 */
package app.video.presenter

import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData

interface VideoView {

    fun showHighlightLoading(isLoading: Boolean)

    fun showPlaylistLoading(isLoading: Boolean)

    fun showVideoLoading(isLoading: Boolean)

    /**
     * The message is nullable because the presenter can pass a throwable's message, which may be
     * null.
     */
    fun showHighlightError(message: String?)

    fun showPlaylistError(message: String?)

    fun showVideoError(message: String?)

    fun showVideo(video: VideoData)

    fun showPlaylists(playlists: List<PlaylistData>)

    fun showVideos(videos: List<VideoData>)

    fun showVideoInfo(info: VideoInfoData)

    fun showEmptyVideos()

    fun showEmptyPlaylists()

}
