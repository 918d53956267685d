package tournament2

import kotlinx.coroutines.CoroutineDispatcher
import app.profile.TournamentRepository
import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinSubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitTournamentJoinUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : TournamentJoinSubmittingUseCase{
    override var job: Job? = null


    /**
     * Token and language are read when submit is called, not when the flow is collected. Token
     * failures come back as a one-item flow, and the repository is never called.
     */
    override fun execute(param: TournamentJoinSubmittingRequest): Flow<Result<Boolean>> {
        try {
            return when(val authenticationSessionToken = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    // A Success without an access token is reported as a Failure, so the join is
                    // never sent unauthenticated.
                    if(authenticationSessionToken.data.hasAccessToken().not())
                        flow { emit(Result.Failure(AuthenticationException(""))) }
                    else {
                        // apply changes the caller's request object in place.
                        repository.submitJoin(param.apply {
                            accessToken = authenticationSessionToken.data.accessToken
                            // Falls back to "en" whenever the language lookup is not a Success.
                            language = when(val appLanguageDiscover = getAppLanguageDiscoverUseCase.build()) {
                                is Result.Success -> appLanguageDiscover.data
                                else -> "en"
                            }
                        }).flowOn(dispatcher)
                    }
                }
                is Result.Error -> flow { emit(Result.Error(authenticationSessionToken.message)) }
                is Result.Failure -> flow { emit(Result.Failure(authenticationSessionToken.exception)) }
            }
        }
        catch (e: Exception) {
            // An exception from the token or language fetch surfaces when the flow is collected,
            // not from submit.
            return flow<Result<Boolean>> { throw e }.flowOn(dispatcher)
        }
    }

}
