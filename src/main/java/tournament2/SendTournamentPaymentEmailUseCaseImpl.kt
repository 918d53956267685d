/*
 * Sends a tournament payment email. It first fetches the session token, then writes the access
 * token and app language into the request in place, and hands the request to the repository. Each
 * authentication outcome becomes a Flow. A usable token returns the repository's flow. A token
 * with no access token, a Failure or an Error each return a one-item flow carrying that outcome.
 */
package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailSendRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendTournamentPaymentEmailUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : TournamentPaymentEmailSendUseCase {
    override var job: Job? = null

    override fun execute(param: TournamentPaymentEmailSendRequest): Flow<Result<Boolean>> {
        return try {
            when (val authenticationResult = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    val authenticationToken = authenticationResult.data
                    // A successful fetch can still lack an access token. That case emits a Failure
                    // wrapping an AuthenticationException, and the repository is never called.
                    if (!authenticationToken.hasAccessToken()) {
                        (flow {
                            emit(
                                Result.Failure(
                                    AuthenticationException(
                                        ""
                                    )
                                )
                            )
                        })
                    } else {
                        param.accessToken = authenticationToken.accessToken

                        val languageDiscoverResult = getAppLanguageDiscoverUseCase.build()
                        // If the language lookup does not succeed, the request falls back to "en"
                        // and the send still goes ahead.
                        param.language =
                            if (languageDiscoverResult is Result.Success)
                                languageDiscoverResult.data
                            else
                                "en"

                        // Only the repository flow is moved onto the dispatcher. The single-item
                        // failure flows above run in the collector's context.
                        repository.sendPaymentEmail(param)
                            .flowOn(dispatcher)
                    }
                }
                is Result.Failure -> {
                    (flow {
                        emit(
                            Result.Failure(authenticationResult.exception)
                        )
                    })
                }
                is Result.Error -> {
                    (flow {
                        emit(
                            Result.Error(authenticationResult.message)
                        )
                    })
                }
            }
        } catch (unknown: Exception) {
            (flow<Result<Boolean>> {
                // Any exception thrown while the flow is being built, such as from the token or
                // language fetch, is rethrown inside a flow on the dispatcher. Callers therefore
                // see it when they collect, not from execute itself.
                throw unknown
            }).flowOn(dispatcher)
        }
    }

}
