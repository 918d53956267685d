/*
 * Adapts video-related requests into network calls across three Retrofit-style services, each
 * wrapped as a Flow for the repository layer. Bookmark status, bookmark and unbookmark, info and
 * view submissions go to the V1 service. Playlist, collection and single-video fetches go to the
 * V2 service. Highlights go to the discover service. Every method builds a cold flow that makes
 * its one call and emits the raw Response unchanged, so mapping and error handling are left to
 * whoever collects it.
 */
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
import id.co.obrolia.data.service.discover.DiscoverRemoteService
import id.co.obrolia.data.service.video.VideoV1RemoteService
import id.co.obrolia.data.service.video.VideoV2RemoteService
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The three services are injected and never reassigned. The class holds no other state, so
 * concurrent collections do not share anything here.
 */
class VideoRemoteDataSourceImpl @Inject constructor(
    private val discoverServices: DiscoverRemoteService,
    private val videoV2Service: VideoV2RemoteService,
    private val videoV1Service: VideoV1RemoteService,
) : VideoRemoteDataSource {

    /**
     * The call runs only when the flow is collected, and again on each new collection. Nothing is
     * cached. An exception thrown by the service reaches the collector rather than being emitted.
     */
    override fun fetchBookmarkStatus(request: VideoBookmarkStatusFetchingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>> {
        return flow {
            emit(videoV1Service.fetchBookmarkStatus(request.headers, request.id))
        }
    }

    /**
     * The playlist is addressed by slug in the path. Paging or filter values come from
     * request.toMap(), so an empty map sends no extra query values.
     */
    override fun fetchPlaylistVideoCollection(request: PlaylistVideoCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>> {
        return flow {
            emit(
                videoV2Service.fetchPlaylistVideoCollection(
                    request.headers,
                    request.slug,
                    request.toMap()
                )
            )
        }
    }

    override fun fetchPlaylistCollection(request: VideoPlaylistCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>> {
        return flow {
            emit(
                videoV2Service.fetchPlaylistCollection(
                    request.headers,
                    request.toMap()
                )
            )
        }
    }

    /**
     * Bookmarking goes through the V1 service and is keyed by slug. The status check above is
     * keyed by id, so callers must supply both identifiers for a toggle.
     */
    override fun submitBookmark(request: VideoBookmarkSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>> {
        return flow {
            emit(
                videoV1Service.submitBookmark(
                    request.headers,
                    request.slug
                )
            )
        }
    }

    override fun fetchInfo(request: VideoInfoFetchinRequest): Flow<Response<BaseRemoteResponse<VideoInfoResponse>>> {
        return flow {
            emit(videoV1Service.fetchInfo(request.headers, request.id))
        }
    }

    override fun fetchPlaylist(request: VideoPlaylistFetchingRequest): Flow<Response<BaseRemoteResponse<VideoPlaylistItemResponse>>> {
        return flow {
            emit(videoV2Service.fetchPlaylist(request.headers, request.slug))
        }
    }

    /**
     * Each collection submits a new view. Re-collecting or retrying this flow therefore posts the
     * view again.
     */
    override fun submitView(request: VideoViewSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoViewSubmitResponse>>> {
        return flow {
            emit(videoV1Service.submitView(request.headers, request.id))
        }
    }

    /**
     * Unlike the other methods, this one returns BaseResponse rather than BaseRemoteResponse, and
     * takes its headers from getAuthHeaders() instead of headers. Collectors need a separate
     * mapping path for it.
     */
    override fun fetchHighlight(request: VideoHighlightFetchingRequest): Flow<Response<BaseResponse<ContentBannerCollectionResponse>>> {
        return flow {
            emit(discoverServices.getBannerCollection(request.getAuthHeaders(), request.getSectionParams()))
        }
    }

    /**
     * Unbookmarking reuses the bookmark request type. Only the service method chosen here decides
     * whether the bookmark is added or removed.
     */
    override fun submitUnBookmark(request: VideoBookmarkSubmittingRequest): Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>> {
        return flow {
            emit(
                videoV1Service.submitUnBookmark(
                    request.headers,
                    request.slug
                )
            )
        }
    }

    override fun fetchLatestCollection(request: VideoCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>> {
        return flow {
            emit(
                videoV2Service.fetchLatestCollection(
                    request.headers,
                    request.toMap()
                )
            )
        }
    }

    /**
     * The single video is addressed by slug. getChannelParams() supplies the third argument, which
     * replaces the toMap() query used by the collection fetches.
     */
    override fun fetchVideo(request: VideoFetchingRequest): Flow<Response<BaseRemoteResponse<VideoItemResponse>>> {
        return flow {
            emit(
                videoV2Service.fetch(
                    request.headers,
                    request.slug,
                    request.getChannelParams()
                )
            )
        }
    }
}
