/*
 * Fetches a single article by slug with caller headers and query map; Retrofit percent-encodes the
 * slug into the {slug} segment. Single emits one Response, and HTTP errors arrive as values.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ArticleDetailService {

    @GET("articles/{slug}")
    Single<Response<BaseResponse<ArticleResponse>>> getArticleDetail(
            @HeaderMap Map<String, Object> headers,
            @Path("slug") String slug,
            @QueryMap Map<String, Object> map);
}
