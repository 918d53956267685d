/*
 * Declares two GET calls whose query strings come entirely from caller maps. The map's Object
 * values are converted to strings per entry.
 */
package id.co.obrolia.data.remote.service.content;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.special_offer.SpecialOfferResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ContentService {

    @GET("content")
    Flowable<Response<BaseResponse<ContentResponse>>> getContent(@QueryMap Map<String, Object> map);

    @GET("banner")
    Flowable<Response<BaseResponse<SpecialOfferResponse>>> getSpecialOffer(@QueryMap Map<String, Object> map);
}
