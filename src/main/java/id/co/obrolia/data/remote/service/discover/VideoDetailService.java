/*
 * Fetches one video's detail by slug, which Retrofit URL-encodes into the path, with headers and
 * extra query parameters supplied per call; the result is a lazy Single.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface VideoDetailService {

    @GET("video/{slug}")
    Single<Response<BaseResponse<VideoResponse>>> getVideoDetail(@HeaderMap Map<String, Object> headerMap, @Path(value = "slug") String slug, @QueryMap Map<String, Object> params);

}
