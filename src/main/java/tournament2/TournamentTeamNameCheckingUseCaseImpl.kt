/*
 * Fills in a team-name checking request with an access token and a language code, then passes it
 * to the repository and runs the resulting flow on the injected dispatcher. Both values are
 * fetched once, when execute is called, not when the flow is collected.
 */
package tournament2

import kotlinx.coroutines.CoroutineDispatcher
import app.profile.TournamentRepository
import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamNameCheckingRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TournamentTeamNameCheckingUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
) : TournamentTeamNameCheckingUseCase
{
    override var job: Job? = null

    override fun execute(param: TournamentTeamNameCheckingRequest): Flow<Result<Boolean>> {
        // apply writes into the caller's own request object and hands that same object to the
        // repository.
        return repository.checkTeamName(param.apply {
            // Null when the token fetch is not a Success or the session holds no access token, so
            // the request goes out without a token.
            accessToken = when(val authenticationSessionToken = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> if(authenticationSessionToken.data.hasAccessToken()) authenticationSessionToken.data.accessToken else null
                else -> null
            }
            // Any non-Success result falls back to "en".
            language = when(val appLanguageDiscover = getAppLanguageDiscoverUseCase.build()) {
                is Result.Success -> appLanguageDiscover.data
                else -> "en"
            }
        }).flowOn(dispatcher)
    }

}
