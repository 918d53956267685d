/*
 * Turns each stream of Retrofit responses from the remote video data source into a stream of
 * domain Result values. Every repository method wraps one remote flow in a private Flow class.
 * That class's collect hands the upstream a FlowCollector adapter, so no mapping happens until a
 * caller collects. Each adapter emits exactly one Result per upstream response, checking in a
 * fixed order: HTTP status, then the body status, then its code (where 0 means success), then the
 * payload. Error carries a message string and Failure carries an HttpException. All adapters but
 * the bookmark-status one use the injected JsonResponseParser, and only to read a message from a
 * non-2xx error body.
 */
package repository.video

import app.result.Result
import an.VideoRemoteDataSource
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response
import video.VideoRepository

/**
 * Keeps no state besides its two injected collaborators. Each method builds a new wrapper around
 * the flow the data source returns for that request.
 */
class VideoRepositoryImpl @Inject constructor(
    private val remote: VideoRemoteDataSource,
    private val errorResponseMessageHelper: JsonResponseParser
): VideoRepository {
    /**
     * Emits Success with the mapped video only when the body has status code 0 and a non-null data
     * object. FetchVideoFlowCollector holds the full case order.
     */
    override fun getVideo(param: VideoFetchingRequest): Flow<Result<VideoData>> = FetchVideoFlow(
        flow = remote.fetchVideo(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * It is the only method that passes no JsonResponseParser, because its adapter turns every
     * response, failed or not, into a Success flag.
     */
    override fun getVideoBookmarkStatus(param: VideoBookmarkStatusFetchingRequest): Flow<Result<Boolean>> = FetchBookmarkStatusFlow(
        flow = remote.fetchBookmarkStatus(request = param),
    )

    /**
     * Success keeps the pagination found in the meta inside the payload.
     * FetchCollectionFlowCollector reads it from the body's top-level meta instead.
     */
    override fun getPlaylistVideos(param: PlaylistVideoCollectionFetchingRequest): Flow<Result<List<VideoData>>> = FetchPlaylistVideoCollectionFlow(
        flow = remote.fetchPlaylistVideoCollection(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * An empty playlist list is built without a pagination argument, and a non-empty one takes its
     * pagination from the body's top-level meta.
     */
    override fun getVideoPlaylists(param: VideoPlaylistCollectionFetchingRequest): Flow<Result<List<PlaylistData>>> = FetchPlaylistCollectionFlow(
        flow = remote.fetchPlaylistCollection(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Sends through the data source's submitBookmark and maps the returned bookmark payload. A
     * status-0 reply without a payload is a Failure, not an Error.
     */
    override fun addVideoBookmark(param: VideoBookmarkSubmittingRequest): Flow<Result<VideoBookmarkData>> = SubmitBookmarkFlow(
        flow = remote.submitBookmark(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Success carries the mapped VideoInfoData. A non-2xx reply becomes Error and a status-0 reply
     * without a payload becomes Failure.
     */
    override fun getVideoInfo(param: VideoInfoFetchinRequest): Flow<Result<VideoInfoData>> = FetchInfoFlow(
        flow = remote.fetchInfo(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Same case order as getVideo, with the single playlist payload mapped by toPlaylistData.
     */
    override fun getVideoPlaylist(param: VideoPlaylistFetchingRequest): Flow<Result<PlaylistData>> = FetchPlaylistFlow(
        flow = remote.fetchPlaylist(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * The Boolean is the payload's success field. A status-0 reply without a payload or without
     * that field reports false rather than failing.
     */
    override fun submitVideoView(param: VideoViewSubmittingRequest): Flow<Result<Boolean>> = SubmitViewFlow(
        flow = remote.submitView(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Here the data source returns the generic BaseResponse of a banner collection, and the
     * adapter reduces it to one VideoData.
     */
    override fun getVideoHighlight(param: VideoHighlightFetchingRequest): Flow<Result<VideoData>> = FetchHighlightFlow(
        flow = remote.fetchHighlight(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Calls the data source's submitUnBookmark with the same request type as addVideoBookmark. Its
     * adapter maps replies in the same way as SubmitBookmarkFlowCollector.
     */
    override fun submitVideoBookmark(param: VideoBookmarkSubmittingRequest): Flow<Result<VideoBookmarkData>> = SubmitUnBookmarkFlow(
        flow = remote.submitUnBookmark(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Reads the data source's fetchLatestCollection. A status-0 reply without a payload is Success
     * with an empty list.
     */
    override fun getVideoCollection(param: VideoCollectionFetchingRequest): Flow<Result<List<VideoData>>> = FetchCollectionFlow(
        flow = remote.fetchLatestCollection(request = param),
        errorResponseMessageHelper = errorResponseMessageHelper
    )

    /**
     * Holding this object does nothing by itself. Every collect call collects the upstream flow
     * again through a new adapter.
     */
    private class FetchVideoFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoItemResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<VideoData>> {

        // Exceptions thrown by the upstream flow, such as network errors, are not caught here and
        // reach the caller of collect. Only responses that arrive are mapped.
        override suspend fun collect(collector: FlowCollector<Result<VideoData>>) {
            flow.collect(collector = FetchVideoFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        // Acts as the upstream's collector and forwards each mapped Result to the downstream
        // collector within the same emit call. Because emission is sequential, the downstream
        // collector's suspension holds back the upstream.
        private class FetchVideoFlowCollector(
            private val collector: FlowCollector<Result<VideoData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoItemResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoItemResponse>>) = collector.emit(
                when {
                    // HTTP failures are handled first, so body() is only read for 2xx responses.
                    // The message comes from the error body parsed as a base response. A missing,
                    // empty or unparsable error body, or one with no message, gives an Error with
                    // the HTTP reason phrase.
                    !response.isSuccessful -> {
                        // When the error body is absent, the safe calls make errorMessage null,
                        // and the reason phrase is used below.
                        val errorBuffer = response.errorBody()?.charStream()
                        // runCatching keeps a parse exception from escaping emit, where it would
                        // end the downstream collection. getOrNull turns such an exception into
                        // the same null as a missing message.
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        // For example, a 404 whose error body parses to a status message of "Video
                        // not found" emits Error("Video not found").
                        Result.Error(errorMessage ?: response.message())
                    }
                    // A null body and a body without a status both land here, because the safe
                    // call yields null in either case. The Failure wraps the whole response, so
                    // its HTTP code stays available to the caller.
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    // Status code 0 is the only success code. Any other code in a 2xx reply, for
                    // example 5, becomes Error with the server's message. That message must be
                    // present, because the !! throws on null and the exception leaves emit.
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // This case is reached only with status code 0. A missing payload here is
                    // therefore a malformed success rather than a server-reported error, and it is
                    // reported as Failure.
                    response.body()?.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.toVideoData()!!)
                }
            )
        }
    }

    /**
     * Never emits Error or Failure. HTTP errors, a null body and a missing status all fall through
     * to Success(false).
     */
    private class FetchBookmarkStatusFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>>,
    ): Flow<Result<Boolean>> {

        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            flow.collect(collector = FetchBookmarkStatusFlowCollector(
                collector = collector,
            ))
        }

        private class FetchBookmarkStatusFlowCollector(
            private val collector: FlowCollector<Result<Boolean>>,
        ): FlowCollector<Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>> {

            // Any response without a bookmark flag counts as not bookmarked.
            override suspend fun emit(response: Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>) = collector.emit(
                value = Result.Success(data = response.body()?.data?.isBookmarked() ?: false)
            )
        }
    }

    /**
     * Wraps the list of videos in a playlist. Its adapter reads pagination from the meta nested
     * inside the payload.
     */
    private class FetchPlaylistVideoCollectionFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<List<VideoData>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<VideoData>>>) {
            flow.collect(collector = FetchPlaylistVideoCollectionFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchPlaylistVideoCollectionFlowCollector(
            private val collector: FlowCollector<Result<List<VideoData>>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoCollectionResponse>>> {

            /**
             * The case order matches FetchVideoFlowCollector, but there is no payload-null case. A
             * status-0 reply without data therefore becomes Success with an empty list and no
             * pagination.
             */
            override suspend fun emit(response: Response<BaseRemoteResponse<VideoCollectionResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    // Same code-0 rule as FetchVideoFlowCollector, including the need for a
                    // non-null message when the code is non-zero.
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    else -> Result.Success(
                        data = response.body()?.data?.toVideoDataList() ?: emptyList(),
                        pagination = response.body()?.data?.meta?.pagination?.toPaginationData()
                    )
                }
            )
        }
    }

    /**
     * Wraps the playlist list request and maps each playlist with toPlaylistDataList.
     */
    private class FetchPlaylistCollectionFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<List<PlaylistData>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<PlaylistData>>>) {
            flow.collect(collector = FetchPlaylistCollectionFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchPlaylistCollectionFlowCollector(
            private val collector: FlowCollector<Result<List<PlaylistData>>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>> {

            /**
             * The empty-list check comes after the status checks, so a non-zero code still yields
             * Error even when the list is empty.
             */
            override suspend fun emit(response: Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    // A null body reaches this line as a null status, so the empty-list case below
                    // is only reached once the status code is 0.
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // A missing or empty playlist collection is a successful empty result.
                    response.body()?.data?.data.isNullOrEmpty() -> Result.Success(data = emptyList())
                    else -> Result.Success(
                        data = response.body()?.data?.toPlaylistDataList() ?: emptyList(),
                        pagination = response.body()?.meta?.pagination?.toPaginationData()
                    )
                }
            )
        }
    }

    /**
     * Adapts bookmark submission replies. The wrapper and adapter have the same shape as those for
     * the unbookmark request.
     */
    private class SubmitBookmarkFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<VideoBookmarkData>> {

        override suspend fun collect(collector: FlowCollector<Result<VideoBookmarkData>>) {
            flow.collect(collector = SubmitBookmarkFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class SubmitBookmarkFlowCollector(
            private val collector: FlowCollector<Result<VideoBookmarkData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // A payload is required for a bookmark result. With status code 0 and no
                    // payload, the reply is a Failure.
                    response.body()?.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.toVideoBookmarkData()!!)
                }
            )
        }
    }

    /**
     * Adapts video info replies with the same four-step case order as FetchVideoFlow.
     */
    private class FetchInfoFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoInfoResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<VideoInfoData>> {

        override suspend fun collect(collector: FlowCollector<Result<VideoInfoData>>) {
            flow.collect(collector = FetchInfoFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchInfoFlowCollector(
            private val collector: FlowCollector<Result<VideoInfoData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoInfoResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoInfoResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // A payload is required here too. A null one yields Failure before
                    // toVideoInfoData is reached, so the !! in the next case cannot throw.
                    response.body()?.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.toVideoInfoData()!!)
                }
            )
        }
    }

    /**
     * Adapts single-playlist replies, as distinct from the playlist collection handled by
     * FetchPlaylistCollectionFlow.
     */
    private class FetchPlaylistFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoPlaylistItemResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<PlaylistData>> {

        override suspend fun collect(collector: FlowCollector<Result<PlaylistData>>) {
            flow.collect(collector = FetchPlaylistFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchPlaylistFlowCollector(
            private val collector: FlowCollector<Result<PlaylistData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoPlaylistItemResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoPlaylistItemResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // Guards the !! below: toPlaylistData is only reached on a non-null payload.
                    response.body()?.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.toPlaylistData()!!)
                }
            )
        }
    }

    /**
     * Adapts view-submission replies into a Boolean. Non-2xx and non-zero status codes still
     * produce Error, unlike the bookmark-status flag.
     */
    private class SubmitViewFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoViewSubmitResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<Boolean>> {

        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            flow.collect(collector = SubmitViewFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class SubmitViewFlowCollector(
            private val collector: FlowCollector<Result<Boolean>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoViewSubmitResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoViewSubmitResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    // Has no payload-null case. A null payload or a null success field becomes
                    // Success(false), and a false field stays false.
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    else -> Result.Success(data = response.body()?.data?.success ?: false)
                }
            )
        }
    }

    /**
     * Takes a BaseResponse rather than a BaseRemoteResponse, while still parsing error bodies with
     * parseBaseResponseError.
     */
    private class FetchHighlightFlow(
        private val flow: Flow<Response<BaseResponse<ContentBannerCollectionResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<VideoData>> {

        override suspend fun collect(collector: FlowCollector<Result<VideoData>>) {
            flow.collect(collector = FetchHighlightFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchHighlightFlowCollector(
            private val collector: FlowCollector<Result<VideoData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseResponse<ContentBannerCollectionResponse>>> {

            // The highlight is the first banner of the returned collection.
            override suspend fun emit(response: Response<BaseResponse<ContentBannerCollectionResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // An empty banner list is a Failure here, since there is no first banner to
                    // map. The playlist collection, by contrast, treats an empty list as Success.
                    response.body()?.data?.data.isNullOrEmpty() -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.data!![0].toVideoData())
                }
            )
        }
    }

    /**
     * Adapts unbookmark replies into VideoBookmarkData with the same four checks as
     * SubmitBookmarkFlow.
     */
    private class SubmitUnBookmarkFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<VideoBookmarkData>> {

        override suspend fun collect(collector: FlowCollector<Result<VideoBookmarkData>>) {
            flow.collect(collector = SubmitUnBookmarkFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class SubmitUnBookmarkFlowCollector(
            private val collector: FlowCollector<Result<VideoBookmarkData>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>> {

            override suspend fun emit(response: Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    // A status-0 reply with no payload becomes Failure. Only a non-null payload
                    // reaches toVideoBookmarkData.
                    response.body()?.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(data = response.body()?.data?.toVideoBookmarkData()!!)
                }
            )
        }
    }

    /**
     * Adapts the latest-video list request into a list of VideoData with pagination.
     */
    private class FetchCollectionFlow(
        private val flow: Flow<Response<BaseRemoteResponse<VideoCollectionResponse>>>,
        private val errorResponseMessageHelper: JsonResponseParser,
    ): Flow<Result<List<VideoData>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<VideoData>>>) {
            flow.collect(collector = FetchCollectionFlowCollector(
                collector = collector,
                errorResponseMessageHelper = errorResponseMessageHelper,
            ))
        }

        private class FetchCollectionFlowCollector(
            private val collector: FlowCollector<Result<List<VideoData>>>,
            private val errorResponseMessageHelper: JsonResponseParser,
        ): FlowCollector<Response<BaseRemoteResponse<VideoCollectionResponse>>> {

            /**
             * The case order matches FetchPlaylistVideoCollectionFlowCollector. The two differ
             * only in where the pagination is read.
             */
            override suspend fun emit(response: Response<BaseRemoteResponse<VideoCollectionResponse>>) = collector.emit(
                when {
                    !response.isSuccessful -> {
                        val errorBuffer = response.errorBody()?.charStream()
                        val errorMessage = errorBuffer?.run { runCatching { errorResponseMessageHelper.parseBaseResponseError(this).status?.message }.getOrNull() }
                        Result.Error(errorMessage ?: response.message())
                    }
                    // As in every adapter except the bookmark-status one, a null body or missing
                    // status becomes Failure before the code is checked. A reply with code 0 and a
                    // payload of two videos therefore yields Success with those two mapped videos.
                    response.body()?.status == null -> Result.Failure(HttpException(response))
                    response.body()?.status?.code != 0 -> Result.Error(response.body()?.status?.message!!)
                    else -> Result.Success(
                        data = response.body()?.data?.toVideoDataList() ?: emptyList(),
                        pagination = response.body()?.meta?.pagination?.toPaginationData()
                    )
                }
            )
        }
    }
}
