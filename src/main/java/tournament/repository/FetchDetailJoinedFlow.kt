/*
 * Cold flow of joined-detail Results: each collect wraps the caller's collector in a new
 * FetchDetailJoinedCollector and collects the response source through it, one Result per response.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FetchDetailJoinedFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl
) : Flow<Result<TournamentDetailJoinedData>> {

    override suspend fun collect(collector: FlowCollector<Result<TournamentDetailJoinedData>>) {
        source.collect(FetchDetailJoinedCollector(collector, repository))
    }
}
