/*
 * Fetches the district list from the region repository after filling the request with the session
 * access token and the app language. The caller's request object is changed in place. The returned
 * flow runs its upstream on the injected dispatcher.
 */
package region

import app.config.LanguageCodeUseCase
import app.region.RegionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 *  {DistrictCollectionInteractor} is UseCase which connect with {RegionRepository}
 *  to fetch districts data
 *  */
class DistrictCollectionInteractor @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: RegionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
) : DistrictCollectionContract {

    override var job: Job? = null

    /**
     * fetch district which connect data on [repository] with dispatcher [dispatcher]
     *
     * @return Flow<Result<List<DistrictData>>>
     * */
    override fun execute(param: DistrictCollectionFetchingRequest): Flow<Result<List<DistrictData>>> {
        // Both a failed token fetch and a session without an access token leave accessToken null.
        val authenticationToken = getAuthenticationSessionTokenUseCase.build()
        // the token is only sent for a logged-in session
        param.accessToken =
            if (authenticationToken is Result.Success && authenticationToken.data.hasAccessToken()) {
                authenticationToken.data.accessToken
            } else {
                null
            }
        val appLanguage = getAppLanguageDiscoverUseCase.build()
        // Falls back to "en" whenever the language lookup is not a Success.
        param.language = if (appLanguage is Result.Success) appLanguage.data else "en"
        // flowOn moves the repository flow's upstream work onto dispatcher, while collection stays
        // in the caller's context.
        return repository.fetchDistrictCollection(param)
            .flowOn(dispatcher)
    }

    /**
     * Only delegates to the default cancel from UseCaseFlowWithParam.
     */
    override fun cancel() = super.cancel()

    /**
     * Passes the scope, callbacks and request unchanged to the default execute from
     * UseCaseFlowWithParam.
     */
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        param: DistrictCollectionFetchingRequest,
        onSuccess: ((Result<List<DistrictData>>) -> Unit)?,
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
