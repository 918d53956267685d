/*
 * Declares one Retrofit GET that sends the first map as request headers and the second as query
 * parameters. It emits the raw response, with an untyped loyalty payload, through an RxJava
 * Flowable.
 */
package id.co.obrolia.data.remote.service.redeem

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface RedeemExpeditionService {

    @GET("GetAll")
    fun getExpeditions(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>>
}
