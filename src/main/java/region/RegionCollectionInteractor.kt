/*
 * Fetches the region list from the region repository after attaching the session access token to
 * the request. Unlike the district fetch, it sets no language and does not check hasAccessToken.
 * Any successful token result is passed through as it is.
 */
package region

import app.region.RegionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 *  {RegionCollectionInteractor} is UseCase which upstream data to regionRepository
 *  */
class RegionCollectionInteractor @Inject constructor(
    private val regionRepository: RegionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher,
) : RegionCollectionContract {

    override var job: Job? = null

    /**
     * fetch region which connect data on [regionRepository] with dispatcher [dispatcher]
     *
     * @return Flow<Result<List<RegionData>>>
     * */
    override fun execute(param: RegionCollectionFetchingRequest): Flow<Result<List<RegionData>>> {
        val authenticationToken = getAuthenticationSessionTokenUseCase.build()
        // A failed token fetch sends the request with a null accessToken, and the request object
        // is modified in place.
        param.accessToken =
            if (authenticationToken is Result.Success) authenticationToken.data.accessToken else null
        // flowOn applies dispatcher to the repository flow's upstream, leaving collection in the
        // caller's context.
        return regionRepository.fetchRegionCollection(param)
            .flowOn(dispatcher)
    }

    /**
     * Delegates to the default cancel from UseCaseFlowWithParam.
     */
    override fun cancel() = super.cancel()

    /**
     * Passes the scope, callbacks and request straight to the default execute from
     * UseCaseFlowWithParam.
     */
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        param: RegionCollectionFetchingRequest,
        onSuccess: ((Result<List<RegionData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ) = super.execute(
        scope,
        onLoading,
        param,
        onSuccess,
        onMessage,
        onError,
    )
}
