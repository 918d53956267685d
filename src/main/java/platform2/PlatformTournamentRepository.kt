/*
 * Repository contract that returns the platform tournament collection as a flow of Result values,
 * so callers handle success and failure from the stream.
 */
package platform2

import app.result.Result
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow

interface PlatformTournamentRepository {
    fun fetchTournamentCollection(param: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<PlatformData>>>
}
