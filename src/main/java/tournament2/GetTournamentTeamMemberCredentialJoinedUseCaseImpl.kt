/*
 * Starts the team-member credential check and returns the repository's flow on the injected
 * dispatcher. Unlike the product use case, it never stops on a token problem and sends the request
 * with a null accessToken. It also fills in the app language before the call.
 */
package tournament2

import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.request.tournament.credential.TournamentTeamMemberCredentialJoinedCheckRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTournamentTeamMemberCredentialJoinedUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : TournamentTeamMemberCredentialJoinedUseCase {
    override var job: Job? = null

    override fun execute(param: TournamentTeamMemberCredentialJoinedCheckRequest): Flow<Result<String>> = try {
        // accessToken becomes null both when the token fetch fails or errors and when the fetched
        // session has no access token.
        param.accessToken = when (val tokenFetch = getAuthenticationSessionTokenUseCase.build()) {
            is Result.Success -> if (tokenFetch.data.hasAccessToken()) {
                tokenFetch.data.accessToken
            } else null
            else -> null
        }

        param.language = when (val languageFetch = getAppLanguageDiscoverUseCase.build()) {
            is Result.Success -> languageFetch.data
            else -> "en"
        }

        repository.checkTeamMemberCredential(param).flowOn(dispatcher)
    } catch (exception: Exception) {
        // Exceptions from the fetchers are moved into the returned flow and thrown on collection.
        flow<Result<String>> {
            throw exception
        }.flowOn(dispatcher)
    }
}
