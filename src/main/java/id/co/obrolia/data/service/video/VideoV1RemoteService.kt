/*
 * Declares the Retrofit calls that read a video's info, count a view, and set or read its bookmark
 * state. The info and view calls identify the video by videoId, the bookmark toggles by slug and
 * the status check by id, so callers must pass the matching identifier to each call.
 */
package id.co.obrolia.data.service.video

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.video.bookmark.VideoBookmarkStatusResponse
import id.co.obrolia.data.model.remote.video.bookmark.submit.VideoBookmarkSubmitResponse
import id.co.obrolia.data.model.remote.video.info.VideoInfoResponse
import id.co.obrolia.data.model.remote.video.view.submit.VideoViewSubmitResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface VideoV1RemoteService {

    @GET("video/{videoId}/info")
    suspend fun fetchInfo(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("videoId") videoId: String
    ): Response<BaseRemoteResponse<VideoInfoResponse>>

    /**
     * This is a GET that sends only the headers and the path value, with no body.
     */
    @GET("video/{videoId}/addview")
    suspend fun submitView(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("videoId") videoId: String
    ): Response<BaseRemoteResponse<VideoViewSubmitResponse>>

    /**
     * The bookmark and unbookmark calls differ only in their path and decode into the same
     * VideoBookmarkSubmitResponse type.
     */
    @POST("video/{slug}/bookmarks")
    suspend fun submitBookmark(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String
    ): Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>

    @POST("video/{slug}/unbookmarks")
    suspend fun submitUnBookmark(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String
    ): Response<BaseRemoteResponse<VideoBookmarkSubmitResponse>>

    /**
     * Retrofit URL-encodes path values before it substitutes them, because encoded is not set.
     */
    @GET("video/{id}/isBookmarked")
    suspend fun fetchBookmarkStatus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("id") id: String
    ): Response<BaseRemoteResponse<VideoBookmarkStatusResponse>>
}
