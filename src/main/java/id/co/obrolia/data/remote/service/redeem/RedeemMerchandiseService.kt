package id.co.obrolia.data.remote.service.redeem

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RedeemMerchandiseService {

    @POST("SubmitRedeem")
    fun redeemMerchandise(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<Any?, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>>
}
