/*
 * Declares Retrofit calls to the loyalty catalogue: one POST that sends a string map as the
 * request body, and two GETs that read the grid and a single item by code, all wrapped in
 * BaseLoyaltyResponse.
 */
package id.co.obrolia.data.remote.service.loyalty

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoyaltyCatalogueService {
    @POST("GetCatalogueCategory")
    fun getCatalogueCategory(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Body request: MutableMap<String, String>
    ): Flowable<Response<BaseLoyaltyResponse<SessionTokenResponse>>>

    @GET("GetGrid")
    fun getCatalogue(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @QueryMap queryMap: MutableMap<String, Any>
    ): Flowable<Response<BaseLoyaltyResponse<Any>>>

    /**
     * When code is null, Retrofit leaves the code parameter out of the URL instead of sending an
     * empty value.
     */
    @GET("GetByCode")
    fun getCatalogueByCode(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Query("code") code: String?
    ): Flowable<Response<BaseLoyaltyResponse<Any>>>
}
