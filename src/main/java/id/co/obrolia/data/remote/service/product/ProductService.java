/*
 * Declares the product, payment channel and promotion code endpoints: product lists, product
 * personalization, items by game slug, product detail, payment methods for an item, and voucher
 * code checks and lists. Several methods are overloads that hit the same path with different query
 * shapes, and Java picks the overload at compile time from the argument types. Every call returns
 * a Flowable of the Retrofit Response around BaseResponse, so callers check the HTTP status before
 * using the body.
 */
package id.co.obrolia.data.remote.service.product;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Header maps hold String values except on getProductItemGameFeed and the promotion-code calls,
 * which take Object values that Retrofit converts to strings. getProductPersonalize has no header
 * map, only the Authorization header. getPaymentMethod exists in three forms on payment-channel:
 * criteriaId with itemId, those two plus promotionCode, or a free query map. The POST getPromoCode
 * sends specAttr as a body serialized by the configured converter, while the GET overload puts
 * promoId in the path.
 */
public interface ProductService {

    /**
     * get list product
     * @return ProductResponse
     * */
    @GET("product")
    Flowable<Response<BaseResponse<ProductResponse>>>getProductList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, Object> queryMap);

    /**
     * get product personalize
     *
     * @return ProductPersonalizeResponse
     */
    @GET("product-personalize")
    Flowable<Response<BaseResponse<ProductPersonalizeResponse>>> getProductPersonalize(@Header("Authorization") String token, @Query("productId") String productId);

    /**
     * get product item game feed
     *
     * @return ProductItemResponse
     */
    @GET("product/bygame/slug/{gameSlug}")
    Flowable<Response<BaseResponse<ProductItemResponse>>> getProductItemGameFeed(@HeaderMap Map<String, Object> headerMap, @Path("gameSlug") String gameSlug);

    /**
     * get list payment method
     *
     * @return PaymentMethodResponse
     */
    @GET("payment-channel")
    Flowable<Response<BaseResponse<PaymentMethodResponse>>> getPaymentMethod(@HeaderMap Map<String, String> headerMap, @Query("criteriaId") String criteriaId, @Query("itemId") String itemId);

    /**
     * get product detail
     *
     * @return ProductItemResponse
     */
    @GET("product/{productId}")
    Flowable<Response<BaseResponse<ProductItemResponse>>> getProductDetail(@HeaderMap Map<String, String> headerMap, @Path("productId") String productId);

    /**
     * This overload adds an arbitrary query map to the same product path for callers that need
     * several query parameters at once. Each entry becomes one key=value pair.
     */
    @GET("product/{productId}")
    Flowable<Response<BaseResponse<ProductItemResponse>>> getProductDetail(@HeaderMap Map<String, String> headerMap, @Path("productId") String productId, @QueryMap Map<String, String> queryMap);

    /**
     * This overload sends a single include query parameter. Example: getProductDetail(headers,
     * "42", "items") requests product/42?include=items, and a null include is dropped from the
     * URL.
     */
    @GET("product/{productId}")
    Flowable<Response<BaseResponse<ProductItemResponse>>> getProductDetail(@HeaderMap Map<String, String> headerMap, @Path("productId") String productId, @Query("include") String include);

    /**
     * get list payment method with promotion code
     *
     * @return PaymentMethodResponse
     */
    @GET("payment-channel")
    Flowable<Response<BaseResponse<PaymentMethodResponse>>> getPaymentMethod(@HeaderMap Map<String, String> headerMap, @Query("criteriaId") String criteriaId, @Query("itemId") String itemId, @Query("promotionCode") String promotionCode);

    /**
     * get list payment method with query parameters
     *
     * @return PaymentMethodResponse
     */
    @GET("payment-channel")
    Flowable<Response<BaseResponse<PaymentMethodResponse>>> getPaymentMethod(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> queryMap);

    /**
     * check for promo voucher code
     *
     * @return PromoCode
     */
    @POST("promotion-code")
    Flowable<Response<BaseResponse<PromoCodeResponse.PromoCode>>> getPromoCode(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> queryMap, @Body Map<String, Object> specAttr);

    /**
     * get promo voucher code by id
     *
     * @return PromoCode
     */
    @GET("promotion-code/{promoId}")
    Flowable<Response<BaseResponse<PromoCodeResponse.PromoCode>>> getPromoCode(@Path("promoId") String promoId, @HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> queryMap);

    /**
     * get list promo voucher code
     *
     * @return PromoCodeResponse
     */
    @GET("promotion-code")
    Flowable<Response<BaseResponse<PromoCodeResponse>>> getPromoCodes(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> queryMap);



}
