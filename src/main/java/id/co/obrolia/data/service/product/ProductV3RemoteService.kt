/*
 * Declares one suspending Retrofit GET that reads a product by slug, with headers and query
 * parameters taken from maps. It parses the reply into the same detail model that the version-one
 * fetchDetail uses.
 */
package id.co.obrolia.data.service.product

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailRemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductV3RemoteService {

    @GET("product/{slug}")
    suspend fun fetchDetail(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("slug") slug: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ProductDetailRemoteResponse>>

}
