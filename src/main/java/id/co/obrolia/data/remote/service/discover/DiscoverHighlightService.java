/*
 * Declares one GET to all with caller headers and query map, emitting a single Response read as
 * DiscoverArticleResponse.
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

public interface DiscoverHighlightService {

    @GET("all")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverAll(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);
}
