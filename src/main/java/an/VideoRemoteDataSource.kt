package an

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.banner.ContentBannerCollectionResponse
import id.co.obrolia.data.model.remote.video.VideoCollectionResponse
import id.co.obrolia.data.model.remote.video.VideoItemResponse
import id.co.obrolia.data.model.remote.video.bookmark.VideoBookmarkStatusResponse
import id.co.obrolia.data.model.remote.video.bookmark.submit.VideoBookmarkSubmitResponse
import id.co.obrolia.data.model.remote.video.info.VideoInfoResponse
import id.co.obrolia.data.model.remote.video.playlist.VideoPlaylistCollectionResponse
import id.co.obrolia.data.model.remote.video.playlist.VideoPlaylistItemResponse
import id.co.obrolia.data.model.remote.video.view.submit.VideoViewSubmitResponse
import id.co.obrolia.data.remote.response.BaseResponse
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
import retrofit2.Response

/** The video endpoints; each call hands back the raw Response in a cold Flow. */
interface VideoRemoteDataSource {
    fun fetchBookmarkStatus(request: VideoBookmarkStatusFetchingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>>
    fun fetchPlaylistVideoCollection(request: PlaylistVideoCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>>
    fun fetchPlaylistCollection(request: VideoPlaylistCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>>
    fun submitBookmark(request: VideoBookmarkSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>>
    fun fetchInfo(request: VideoInfoFetchinRequest): Flow<Response<BaseRemoteResponse<VideoInfoResponse>>>
    fun fetchPlaylist(request: VideoPlaylistFetchingRequest): Flow<Response<BaseRemoteResponse<VideoPlaylistItemResponse>>>
    fun submitView(request: VideoViewSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoViewSubmitResponse>>>
    fun fetchHighlight(request: VideoHighlightFetchingRequest): Flow<Response<BaseResponse<ContentBannerCollectionResponse>>>
    fun submitUnBookmark(request: VideoBookmarkSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>>
    fun fetchLatestCollection(request: VideoCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>>
    fun fetchVideo(request: VideoFetchingRequest): Flow<Response<BaseRemoteResponse<VideoItemResponse>>>
}
