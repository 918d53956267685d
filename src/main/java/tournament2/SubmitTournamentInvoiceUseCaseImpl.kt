/*
 * Fetches a tournament invoice as a Flow after obtaining an authentication session token. If the
 * token result succeeds and holds an access token, the token is written into the request before
 * the repository call. A missing access token, a token failure or a token error becomes a one-item
 * flow carrying that outcome.
 */
package tournament2

import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentInvoiceRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitTournamentInvoiceUseCaseImpl @Inject constructor(
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher,
) : TournamentInvoiceUseCase {

    override fun execute(param: TournamentInvoiceRequest): Flow<Result<TournamentInvoiceData>> {
        return try {
            // The token is fetched as soon as execute is called, not when the returned flow is
            // collected.
            when (val authenticationResponse = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    if (authenticationResponse.data.hasAccessToken()) {
                        // This changes the caller's request object, so it still carries the token
                        // afterwards.
                        param.accessToken = authenticationResponse.data.accessToken
                        // Only this flow and the rethrowing flow below are moved to the
                        // dispatcher; the one-item flows run in the collector's context.
                        repository.fetchInvoice(param).flowOn(dispatcher)
                    } else {
                        flow {
                            emit(Result.Failure(AuthenticationException("")))
                        }
                    }
                }

                is Result.Failure -> {
                    flow {
                        emit(Result.Failure(authenticationResponse.exception))
                    }
                }

                is Result.Error -> {
                    flow {
                        emit(Result.Error(authenticationResponse.message))
                    }
                }
            }
        } catch (t: Exception) {
            flow<Result<TournamentInvoiceData>> {
                // Exceptions raised while building are deferred: collecting the returned flow
                // rethrows them.
                throw t
            }.flowOn(dispatcher)
        }
    }

    override var job: Job? = null
}
