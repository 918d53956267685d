/*
 * Declares the data contract for the booster feature: request-object fetches for plans, plan
 * status, server config, eligible games, ping records and error messages, calls that start the
 * order and acceleration services, calls that start or stop acceleration, and request-free
 * observers of acceleration status, ping tests and readiness. Every member wraps its value in
 * Result, so callers branch on the outcome instead of catching exceptions.
 */
package app.booster.data

import app.result.Result
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import id.co.obrolia.domain.model.entity.booster.config.BoosterServerConfigData
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameEligibleData
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest
import id.co.obrolia.domain.model.request.booster.config.BoosterConfigFetchingRequest
import id.co.obrolia.domain.model.request.booster.game.BoosterGameEligibleCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanStatusFetchingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Request-driven fetches and observers return Flowable streams of Result, except fetchServerConfig;
 * getErrorMessage and getConfig answer synchronously by key.
 */
interface BoosterRepository {
    /**
     * Emits a single Boolean result for the plan status named by the request.
     */
    fun fetchPlanStatus(request: BoosterPlanStatusFetchingRequest): Flowable<Result<Boolean>>

    fun fetchPlans(request: BoosterPlanCollectionFetchingRequest): Flowable<Result<List<BoosterPlanData>>>

    /**
     * The only coroutine Flow here; every other streaming call returns Flowable.
     */
    fun fetchServerConfig(request: BoosterConfigFetchingRequest): Flow<Result<BoosterServerConfigData>>

    fun fetchEligibleGames(request: BoosterGameEligibleCollectionFetchingRequest): Flowable<Result<List<BoosterGameEligibleData>>>

    /**
     * Initiating the order service reports only a Boolean result, not order details.
     */
    fun initiateOrderService(request: BoosterOrderServiceInitiatingRequest): Flowable<Result<Boolean>>

    fun initiateAccService(request: BoosterAccServiceInitiatingRequest): Flowable<Result<Boolean>>

    fun fetchPingRecords(request: BoosterPingRecordCollectionFetchingRequest): Flowable<Result<List<BoosterPingRecordData>>>

    /**
     * Emits only a Boolean result rather than the messages; getErrorMessage is the member here
     * that yields message text.
     */
    fun fetchErrorMessages(request: BoosterAccelerationErrorMessageCollectionFetchingRequest): Flowable<Result<Boolean>>

    /**
     * Starting and stopping acceleration both emit BoosterAccelerationData, so callers can handle
     * either outcome with the same type.
     */
    fun startAcceleration(request: BoosterStartAccelerationRequest): Flowable<Result<BoosterAccelerationData>>

    /**
     * Returns a Result rather than a bare String, so a key with no message can come back as a
     * non-success value.
     */
    fun getErrorMessage(key: String): Result<String>

    fun getConfig(key: String): Result<BoosterConfigData>

    fun stopAcceleration(): Flowable<Result<BoosterAccelerationData>>

    /**
     * The three observers take no request argument, unlike the fetch calls.
     */
    fun observeAccelerationStatus(): Flowable<Result<BoosterAccelerationStatusData>>

    fun observePingTest(): Flowable<Result<BoosterPingTestData>>

    fun observeAccelerationReady(): Flowable<Result<Boolean>>
}
