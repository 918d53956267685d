package id.co.obrolia.data.remote.service.redeem

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.e_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface RedeemExpeditionService {

    @GET("GetAll")
    fun getExpeditions(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): e_2<Response<BaseLoyaltyResponse<Any?>>>
}
