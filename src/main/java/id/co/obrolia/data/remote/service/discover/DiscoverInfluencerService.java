/*
 * Declares the influencer-related GET calls: a listing, content feeds split by article and video,
 * and a profile lookup. Each emits one Response through a Flowable, so non-2xx replies arrive as
 * values. Apart from the profile lookup, every call takes both a header map and a query map.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverVideoResponse;
import id.co.obrolia.data.remote.response.influencer.InfluencerArticlesResponse;
import id.co.obrolia.data.remote.response.influencer.InfluencerProfileResponse;
import id.co.obrolia.data.remote.response.influencer.InfluencerResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface DiscoverInfluencerService {

    @GET("influencer")
    Flowable<Response<BaseResponse<InfluencerResponse>>> getInfluencers(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    /**
     * Uses the same all path as other discover services, read as DiscoverArticleResponse.
     */
    @GET("all")
    Flowable<Response<BaseResponse<DiscoverArticleResponse>>> getDiscoverInfluencerContent(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map);

    @GET("articles")
    Flowable<Response<BaseResponse<InfluencerArticlesResponse>>> getInfluencerDetailContentArticle(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map
    );

    @GET("video")
    Flowable<Response<BaseResponse<DiscoverVideoResponse>>> getInfluencerDetailContentVideo(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> map
    );

    /**
     * Takes no query map; the influencer name is percent-encoded into the path segment.
     */
    @GET("author/{influencerName}")
    Flowable<Response<BaseResponse<InfluencerProfileResponse>>> getInfluencerProfile(
            @HeaderMap Map<String, Object> headers,
            @Path("influencerName") String name
    );
}
