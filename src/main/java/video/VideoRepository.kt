/*
 * Defines the data operations for videos, bookmarks, playlists, video info, views, highlights and
 * collections. Each method takes one request object and returns a Flow of Result. Callers collect
 * the flow and branch on Success, Failure or Error instead of catching exceptions.
 */
package video

import app.result.Result
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoHighlightFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoPlaylistCollectionFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoPlaylistFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoViewSubmittingRequest
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkStatusFetchingRequest
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkSubmittingRequest
import id.co.obrolia.domain.model.request.video.info.VideoInfoFetchinRequest
import id.co.obrolia.domain.model.request.video.playlist.PlaylistVideoCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow

interface VideoRepository {

    fun getVideo(request: VideoFetchingRequest): Flow<Result<VideoData>>

    /**
     * The Boolean payload is the bookmark status for the requested video.
     */
    fun getVideoBookmarkStatus(request: VideoBookmarkStatusFetchingRequest): Flow<Result<Boolean>>

    fun getPlaylistVideos(request: PlaylistVideoCollectionFetchingRequest): Flow<Result<List<VideoData>>>

    /**
     * Returns a list of PlaylistData, while getVideoPlaylist returns a single PlaylistData.
     */
    fun getVideoPlaylists(request: VideoPlaylistCollectionFetchingRequest): Flow<Result<List<PlaylistData>>>

    /**
     * Has the same request and result types as submitVideoBookmark, so the compiler cannot catch a
     * call to the wrong one.
     */
    fun addVideoBookmark(request: VideoBookmarkSubmittingRequest): Flow<Result<VideoBookmarkData>>

    fun getVideoInfo(request: VideoInfoFetchinRequest): Flow<Result<VideoInfoData>>

    fun getVideoPlaylist(request: VideoPlaylistFetchingRequest): Flow<Result<PlaylistData>>

    /**
     * Reports the outcome of submitting a view only as a Boolean, with no entity returned.
     */
    fun submitVideoView(request: VideoViewSubmittingRequest): Flow<Result<Boolean>>

    fun getVideoHighlight(request: VideoHighlightFetchingRequest): Flow<Result<VideoData>>

    fun submitVideoBookmark(request: VideoBookmarkSubmittingRequest): Flow<Result<VideoBookmarkData>>

    /**
     * Returns a list of VideoData, unlike getVideo and getVideoHighlight, which each return one
     * VideoData.
     */
    fun getVideoCollection(request: VideoCollectionFetchingRequest): Flow<Result<List<VideoData>>>
}
