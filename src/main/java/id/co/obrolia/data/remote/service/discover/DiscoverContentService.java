/*
 * Declares the search and listing GET calls for discover content. Each takes a header map and a
 * query map and emits one Response through a Single.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface DiscoverContentService {

    @GET("search")
    Single<Response<BaseResponse<DiscoverSearchResponse>>> searchDiscover(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    /**
     * getDiscoverByTag and getDiscoverByCategory send the same GET to all and differ only in the
     * reply type, so only the query map sets them apart on the wire.
     */
    @GET("all")
    Single<Response<BaseResponse<DiscoverSearchResponse>>> getDiscoverByTag(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map
    );

    @GET("all")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverByCategory(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    @GET("articles")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> searchDiscoverArticles(@HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

}
