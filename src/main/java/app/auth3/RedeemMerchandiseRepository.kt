/*
 * Sends merchandise redemption and redemption lookup calls to the injected service, adding a
 * Bearer Authorization header only when the token is non-empty. Both Flowables run on the io
 * scheduler, time out after 30 seconds and deliver on the Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import id.co.obrolia.page.shop.redeem_merchandise.model.toRequestMap
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With singleton scope, the injector shares one instance. It holds only the service, so sharing it
 * carries no per-call state.
 */
@Singleton
class RedeemMerchandiseRepository @Inject constructor(
    private val redeemService: RedeemMerchandiseService
) {

    /**
     * The nullable request is converted by the toRequestMap extension. That result, cast to
     * Map<Any?, Any?>, is passed to the service together with the headers.
     */
    fun redeemMerchandise(request: RedeemMerchandiseRequest?, accessToken: String):
            Flowable<Response<BaseLoyaltyResponse<Any?>>> {

        val headerParams: MutableMap<String, Any> = HashMap()
        if (accessToken.isNotEmpty()) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        return redeemService.redeemMerchandise(headerParams, request.toRequestMap() as Map<Any?, Any?>)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /** Looks up a redemption by its id (a read: it spends no points). */
    fun getRedemption(id: String, accessToken: String): Flowable<Response<BaseLoyaltyResponse<Any?>>> {
        // Uses the same header rule as redeemMerchandise. The id is passed to the service
        // unchanged, with no check for empty.
        val headerParams: MutableMap<String, Any> = HashMap()
        if (accessToken.isNotEmpty()) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }
        return redeemService.getRedemption(headerParams, id)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
