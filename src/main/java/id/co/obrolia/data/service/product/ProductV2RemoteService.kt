/*
 * Declares version-two product calls as suspending Retrofit methods, each returning the raw
 * Response around BaseRemoteResponse. Two GETs list products, one for tournament products and one
 * general. A third reads one product by slug, and the last posts a form to that product's items
 * path. Both listing calls share one response model, so their results can be handled the same way.
 */
package id.co.obrolia.data.service.product

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.product.collection.ProductCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailItemV2RemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailV2RemoteResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductV2RemoteService {

    @GET("product/tournament")
    suspend fun fetchCollectionTournament(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>

    @GET("product")
    suspend fun fetchCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>

    @GET("product/{slug}")
    suspend fun fetchDetail(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductDetailV2RemoteResponse>>

    /**
     * FormUrlEncoded turns each entry of fields into a form field in the body, while params still
     * go into the URL. Input can therefore be split between the query string and the form.
     */
    @FormUrlEncoded
    @POST("product/{slug}/items")
    suspend fun fetchItemCollection(
        @Path("slug") slug: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductDetailItemV2RemoteResponse>>
}
