/*
 * Fetches an authentication token from the repository as a coroutine flow and saves each
 * successful token before re-emitting it. Results that are not Success pass through without
 * touching storage.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenFetchingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAuthenticationTokenUseCaseImpl @Inject constructor(
    private val repository: AuthenticationRepository,
    private val saveAuthenticationTokenUseCase: SaveAuthTokenUseCase,
    private val dispatcher: CoroutineDispatcher
) : AuthenticationTokenFetchingUseCase {

    /**
     * Coroutine job required by UseCaseFlowWithParam; starts as null.
     */
    override var job: Job? = null

    /**
     * flatMapLatest maps each repository emission to a one-item flow, and a new emission cancels
     * the previous inner flow, although each inner flow here emits only once. flowOn runs the
     * repository flow and this mapping on the injected dispatcher.
     */
    override fun execute(param: AuthenticationTokenFetchingRequest) =
        repository.fetchAuthenticationToken(param)
            .flatMapLatest {
                if (it is Result.Success) {
                    saveAuthenticationTokenUseCase.execute(
                        AuthenticationTokenSavingRequest(
                            it.data.accessToken,
                            it.data.refreshToken,
                            it.data.idToken,
                            it.data.expiresIn
                        )
                    )
                    flow { emit(it) }
                } else {
                    flow { emit(it) }
                }
            }
            .flowOn(dispatcher)
}
