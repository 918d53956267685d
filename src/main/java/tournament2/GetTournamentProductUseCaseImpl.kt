/*
 * Builds the flow that loads a tournament product. It fetches the session token, and only when
 * hasAccessToken() is true does it write the access token and the app language onto the request
 * and return the repository's flow on the injected dispatcher. A token Failure or Error is passed
 * on as a flow with that single result.
 */
package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTournamentProductUseCaseImpl @Inject constructor(
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase : AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
) : TournamentProductItemUseCase {
    override var job: Job? = null

    /**
     * Anything thrown while preparing the request is caught and rethrown from inside a new flow,
     * so the caller still gets a flow and the exception surfaces only when that flow is collected.
     */
    override fun execute(param: TournamentProductItemRequest): Flow<Result<TournamentProductData>> = try {
        when (val tokenFetch = getAuthenticationSessionTokenUseCase.build()) {
            is Result.Failure -> flow {
                emit(Result.Failure(tokenFetch.exception))
            }

            is Result.Error -> flow {
                emit(Result.Error(tokenFetch.message))
            }

            is Result.Success -> {
                val authenticationSessionToken = tokenFetch.data
                val tokenExpired = authenticationSessionToken.hasAccessToken()

                if (tokenExpired) {
                    param.accessToken = authenticationSessionToken.accessToken

                    // Any result other than Success falls back to "en", so the request always
                    // carries a language.
                    val selectedLanguage = run {
                        when (val languageFetch = getAppLanguageDiscoverUseCase.build()) {
                            is Result.Success -> languageFetch.data
                            else -> "en"
                        }
                    }
                    param.language = selectedLanguage

                    repository.fetchProduct(param).flowOn(dispatcher)
                } else {
                    // Without an access token the repository is never called, and the collector
                    // gets one Failure wrapping an AuthenticationException.
                    flow {
                        emit(Result.Failure(AuthenticationException("")))
                    }
                }
            }
        }
    } catch (exception: Exception) {
        flow<Result<TournamentProductData>> {
            throw exception
        }.flowOn(dispatcher)
    }

}
