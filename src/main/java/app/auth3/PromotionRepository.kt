/*
 * Wraps three PromotionService calls in RxJava Flowables that subscribe on the io scheduler, error
 * after 30 seconds without an item and emit on the Android main thread. Only checkAvailableQuota
 * builds a header map, adding the bearer token when it is non-null and non-empty. The other two
 * pass their arguments straight through, nulls included. The singleton holds just the injected
 * service, so sharing it keeps no per-call state.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferRequest
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse
import id.co.obrolia.data.remote.response.promotion.PromotionResponse
import id.co.obrolia.data.remote.service.promotion.PromotionService
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import org.apache.commons.lang3.StringUtils
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionRepository @Inject constructor(private val promotionService: PromotionService) {

    /**
     * The request body is passed on untouched. A null or empty accessToken leaves the header map
     * empty rather than failing.
     */
    fun checkAvailableQuota(
        request: AvailableQuotaLimitedOfferRequest,
        accessToken: String?
    )
            : Flowable<Response<BaseResponse<AvailableQuotaLimitedOfferResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        return promotionService.checkAvailableQuotaLimitedOffer(paramHeader, request)
            .subscribeOn(IoSchedulers.io())
            .timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends no Authorization header. contentId and language may both be null and reach the service
     * as they are.
     */
    fun getPromotion(
        contentId: String?,
        language: String?
    ) : Flowable<Response<BaseResponse<PromotionResponse>>> {
        return promotionService.getPromotion(contentId, language).subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread())
    }

    /**
     * Like getPromotion, this is unauthenticated and forwards a possibly null language unchanged.
     */
    fun getPromotionCard(
        language: String?
    )
            : Flowable<Response<BaseResponse<PromotionCardResponse>>> {
        return promotionService.getPromotionCard(language).subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread())
    }
}
