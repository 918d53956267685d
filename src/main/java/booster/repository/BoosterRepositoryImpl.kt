/*
 * BoosterRepositoryImpl turns replies from BoosterRemoteService into Result values (Success, Error
 * or Failure), and reads some values from BoosterConfigRepository. fetchServerConfig and
 * fetchErrorMessages check the raw Retrofit Response in a fixed order of guards. Most other remote
 * calls emit a BaseResponse and branch only on status code 0. The acceleration and
 * service-initiation calls wrap whatever arrives in Success. The class keeps no mutable state of
 * its own, so its methods can be called in any order, except that observeAccelerationReady cancels
 * the ping test as a side effect.
 */
package booster.repository

import app.booster.data.BoosterRepository
import app.booster3.BoosterConfigRepository
import app.result.Result
import booster.remote.BoosterRemoteService
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.booster.acceleration.BoosterAccelerationRemoteResponse
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordCollectionResponse
import id.co.obrolia.data.model.remote.booster.ping_test.BoosterPingTestResponse
import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanCollectionResponse
import id.co.obrolia.data.model.remote.booster.status.BoosterAccelerationStatusResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData
import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response

/**
 * responseMessageHelper is used only to read the error body of non-2xx replies; local is consulted
 * by fetchErrorMessages, getConfig and getErrorMessage.
 */
class BoosterRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: BoosterRemoteService,
    private val local: BoosterConfigRepository
) : BoosterRepository {

    /**
     * The guards are checked in order: a non-2xx reply gives Error; a missing body or status gives
     * Failure; a non-zero code gives Error; missing data gives Failure; anything else gives
     * Success. For example, an HTTP 200 reply whose status code is 4 ends as Error carrying that
     * body's status message.
     */
    override fun fetchServerConfig(param: BoosterConfigFetchingRequest): Flow<Result<BoosterServerConfigData>> =
        remote.fetchContentConfig(param).map { result: Response<BaseRemoteResponse<ContentCollectionResponse?>> ->
            when {
                // For a non-2xx reply the error body's status.message, or the HTTP reason phrase
                // when that body is empty, unparsable or has no message, becomes the Error.
                !result.isSuccessful -> {
                    // Get Error Message
                    val message: String? = runCatching { responseMessageHelper.parseBaseResponseError(
                        result.errorBody()?.charStream()!!
                    ).status?.message }.getOrNull()

                    return@map Result.Error(message = message ?: result.message())
                }

                // Failure, unlike Error, carries an HttpException built from this response, so
                // callers get the HTTP details instead of a message.
                result.body() == null -> return@map Result.Failure(exception = HttpException(result))

                result.body()?.status == null -> return@map Result.Failure(exception = HttpException(result))

                // The status is known to be non-null here because of the branch above; code 0 is
                // the only success code.
                result.body()?.status?.code != 0 -> {
                    return@map Result.Error(message = result.body()?.status?.message!!)
                }

                result.body()?.data == null -> return@map Result.Failure(exception = HttpException(result))

                else -> {
                    // data is non-null at this point because the previous branch returned when it
                    // was null.
                    val data: BoosterServerConfigData? = result.body()?.data?.toBoosterServerConfig()

                    return@map Result.Success(data = data!!)
                }
            }
        }

    /**
     * The guard order matches fetchServerConfig with two differences. The error body is parsed
     * without runCatching, so a parse exception reaches subscribers as an onError of the Flowable.
     * There is also no null-data branch, so missing data falls through to an empty list.
     */
    override fun fetchErrorMessages(param: BoosterAccelerationErrorMessageCollectionFetchingRequest): Flowable<Result<Boolean>> =
        remote.fetchErrorMessages(param).map { result: Response<BaseResponse<ContentCollectionResponse>> ->
            when {
                !result.isSuccessful -> {
                    val message: String? = responseMessageHelper.parseBaseResponseError(
                        result.errorBody()?.charStream()!!
                    ).status?.message

                    return@map Result.Error(message = message ?: result.message())
                }

                result.body() == null -> return@map Result.Failure(exception = HttpException(result))

                result.body()?.status == null -> return@map Result.Failure(exception = HttpException(result))

                result.body()?.status?.code != 0 -> {
                    return@map Result.Error(message = result.body()?.status?.message!!)
                }

                else -> {
                    val response: ContentCollectionResponse? = result.body()?.data

                    // A null data block gives an empty list here, and that then yields
                    // Success(false).
                    val errorMessages: List<BoosterAccelerationErrorMessageData> = response?.toErrorMessageList() ?: listOf()

                    // An empty list short-circuits to false without calling local; otherwise the
                    // result is whatever local.hasErrorMessages reports for these messages.
                    val hasErrorMessages: Boolean =
                        if (errorMessages.isEmpty()) false else local.hasErrorMessages(errorMessages)

                    return@map Result.Success(data = hasErrorMessages)
                }
            }
        }

    /**
     * No HTTP-level check is made; each emitted BaseResponse is judged only by status code 0. Null
     * data still counts as success and yields a default BoosterPingTestData.
     */
    override fun observePingTest(): Flowable<Result<BoosterPingTestData>> =
        remote.fetchPingTest().map { response: BaseResponse<BoosterPingTestResponse> ->
            if (response.status.code == 0) {
                if (response.data != null) {
                    Result.Success(data = response.data.toData())
                } else {
                    Result.Success(data = BoosterPingTestData())
                }
            } else {
                Result.Error(message = response.status.message)
            }
        }

    /**
     * Status code 0 with no data is read as "not accelerating": BoosterAccelerationStatusData is
     * built with false.
     */
    override fun observeAccelerationStatus(): Flowable<Result<BoosterAccelerationStatusData>> =
        remote.getAccelerationStatus()
            .map { response: BaseResponse<BoosterAccelerationStatusResponse> ->
                if (response.status.code == 0) {
                    if (response.data != null) {
                        Result.Success(data = response.data.toDomain())
                    } else {
                        Result.Success(data = BoosterAccelerationStatusData(false))
                    }
                } else {
                    Result.Error(message = response.status.message)
                }
            }

    /**
     * Every emitted response becomes Success with no status check, so failures reach subscribers
     * only as stream errors from remote.
     */
    override fun startAcceleration(param: BoosterStartAccelerationRequest): Flowable<Result<BoosterAccelerationData>> =
        remote.startAcceleration(param).map { result: BoosterAccelerationRemoteResponse ->
            return@map Result.Success(data = result.toBoosterAccelerationData())
        }

    /**
     * The outer data is read without a null check; only the inner list being null falls back to an
     * empty plan list.
     */
    override fun fetchPlans(param: BoosterPlanCollectionFetchingRequest): Flowable<Result<List<BoosterPlanData>>> =
        remote.getPlans(param).map { response: BaseResponse<BoosterPlanCollectionResponse> ->
            if (response.status.code == 0) {
                if (response.data.data != null) {
                    Result.Success(data = response.data.toPlanDataList())
                } else {
                    Result.Success(data = listOf())
                }
            } else {
                Result.Error(message = response.status.message)
            }
        }

    /**
     * This reuses remote.getPlans and reduces the reply to a flag. For example, two plans give
     * true, while an empty or null list gives false.
     */
    override fun fetchPlanStatus(param: BoosterPlanStatusFetchingRequest): Flowable<Result<Boolean>> =
        remote.getPlans(param).map { response: BaseResponse<BoosterPlanCollectionResponse> ->
            if (response.status.code == 0) {
                if (response.data.data != null) {
                    Result.Success(data = response.data.data!!.isNotEmpty())
                } else {
                    Result.Success(data = false)
                }
            } else {
                Result.Error(message = response.status.message)
            }
        }

    /**
     * This also queries remote.getPlans, but converts the same collection with toEligibleGames; a
     * null inner list gives an empty game list.
     */
    override fun fetchEligibleGames(param: BoosterGameEligibleCollectionFetchingRequest): Flowable<Result<List<BoosterGameEligibleData>>> =
        remote.getPlans(param).map { response: BaseResponse<BoosterPlanCollectionResponse> ->
            if (response.status.code == 0) {
                if (response.data.data != null) {
                    Result.Success(data = response.data.toEligibleGames())
                } else {
                    Result.Success(data = listOf())
                }
            } else {
                Result.Error(message = response.status.message)
            }
        }

    /**
     * The Boolean from remote is passed through unchanged as Success, whether it is true or false.
     */
    override fun initiateAccService(param: BoosterAccServiceInitiatingRequest): Flowable<Result<Boolean>> =
        remote.initAccService(param).map { isInitiated: Boolean ->
            return@map Result.Success(data = isInitiated)
        }

    /**
     * As with initiateAccService, a false from remote is still a Success, just with false as its
     * data.
     */
    override fun initiateOrderService(param: BoosterOrderServiceInitiatingRequest): Flowable<Result<Boolean>> =
        remote.initOrderService(param).map { isInitiated: Boolean ->
            return@map Result.Success(data = isInitiated)
        }

    /**
     * Status code 0 with a null inner list yields an empty record list; a non-zero code yields
     * Error with the reply's status message.
     */
    override fun fetchPingRecords(param: BoosterPingRecordCollectionFetchingRequest): Flowable<Result<List<BoosterPingRecordData>>> =
        remote.fetchPingRecords(param).map { response: BaseResponse<BoosterPingRecordCollectionResponse> ->
            if (response.status.code == 0) {
                if (response.data.data != null) {
                    Result.Success(data = response.data.toPingRecordDataList())
                } else {
                    Result.Success(data = listOf())
                }
            } else {
                Result.Error(message = response.status.message)
            }
        }

    /**
     * This maps replies the same way as startAcceleration: each emission becomes Success with no
     * status check.
     */
    override fun stopAcceleration(): Flowable<Result<BoosterAccelerationData>> =
        remote.stopAcceleration().map { result: BoosterAccelerationRemoteResponse ->
            return@map Result.Success(data = result.toBoosterAccelerationData())
        }

    override fun observeAccelerationReady(): Flowable<Result<Boolean>> {
        // cancelPingTest runs as soon as this method is called, not when the returned Flowable is
        // subscribed. Calling the method without subscribing still cancels the ping test.
        remote.cancelPingTest()
        // The Flowable emits one Success(true) and completes, whatever the cancel call did.
        return Flowable.just<Result<Boolean>>(Result.Success(data = true))
    }

    /**
     * This runs synchronously; a key for which local returns null throws NullPointerException
     * instead of producing an Error.
     */
    override fun getConfig(key: String): Result<BoosterConfigData> =
        Result.Success(data = local.getBoosterConfig(key)!!)

    /**
     * Like getConfig, this throws NullPointerException when local has no string for the key.
     */
    override fun getErrorMessage(key: String): Result<String> =
        Result.Success(data = local.getConfigString(key)!!)
}
