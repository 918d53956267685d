/*
 * Loads a tournament team for the signed-in user and attaches a credential check result to every
 * listed team member. The session token is read first, then the tournament detail is fetched to
 * learn the registration id, then the team is fetched with that id, and finally each member's
 * credential is checked one at a time. Every stage emits its own Failure or Error in place of the
 * team, so a caller sees at most one non-success result per detail emission. The incoming request
 * object is mutated with token, registration id and language before the team fetch.
 */
package tournament2

import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import app.config.LanguageCodeUseCase
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import id.co.obrolia.domain.model.request.tournament.credential.TournamentTeamMemberCredentialJoinedCheckRequest
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchingRequest
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.profile.TournamentRepository
import app.result.Result

class GetTournamentTeamUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val getTournamentDetailJoinedUseCase: TournamentDetailFetchingUseCase,
    private val getTournamentTeamMemberCredentialJoinedUseCase: TournamentTeamMemberCredentialJoinedUseCase,
) : GetTournamentTeamUseCase {
    override var job: Job? = null
    /**
     * Returns a cold flow, and the token and language lookups plus the detail use-case call run
     * eagerly here, before any collector subscribes; everything inside the flatMapLatest lambdas
     * runs only on collection.
     */
    override fun execute(param: TournamentTeamFetchRequest): Flow<Result<TournamentTeamData>> {
        return try {
            // Failure and Error from the session lookup are re-wrapped unchanged, so the caller
            // gets the same exception or message it would get from the token fetcher.
            when (val session = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Failure -> flow {
                    emit(Result.Failure(session.exception))
                }
                is Result.Error -> flow {
                    emit(Result.Error(session.message))
                }
                is Result.Success -> {
                    // A successful session without an access token is reported as an
                    // authentication failure carrying an empty message rather than being sent to
                    // the server.
                    if (!session.data.hasAccessToken()) return flow {
                        emit(Result.Failure(AuthenticationException("")))
                    }.flowOn(dispatcher)
                    val requestTournamentDetail = TournamentDetailFetchingRequest(slug = param.tournamentSlug)
                    requestTournamentDetail.accessToken = session.data.accessToken
                    // Any non-success from the language lookup falls back to "en", so the request
                    // always carries a language value.
                    when (val language = getAppLanguageDiscoverUseCase.build()) {
                        is Result.Error, is Result.Failure -> requestTournamentDetail.language = "en"
                        is Result.Success -> requestTournamentDetail.language = language.data
                    }
                    // Because of flatMapLatest, if the detail flow emits again, the team fetch and
                    // credential checks started for the previous detail are cancelled and
                    // restarted with the new registration id.
                    getTournamentDetailJoinedUseCase.execute(requestTournamentDetail)
                        .flatMapLatest { detail ->
                            return@flatMapLatest when (detail) {
                                is Result.Failure -> flow {
                                    emit(Result.Failure(detail.exception))
                                }
                                is Result.Error -> flow {
                                    emit(Result.Error(detail.message))
                                }
                                is Result.Success -> {
                                    // The caller's request is filled in here, so the same object
                                    // passed to execute carries these values afterwards; the
                                    // language is looked up a second time rather than reused from
                                    // the detail request.
                                    param.accessToken = session.data.accessToken
                                    param.registrationId = detail.data.registrationId
                                    when (val language = getAppLanguageDiscoverUseCase.build()) {
                                        is Result.Error, is Result.Failure -> param.language = "en"
                                        is Result.Success -> param.language = language.data
                                    }
                                    // Non-success results from the repository are passed through
                                    // as is; only a Success is enriched below.
                                    repository.fetchTournamentTeam(param).flatMapLatest {
                                        when (it) {
                                            is Result.Failure -> flow {
                                                emit(it)
                                            }
                                            is Result.Error -> flow {
                                                emit(it)
                                            }
                                            is Result.Success -> {
                                                // The registration id from the detail response is
                                                // copied onto the team so callers do not need the
                                                // detail result separately.
                                                it.data.registrationId = detail.data.registrationId
                                                // Roles are checked in the order captain, members,
                                                // substitution, coach; for example one captain, four
                                                // members, one substitute and no coach means six
                                                // sequential credential calls.
                                                for (data in listOf(
                                                    it.data.captain,
                                                    it.data.member,
                                                    it.data.substitution,
                                                    it.data.coach,
                                                )) {
                                                    for (item in data) {
                                                        // Each check takes only the first emission of the
                                                        // credential flow, and every item must have a
                                                        // non-null username, otherwise the non-null
                                                        // assertion throws a NullPointerException during
                                                        // collection.
                                                        val captainCredential =
                                                            getTournamentTeamMemberCredentialJoinedUseCase.execute(
                                                                TournamentTeamMemberCredentialJoinedCheckRequest(
                                                                    session.data.accessToken,
                                                                    item.username!!,
                                                                    false,
                                                                    param.tournamentSlug,
                                                                    detail.data.registrationId,
                                                                    it.data.id
                                                                )
                                                            ).first()
                                                        // Any non-success credential result is emitted in
                                                        // place of the team, so one member's failed check
                                                        // discards the whole team.
                                                        when (captainCredential) {
                                                            is Result.Error -> return@flatMapLatest flow<Result<TournamentTeamData>> {
                                                                emit(Result.Error(captainCredential.message))
                                                            }
                                                            is Result.Failure -> return@flatMapLatest flow<Result<TournamentTeamData>> {
                                                                emit(Result.Failure(captainCredential.exception))
                                                            }
                                                            is Result.Success -> {
                                                                // The credential is written onto the member object
                                                                // inside the fetched team, so the emitted team
                                                                // carries the results.
                                                                item.credential =
                                                                    captainCredential.data
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only after every member in every role
                                                // returned Success.
                                                flow {
                                                    emit(it)
                                                }
                                            }
                                        }.flowOn(dispatcher)
                                    }.flowOn(dispatcher)
                                }
                            }.flowOn(dispatcher)
                        }.flowOn(dispatcher)
                        .flowOn(dispatcher)
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown while the flow is being built are rethrown when it is collected,
            // so callers see them as flow errors instead of from execute itself.
            flow<Result<TournamentTeamData>> {
                throw exception
            }.flowOn(dispatcher)
        }
    }
}
