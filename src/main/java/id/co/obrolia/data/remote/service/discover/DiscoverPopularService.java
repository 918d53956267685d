/*
 * Declares GET calls for popular and trending discover listings. Each takes a header map and a
 * query map and emits one Response through a Single.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverPopularResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface DiscoverPopularService {

    @GET("all/popular")
    Single<Response<BaseResponse<DiscoverPopularResponse>>> getDiscoverPopular(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    /**
     * Sends exactly the same request as getDiscoverPopular but reads the reply as
     * DiscoverArticleResponse instead of DiscoverPopularResponse.
     */
    @GET("all/popular")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverPopularV3(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    @GET("all/trending")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverTrending(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);
}
