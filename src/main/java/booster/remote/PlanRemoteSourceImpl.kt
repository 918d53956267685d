/*
 * Adapts the order SDK to RxJava for plan lookup. init builds the server URL from the map and
 * calls the SDK at once, returning its Boolean. getPlans defers to Flowable.create, so each
 * subscription asks the SDK for the user's services and turns the callback into a BaseResponse. A
 * failure arrives as an item with status code 1 rather than as onError, and a successful but empty
 * answer still yields an empty plan list.
 */
package booster.remote

import android.content.Context
import com.google.gson.Gson
import com.huawei.ordervip.BaseSDK
import com.huawei.ordervip.OnVipOrderRequestCallback
import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanCollectionResponse
import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanItemResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import timber.log.Timber
import javax.inject.Inject

class PlanRemoteSourceImpl @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val sdk: BaseSDK
) : PlanRemoteSource {

    private fun emitPlans(
        withParam: Map<String?, Any?>,
        emitter: FlowableEmitter<BaseResponse<BoosterPlanCollectionResponse>>
    ) {

        // The number comes from the "phoneNumber" key; 8 and "01" are fixed arguments sent with
        // every request.
        sdk.getUserServices(
            withParam["phoneNumber"].toString(),
            8,
            "01",
            object : OnVipOrderRequestCallback {
                override fun onFailure(error: String?) {
                    Timber.d("fetchPlans onFailure: %s", error)

                    val status = BaseResponse<BoosterPlanCollectionResponse>()
                    val baseStatus = BaseStatusResponse()
                    baseStatus.code = 1
                    // A null error text falls back to a fixed message; data is not assigned, so
                    // only the status is filled.
                    baseStatus.message = error ?: "There is something went wrong"
                    status.status = baseStatus
                    emitter.onNext(status)
                }

                override fun onSuccess(orderProductInfo: String?) {
                    Timber.d("fetchPlans onSuccess: %s", orderProductInfo)
                    // Null and empty strings both take the else branch, which reports success with
                    // an empty plan list without parsing.
                    if (orderProductInfo != null && orderProductInfo.isNotEmpty()) {

                        val plans = gson.fromJson<List<BoosterPlanItemResponse>>(
                            orderProductInfo, PlanListTypeToken().type
                        )

                        val status = BaseResponse<BoosterPlanCollectionResponse>()
                        val baseStatus = BaseStatusResponse()
                        baseStatus.code = 0
                        baseStatus.message = "success"
                        status.status = baseStatus
                        status.data = BoosterPlanCollectionResponse(plans)
                        emitter.onNext(status)
                    } else {
                        val status = BaseResponse<BoosterPlanCollectionResponse>()
                        val baseStatus = BaseStatusResponse()
                        baseStatus.code = 0
                        baseStatus.message = "success"
                        status.status = baseStatus
                        status.data = BoosterPlanCollectionResponse(emptyList())
                        emitter.onNext(status)
                    }
                }
            })
    }

    override fun getPlans(withParam: Map<String?, Any?>): Flowable<BaseResponse<BoosterPlanCollectionResponse>> {
        return Flowable.create(
            { emitter -> emitPlans(withParam, emitter) }, BackpressureStrategy.BUFFER
        )
    }

    override fun init(withParam: Map<String?, Any?>): Flowable<Boolean> {
        val bookResult = sdk.init(
            context,
            "https://" + withParam["serverUrl"],
            withParam["ak"].toString(),
            withParam["sk"].toString()
        )
        Timber.d("init: %s", bookResult)
        return Flowable.just(bookResult)
    }
}
