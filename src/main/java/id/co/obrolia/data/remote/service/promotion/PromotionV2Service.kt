package id.co.obrolia.data.remote.service.promotion

import annotations.Generated
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferRequest
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.data.remote.response.limited_offer.FlashSaleProductResponse
import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse
import id.co.obrolia.data.remote.response.promotion.PromotionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

@Generated
interface PromotionV2Service {

    @GET("promotion_card")
    fun getPromotionCollection(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<PromotionCardResponse>>

    @GET("promotion/{id}?include=detailProduct")
    fun getPromotionDetail(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
        @Path("id") id: String,
    ): Response<BaseRemoteResponse<PromotionResponse>>

    @GET("limited_offer")
    fun getFlashSaleCollection(): Response<BaseRemoteResponse<FlashSaleProductResponse>>

    @POST("limited_offer/check/bulk")
    fun getPromotionQuota(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
        @Body body: AvailableQuotaLimitedOfferRequest,
    ): Response<BaseRemoteResponse<AvailableQuotaLimitedOfferResponse>>

}
