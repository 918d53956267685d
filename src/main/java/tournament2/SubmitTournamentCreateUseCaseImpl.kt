/*
 * Submits a tournament creation request once a session token is obtained, and returns the
 * repository's flow of String results. Authentication outcomes map to flows as in the payment
 * email use case: a missing access token, a Failure or an Error each yield one failure item.
 */
package tournament2

import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitTournamentCreateUseCaseImpl(
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : SubmitTournamentCreateUseCase {
    override var job: Job? = null

    override fun execute(param: TournamentCreateSubmittingRequest): Flow<Result<String>> {
        return try {
            when (val result = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    val authenticationToken = result.data

                    // A token without an access token is reported as a Failure wrapping an
                    // AuthenticationException, and createTournament is skipped.
                    if (!authenticationToken.hasAccessToken()) {
                        (flow { emit(Result.Failure(AuthenticationException(""))) })
                    } else {
                        // The token is written into the request before createTournament runs,
                        // because the repository receives only this request object. No language is
                        // set here.
                        param.accessToken = authenticationToken.accessToken

                        repository.createTournament(param)
                            .flowOn(dispatcher)
                    }
                }
                is Result.Failure -> {
                    (flow {
                        emit(
                            Result.Failure(result.exception)
                        )
                    })
                }
                is Result.Error -> {
                    (flow {
                        emit(
                            Result.Error(result.message)
                        )
                    })
                }
            }
        } catch (unknown: Exception) {
            (flow<Result<String>> {
                // Exceptions from the token fetch are deferred into a flow that throws on
                // collection, running on the dispatcher.
                throw unknown
            }).flowOn(dispatcher)
        }
    }


}
