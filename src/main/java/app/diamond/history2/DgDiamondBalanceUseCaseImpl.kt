package app.diamond.history2

import app.config.AppMaintenanceSource
import app.lorletec.DgDiamondRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DgDiamondBalanceUseCaseImpl @Inject constructor(
    private val repository: DgDiamondRepository,
    private val sessionTokenUseCase: AuthenticationTokenFetcher,
    private val maintenanceUseCase: AppMaintenanceSource,
    private val dispatcher: CoroutineDispatcher
) : DgDiamondBalanceUseCase {
    override var job: Job? = null

    override fun build(): Flow<Result<Double>> {
        return try {
            // The repository is called only when the session token succeeds, holds an access
            // token, maintenance succeeds and isDgRings is false.
            when (val sessionTokenUseCaseResult = sessionTokenUseCase.build()) {
                is Result.Success -> {
                    // A successful token result without an access token is reported as an
                    // authentication Failure, not as an Error.
                    if (sessionTokenUseCaseResult.data.hasAccessToken())
                        when (val maintenanceResult = maintenanceUseCase.build()) {
                            is Result.Success ->
                                if (maintenanceResult.data.isDgRings())
                                    // When isDgRings is set, the balance is not fetched and an
                                    // Error with an empty message is emitted.
                                    flow { emit(Result.Error("")) }
                                else
                                    repository.fetchDgDiamondBalance(AuthorizationRequest(sessionTokenUseCaseResult.data.accessToken))
                                        .flowOn(dispatcher)

                            else -> flow { emit(Result.Error("")) }
                        }
                    else
                        flow { emit(Result.Failure(AuthenticationException(""))) }
                }
                is Result.Failure -> flow { emit(Result.Failure(sessionTokenUseCaseResult.exception)) }
                is Result.Error -> flow { emit(Result.Error(sessionTokenUseCaseResult.message)) }
            }
        } catch (e: Exception) {
            // An exception thrown while building is rethrown inside the flow, so collectors get it
            // when they collect rather than from build().
            flow<Nothing> { throw e }.flowOn(dispatcher)
        }
    }
}
