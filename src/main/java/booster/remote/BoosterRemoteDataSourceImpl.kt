/*
 * Implements the booster remote interface by passing each call to one of four injected sources:
 * ping-test, plan, acceleration and the other service. Request objects are turned into maps by
 * toMap, buildMap or buildBody before they are passed on. Most of those maps are cast to
 * Map<String?, Any?> to fit the source's parameter type. Most calls return the source's Flowable
 * unchanged, and only fetchContentConfig wraps its call in a flow. The class holds no state beyond
 * the injected sources.
 */
package booster.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.booster.acceleration.BoosterAccelerationRemoteResponse
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordCollectionResponse
import id.co.obrolia.data.model.remote.booster.ping_test.BoosterPingTestResponse
import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanCollectionResponse
import id.co.obrolia.data.model.remote.booster.status.BoosterAccelerationStatusResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest
import id.co.obrolia.domain.model.request.booster.config.BoosterConfigFetchingRequest
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class BoosterRemoteDataSourceImpl @Inject constructor(
    private val boosterPingTestRemoteService: PingTestRemoteSource,
    private val boosterOrderRemoteService: PlanRemoteSource,
    private val boosterAccelerationRemoteService: AccelerationRemoteSource,
    private val otherRemoteService: OtherRemoteService
) : BoosterRemoteService {

    override fun getAccelerationStatus(): Flowable<BaseResponse<BoosterAccelerationStatusResponse>> {
        return boosterAccelerationRemoteService.getAccelerationStatus()
    }

    override fun fetchPingTest(): Flowable<BaseResponse<BoosterPingTestResponse>> {
        return boosterPingTestRemoteService.fetchPingTest()
    }

    override fun cancelPingTest() {
        boosterPingTestRemoteService.cancelPingTest()
    }

    override fun stopAcceleration(): Flowable<BoosterAccelerationRemoteResponse> {
        return boosterAccelerationRemoteService.stopAcceleration()
    }

    override fun fetchContentConfig(param: BoosterConfigFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse?>>> {
        // Wrapping the call in flow delays fetchConfig until the flow is collected and runs it
        // again for each collector. Any exception it throws reaches the collector.
        return flow {
            // Generic type arguments are erased, so at runtime this cast only checks that the
            // value is a Response.
            emit(otherRemoteService.fetchConfig(param.toMap()) as Response<BaseRemoteResponse<ContentCollectionResponse?>>)
        }
    }

    override fun initOrderService(param: BoosterOrderServiceInitiatingRequest): Flowable<Boolean> {
        // The order-service request goes to the plan source's init.
        return boosterOrderRemoteService.init(param.toMap() as Map<String?, Any?>)
    }

    override fun fetchPingRecords(param: BoosterPingRecordCollectionFetchingRequest): Flowable<BaseResponse<BoosterPingRecordCollectionResponse>> {
        return boosterAccelerationRemoteService.getPingRecords(param.toMap() as Map<String?, Any?>)
    }

    override fun initAccService(param: BoosterAccServiceInitiatingRequest): Flowable<Boolean> {
        // This request is built with buildMap rather than toMap and sent to the acceleration
        // source's init, which is not the one initOrderService calls.
        return boosterAccelerationRemoteService.init(param.buildMap() as Map<String?, Any?>)
    }

    override fun getPlans(param: BoosterPlanCollectionFetchingRequest): Flowable<BaseResponse<BoosterPlanCollectionResponse>> {
        return boosterOrderRemoteService.getPlans(param.toMap() as Map<String?, Any?>)
    }

    override fun fetchErrorMessages(param: BoosterAccelerationErrorMessageCollectionFetchingRequest): Flowable<Response<BaseResponse<ContentCollectionResponse>>> {
        // The map from toMap goes through without a cast, and the raw Retrofit Response is
        // returned, so the caller can read the status code and error body itself.
        return otherRemoteService.fetchContent(param.toMap())
    }

    override fun startAcceleration(param: BoosterStartAccelerationRequest): Flowable<BoosterAccelerationRemoteResponse> {
        // The payload comes from buildBody instead of toMap and is passed as the named argument
        // withParam.
        return boosterAccelerationRemoteService.startAcceleration(
            withParam = param.buildBody() as Map<String?, Any?>
        )
    }
}
