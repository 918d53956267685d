/*
 * Loads the tournament game list once, caches it in this instance, and filters it by platform and
 * name keyword on every call. The first call fetches with the current access token, and so does
 * any call after a failure has emptied the cache. Later calls filter the cache without using the
 * repository. Both paths run their flows on the injected dispatcher.
 */
package app.game

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import game.repository.GameRepository2
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.tournament.GameTournamentCollectionFetchingRequest
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GameTournamentCollectionUseCaseImpl @Inject constructor(
    private val repository: GameRepository2,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : GameTournamentCollectionUseCase {

    override var job: Job? = null

    // Cached collection; filtered locally once loaded
    var tournaments: List<GameData> = listOf()

    /**
     * The cache is checked when execute is called, not when the flow is collected. The token is
     * also read here, synchronously and outside the dispatcher.
     */
    override fun execute(param: GameTournamentCollectionFetchingRequest): Flow<Result<List<GameData>>> {
        return if (tournaments.isEmpty()) {
            val sessionToken = getAuthenticationSessionTokenUseCase.build()
            // A non-Success token result leaves the request's access token null, and the fetch
            // still runs.
            val accessToken = (sessionToken as? Result.Success)?.data?.accessToken
            param.accessToken = accessToken
            repository.fetchTournamentCollection(params = param).flatMapLatest { result ->
                val isSuccess = result is Result.Success
                // Each emission replaces the cache. With flatMapLatest, a newer emission cancels
                // the flow built for the previous one.
                tournaments = (result as? Result.Success)?.data ?: listOf()
                var items = tournaments
                val platform = param.platformId
                val keyword = param.keyword
                if (platform.isNullOrEmpty().not()) {
                    if (tournaments.isNotEmpty()) {
                        items = items.filter {
                            // The platform filter uses exact id equality. A null or empty
                            // platformId keeps every item.
                            it.platform.id == platform
                        }
                    }
                }
                if (keyword.isNullOrEmpty().not()) {
                    if (tournaments.isNotEmpty()) {
                        items = items.filter {
                            // This is a case-insensitive substring match under Locale.ROOT, so
                            // keyword "cup" keeps "World Cup Open". A null or empty keyword skips
                            // this filter.
                            it.name.lowercase(locale = Locale.ROOT).contains(other = (keyword as String).lowercase(locale = Locale.ROOT))
                        }
                    }
                }
                if (isSuccess) {
                    flow { emit(Result.Success(data = items)) }
                } else {
                    // Clearing the cache makes the next call fetch again. The failure result is
                    // emitted unchanged.
                    tournaments = listOf()
                    flow { emit(result) }
                }
            }
        } else {
            var items = tournaments
            val platform = param.platformId
            val keyword = param.keyword
            if (platform.isNullOrEmpty().not()) {
                if (tournaments.isNotEmpty()) {
                    items = items.filter {
                        it.platform.id == platform
                    }
                }
            }
            if (keyword.isNullOrEmpty().not()) {
                if (tournaments.isNotEmpty()) {
                    items = items.filter {
                        it.name.lowercase(locale = Locale.ROOT).contains(other = (keyword as String).lowercase(locale = Locale.ROOT))
                    }
                }
            }
            flow { emit(Result.Success(data = items)) }
        }.flowOn(context = dispatcher)
    }
}
