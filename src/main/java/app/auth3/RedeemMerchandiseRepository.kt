package app.auth3

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import id.co.obrolia.page.shop.redeem_merchandise.model.toRequestMap
import io.reactivex.e_2
import ioscheduler.IoSchedulers
import mainscheduler.MainScheduler
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RedeemMerchandiseRepository @Inject constructor(
    private val redeemService: RedeemMerchandiseService
) {

    /**
     * Sends the redeem call. An empty token leaves the Authorization header out instead of sending
     * "Bearer " with nothing after it.
     */
    fun redeemMerchandise(request: RedeemMerchandiseRequest?, accessToken: String):
            e_2<Response<BaseLoyaltyResponse<Any>>> {

        val headerParams: MutableMap<String, Any> = HashMap()
        if (accessToken.isNotEmpty()) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        // A null request passes null as the body map, so toRequestMap only ever sees a non-null
        // request.
        return redeemService.redeemMerchandise(headerParams, request?.let { toRequestMap(it) })
            .O(IoSchedulers.io())
            .D(MainScheduler.mainThread())
            .Q(30, TimeUnit.SECONDS)
    }
}
