/*
 * Declares the booster data operations offered to higher layers, taking typed request objects
 * where the lower sources take parameter maps. Most calls return RxJava Flowables, but
 * fetchContentConfig returns a coroutine Flow, so callers collect it instead of subscribing.
 * fetchErrorMessages and fetchContentConfig wrap their body in a Retrofit Response, which keeps
 * the HTTP status and error body visible to the caller. The other calls expose only the parsed
 * model.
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
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest
import id.co.obrolia.domain.model.request.booster.config.BoosterConfigFetchingRequest
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface BoosterRemoteService {
    /**
     * Both init calls report the setup outcome as a Boolean.
     */
    fun initOrderService(withParam: BoosterOrderServiceInitiatingRequest): Flowable<Boolean>
    fun initAccService(withParam: BoosterAccServiceInitiatingRequest): Flowable<Boolean>

    fun getPlans(withParam: BoosterPlanCollectionFetchingRequest): Flowable<BaseResponse<BoosterPlanCollectionResponse>>

    fun getAccelerationStatus(): Flowable<BaseResponse<BoosterAccelerationStatusResponse>>
    fun fetchPingRecords(withParam: BoosterPingRecordCollectionFetchingRequest): Flowable<BaseResponse<BoosterPingRecordCollectionResponse>>
    fun fetchPingTest(): Flowable<BaseResponse<BoosterPingTestResponse>>
    /**
     * Returns nothing, so stopping a running ping test happens apart from any subscription to
     * fetchPingTest.
     */
    fun cancelPingTest()

    fun stopAcceleration(): Flowable<BoosterAccelerationRemoteResponse>
    fun startAcceleration(withParam: BoosterStartAccelerationRequest): Flowable<BoosterAccelerationRemoteResponse>
    fun fetchErrorMessages(withParam: BoosterAccelerationErrorMessageCollectionFetchingRequest): Flowable<Response<BaseResponse<ContentCollectionResponse>>>
    fun fetchContentConfig(withParam: BoosterConfigFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse?>>>
}
