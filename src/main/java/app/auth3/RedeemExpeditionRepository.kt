/*
 * Fetches expeditions from RedeemExpeditionService as an RxJava Flowable that subscribes on the io
 * scheduler, errors after 30 seconds without an item and emits on the Android main thread. The
 * body type is Any?, so callers must inspect or cast it themselves.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.redeem.RedeemExpeditionService
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RedeemExpeditionRepository @Inject constructor(private val redeemExpeditionService: RedeemExpeditionService) {
    fun getExpeditions(accessToken: String?): Flowable<Response<BaseLoyaltyResponse<Any?>>> {
        val parameterSelector = HashMap<String, Any>()
        val headerSelector = HashMap<String, Any>()
        // isNullOrEmpty covers both null and "", so such tokens send no Authorization header.
        if (!accessToken.isNullOrEmpty())
            headerSelector["Authorization"] = "Bearer $accessToken"
        // Every request carries this fixed ApplicationId entry in the parameter map, whatever the
        // token.
        parameterSelector["ApplicationId"] = "YOUR_APPLICATION_ID"

        return redeemExpeditionService.getExpeditions(
            headerSelector,
            parameterSelector
        ).subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread())
    }
}
