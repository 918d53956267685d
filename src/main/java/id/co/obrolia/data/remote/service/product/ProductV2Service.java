/*
 * Declares a second set of product and promotion endpoints: product content, product items fetched
 * through form-encoded posts to product/{id}/items, promotion code lookups, product detail, a
 * product version by slug, and the product list. Calls return a Flowable of the Retrofit Response
 * around BaseResponse. Unlike the other product interface, most methods here take header maps with
 * Object values. getProductTelcoContent is the one call without any headers parameter.
 */
package id.co.obrolia.data.remote.service.product;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse;
import id.co.obrolia.data.remote.response.product.ProductItemV2Response;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * getPromoCodes fixes its include query inside the path string, so no query parameters can be
 * added per call. getPromoCode requests promo/ with a trailing slash, which is resolved against
 * the base URL. getProductItemsV2 differs from getProductTelcoItems only by an extra query map, so
 * one post carries both URL parameters and form fields. For example, id "7" with query page=1 and
 * field code=A posts to product/7/items?page=1 with body code=A. Retrofit ignores parameter order,
 * which is why getProductDetail can list the path first.
 */
public interface ProductV2Service {

    /**
     * get product
     * @return Product
     * */
    @GET("product/{id}")
    Flowable<Response<BaseResponse<ProductResponse.Product>>> getProductTelcoContent(@Path("id") String id, @QueryMap Map<String, String> queryMap);

    /**
     * get product items
     * @return ProductTelcoResponse
     * */
    @FormUrlEncoded
    @POST("product/{id}/items")
    Flowable<Response<BaseResponse<ProductTelcoResponse>>> getProductTelcoItems(@Path("id") String id, @FieldMap Map<String, String> fieldMap, @HeaderMap Map<String, Object> headerMap);

    /**
     * get promo code
     * @return Promotion Code
     * */
    @GET("promo/")
    Flowable<Response<BaseResponse<PromoCodeResponse.PromoCode>>> getPromoCode(@HeaderMap Map<String, Object> headerMap);

    /**
     * get promo codes
     * @return PromoCodeResponse
     * */
    @GET("promotion-code?include=detailContentPromotion,detailProductItemEligible")
    Flowable<Response<BaseResponse<PromoCodeResponse>>> getPromoCodes(@HeaderMap Map<String, Object> headerMap);

    /**
     * get promo code detail
     * @return Promotion Code
     * */
    @POST("get-detail-promotion-code")
    Flowable<Response<BaseResponse<PromoCodeResponse.PromoCode>>> getPromotionCodeDetail(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);


    /**
     * get product detail
     *
     * @return ProductItemV2Response
     */
    @GET("product/{productId}")
    Flowable<Response<BaseResponse<ProductItemV2Response>>> getProductDetail(@Path("productId") String productId, @HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> queryMap);

    /**
     * get product items
     * @return ProductTelcoResponse
     * */
    @FormUrlEncoded
    @POST("product/{id}/items")
    Flowable<Response<BaseResponse<ProductTelcoResponse>>> getProductItemsV2(@Path("id") String id, @QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap, @HeaderMap Map<String, Object> headerMap);


    /**
     * get product non telco version
     * @return ProductGameVoucherVersionResponse
     * */
    @GET("product/{slug}/version")
    Flowable<Response<BaseResponse<ProductGameVoucherVersionResponse>>> getProductNonTelcoVersion(@Path("slug") String slug, @HeaderMap Map<String, Object> headerMap);

    /**
     * get list product
     * @return ProductResponse
     * */
    @GET("product")
    Flowable<Response<BaseResponse<ProductResponse>>>getProductListV2(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> queryMap);
}
