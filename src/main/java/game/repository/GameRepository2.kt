package game.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Boost lookups return Observable streams. The tournament collection returns a coroutine Flow. Every
 * payload is wrapped in Result.
 */
interface GameRepository2 {
    fun fetchBoostAvailableFor(request: GameBoostAvailableFetchingRequest): Observable<Result<GameBoostAvailableData>>
    fun fetchTournamentCollection(params: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<GameData>>>
    fun fetchBoostAvailable(): Observable<Result<List<GameBoostAvailableData>>>
}
