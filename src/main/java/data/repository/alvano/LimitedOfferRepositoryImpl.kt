package data.repository.alvano

import app.data.alvano.LimitedOfferDataSource
import app.alvano.LimitedOfferBannerRepository
import app.result.Result
import app.result.Result.Error
import app.result.Result.Failure
import app.result.Result.Success
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * Turns Retrofit responses from the data source into Result values carrying the banner domain
 * model.
 */
class LimitedOfferRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remote: LimitedOfferDataSource
) : LimitedOfferBannerRepository {

    override fun fetchBanners(
        param: AuthorizationRequest
    ): Flow<Result<LimitedOfferBannerData>> = FetchDeviceCollectionFlow(
        flow = remote.fetchDeviceCollection(param),
        repository = this
    )

    override fun refreshBanners(
        param: AuthorizationRequest
    ): Flow<Result<LimitedOfferBannerData>> = FetchCollectionFlow(
        flow = remote.fetchCollection(param),
        repository = this
    )

    class FetchDeviceCollectionFlow(
        private val flow: Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>>,
        private val repository: LimitedOfferRepositoryImpl
    ) : Flow<Result<LimitedOfferBannerData>> {
        override suspend fun collect(collector: FlowCollector<Result<LimitedOfferBannerData>>) {
            // Wraps the downstream collector so mapping happens per upstream emission; each
            // collect runs the upstream flow built in fetchDeviceCollection again.
            flow.collect(FetchDeviceCollectionCollector(collector, repository))
        }

        // Nested rather than inner, so the repository is passed in to reach its response parser.
        class FetchDeviceCollectionCollector(
            private val collector: FlowCollector<Result<LimitedOfferBannerData>>,
            private val repository: LimitedOfferRepositoryImpl
        ) : FlowCollector<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>> {
            override suspend fun emit(value: Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>) {
                when {
                    // Checks run in this order so each later branch can rely on the earlier ones
                    // having passed; every upstream response yields exactly one emission.
                    !value.isSuccessful -> {
                        val message =
                            with(repository.responseMessageHelper) {
                                // If a non-2xx response has no error body, an empty one or one
                                // whose parsed data carries no message, the HTTP reason phrase is
                                // emitted instead.
                                runCatching { parseBaseResponseError(value.errorBody()?.charStream()!!).status?.message }.getOrNull()
                            }
                        collector.emit(Error(message = message ?: value.message()))
                    }
                    // An HTTP success with no body or status becomes a Failure wrapping the raw
                    // response.
                    value.body() == null || value.body()?.status == null -> {
                        collector.emit(Failure(exception = HttpException(value)))
                    }
                    // Status code 0 is the only success; any other code is emitted as Error with
                    // the server's status message, which must be present.
                    value.body()?.status?.code != 0 -> {
                        collector.emit(
                            Error(message = value.body()?.status?.message!!)
                        )
                    }
                    // A success status with no data is a Failure, so Success never carries null.
                    value.body()?.data == null -> {
                        collector.emit(Failure(exception = HttpException(value)))
                    }
                    else -> {
                        collector.emit(
                            Success(
                                data = value.body()?.data?.toBannerData()!!
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps responses exactly like FetchDeviceCollectionFlow; only the upstream source differs.
     */
    class FetchCollectionFlow(
        private val flow: Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>>,
        private val repository: LimitedOfferRepositoryImpl
    ) : Flow<Result<LimitedOfferBannerData>> {
        override suspend fun collect(collector: FlowCollector<Result<LimitedOfferBannerData>>) {
            flow.collect(FetchCollectionCollector(collector, repository))
        }

        class FetchCollectionCollector(
            private val collector: FlowCollector<Result<LimitedOfferBannerData>>,
            private val repository: LimitedOfferRepositoryImpl
        ) : FlowCollector<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>> {
            override suspend fun emit(value: Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>) {
                when {
                    !value.isSuccessful -> {
                        val message =
                            with(repository.responseMessageHelper) {
                                runCatching { parseBaseResponseError(value.errorBody()?.charStream()!!).status?.message }.getOrNull()
                            }
                        collector.emit(Error(message = message ?: value.message()))
                    }
                    value.body() == null || value.body()?.status == null -> {
                        collector.emit(Failure(exception = HttpException(value)))
                    }
                    value.body()?.status?.code != 0 -> {
                        collector.emit(
                            Error(message = value.body()?.status?.message!!)
                        )
                    }
                    value.body()?.data == null -> {
                        collector.emit(Failure(exception = HttpException(value)))
                    }
                    else -> {
                        collector.emit(Success(data = value.body()?.data?.toBannerData()!!))
                    }
                }
            }
        }
    }
}
