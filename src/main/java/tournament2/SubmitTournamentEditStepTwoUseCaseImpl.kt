/*
 * Gets an authentication token, puts its access token on the edit request, and returns the
 * repository's step-two submission flow, which runs on the injected dispatcher. If the token fetch
 * fails or errors, that Result is sent back as a single-item flow. A successful fetch with no
 * access token gives a failure holding an AuthenticationException. Exceptions thrown while the
 * flow is being built are held back and rethrown when it is collected.
 */
package tournament2

import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepTwoSubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitTournamentEditStepTwoUseCaseImpl @Inject constructor(
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : SubmitTournamentEditStepTwoUseCase {

    /**
     * Nothing in this class assigns this field, so it keeps its null default unless a caller sets
     * it.
     */
    override var job: Job? = null

    override fun execute(param: TournamentEditStepTwoSubmittingRequest): Flow<Result<String>> {
        return try {
            // The token is fetched right away on the calling thread, before any flow exists; only
            // the repository flow is moved to the dispatcher.
            when (val authToken = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    if (!authToken.data.hasAccessToken()) {
                        return flow {
                            emit(Result.Failure(AuthenticationException("")))
                        }
                    }

                    // Changes the caller's request object in place, so the same instance carries
                    // the token afterwards.
                    param.accessToken = authToken.data.accessToken

                    return repository.submitEditStepTwo(param)
                        .flowOn(dispatcher)
                }
                is Result.Failure -> flow { emit(Result.Failure(authToken.exception)) }
                is Result.Error -> flow { emit(Result.Error(authToken.message)) }
            }
        } catch (exception: Exception) {
            // Rethrowing inside the flow means collectors get the exception as a flow error
            // instead of execute throwing it.
            return flow<Result<String>> {
                throw exception
            }
                .flowOn(dispatcher)
        }
    }
}
