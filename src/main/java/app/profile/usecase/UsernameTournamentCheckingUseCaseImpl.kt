/*
 * Checks a tournament username by first filling the request with the session access token and the
 * app language, then returning the repository's check flow on the injected dispatcher. Both
 * lookups run synchronously when execute is called, not when the returned flow is collected.
 */
package app.profile.usecase

import app.config.LanguageCodeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.profile.repository.ProfileRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UsernameTournamentCheckingUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ProfileRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
) : UsernameTournamentCheckingUseCase {

    override var job: Job? = null

    override fun execute(param: ProfileDGUsernameTournamentCheckingRequest): Flow<Result<String>> {
        // The access token is only sent when the current session holds one.
        val authenticationView = when (val authenticationDiscover =
            getAuthenticationSessionTokenUseCase.build()) {
            is Result.Success -> {
                // A successful token lookup still yields null when the session holds no access
                // token, and any non-success result also yields null.
                if (authenticationDiscover.data.hasAccessToken()) authenticationDiscover.data.accessToken
                else null
            }
            else -> null
        }
        // The caller's request object is changed in place, so any token or language set on it
        // earlier is overwritten on each call.
        param.accessToken = authenticationView
        val appLanguage = getAppLanguageDiscoverUseCase.build()
        // For example, if the language lookup returns a failure, the request is sent with language
        // "en".
        param.language =
            if (appLanguage is Result.Success) appLanguage.data
            else "en"
        return repository.checkProfileUsernameTournament(param).flowOn(dispatcher)
    }
}
