package app.veldetec

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.loyalty.DgPointBalanceFetchingRequest
import points.PointBalanceFetcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DgPointBalanceUseCaseImpl @Inject constructor(
    private val repository: PointBalanceFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : DgPointBalanceUseCase {
    override var job: Job? = null
    override fun build(): Flow<Result<Double>> {
        return try {
            // The token is read when build() runs, before anyone collects. A token Error or
            // Failure becomes a one-item flow.
            when (val responseToken = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Error -> {
                    flow { emit(Result.Error(responseToken.message)) }
                }
                is Result.Failure -> {
                    flow { emit(Result.Failure(responseToken.exception)) }
                }
                is Result.Success -> {
                    // Only this fetch is moved onto dispatcher. The error flows emit in the
                    // collector's context.
                    repository.fetchPointBalance(
                        DgPointBalanceFetchingRequest(
                            accessToken = responseToken.data.accessToken
                        )
                    ).flowOn(dispatcher)
                }
            }
        } catch (exception: Exception) {
            // An exception thrown while building is rethrown at collection time, not from build().
            flow<Nothing> { throw exception }.flowOn(dispatcher)
        }
    }
}
