/*
 * Declares one suspending Retrofit POST that has no body, carries its input only as headers, and
 * returns the untyped loyalty response.
 */
package id.co.obrolia.data.service.loyalty

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoyaltyRemoteService {

    @POST("GetBalance")
    suspend fun fetchBalance(
        @HeaderMap params: Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseLoyaltyRemoteResponse<Any>>

}
