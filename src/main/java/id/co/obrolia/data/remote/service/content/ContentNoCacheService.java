/*
 * Declares Retrofit calls to fetch content by a caller-built query and to stream a file from any
 * URL.
 */
package id.co.obrolia.data.remote.service.content;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ContentNoCacheService {

    @GET("content")
    Flowable<Response<BaseResponse<ContentResponse>>> getContent(@QueryMap Map<String, Object> map);

    @GET
    @Streaming
    Flowable<ResponseBody> downloadTranslation(@Url String url);
}
