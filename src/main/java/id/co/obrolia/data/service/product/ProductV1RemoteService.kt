/*
 * Declares version-one product calls as suspending Retrofit methods, each returning the raw
 * Response around BaseRemoteResponse. fetchProduct and fetchDetail call the same product/{slug}
 * path and differ only in the model the converter parses the reply into, so the method chosen
 * decides which fields are read. Retrofit URL-encodes the slug before placing it in the path, so a
 * slug such as "a b" is sent as "a%20b".
 */
package id.co.obrolia.data.service.product

import id.co.obrolia.data.model.product.personalization.ProductPersonalizationResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.payment.PaymentCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.bulk.ProductItemBulkCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product.TournamentProductRemoteResponse
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingBodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductV1RemoteService {

    @GET("product/{slug}")
    suspend fun fetchProduct(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TournamentProductRemoteResponse>>

    /**
     * When the params map is empty, the request carries only the headers and the slug in the path.
     */
    @GET("product/{slug}")
    suspend fun fetchDetail(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductDetailRemoteResponse>>

    @GET("product-personalize")
    suspend fun fetchPersonalization(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductPersonalizationResponse>>

    @GET("payment-channel")
    suspend fun fetchPaymentCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<PaymentCollectionRemoteResponse>>

    /**
     * The request object is written into the body by the registered converter. This is the only
     * call in the interface that sends no query parameters.
     */
    @POST("limited_offer/check/bulk")
    suspend fun fetchItemBulkCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: ProductItemBulkCollectionFetchingBodyRequest
    ): Response<BaseRemoteResponse<ProductItemBulkCollectionRemoteResponse>>
}
