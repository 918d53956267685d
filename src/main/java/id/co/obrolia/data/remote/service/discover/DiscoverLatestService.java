/*
 * Declares GET calls for the latest discover listings, each with caller headers and query map,
 * emitting one Response.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface DiscoverLatestService {

    @GET("all")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverAll(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    /**
     * Same reply type and parameters as getDiscoverAll; only the path differs.
     */
    @GET("all/for-you")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverAllForYou(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);
}
