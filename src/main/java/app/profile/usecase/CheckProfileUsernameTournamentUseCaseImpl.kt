/*
 * Builds the flow that checks a username for a tournament. It reads the session token, then the
 * stored profile, and sends the slug, username, access token and app language to the checking use
 * case. Each stage turns a failed or errored Result into a one-item flow carrying the same
 * exception or message, so the caller receives a Result. A token without an access token yields an
 * AuthenticationException failure.
 */
package app.profile.usecase

import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckProfileUsernameTournamentUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val getProfileUseCase: ProfileDataFlowUseCase,
    private val checkProfileUsernameTournamentUseCase: UsernameTournamentCheckingUseCase
) : CheckProfileUsernameTournamentUseCase {

    override var job: Job? = null

    /**
     * Check Profile DG Username Tournament
     * @param param is the tournament id as [String]
     * @return [Result] of String
     */
    override fun execute(param: String): Flow<Result<String>> = try {
        // The token lookup returns a Result directly, so it runs when execute is called rather
        // than when the flow is collected.
        getAuthenticationSessionTokenUseCase.build().run {
            when (this) {
                is Result.Success -> (if (!data.hasAccessToken()) flow {
                    emit(
                        Result.Failure(
                            AuthenticationException("")
                        )
                    )
                } else getProfileUseCase.build().flatMapLatest {
                    // Through flatMapLatest, a new profile emission cancels the check still
                    // running for the previous one, so only the latest username is checked.
                    when (it) {
                        is Result.Success -> checkProfileUsernameTournamentUseCase.execute(param = ProfileDGUsernameTournamentCheckingRequest(
                            tournamentSlug = param,
                            username = it.data.username!!
                        ).apply {
                            accessToken = data.accessToken
                            // Falls back to "en" whenever the language lookup does not return
                            // Success.
                            language = getAppLanguageDiscoverUseCase.build().run {
                                if (this is Result.Success) data else "en"
                            }
                        }).flowOn(dispatcher)

                        is Result.Failure -> flow { emit(Result.Failure(it.exception)) }
                        is Result.Error -> flow { emit(Result.Error(it.message)) }
                    }
                }.flowOn(dispatcher)).flowOn(dispatcher)

                is Result.Error -> flow { emit(Result.Error(message)) }
                is Result.Failure -> flow { emit(Result.Failure(exception)) }
            }
        }
    } catch (error: Exception) {
        // Throwing inside the flow delivers an exception raised while the flow is being assembled
        // to the collector, instead of to the caller of execute.
        flow<Nothing> { throw error }.flowOn(dispatcher)
    }
}
