/*
 * Declares Retrofit GET calls for browsing videos and playlists, each returning a lazy Single that
 * sends its request on subscribe. A non-2xx reply arrives as a Response to check rather than as an
 * error. Listing and playlist calls take headers first, then a query map, and slug-based calls
 * URL-encode the slug into the path.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverVideoResponse;
import id.co.obrolia.data.remote.response.video_playlist.PlaylistCollectionResponse;
import id.co.obrolia.data.remote.response.video_playlist.PlaylistResponse;
import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistCollectionResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DiscoverVideoService {

    @GET("video")
    Single<Response<BaseResponse<DiscoverVideoResponse>>> getDiscoverVideo(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> params);

    /**
     * Sends the same request as getDiscoverVideo; a search differs only in what the caller places
     * in params.
     */
    @GET("video")
    Single<Response<BaseResponse<DiscoverVideoResponse>>> searchDiscoverVideo(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> params);

    @GET("video/playlist/{slug}")
    Single<Response<BaseResponse<PlaylistResponse>>> getPlaylistDetailBySlug(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @GET("video/playlist")
    Single<Response<BaseResponse<PlaylistCollectionResponse>>> getVideoPlaylistCollection(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> params);

    @GET("video/playlist/{slug}/list")
    Single<Response<BaseResponse<VideoInPlaylistCollectionResponse>>> getPlaylistVideoListBySlug(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug, @QueryMap Map<String, Object> params);
}
