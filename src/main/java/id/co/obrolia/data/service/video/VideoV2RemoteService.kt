/*
 * Declares the Retrofit GET calls that list and read videos and playlists. The collection calls
 * take a query map built by the caller. The latest-video list and a playlist's video list both
 * decode into VideoCollectionResponse, so one parsing path serves both.
 */
package id.co.obrolia.data.service.video

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.video.VideoCollectionResponse
import id.co.obrolia.data.model.remote.video.VideoItemResponse
import id.co.obrolia.data.model.remote.video.playlist.VideoPlaylistCollectionResponse
import id.co.obrolia.data.model.remote.video.playlist.VideoPlaylistItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface VideoV2RemoteService {

    /**
     * Retrofit turns each query-map entry into a query parameter using the value's string form,
     * and it rejects null keys or values.
     */
    @GET("video")
    suspend fun fetchLatestCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<VideoCollectionResponse>>

    /**
     * The single-video fetch also accepts queries, unlike fetchPlaylist, which sends only the
     * headers and the slug.
     */
    @GET("video/{slug}")
    suspend fun fetch(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<VideoItemResponse>>

    @GET("video/playlist")
    suspend fun fetchPlaylistCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<VideoPlaylistCollectionResponse>>

    /**
     * Reads one playlist's own data, while fetchPlaylistVideoCollection returns the list of videos
     * for the same slug.
     */
    @GET("video/playlist/{slug}")
    suspend fun fetchPlaylist(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String
    ): Response<BaseRemoteResponse<VideoPlaylistItemResponse>>

    @GET("video/playlist/{slug}/list")
    suspend fun fetchPlaylistVideoCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<VideoCollectionResponse>>
}
