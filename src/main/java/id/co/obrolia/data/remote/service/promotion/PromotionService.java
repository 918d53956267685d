/*
 * Declares Retrofit endpoints for promotion cards, a single promotion, flash-sale products and a
 * bulk quota check for limited offers. Retrofit builds the implementation and resolves each
 * relative path against the client's base URL. Every call returns a cold Flowable that sends the
 * request on subscription, and the Response wrapper delivers non-2xx statuses as values instead of
 * as errors.
 */
package id.co.obrolia.data.remote.service.promotion;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferRequest;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse;
import id.co.obrolia.data.remote.response.limited_offer.FlashSaleProductResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromotionService {

    /**
     * A null language omits the Accept-Language header rather than sending it empty.
     */
    @GET("promotion_card")
    Flowable<Response<BaseResponse<PromotionCardResponse>>> getPromotionCard(
            @Header("Accept-Language") String acceptLanguage
    );

    /**
     * The include query is fixed in the relative URL, so detail products are requested on every
     * call; the id is URL-encoded into the path, and a null id throws when the request is built.
     */
    @GET("promotion/{id}?include=detailProduct")
    Flowable<Response<BaseResponse<PromotionResponse>>> getPromotion(
            @Header("Accept-Language") String acceptLanguage,
            @Path("id") String id

    );

    @GET("promotion_card/{redirect}")
    Flowable<Response<BaseResponse<PromotionCardResponse.Data>>> getPromotionCardByRedirect(
            @Header("Accept-Language") String acceptLanguage,
            @Path("redirect") String redirectCode
    );

    @GET("limited_offer")
    Flowable<Response<BaseResponse<FlashSaleProductResponse>>> getFlashSaleProducts();

    /**
     * The request object is serialized by the converter configured on the Retrofit instance;
     * header map entries are added as given.
     */
    @POST("limited_offer/check/bulk")
    Flowable<Response<BaseResponse<AvailableQuotaLimitedOfferResponse>>> checkAvailableQuotaLimitedOffer(
            @HeaderMap Map<String, String> headerMap,
            @Body AvailableQuotaLimitedOfferRequest requestBody
    );

}
