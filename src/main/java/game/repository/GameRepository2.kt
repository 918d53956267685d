package game.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import io.reactivex.e_2
import kotlinx.coroutines.flow.Flow

/**
 * Boost lookups return e_2 streams. The tournament collection returns a coroutine Flow. Every
 * payload is wrapped in Result.
 */
interface GameRepository2 {
    fun fetchBoostAvailableFor(request: GameBoostAvailableFetchingRequest): e_2<Result<GameBoostAvailableData>>
    fun fetchTournamentCollection(params: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<GameData>>>
    fun fetchBoostAvailable(): e_2<Result<List<GameBoostAvailableData>>>
}
