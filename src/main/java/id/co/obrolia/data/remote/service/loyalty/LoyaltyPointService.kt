/*
 * Declares Retrofit POSTs for loyalty point balance, point history and point expiration; the
 * payload is typed Any, so callers must interpret its shape themselves.
 */
package id.co.obrolia.data.remote.service.loyalty

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoyaltyPointService {

    /**
     * A POST with no body, so the headers carry everything this request sends.
     */
    @POST("GetBalance")
    fun getBalance(
        @HeaderMap headerMap: MutableMap<String, Any>
    ): Flowable<Response<BaseLoyaltyResponse<Any>>>

    @POST("GetHistoryPoint")
    fun getHistoryPoint(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Body request: MutableMap<String, Any>
    ): Flowable<Response<BaseLoyaltyResponse<Any>>>

    @POST("GetMemberDetailPointJ")
    fun getHistoryPointExpiration(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Body request: MutableMap<String, Any>,
    ): Flowable<Response<BaseLoyaltyResponse<Any>>>
}
