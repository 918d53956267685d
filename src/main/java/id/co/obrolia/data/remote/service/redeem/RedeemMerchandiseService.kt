/*
 * Declares two Retrofit calls on the loyalty service: a POST that submits a redemption as a map
 * body, written by the converter the Retrofit instance was built with, and a GET that reads one
 * redemption back by id. Both emit the raw response with an untyped payload through an RxJava
 * Flowable.
 */
package id.co.obrolia.data.remote.service.redeem

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

interface RedeemMerchandiseService {

    @POST("SubmitRedeem")
    fun redeemMerchandise(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<Any?, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>>

    /** One redemption by the id SubmitRedeem gave it: its stored state. */
    @GET("GetById")
    fun getRedemption(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Query("id") id: String
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>>
}
