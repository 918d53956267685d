package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinMemberEmailRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckTournamentJoinMemberEmailUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : TournamentJoinMemberEmailUseCase {

    /**
     * The token and language lookups run when this is called, not when the flow is collected. Only
     * the repository flow is moved onto the dispatcher.
     */
    override fun execute(param: TournamentJoinMemberEmailRequest): Flow<Result<Boolean>> {
        return try {
            when (val authenticationResponse = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Failure -> flow { emit(Result.Failure(authenticationResponse.exception)) }
                is Result.Error -> flow { emit(Result.Error(authenticationResponse.message)) }
                is Result.Success -> if (authenticationResponse.data.hasAccessToken()) {
                    // This writes into the caller's request object.
                    param.accessToken = authenticationResponse.data.accessToken
                    // Any non-Success language result falls back to "en".
                    param.language = when (val languageResponse = getAppLanguageDiscoverUseCase.build()) {
                        is Result.Success -> languageResponse.data
                        else -> "en"
                    }
                    repository.sendMemberEmail(param).flowOn(dispatcher)
                } else {
                    // A successful session without an access token is still reported as a Failure.
                    flow { emit(Result.Failure(AuthenticationException(""))) }
                }
            }
        } catch (t: Exception) {
            // An exception thrown while building the flow is rethrown inside a flow, so callers
            // see it on collection rather than from this call.
            flow<Result<Boolean>> { throw t }.flowOn(dispatcher)
        }
    }

    override var job: Job? = null
}
